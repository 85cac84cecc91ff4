/*
 * Holds a text table that maps numeric ids to strings, read from a saved JSON file, behind one
 * shared instance that several alias getters return. The load step parses the file into a staging
 * map, and the apply step swaps that map into the one that lookups read. Call load, then apply,
 * before lookups give anything but empty strings. The static decode helpers turn bytes into UTF-8
 * text and never use the key argument.
 */
package app.stats;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import lib.app.core.util.FileUtils;
import lib.app.core.util.LocaleHelper;

/**
 * The app's language table (id -> text) that SplashActivity fetches from the backend, and the
 * accessors of the strings that the code keeps hidden: those are handed back as they stand.
 */
public class StringCodec {
    private static final StringCodec instance = new StringCodec();
    /**
     * The staging map, which only load writes. Its contents cannot reach readers until apply runs.
     */
    private Map<Integer, String> loaded = new HashMap<>();
    /**
     * The map that lookups read. It is replaced as a whole and never changed in place, and being
     * volatile, other threads see the new map after apply.
     */
    private volatile Map<Integer, String> table = new HashMap<>();

    public static String decode(byte[] data, byte[] key) {
        // A null array gives an empty string, and any other array is decoded as UTF-8.
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static String convert(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String getText(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String text(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String normalize(String value) {
        return value;
    }

    public static StringCodec getInstance() {
        return instance;
    }

    public static StringCodec getTexts() {
        return instance;
    }

    public static StringCodec strings() {
        return instance;
    }

    public static StringCodec getStringTable() {
        return instance;
    }

    /** Reads the table that SplashActivity saved; a missing or bad file gives an empty table. */
    public void load() {
        String tag = LocaleHelper.getLocaleTag(ResourceUtils.getAppContext());
        // The path is <download dir>/<locale tag>/<locale tag><language>.txt, with the tag used
        // twice.
        File file = new File(StoragePaths.getDownloadFilePath() + File.separator + tag + File.separator
                + tag + DeviceInfo.getLanguage() + ".txt");
        Map<Integer, String> parsed = new HashMap<>();
        try {
            String body = FileUtils.readText(file);
            if (!TextUtils.isEmpty(body)) {
                // The file must be a JSON object whose "data" member maps numeric-string ids to
                // strings, such as {"data":{"12":"Play"}}. A missing or non-object "data" gives an
                // empty table.
                JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
                if (data != null && data.isJsonObject()) {
                    for (Entry<String, JsonElement> e : ((JsonObject) data).entrySet()) {
                        // A non-numeric key makes Integer.valueOf throw NumberFormatException, and
                        // a non-string value makes getAsString throw, so either one fails the
                        // whole file.
                        parsed.put(Integer.valueOf(e.getKey()), e.getValue().getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure while parsing throws away the entries read so far, so a partly
            // bad file gives an empty table, not a partial one.
            parsed.clear();
        }
        loaded = parsed;
    }

    public void apply() {
        table = loaded;
    }

    public String getString(int id) {
        String value = table.get(id);
        // An unknown id gives an empty string, not null.
        return value == null ? "" : value;
    }

    public String getText(int id) {
        return getString(id);
    }

    public String get(int id) {
        return getString(id);
    }
}
