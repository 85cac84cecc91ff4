package lib.media.store.model;

import java.util.ArrayList;

/** A folder (MediaStore bucket) of videos. */
public class FolderItem {
    private final String name;
    private final String bucketId;
    private final ArrayList<Video> videos = new ArrayList<>();

    public FolderItem(String name, String bucketId) {
        this.name = name;
        this.bucketId = bucketId;
    }

    public String getName() {
        return name;
    }

    public String getBucketId() {
        return bucketId;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
