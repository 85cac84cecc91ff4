package core.media.gallery.model;

import java.util.ArrayList;

/** A folder (MediaStore bucket) of pictures. */
public class FolderItem {
    private final String name;
    private final ArrayList<PhotoItem> pictures = new ArrayList<>();

    /** bucketId: the MediaStore bucket the folder stands for. */
    public FolderItem(String name, String bucketId) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PhotoItem> getPictures() {
        return pictures;
    }
}
