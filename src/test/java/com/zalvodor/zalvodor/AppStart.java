/*
 * Drives the app by hand from a terminal. main feeds stdin lines into a queue and runs Session
 * through JUnit, so Robolectric builds the Android sandbox. Session opens the home screen and
 * prints it. Then it takes one command per line, acts through AppDriver and waits 300 ms of real
 * time. It prints the toasts and outside intents not yet shown, then the new view tree, or "?" for
 * a command it could not carry out. The process exit code follows the test result.
 */
package com.zalvodor.zalvodor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The app's start: runs the launcher activity under Robolectric, prints the screen as text and takes commands
 * from stdin: tree, click &lt;id|text&gt;, press &lt;id|text&gt;, type &lt;id&gt; &lt;text&gt;, select &lt;id&gt; &lt;n&gt;,
 * allow, deny, wifi on|off, back, shot &lt;file.png&gt;, quit. After each, the toasts and intents for other apps since.
 * The folder of the setting "phone.media" holds the phone's media. SHOT=1 in the environment draws with
 * Robolectric's native graphics, so that shot writes a real picture.
 */
public class AppStart {
    /**
     * The key for the queue in System properties, which both this class and the sandboxed Session
     * can reach.
     */
    private static final String LINES = "appstart.lines";

    public static void main(String[] args) {
        // The graphics mode must be set before JUnitCore starts, so the runner reads it when it
        // builds the sandbox.
        if ("1".equals(System.getenv("SHOT"))) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        // Robolectric's sandbox does not see this process's stdin: the lines reach it through a queue.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        System.getProperties().put(LINES, lines);
        // Copies each stdin line into the queue until end of input.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException ignored) {
                // end of input
            }
            // A final "quit" is queued after end of input or a read error, so the command loop
            // returns instead of blocking in take() forever.
            lines.add("quit");
        });
        // As a daemon thread, a reader still blocked in readLine does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        // Blocks until Session.run returns, which happens only on a "quit" line.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits 0 on success and 1 otherwise; System.exit also ends the reader thread.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            AppDriver app = new AppDriver();
            app.openHome();
            System.out.println("[backend] at " + System.getProperty("zalvodor.backend"));
            System.out.print(app.tree());
            // Counts how many toasts and outside intents have already been printed, so each is
            // reported once.
            int toasts = 0;
            int intents = 0;
            @SuppressWarnings("unchecked")
            BlockingQueue<String> lines = (BlockingQueue<String>) System.getProperties().get(LINES);
            // take() waits for the next line and never returns null from this queue, so only
            // "quit" ends the loop.
            for (String line; (line = lines.take()) != null; ) {
                // The split keeps at most three parts, so any spaces in the text stay in words[2]:
                // "type dBnb a b" gives ["type", "dBnb", "a b"].
                String[] words = line.trim().split(" ", 3);
                boolean done;
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tree":
                        done = true;
                        break;
                    case "click":
                        // substring(6) drops "click " (six characters) and keeps the rest whole,
                        // so "click Bedroom TV" looks up "Bedroom TV". The same cut fits "press ".
                        done = words.length > 1 && app.click(line.trim().substring(6));
                        break;
                    case "press":
                        done = words.length > 1 && app.press(line.trim().substring(6));
                        break;
                    case "allow":
                    case "deny":
                        done = app.answerPermissions(words[0].equals("allow"));
                        break;
                    case "wifi":
                        // Only "on" or "off" counts; any other word leaves done false, so the line
                        // is echoed with "?".
                        done = words.length > 1 && (words[1].equals("on") || words[1].equals("off"));
                        if (done) {
                            app.wifi(words[1].equals("on"));
                        }
                        break;
                    case "type":
                        done = words.length > 2 && app.type(words[1], words[2]);
                        break;
                    case "select":
                        done = words.length > 2 && app.select(words[1], Integer.parseInt(words[2]));
                        break;
                    case "back":
                        app.back();
                        done = true;
                        break;
                    case "shot":
                        done = words.length > 1 && shot(app.top(), words[1]);
                        break;
                    default:
                        done = false;
                }
                // The condition is never true, so this just settles the app for 300 ms of real
                // time and lets background work post its toasts and activities before reporting.
                app.waitFor(() -> false, 300);
                for (; toasts < app.toasts.size(); toasts++) {
                    System.out.println("[toast] " + app.toasts.get(toasts));
                }
                for (; intents < app.external.size(); intents++) {
                    System.out.println("[intent] " + app.external.get(intents).getAction() + " " + app.external.get(intents).getDataString());
                }
                // After a failed command the screen is not printed again, only the line that was
                // not understood.
                System.out.print(done ? app.tree() : "? " + line + "\n");
            }
        }

        private static boolean shot(View view, String file) throws Exception {
            // Width and height are raised to at least 1, because creating a bitmap with a zero
            // size throws, and a view that was never laid out measures 0.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect. The result says
                // whether encoding succeeded.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
