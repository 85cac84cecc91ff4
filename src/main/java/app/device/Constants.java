package app.device;

import app.stats.StringCodec;

public class Constants {
    public static final String versionCode = "412";

    // Encoded strings, decoded when the class loads

    public static final String keyA = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyC = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyD = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyE = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyF = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyG = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyH = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyI = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyJ = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyK = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyL = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyM = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyN = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String keyO = StringCodec.decode(new byte[]{}, new byte[]{});
}
