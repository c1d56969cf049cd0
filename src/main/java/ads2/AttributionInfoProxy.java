/*
 * Binder client proxy for remote attribution info; it reads the attribution text with transaction
 * 2 and the icon list with transaction 3.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class AttributionInfoProxy extends RemoteProxy implements AttributionInfo {

    public AttributionInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override
    public final String getText() {
        // The reply parcel is recycled right after its single value is read, so it must not be
        // used afterwards.
        Parcel data = transactForReply(2, obtainData());
        String str = data.readString();
        data.recycle();
        return str;
    }

    @Override
    public final List<AttributionIcon> getIcons() {
        Parcel data = transactForReply(3, obtainData());
        // ParcelUtil's class loader is passed so the list's parcelable elements can be rebuilt
        // from the reply.
        List<AttributionIcon> icons = data.readArrayList(ParcelUtil.classLoader);
        data.recycle();
        return icons;
    }
}
