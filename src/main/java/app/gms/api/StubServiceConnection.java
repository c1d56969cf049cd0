/*
 * Implements a_2.f_2 and ServiceConnection with fixed answers and no state. a returns an empty
 * scope set, j an empty Feature array, h and n false, i zero and l null, while b and k do nothing.
 * d, g, c, f, onServiceConnected and onServiceDisconnected throw NullPointerException through
 * throw null, and e throws one through Objects.requireNonNull.
 */
package app.gms.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import common.GmsClient;

public final class StubServiceConnection implements com.google.android.gms.common.api.a_2.f_2, ServiceConnection {

    @Override
    public final void b(com.google.android.gms.common.internal.b_2 boundServiceBindingResultPublisher, Set<Scope> scopes) {

    }

    @Override
    public final boolean d() {
        Thread.currentThread();
        throw null;
    }

    @RecentlyNonNull
    @Override
    public final String e() {
        // The thrown NullPointerException carries the message "null reference".
        return ((String) Objects.requireNonNull((String) null, "null reference"));
    }

    @Override
    public final boolean g() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void onServiceConnected(@RecentlyNonNull ComponentName componentName, @RecentlyNonNull IBinder iBinder) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(@RecentlyNonNull ComponentName componentName) {
        throw null;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final int i() {
        return 0;
    }

    @RecentlyNonNull
    @Override
    public final Feature[] j() {
        // A new zero-length array is built on every call.
        return new Feature[0];
    }

    @Override
    public final boolean n() {
        return false;
    }

    @Override
    public final Set<Scope> a() {
        // Collections.emptySet is immutable, so callers cannot add scopes to the returned set.
        return Collections.emptySet();
    }

    @Override
    public final void c(@RecentlyNonNull String str) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void k(@RecentlyNonNull GmsClient.StatusCallback status) {

    }

    @Override
    public final void f(@RecentlyNonNull GmsClient.ConnectionCallback bindingResultCallbacks) {
        Thread.currentThread();
        throw null;
    }

    @RecentlyNullable
    @Override
    public final String l() {
        return null;
    }
}
