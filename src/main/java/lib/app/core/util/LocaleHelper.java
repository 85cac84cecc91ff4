package lib.app.core.util;

import android.content.Context;

public class LocaleHelper {
    /** The language tag of the app's current locale, e.g. "en-US". */
    public static String getLocaleTag(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }
}
