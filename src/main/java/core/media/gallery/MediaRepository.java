/*
 * Groups MediaStore images by bucket into FolderItems, and flattens the folders into one picture
 * list on request. A single instance per process holds only the application context, so it keeps
 * no activity alive.
 */
package core.media.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import core.media.gallery.model.FolderItem;
import core.media.gallery.model.PhotoItem;

/** Reads the phone's pictures from MediaStore, newest first. */
public class MediaRepository {
    private static MediaRepository instance;
    private final Context context;

    private MediaRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so that concurrent first calls create only one instance; contexts passed in on
     * later calls are ignored.
     */
    public static synchronized MediaRepository getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRepository(context);
        }
        return instance;
    }

    /**
     * The result is grouped by folder, not strictly by date. With pictures A1 (newest, folder A),
     * B1 (folder B) and A2 (folder A), the list is A1, A2, B1.
     */
    public ArrayList<PhotoItem> getPictures(MediaFilter filter) {
        ArrayList<PhotoItem> pictures = new ArrayList<>();
        for (FolderItem folder : getFolders()) {
            pictures.addAll(folder.getPictures());
        }
        return pictures;
    }

    /** The folders that hold pictures, each with its pictures. */
    public ArrayList<FolderItem> getFolders() {
        // The LinkedHashMap keeps folders in the order in which their newest picture appears.
        Map<String, FolderItem> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list.
            while (c != null && c.moveToNext()) {
                String bucketId = c.getString(4);
                FolderItem folder = folders.get(bucketId);
                if (folder == null) {
                    // Column indexes follow the columns array: 0 id, 1 name, 2 path, 3 size, 4
                    // bucket id, 5 bucket name. A null or empty bucket name becomes an empty name.
                    folder = new FolderItem(TextUtils.isEmpty(c.getString(5)) ? "" : c.getString(5), bucketId);
                    folders.put(bucketId, folder);
                }
                // The cover is the picture's own content Uri, built from its id.
                String cover = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)).toString();
                folder.getPictures().add(new PhotoItem(c.getString(1), c.getString(2), cover, c.getLong(3)));
            }
        }
        return new ArrayList<>(folders.values());
    }
}
