package core.media.gallery.model;

import java.util.ArrayList;

/** A folder (MediaStore bucket) of pictures. */
public class FolderItem {
    private final String name;
    private final String bucketId;
    private final ArrayList<PhotoItem> pictures = new ArrayList<>();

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

    public ArrayList<PhotoItem> getPictures() {
        return pictures;
    }
}
