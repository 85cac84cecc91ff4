package com.zalvodor.zalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.zalvodor.zalvodor.ui.audio.CastActivity;
import com.zalvodor.zalvodor.ui.audio.PictureCastActivity;
import com.zalvodor.zalvodor.ui.audio.VideoCastActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The phone's videos, photos and audio, listed from MediaStore once a TV is connected. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /** A MediaStore with one video, two photos in two folders and one song. */
    public static class PhoneMedia extends ContentProvider {
        private static Map<String, Object> row(Object... pairs) {
            Map<String, Object> row = new HashMap<>();
            for (int i = 0; i < pairs.length; i += 2) {
                row.put((String) pairs[i], pairs[i + 1]);
            }
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Map<String, Object>[] rows;
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                rows = new Map[]{row("_id", 1L, "_display_name", "holiday.mp4", "_data", "/sdcard/Movies/holiday.mp4",
                        "description", "Beach", "_size", 2_500_000L, "bucket_id", "m", "bucket_display_name", "Movies")};
            } else if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                rows = new Map[]{row("_id", 2L, "_display_name", "cat.jpg", "_data", "/sdcard/DCIM/cat.jpg", "_size", 2048L,
                        "bucket_id", "d", "bucket_display_name", "DCIM"),
                        row("_id", 3L, "_display_name", "dog.jpg", "_data", "/sdcard/Pictures/dog.jpg", "_size", 4096L,
                                "bucket_id", "p", "bucket_display_name", "Pictures")};
            } else {
                rows = new Map[]{row("_id", 4L, "title", "Morning Song", "_data", "/sdcard/Music/morning.mp3", "album_id", 9L)};
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private AppDriver app;

    @Before
    public void connectATv() throws Exception {
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app = new AppDriver();
        app.openHome();
        assertTrue(app.click("dCAl"));
        assertTrue(app.click("dBMM"));
        assertTrue(app.click("dcog"));
        assertTrue(app.click("Bedroom TV"));
    }

    private String text(String id) {
        TextView view = (TextView) app.find(id);
        if (view == null) {
            throw new AssertionError("no " + id + " in\n" + app.tree());
        }
        return view.getText().toString();
    }

    @Test
    public void videosAreListedWithTheirDetails() throws Exception {
        assertTrue(app.click("dcog"));
        assertTrue(app.current() instanceof VideoCastActivity);
        assertEquals("Video", text("dckn"));
        assertEquals("mp4", text("dcxM"));
        assertTrue(app.click("holiday.mp4"));
        assertEquals("Beach", text("dbCO"));
        assertEquals("2.4 MB", text("dbUS"));
    }

    @Test
    public void photosAreListedByFolderWithTheirDetails() throws Exception {
        assertTrue(app.click("dAAH"));
        assertTrue(app.current() instanceof PictureCastActivity);
        assertEquals("Photo", text("dckn"));

        assertTrue(app.select("dBFN", 1));

        assertTrue(app.find("cat.jpg") != null && app.find("dog.jpg") == null);
        assertTrue(app.click("dcta"));
        assertEquals("cat.jpg", text("dAst"));
        assertEquals("2.0 KB", text("dbUS"));
    }

    @Test
    public void audioIsListed() throws Exception {
        assertTrue(app.click("dAjt"));
        assertTrue(app.current() instanceof CastActivity);
        assertEquals("Audio", text("dckn"));
        assertEquals("/sdcard/Music/morning.mp3", text("dBIG"));
    }
}
