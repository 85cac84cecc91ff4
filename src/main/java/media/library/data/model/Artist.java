package media.library.data.model;

import java.util.ArrayList;

import media.model.MediaItem;

/** An artist with the songs of theirs on the phone. */
public class Artist {
    private final String name;
    private final ArrayList<MediaItem> songs = new ArrayList<>();

    public Artist(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSongCount() {
        return songs.size();
    }

    public ArrayList<MediaItem> getSongs() {
        return songs;
    }
}
