package app.stats;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson gson = new Gson();

    /** The object that the JSON text describes, or null when it is empty or malformed. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
