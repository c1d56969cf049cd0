package di.scoped;

import dagger.Lazy;
import javax.inject.Provider;

/**
 * Caches the first value from the delegate; every later get() returns that same object.
 */
public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {

    /**
     * A sentinel distinct from any real value, so a null from the provider is cached too.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Factory instance.
     */
    public volatile Provider<T> provider;

    public volatile Object instance = UNINITIALIZED;

    /**
     * Constructs a new double-check scoped instance provider for the given delegate.
     *
     * @param provider The factory that will be invoked the first time an instance's {@link #get()} method is called.
     */
    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            // Double-checked locking.
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // If provider.get() re-entered get() on this thread and stored a value, a
                    // different result here throws.
                    reentrantCheck(instance, result);
                    instance = result;
                    // The delegate is no longer needed once the instance is cached.
                    provider = null;
                }
            }
        }
        @SuppressWarnings("unchecked") // The instance can only be of type T since it gets set only from the provider.
        T typedResult = (T) result;
        return typedResult;
    }

    public static Object reentrantCheck(Object previous, Object value) {
        // Passes when nothing was stored or the same object was stored. The comparison is by
        // identity, so an equal but distinct object throws.
        if (previous != UNINITIALIZED && previous != value) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + previous + " & " + value + ". This is likely due to a "
                    + "circular dependency.");
        } else {
            return value;
        }
    }
}
