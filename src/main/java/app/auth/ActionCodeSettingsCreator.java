package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzms;
import com.google.firebase.auth.ActionCodeSettings;

public final class ActionCodeSettingsCreator implements Parcelable.Creator
{

    @Override
    public final Object[]newArray(int size)
    {
        return new zzms[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {

        int contentLength = SafeParcelReader.t(parcel);
        String firstField = null;
        ActionCodeSettings actionCodeSettings = null;
        String thirdField = null;
        while (parcel.dataPosition() < contentLength)
        {
            int contentType = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) contentType)
            {
                case '\u0001':

                    firstField = SafeParcelReader.e(parcel, contentType);
                    break;
                case '\u0002':

                    actionCodeSettings = SafeParcelReader.d(parcel, contentType, ActionCodeSettings.CREATOR);
                    break;
                case '\u0003':

                    thirdField = SafeParcelReader.e(parcel, contentType);
                    break;
                default:
                    SafeParcelReader.s(parcel, contentType);
            }
        }
        SafeParcelReader.j(parcel, contentLength);
        return new zzms(firstField, actionCodeSettings, thirdField);
    }
}
