/*
 * List contract for proto list fields, adding an unmodifiable view, a mutable copy, raw element
 * access and appending zzgex values.
 */
package ads2;

import com.google.android.gms.internal.ads.zzgex;

import java.util.List;

public interface ProtoList extends List {
    List<?> getUnmodifiableList();
    ProtoList mutableCopy();
    Object getRaw(int index);
    void addBytes(zzgex byteString);
}
