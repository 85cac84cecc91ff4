/*
 * Groups MediaStore videos by bucket, newest first, into FolderItems, and can flatten them into
 * one Video list. One shared instance, created on first use, keeps only the application context.
 */
package lib.media.store;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import lib.media.store.model.FolderItem;
import lib.media.store.model.Video;

/** Reads the phone's videos from MediaStore, newest first. */
public class MediaRepository {
    private static MediaRepository instance;
    private final Context context;

    private MediaRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so that racing first calls still build a single instance; contexts passed in on
     * later calls are ignored.
     */
    public static synchronized MediaRepository getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRepository(context);
        }
        return instance;
    }

    /**
     * Folder grouping survives the flattening. Videos V1 (folder X), V2 (folder Y) and V3 (folder
     * X), from newest to oldest, come out as V1, V3, V2.
     */
    public ArrayList<Video> getVideos(MediaType type) {
        ArrayList<Video> videos = new ArrayList<>();
        for (FolderItem folder : getFolders(type)) {
            videos.addAll(folder.getVideos());
        }
        return videos;
    }

    /** The folders that hold videos, each with its videos. */
    public ArrayList<FolderItem> getFolders(MediaType type) {
        // Insertion order puts each folder where its newest video first appears.
        Map<String, FolderItem> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DESCRIPTION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        try (Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the map empty, so an empty list is returned.
            while (c != null && c.moveToNext()) {
                String bucketId = c.getString(5);
                FolderItem folder = folders.get(bucketId);
                if (folder == null) {
                    // Indexes follow the columns array: 0 id, 1 name, 2 path, 3 description, 4
                    // size, 5 bucket id, 6 bucket name. A null or empty bucket name becomes an
                    // empty name.
                    folder = new FolderItem(TextUtils.isEmpty(c.getString(6)) ? "" : c.getString(6), bucketId);
                    folders.put(bucketId, folder);
                }
                // Each video's url is its content Uri, built by appending its id.
                String url = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getLong(0)).toString();
                folder.getVideos().add(new Video(c.getString(1), c.getString(2), url, c.getString(3), c.getLong(4)));
            }
        }
        return new ArrayList<>(folders.values());
    }
}
