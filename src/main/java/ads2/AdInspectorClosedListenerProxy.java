/*
 * Binder client proxy that sends an ad-inspector-closed callback, with its error parcelable, to a
 * remote listener. Each call writes the error into a fresh parcel and sends transaction 1.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbcz;

public final class AdInspectorClosedListenerProxy extends RemoteProxy implements AdInspectorClosedListener {
    public AdInspectorClosedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onAdInspectorClosed(zzbcz error) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, error);
        sendTransaction(1, data);
    }
}
