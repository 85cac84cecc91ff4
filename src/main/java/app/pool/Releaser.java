package app.pool;

import androidx.annotation.NonNull;

public abstract class Releaser {
    public static final boolean DEBUG = false;

    /**
     * Returns a SimpleReleaser or DebugReleaser depending on the value of {@link #DEBUG}.
     */
    @NonNull
    public static Releaser create() {
        if (DEBUG) {
            return new Releaser.DebugReleaser();
        } else {
            return new Releaser.SimpleReleaser();
        }
    }

    public Releaser() {
    }

    /**
     * Set, accurately and atomically, if an object is being returned to a pool or taken from one.
     *
     * @param isReleased True if an object is being returned to a pool and false if it is being
     *                   taken from a pool.
     */
    public abstract void setReleased(boolean isReleased);

    /**
     * Throws an {@link IllegalStateException} if we believe that an object has been returned to a
     * pool but is being used anyway.
     */
    public abstract void assertNotReleased();

    public static class DebugReleaser extends Releaser {
        public volatile RuntimeException releaseTrace;

        @Override
        public void setReleased(boolean isReleased) {
            if (isReleased) {
                releaseTrace = new RuntimeException("Released");
            } else {
                releaseTrace = null;
            }
        }

        @Override
        public void assertNotReleased() {
            if (releaseTrace != null) {
                throw new IllegalStateException("Already released", releaseTrace);
            }
        }
    }

    public static class SimpleReleaser extends Releaser {
        public volatile boolean isReleased;

        @Override
        public void setReleased(boolean isReleased) {
            this.isReleased = isReleased;
        }

        @Override
        public void assertNotReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
