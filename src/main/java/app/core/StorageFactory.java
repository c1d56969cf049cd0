/*
 * Provider that assembles a p0_2 from six other providers. The h_2 constructor builds its own
 * provider chain from one context provider, while the other two constructors take ready providers.
 * a() reads five of them and places a directory under the app's external files dir. It passes the
 * results, plus a w_2 handle for the sixth, to the p0_2 constructor.
 */
package app.core;

import android.content.Context;

import java.io.File;

import uc.d0_2;
import uc.n1_2;
import uc.p0_2;
import uc.x0_2;

import ads2.ag_2;
import ads2.i10;
import ads2.k5_2;
import ads2.n20;
import ads2.r60;

import zc.y_2;
import zc.z_2;

public final class StorageFactory implements z_2 {
    public Object contextProvider;
    public Object storeProvider;
    public Object fileProvider;
    public Object pathProvider;
    public Object ownerProvider;
    public Object configProvider;

    /**
     * Providers are built in dependency order, and each step reads fields set by earlier ones.
     * Store needs context, file needs context and store, and path needs context. Owner needs file,
     * path and context, and config needs owner. Reordering the steps would pass null.
     */
    public StorageFactory(h_2 app) {
        this.contextProvider = new j_2(app);
        Object obj = this.contextProvider;
        z_2 provider = new ProviderFactory((z_2) obj, 0);
        Object uninitialized = y_2.c;
        // Each provider is wrapped in y_2 once; one that is already a y_2 is kept as is.
        if (!(provider instanceof y_2)) {
            provider = new y_2<z_2>(provider);
        }
        this.storeProvider = provider;
        obj = this.contextProvider;
        Object obj2 = this.storeProvider;
        provider = new q_2((z_2) obj, (z_2) obj2, 0);
        if (!(provider instanceof y_2)) {
            provider = new y_2<z_2>(provider);
        }
        this.fileProvider = provider;
        obj = this.contextProvider;
        provider = new e_2((z_2) obj, 0);
        if (!(provider instanceof y_2)) {
            provider = new y_2<z_2>(provider);
        }
        this.pathProvider = provider;
        obj = this.fileProvider;
        obj2 = this.pathProvider;
        Object obj3 = this.contextProvider;
        provider = new g_2((z_2) obj, (z_2) obj2, (z_2) obj3, 0);
        if (!(provider instanceof y_2)) {
            provider = new y_2<z_2>(provider);
        }
        this.ownerProvider = provider;
        obj = this.ownerProvider;
        provider = new i_2((z_2) obj, 0);
        if (!(provider instanceof y_2)) {
            provider = new y_2<z_2>(provider);
        }
        this.configProvider = provider;
    }

    public StorageFactory(z_2 contextProvider, z_2 storeProvider, z_2 fileProvider, z_2 pathProvider, z_2 ownerProvider, z_2 configProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.fileProvider = fileProvider;
        this.pathProvider = pathProvider;
        this.ownerProvider = ownerProvider;
        this.configProvider = configProvider;
    }

    /**
     * Arguments land in fields with other names: fileStore in contextProvider, appVersion in
     * storeProvider, networkFile in fileProvider, and appInstalledTime in pathProvider.
     */
    public StorageFactory(n20 networkFile, i10 fileStore, r60 appInstalledTime, k5_2 appVersion, i7.b_2 appMetrica, ag_2 threadPool) {
        this.fileProvider = networkFile;
        this.contextProvider = fileStore;
        this.pathProvider = appInstalledTime;
        this.storeProvider = appVersion;
        this.ownerProvider = appMetrica;
        this.configProvider = threadPool;
    }

    @Override
    public Object a() {
        // contextProvider must yield a String or null and pathProvider must be an n1_2 yielding a
        // Context, otherwise these casts fail.
        String str = (String) ((z_2) this.contextProvider).a();
        Object obj = ((z_2) this.storeProvider).a();
        Object obj2 = ((z_2) this.fileProvider).a();
        Context context = ((n1_2) (z_2) this.pathProvider).a();
        Object obj3 = ((z_2) this.ownerProvider).a();
        // configProvider is not called here; y_2.b turns it into the w_2 passed on to p0_2.
        zc.w_2 lazyConfig = y_2.b((z_2) this.configProvider);
        Object obj5 = p0_2.g;

        File file;
        // Example: a name of "cache" gives <external files dir>/cache, while null uses the
        // external files dir itself.
        if (str != null) {
            File file3 = context.getExternalFilesDir(null);
            file = new File(file3, str);
        } else {
            File file2 = context.getExternalFilesDir(null);
            file = file2;
        }
        File file2 = file;

        p0_2 result = new p0_2(file2, (uc.l_2) obj, (d0_2) obj2, context, (x0_2) obj3, lazyConfig);

        return result;
    }
}
