package lib.app.core.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {
    public interface SaveCallback {
        void onSaved(String path);
    }

    /** The file's text, "" when it is absent or unreadable. */
    public static String readText(File file) {
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    /** Writes text to dir/name, creating dir; calls back with the path, or null when it could not be written. */
    public static void saveText(String text, String dir, String name, SaveCallback callback) {
        File file = new File(dir, name);
        String path = null;
        if (file.getParentFile().isDirectory() || file.getParentFile().mkdirs()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
                path = file.getAbsolutePath();
            } catch (IOException e) {
                path = null;
            }
        }
        callback.onSaved(path);
    }
}
