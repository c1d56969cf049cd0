package di.scoped;

import lazy.LazyValue;
import providers.ValueProvider;

/**
 * Always returns the instance passed at construction, including null.
 */
public final class InstanceFactory<T> implements ValueProvider, LazyValue<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
