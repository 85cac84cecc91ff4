package lib.media.store.model;

import java.util.ArrayList;

/** A folder (MediaStore bucket) of videos. */
public class FolderItem {
    private final String name;
    private final ArrayList<Video> videos = new ArrayList<>();

    /** bucketId: the MediaStore bucket the folder stands for. */
    public FolderItem(String name, String bucketId) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
