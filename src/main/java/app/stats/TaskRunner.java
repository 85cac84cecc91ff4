package app.stats;

import android.os.Handler;

import com.zalvodor.zalvodor.base.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Task runner utility class, unified asynchronous operations.
 * Provides common scenarios such as thread pool execution, delayed execution, and main thread switching.
 */
public class TaskRunner {
    // Scheduled thread pool for executing immediate and delayed tasks
    public static ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(7);
    // Single-threaded executor for serial task execution
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    // Handler object for posting Runnable to the main thread
    public static Handler mainHandler;

    /**
     * Execute task on single-threaded executor
     *
     * @param runnable task to be executed
     */
    public static void runOnSingleThread(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Execute task in scheduled thread pool
     *
     * @param runnable task to be executed
     */
    public static void runOnPool(Runnable runnable) {
        runDelayedOnPool(runnable, 0L);
    }

    /**
     * Execute task in scheduled thread pool after specified milliseconds delay
     *
     * @param runnable    task to be executed
     * @param delayMillis delay milliseconds
     */
    public static void runDelayedOnPool(Runnable runnable, long delayMillis) {
        scheduledExecutor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Execute task on main thread
     *
     * @param runnable task to be executed
     */
    public static void runOnMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(App.getInstance().getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * Execute task on main thread after specified milliseconds delay
     *
     * @param runnable    task to be executed
     * @param delayMillis delay milliseconds
     */
    public static void runOnMainDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            mainHandler = new Handler(App.getInstance().getMainLooper());
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
