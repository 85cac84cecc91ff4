/*
 * Holds app-wide string constants: keys decoded by StringCodec at class load, backend and page
 * URLs built from one base address read from a system property, an app key, and the product IDs
 * for premium and family subscription plans at yearly, monthly and weekly periods. None of these
 * values is a compile-time constant except the literals, so each computed one is fixed once, when
 * Constants is first initialised.
 */
package app.device;

import app.stats.StringCodec;

public class Constants {
    public static final String versionCode = "412";

    // Encoded strings, decoded when the class loads

    public static final String keyA = StringCodec.decode(new byte[]{}, new byte[]{});

    /**
     * Like keyA, each key is computed once by StringCodec.decode during static initialisation; an
     * unchecked exception thrown there would surface as ExceptionInInitializerError and leave
     * Constants unusable.
     */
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
    // The backend; the setting "zalvodor.backend" points runs and tests at its stand-in on this machine
    public static final String MAIN_URL = System.getProperty("zalvodor.backend", "http://127.0.0.1:8765");

    /**
     * Equal to MAIN_URL, so there is no separate fallback host, and the property is read once at
     * class load, so setting it later changes neither URL.
     */
    public static final String BACKUP_URL = MAIN_URL;

    public static final String PRIVACY_POLICY_URL = MAIN_URL + "/privacy.html";

    public static final String USER_AGREEMENT_URL = MAIN_URL + "/agreement.html";

    public static final String TEAMS_URL = MAIN_URL + "/teams.html";

    public static final String INTRODUCE_POLICY_URL = MAIN_URL + "/introduce.html";

    public static final String UMENG_APP_KEY = "cast_to_tv";

    /**
     * Subscription product IDs come in premium and family tiers, each with year, month and week
     * variants.
     */
    public static final String yearSubsId = "cast_premium_year";

    public static final String monthSubsId = "cast_premium_month";

    public static final String weekSubsId = "cast_premium_week";

    public static final String familyYearSubsId = "cast_family_year";

    public static final String familyMonthSubsId = "cast_family_month";

    public static final String familyWeekSubsId = "cast_family_week";

    /**
     * Reuses the yearly premium ID rather than a separate literal.
     */
    public static final String SOURCE_DEEP_LINK = yearSubsId;
}
