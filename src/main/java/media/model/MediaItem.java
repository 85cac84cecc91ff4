package media.model;

import android.net.Uri;

/** A song or other audio on the phone, as MediaStore lists it. */
public class MediaItem {
    private final String title;
    private final String filePath;
    private final String url;
    private final Uri coverUri;

    public MediaItem(String title, String filePath, String url, Uri coverUri) {
        this.title = title;
        this.filePath = filePath;
        this.url = url;
        this.coverUri = coverUri;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The content Uri of the audio. */
    public String getUrl() {
        return url;
    }

    /** The album art of the audio. */
    public Uri getCoverUri() {
        return coverUri;
    }
}
