// Stand-in for the phone's media store (MediaStore's provider, which Robolectric's phone lacks): the start and the
// tests register it on MediaStore's authority. It lists the real files under the folder that the setting "phone.media"
// names, a row for each file of the table's kind by extension, in the columns and order asked; no setting, no rows.
package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PhoneMediaStore extends ContentProvider {
    /** The extensions of each table, by the table's segment of MediaStore's Uri. */
    private static final Map<String, List<String>> KINDS = new HashMap<>();

    static {
        KINDS.put("video", Arrays.asList("mp4", "m4v", "mkv", "webm", "3gp", "avi", "mov"));
        KINDS.put("images", Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"));
        KINDS.put("audio", Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac"));
    }

    /**
     * The selection and its arguments are ignored, so every file of the table's kind comes back,
     * unlike MediaStore, which filters rows by them.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<String> extensions = KINDS.get(uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "");
        String folder = System.getProperty("phone.media", "");
        List<File> files = new ArrayList<>();
        if (!folder.isEmpty()) {
            collect(new File(folder), files);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (extensions == null || dot < 0 || !extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                continue;
            }
            File parent = file.getAbsoluteFile().getParentFile();
            long bucket = parent.getPath().toLowerCase(Locale.ROOT).hashCode();
            Map<String, Object> row = new HashMap<>();
            row.put("_id", i + 1L);
            row.put("_display_name", name);
            row.put("_data", file.getAbsolutePath());
            row.put("_size", file.length());
            row.put("bucket_id", bucket);
            row.put("bucket_display_name", parent.getName());
            row.put("title", name.substring(0, dot));
            row.put("album_id", bucket);
            row.put("date_added", file.lastModified() / 1000);
            rows.add(row);
        }
        if (order != null && !order.trim().isEmpty()) {
            // Only the first two words count, the column and then the direction, whereas
            // MediaStore takes a full SQL order that may name several columns.
            String[] words = order.trim().split("\\s+");
            @SuppressWarnings({"unchecked", "rawtypes"})
            Comparator<Map<String, Object>> byColumn = Comparator.comparing(row -> (Comparable) row.get(words[0]),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(words.length > 1 && words[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                values[c] = row.get(projection[c]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** The files under dir, in the order of their paths. */
    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes change nothing here: insert gives null, and delete and update report 0 rows, whereas
     * MediaStore's provider stores such changes.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
