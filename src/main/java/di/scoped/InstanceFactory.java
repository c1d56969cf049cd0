/*
 * Provider and Lazy that returns the single instance given at construction on every get call.
 */
package di.scoped;

import dagger.Lazy;
import javax.inject.Provider;

public final class InstanceFactory<T> implements Provider, Lazy<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
