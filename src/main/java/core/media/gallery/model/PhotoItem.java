package core.media.gallery.model;

import java.io.Serializable;

/** A picture on the phone, as MediaStore lists it. */
public class PhotoItem implements Serializable {
    private final String title;
    private final String filePath;
    private final String cover;
    private final long size;

    public PhotoItem(String title, String filePath, String cover, long size) {
        this.title = title;
        this.filePath = filePath;
        this.cover = cover;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The content Uri of the picture. */
    public String getCover() {
        return cover;
    }

    public long getSize() {
        return size;
    }
}
