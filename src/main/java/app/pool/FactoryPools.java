package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factory methods for creating and maintaining pools of objects.
 */
public final class FactoryPools {
    public static final String TAG = "FactoryPools";
    public static final int POOL_SIZE = 20;

    /**
     * Resets objects before they are returned to a pool.
     *
     * @param <T> The type of object that will be stored.
     */
    public interface Resetter<T> {
        /**
         * Reset the given object so that it can be reused.
         *
         * @param object The object to reset.
         */
        void reset(@NonNull T object);
    }

    /**
     * Factory that creates the objects that will be stored in the pool.
     * <p>
     * When using any pool, create a factory that creates the class you want the pool to hold and
     * set it to the factory parameter.
     *
     * @param <T> The type of object that will be stored.
     */
    public interface Factory<T> {
        /**
         * Creates an instance of T (the specified type).
         *
         * @return An instance of T (the specified type).
         */
        T create();
    }

    /**
     * Provides a simple interface for creating an object that is responsible for tracking whether
     * or not it has been recycled.
     * <p/>
     * Particularly useful when an object that may be acquired from a pool may have multiple owners
     * and it's critical to prevent recycling the object while anyone is still using it.
     */
    public interface Poolable {

        /**
         * Returns a {@link Releaser} allowing a client to assert that an object is not
         * returned to the pool until they are done with it.
         */
        @NonNull
        Releaser getReleaser();

    }

    /**
     * Wraps a pool, creating new objects with the {@link Factory} when the pool is empty and
     * keeping track of whether {@link FactoryPools.Poolable} objects have been recycled.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                    @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }

            if (result instanceof Poolable) {
                ((Poolable) result).getReleaser().setReleased(false /*isReleased*/);
            }

            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleaser().setReleased(true /*isReleased*/);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * Does nothing.
     */
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    /**
     * Returns a resetter that does nothing.
     *
     * @param <T> The type of object being reset.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Resetter<T> emptyResetter() {
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * Returns a {@link Pools.Pool} using the given {@link Pools.Pool} and {@link Factory} to
     * create a new {@link Pools.Pool} instance for the given type that uses an empty
     * {@link Resetter}.
     *
     * @param pool    The underlying pool to store recycled objects.
     * @param factory The factory to use to create new objects when the pool is empty.
     * @param <T>     The type of object that will be stored in the pool.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool,
                                                        @NonNull Factory<T> factory) {
        return wrapPool(pool, factory, FactoryPools.<T>emptyResetter());
    }

    /**
     * Returns a {@link Pools.Pool} using the given {@link Pools.Pool} and {@link Factory} to
     * create a new {@link Pools.Pool} instance for the given type that uses the given {@link Resetter}
     * to clean up used objects before returning them to the pool.
     *
     * @param pool     The underlying pool to store recycled objects.
     * @param factory  The factory to use to create new objects when the pool is empty.
     * @param resetter The resetter to use to reset objects before returning them to the pool.
     * @param <T>      The type of object that will be stored in the pool.
     */
    @NonNull
    public static <T> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool,
                                       @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    /**
     * Returns a new Pools.SimplePool using the given Factory to create
     * new instances of an object when the pool is empty.
     *
     * @param size    The maximum number of objects to store in the pool.
     * @param factory The factory to create the objects.
     * @param <T>     The type of object that should be stored in the pool.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simplePool(int size,
                                                          @NonNull Factory<T> factory) {
        return wrapPool(new Pools.SimplePool<T>(size), factory);
    }

    /**
     * Returns a new Pools.SynchronizedPool using the given Factory
     * to generate new instances of an object when the pool is empty.
     *
     * @param size    The maximum number of objects to store in the pool.
     * @param factory The factory to create the objects.
     * @param <T>     The type of object that should be stored in the pool.
     */
    @NonNull public static <T extends Poolable> Pools.Pool<T> synchronizedPool(int size,
                                                                         @NonNull Factory<T> factory) {
        return wrapPool(new Pools.SynchronizedPool<T>(size), factory);
    }

    @NonNull public static <T> Pools.Pool<List<T>> defaultListPool() {
        return listPool(POOL_SIZE);
    }

    @NonNull public static <T> Pools.Pool<List<T>> listPool(int size) {
        return wrapPool(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                }
        );
    }
}
