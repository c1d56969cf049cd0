/*
 * On each get, builds a new NativeAssetsStore around the assets reached through the store
 * provider's source. It then takes an executor from the executor provider and returns the store
 * and executor paired in a ListenerWithExecutor.
 */
package ads2;

import java.util.concurrent.Executor;

/**
 * Supplies the native assets store paired with the executor it is notified on.
 */
public final class StoreProviderFactory implements Supplier {
    public final Provider<NativeAssetsStore> storeProvider;
    public final Provider<Executor> executorProvider;
    
    public StoreProviderFactory(NativeAdModule module, Provider<NativeAssetsStore> provider,
            Provider<Executor> provider2) {
        this.storeProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        // The assets are reached through the provider's source field, not its get method, so
        // storeProvider must be a NativeAdAssetsFactory.
        NativeAdAssets adView =
                ((NativeAdAssetsSource) ((NativeAdAssetsFactory) this.storeProvider).source).getAssets();
        NativeAssetsStore viewStore = new NativeAssetsStore(adView);
        Executor executor = this.executorProvider.get();
        return new ListenerWithExecutor<>(viewStore, executor);
    }
}
