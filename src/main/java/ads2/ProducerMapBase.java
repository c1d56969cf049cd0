/*
 * Base for Dagger factories that yield a Map of K to V2 from a map of K to providers of V. The
 * providers are held behind an unmodifiable view, so subclasses cannot change the given map
 * through it.
 */
package ads2;

import java.util.Collections;
import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public abstract class ProducerMapBase<K, V, V2> implements Factory<Map<K, V2>> {
    public final Map<K, Provider<V>> producers;

    public ProducerMapBase(Map<K, Provider<V>> claimedProducers) {
        this.producers = Collections.unmodifiableMap(claimedProducers);
    }
}
