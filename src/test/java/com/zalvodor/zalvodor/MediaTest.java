/*
 * Builds a small fake phone storage in a temporary folder and points the app at it through the
 * system property "phone.media". Before each test it drives the app from Home through a fixed
 * click sequence to the TV "Bedroom TV". Each test then opens one media list, answers the storage
 * permission prompt and checks texts by view id. The files must exist and the property must be set
 * before the AppDriver is created. The property is cleared after each test because system
 * properties are shared by the whole JVM.
 */
package com.zalvodor.zalvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalvodor.zalvodor.ui.audio.CastActivity;
import com.zalvodor.zalvodor.ui.audio.PictureCastActivity;
import com.zalvodor.zalvodor.ui.audio.VideoCastActivity;
import com.zalvodor.zalvodor.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

/** The phone's videos, photos and audio, listed from its media store once a TV is connected and storage allowed. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @Rule
    public TemporaryFolder phone = new TemporaryFolder();
    private AppDriver app;

    /**
     * Gives the file its byte length without writing content, by setting the length through
     * RandomAccessFile after creating missing parent folders, then sets its modification time.
     */
    private void write(String path, long size, long modified) throws Exception {
        File file = new File(phone.getRoot(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        file.setLastModified(modified);
    }

    @Before
    public void connectATv() throws Exception {
        long now = System.currentTimeMillis();
        // 2,500,000 bytes is expected later as "2.4 MB": 2,500,000 / 1,048,576 ≈ 2.38, so the
        // shown sizes use 1024-based units.
        write("Movies/holiday.mp4", 2_500_000L, now);
        // A non-video file in the video folder, which the video list must leave out.
        write("Movies/notes.txt", 10, now);
        write("DCIM/cat.jpg", 2048, now);
        // Lies in another folder than cat.jpg and is one minute older, so filtering by folder can
        // be told apart from ordering.
        write("Pictures/dog.jpg", 4096, now - 60_000);
        write("Music/morning.mp3", 1000, now);
        System.setProperty("phone.media", phone.getRoot().getPath());
        app = new AppDriver();
        app.openHome();
        assertTrue(app.click("dCAl"));
        assertTrue(app.click("dBMM"));
        assertTrue(app.click("dcog"));
        assertTrue(app.click("Bedroom TV"));
    }

    @After
    public void noPhoneMedia() {
        System.clearProperty("phone.media");
    }

    private String text(String id) {
        TextView view = (TextView) app.find(id);
        if (view == null) {
            // Dumping the view tree makes a missing id show what was on screen instead of failing
            // with a NullPointerException.
            throw new AssertionError("no " + id + " in\n" + app.tree());
        }
        return view.getText().toString();
    }

    @Test
    public void deniedStorageLeavesHome() throws Exception {
        assertTrue(app.click("dcog"));
        assertTrue(app.answerPermissions(false));
        assertTrue(app.current() instanceof HomeActivity);
        assertEquals("Permission denied", app.toasts.get(app.toasts.size() - 1));
    }

    @Test
    public void videosAreListedWithTheirDetails() throws Exception {
        assertTrue(app.click("dcog"));
        assertTrue(app.answerPermissions(true));
        assertTrue(app.current() instanceof VideoCastActivity);
        assertEquals("Video", text("dckn"));
        assertEquals("mp4", text("dcxM"));
        assertTrue(app.find("notes.txt") == null);
        assertTrue(app.click("holiday.mp4"));
        assertEquals("2.4 MB", text("dbUS"));
        // Recreating the activity must keep the opened detail and its size text.
        app.recreate();
        assertEquals("2.4 MB", text("dbUS"));
        // Back closes the detail but stays on the video list.
        app.back();
        assertTrue(app.find("dbUS") == null && app.current() instanceof VideoCastActivity);
    }

    @Test
    public void photosAreListedByFolderNewestFirst() throws Exception {
        assertTrue(app.click("dAAH"));
        assertTrue(app.answerPermissions(true));
        assertTrue(app.current() instanceof PictureCastActivity);
        assertEquals("Photo", text("dckn"));

        // Choosing the entry at position 1 of "dBFN" leaves cat.jpg listed and dog.jpg out.
        assertTrue(app.select("dBFN", 1));

        assertTrue(app.find("cat.jpg") != null && app.find("dog.jpg") == null);
        assertTrue(app.click("dcta"));
        assertEquals("cat.jpg", text("dAst"));
        assertEquals("2.0 KB", text("dbUS"));
        app.recreate();
        assertEquals("cat.jpg", text("dAst"));
    }

    @Test
    public void audioIsListed() throws Exception {
        assertTrue(app.click("dAjt"));
        assertTrue(app.answerPermissions(true));
        assertTrue(app.current() instanceof CastActivity);
        assertEquals("Audio", text("dckn"));
        // The audio entry shows the file's absolute path under the temporary folder.
        assertEquals(new File(phone.getRoot(), "Music/morning.mp3").getAbsolutePath(), text("dBIG"));
    }
}
