/*
 * Turns a content or file Uri into a file-system path. A file Uri gives its path directly. Other
 * Uris go through a query for the MediaStore DATA column, and a null Uri, no row or a runtime
 * failure gives null.
 */
package app.stats;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Turns a picked media Uri into the file path that the file server serves. */
public class UriPathUtil {
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the first row's DATA value is used, and try-with-resources closes the cursor on
        // every path out.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
