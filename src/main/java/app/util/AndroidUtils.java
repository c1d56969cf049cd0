/*
 * Static helpers for permission checks, DataStore preference keys, a Result2 success/error type,
 * RecyclerView positions, waiting on futures and a compact hash-bucket table. createHashTable
 * picks a byte, short or int array by size. getTableEntry and setTableEntry read and write that
 * array as unsigned ints. findEntryIndex walks and unlinks bucket chains through a parallel next
 * array. getOrThrow uses sneakyThrow to rethrow a stored exception unchecked.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.NoWhenBranchMatchedException;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import com.google.common.base.Objects;
import ads2.HashMix;


import result.Result2;


public class AndroidUtils {
    /**
     * Grants only when the runtime check passes and, if the permission maps to an app op, that op
     * is allowed too. A null op leaves the decision to the runtime grant alone.
     */
    public static int checkPermission(Context context, String action) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String pkgName = context.getPackageName();

        int result = context.checkPermission(action, pid, uid);
        if (result == PackageManager.PERMISSION_GRANTED) {
            String opPermission = AppOpsManager.permissionToOp(action);
            if (opPermission == null) {
                return PackageManager.PERMISSION_GRANTED;
            } else {
                // Without a package name, the first package sharing this uid is used; a uid with
                // no packages is denied.
                if (pkgName == null) {
                    String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
                    if (packageNames == null || packageNames.length <= 0) {
                        return PackageManager.PERMISSION_DENIED;
                    }

                    pkgName = packageNames[0];
                }

                // noteProxyOpNoThrow reports refusal through the returned mode instead of
                // throwing, so every mode except MODE_ALLOWED counts as refused.
                int mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(opPermission, pkgName);
                // -2 marks a permission denied by its app op.
                return mode != AppOpsManager.MODE_ALLOWED
                        ? -2
                        : PackageManager.PERMISSION_GRANTED;
            }
        }

        return PackageManager.PERMISSION_DENIED;
    }
    public static final Preferences.Key<Boolean> booleanKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }

    /**
     * Here only a Success carries a value; any other result gives null.
     */
    public static final <T> T getValueOrNull(Result2<? extends T> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        Result2.Success success = result instanceof Result2.Success ? (Result2.Success) result : null;
        if (success != null) {
            return (T) success.getData();
        }
        return null;
    }

    /**
     * A Success yields its data, and an Error rethrows its exception unwrapped, checked ones
     * included. Any other Result2 subclass ends in NoWhenBranchMatchedException.
     */
    public static final <T> T getOrThrow(Result2<? extends T> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        if (result instanceof Result2.Success) {
            return (T) ((Result2.Success) result).getData();
        }
        if (result instanceof Result2.Error) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this branch
            // ends.
            throw sneakyThrow(((Result2.Error) result).getException());
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * getBindingAdapterPosition is negative (NO_POSITION) while the holder is unbound or its
     * position is pending, and the callback is skipped then.
     */
    public static final void withBindingPosition(RecyclerView.ViewHolder holder, Function1<? super Integer, Unit> function1) {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        if (bindingAdapterPosition >= 0) {
            function1.invoke(Integer.valueOf(bindingAdapterPosition));
        }
    }

    public static final boolean hasValue(Result2<?> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        if (result instanceof Result2.Success) {
            if (((Result2.Success) result).getData() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a Success runs the block, wrapping its result in a new Success; an Error passes through
     * as the same instance.
     */
    public static final <T, R> Result2<R> mapResult(Result2<? extends T> result, Function1<? super T, ? extends R> function1) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        Intrinsics.checkNotNullParameter(function1, "block");
        if (result instanceof Result2.Success) {
            return new Result2.Success(function1.invoke((T) ((Result2.Success) result).getData()));
        }
        if (result instanceof Result2.Error) {
            return (Result2.Error) result;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final Preferences.Key<String> stringKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }

    /**
     * 256 buckets give a byte[256], 512 to 65536 give a short[], and 131072 or more give an int[].
     * Entries read back unsigned, so a byte table holds 0 to 255 and a short table 0 to 65535.
     */
    public static Object createHashTable(int buckets) {
        if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets);
        }
        return buckets <= 256 ? new byte[buckets] : buckets <= 65536 ? new short[buckets] : new int[buckets];
    }

    /**
     * Invokes {@code future.}{@link Future#get() get()} uninterruptibly.
     *
     * @throws ExecutionException if the computation threw an exception
     * @throws CancellationException if the computation was cancelled
     */
    public static<V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        // Interrupts are swallowed while waiting, and the finally block sets the interrupt flag
        // again. The caller therefore still sees the interrupt whether get returns or throws.
        boolean interrupted = false;

        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The masks undo sign extension: a stored byte of 200 would read back as -56 without & 0xFF.
     */
    public static int getTableEntry(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    public static void setTableEntry(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /**
     * Returns the index of the entry whose key, and value when values is non-null, matches, after
     * unlinking it from its bucket; returns -1 if none does. Table slots and the low (mask) bits
     * of next hold entry index plus one, with 0 ending a chain; the high (~mask) bits keep that
     * entry's high hash bits. With mask 7 and hash 0x2B, the walk starts at slot 3 and compares
     * high bits 0x28.
     */
    public static int findEntryIndex(Object key, Object value, int mask, Object table, int[] next, Object[] keys, Object[] values) {
        int hash = HashMix.mix(key);
        int tableIndex = hash & mask;

        int tableItem = getTableEntry(table, tableIndex);
        int lastTableItem = -1;

        int newTableItem;
        int keyIndex;
        do {
            if (tableItem == 0) {
                return -1;
            }

            keyIndex = tableItem - 1;
            newTableItem = next[keyIndex];
            // The high-bit test skips equals for entries that merely share the bucket.
            if ((newTableItem & ~mask) == (hash & ~mask) && Objects.equal(key, keys[keyIndex]) && (values == null || Objects.equal(value, values[keyIndex]))) {
                break;
            }

            lastTableItem = keyIndex;
            tableItem = newTableItem & mask;
        } while(true);

        int newTentry = newTableItem & mask;
        // A match at the chain head puts its successor into the table slot. Otherwise the previous
        // entry's link takes the successor and keeps its own high hash bits.
        if (lastTableItem == -1) {
            setTableEntry(table, tableIndex, newTentry);
        } else {
            next[lastTableItem] = newTentry & mask | next[lastTableItem] & ~mask;
        }

        return keyIndex;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
