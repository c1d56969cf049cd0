/*
 * Marshals settings-manager calls into Parcels and sends them over the IBinder under the interface
 * descriptor passed to RemoteProxy. Each call is picked out by a numeric transaction code, which
 * must match the remote side's numbering. Setters and initialize write their arguments and call
 * transact. The two getters call transactWithReply, read the result from the reply and then
 * recycle it.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbim;
import com.google.android.gms.internal.ads.zzbrl;

import java.util.ArrayList;
import java.util.List;

import wrapper.WrappedObject;

/**
 * Binder proxy for the remote mobile ads settings manager.
 */
public final class MobileAdsSettingsProxy extends RemoteProxy implements MobileAdsSettingManager {

  public MobileAdsSettingsProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
  }

  @Override
  public final void setMobileAdsSettings(zzbim settings) {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, settings);
    // Changing this code, or any other code here, routes the call to a different remote method.
    transact(14, parcel);
  }

  @Override
  public final void setInitializationListener(InitializationListener initListener) {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeStrongInterface(parcel, initListener);
    transact(12, parcel);
  }

  @Override
  public final void setVideoAdListener(VideoAdListener listener) {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeStrongInterface(parcel, listener);
    transact(11, parcel);
  }

  @Override
  public final void initialize() {
    transact(1, obtainParcel());
  }

  @Override
  public final String getVersionString() {
    Parcel parcel = transactWithReply(9, obtainParcel());
    String string = parcel.readString();
    // The string is read before recycling, because the reply parcel must not be used afterwards.
    parcel.recycle();
    return string;
  }

  @Override
  public final List<zzbrl> getAdapterStatuses() {
    Parcel parcel = transactWithReply(13, obtainParcel());
    // The list is built with zzbrl.CREATOR and fully read before the parcel is recycled.
    ArrayList<zzbrl> arrayList = parcel.createTypedArrayList(zzbrl.CREATOR);
    parcel.recycle();
    return arrayList;
  }

  @Override
  public final void setAppId(String appId, WrappedObject wrappedObject) {
    Parcel parcel = obtainParcel();
    parcel.writeString(appId);
    // The remote side reads the arguments in the order written: the string first, then the
    // interface.
    ParcelUtil.writeStrongInterface(parcel, wrappedObject);
    transact(6, parcel);
  }
}
