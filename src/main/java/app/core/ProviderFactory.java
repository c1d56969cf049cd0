/*
 * Provider that builds one of three objects from the delegate's value, chosen by kind: 0 gives
 * r_2, 1 gives f1_2, and any other value gives bd.a_2.
 */
package app.core;

import android.content.Context;

import uc.f1_2;

import zc.z_2;

public final class ProviderFactory implements z_2 {
    public final z_2<Context> delegate;
    public final int kind;

    public ProviderFactory(z_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts the delegate to j_2, so any other delegate type fails here with a
                // ClassCastException.
                Context context = ((j_2) this.delegate).a();
                return new r_2(context);
            case 1:
                uc.n_2 n = (uc.n_2) (Object) this.delegate.a();
                return new f1_2(n);
            default:
                Context context2 = this.delegate.a();
                return new bd.a_2(context2);
        }

    }
}
