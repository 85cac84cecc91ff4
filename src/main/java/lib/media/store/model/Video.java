/*
 * An immutable value object for one video, holding its title, file path, url, description and
 * size. It is Serializable, so every field must stay a serializable type.
 */
package lib.media.store.model;

import java.io.Serializable;

/** A video on the phone, as MediaStore lists it. */
public class Video implements Serializable {
    private final String title;
    private final String filePath;
    private final String url;
    private final String description;
    private final long size;

    /**
     * Stores each argument exactly as passed, with no null or range checks.
     */
    public Video(String title, String filePath, String url, String description, long size) {
        this.title = title;
        this.filePath = filePath;
        this.url = url;
        this.description = description;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The content Uri of the video. */
    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public long getSize() {
        return size;
    }
}
