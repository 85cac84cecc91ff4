/*
 * Holds six string constants, each produced by StringCodec.decode when the class is first
 * initialized. Other code reads them as plain static fields.
 */
package config;

import app.stats.StringCodec;

public class ConfigKeys {
    public static final String firstKey;
    public static final String secondKey;
    public static final String thirdKey;
    public static final String fourthKey;
    public static final String fifthKey;
    public static final String sixthKey;

    static {
        // All six are assigned in one static block, so the first access to any field decodes all
        // six.
        firstKey = StringCodec.decode(new byte[]{}, new byte[]{});
        secondKey = StringCodec.decode(new byte[]{}, new byte[]{});
        thirdKey = StringCodec.decode(new byte[]{}, new byte[]{});
        fourthKey = StringCodec.decode(new byte[]{}, new byte[]{});
        fifthKey = StringCodec.decode(new byte[]{}, new byte[]{});
        sixthKey = StringCodec.decode(new byte[]{}, new byte[]{});
    }
}
