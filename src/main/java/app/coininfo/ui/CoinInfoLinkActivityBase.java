package app.coininfo.ui;

import androidx.lifecycle.h0_2;

import app.component.SingleFragmentActivity;

public abstract class CoinInfoLinkActivityBase extends SingleFragmentActivity
    implements ag.b_2 {
    /**
     * volatile so the double-checked creation in c() publishes a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public CoinInfoLinkActivityBase() {
        // Injection is left to the listener, which runs once a context is available.
        addOnContextAvailableListener(new ActivityInjectListener((CoinInfoLinkActivityBase) this));
    }

    /**
     * This provides the component managed by the managers.
     */
    @Override
    public final Object c() {
        // Double-checked lock: at most one manager is created per activity.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2((CoinInfoLinkActivityBase) this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public h0_2.b_2 getDefaultViewModelProviderFactory() {
        return yf.a_2.a(CoinInfoLinkActivityBase.this, super.getDefaultViewModelProviderFactory());
    }

}
