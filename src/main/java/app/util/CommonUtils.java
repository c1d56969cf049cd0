/*
 * Loosely grouped static helpers with no fields. They include factories returning KSerializer
 * instances for arrays, lists, maps, nullable types and primitives, plus Kotlin-style list
 * builders, string and duration formatting, and JsonPrimitive readers. Another group reads an
 * AdLoadState whose request sits at state.holder.info; each of those goes through isNonNull before
 * touching it. getStatusName turns an integer status code into its name.
 */
package app.util;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbdg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import serial.ArrayCodec;
import serial.BindingBase;
import serial.ByteCodec;
import serial.ErrorBinding;
import serial.ListCodec;
import serial.MapCodec;
import serial.NullableCodec;
import serial.RetryBinding;
import serial.StringCodec;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonPrimitive;

import json.JsonLiterals;

import app.functions.Named;

import app.reflection.support.ByteHolder;
import app.reflection.support.IntHolder;
import app.reflection.support.ObjectHolder;
import app.reflection.support.SingletonHolder;
import app.reflection.support.StringHolder;

import ads2.AdLoadState;
import ads2.AdSessionInfo;

import app.mapper.NullChecks;

import arrays.ArrayCollection;
import arrays.ArrayLists;

import jobs.CompletableWork;
import jobs.Work;
import jobs.WorkImpl;

import tasks.Task;
import tasks.TaskQueue;
import tasks.TaskRunner;

import text.TextMatch;

public class CommonUtils {
    public static final <T, E extends T> KSerializer<E[]> createArraySerializer(Named<T> kClass, KSerializer<E> elementSerializer) {
        return new ArrayCodec<>(kClass, elementSerializer);
    }

    public static final <T> KSerializer<List<T>> createListSerializer(KSerializer<T> elementSerializer) {
        return new ListCodec<>(elementSerializer, 0);
    }

    public static final <K, V> KSerializer<Map<K, V>> createMapSerializer(KSerializer<K> keySerializer, KSerializer<V> valueSerializer) {
        return new MapCodec<>(keySerializer, valueSerializer, 1);
    }

    public static CompletableWork createDefaultSerializer(Work parent, int flags) {
        return new WorkImpl(null);
    }

    /**
     * The message is left-justified in a 22-character field so task names line up. Queue "q1",
     * message "starting" and task "t" log "q1 starting", then 14 spaces, then ": t".
     */
    public static final void logFine(Task task, TaskQueue queue, String message) {
        TaskRunner.Companion companion = TaskRunner.Companion;
        TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.name);
    }

    /**
     * An empty argument array gives a fresh empty ArrayList; otherwise the elements go in through
     * ArrayCollection.
     */
    public static final <T> ArrayList<T> arrayListOf(T... objArr) {
        return objArr.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayCollection(objArr, true));
    }

    /**
     * Works only on a ListBuilder: any other List fails the cast with ClassCastException, and a
     * builder whose x field is set throws IllegalStateException. The same object is returned, not
     * a copy.
     */
    public static final <E> List<E> toReadOnlyList(List<E> list) {
        ListBuilder listBuilder = (ListBuilder) list;
        if (listBuilder.x != null) {
            throw new IllegalStateException();
        }
        listBuilder.o();
        listBuilder.w = true;
        return listBuilder;
    }

    /**
     * Uppercases only the first char, and uses Locale.ROOT so the result does not vary with the
     * device locale. "hello" becomes "Hello", and an empty string comes back unchanged.
     */
    public static final String capitalizeFirst(String str) {
        NullChecks.checkParameter(str, "<this>");
        if (str.length() > 0) {
            String upperCase = String.valueOf(str.charAt(0)).toUpperCase(Locale.ROOT);
            NullChecks.checkExpression(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            String substring = str.substring(1);
            NullChecks.checkExpression(substring, "this as java.lang.String).substring(startIndex)");
            str = upperCase + substring;
        }
        return str;
    }

    /**
     * Picks s, ms or µs by magnitude and rounds half away from zero by adding or subtracting half
     * a unit before the integer division, then right-aligns to six characters. For example,
     * 1_500_000 gives (1_500_000 + 500_000) / 1_000_000 = 2, so "  2 ms". The cutoffs at 999_500
     * and 999_500_000 move up a unit once rounding would reach 1000, so 999_500 prints "1 ms", not
     * "1000 µs". The seconds suffix carries a trailing space to match the two-char units.
     */
    public static final String formatDuration(long nanos) {
        return FormatUtils.formatString(new Object[]{nanos <= -999500000 ? ((nanos - 500000000) / 1000000000) + " s " : nanos <= -999500 ? ((nanos - 500000) / 1000000) + " ms" : nanos <= 0 ? ((nanos - 500) / 1000) + " \u00b5s" : nanos < 999500 ? ((nanos + 500) / 1000) + " \u00b5s" : nanos < 999500000 ? ((nanos + 500000) / 1000000) + " ms" : ((nanos + 500000000) / 1000000000) + " s "}, 1, "%6s", "java.lang.String.format(format, *args)");
    }

    /**
     * Only content matching "true" or "false" maps to a Boolean; anything else, such as "1", gives
     * null.
     */
    public static final Boolean asBooleanOrNull(JsonPrimitive jsonPrimitive) {
        String content = jsonPrimitive.d();
        String[] strArr = JsonLiterals.values;
        NullChecks.checkParameter(content, "<this>");
        if (TextMatch.same(content, "true", true)) {
            return Boolean.TRUE;
        }
        if (TextMatch.same(content, "false", true)) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Non-integer content such as "1.5" makes Integer.parseInt throw NumberFormatException.
     */
    public static final int asInt(JsonPrimitive jsonPrimitive) {
        return Integer.parseInt(jsonPrimitive.d());
    }

    /**
     * An empty list gives -1.
     */
    public static final <T> int lastIndex(List<? extends T> list) {
        NullChecks.checkParameter(list, "<this>");
        return list.size() - 1;
    }

    public static final <T> KSerializer<T> makeNullable(KSerializer<T> kSerializer) {
        NullChecks.checkParameter(kSerializer, "<this>");
        return !kSerializer.getDescriptor().c() ? new NullableCodec<>(kSerializer) : kSerializer;
    }

    public static final <T> List<T> listOfSingle(T obj) {
        List<T> singletonList = Collections.singletonList(obj);
        NullChecks.checkExpression(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * No elements give the shared EmptyList instance; otherwise ArrayLists.asList builds the list
     * from the array.
     */
    public static final <T> List<T> listOfAll(T... objArr) {
        NullChecks.checkParameter(objArr, "elements");
        return objArr.length > 0 ? ArrayLists.asList(objArr) : (List<T>) EmptyList.a;
    }

    /**
     * Null elements are dropped and the rest keep their order. A new ArrayList is returned even
     * when it is empty.
     */
    public static final <T> List<T> listOfNotNull(T... objArr) {
        ArrayList<T> arrayList = new ArrayList<>();
        for (T obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static final <T> List<T> mutableListOf(T... objArr) {
        NullChecks.checkParameter(objArr, "elements");
        return objArr.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayCollection(objArr, true));
    }

    /**
     * Size 0 returns the shared EmptyList and size 1 a singletonList of the element. Two or more
     * return the given list itself, so later changes to it show through.
     */
    public static final <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
        int size = list.size();
        return size != 0 ? size != 1 ? (List<T>) list : listOfSingle((T) list.get(0)) : (List<T>) EmptyList.a;
    }

    public static final KSerializer<Byte> byteSerializer(ByteHolder companion) {
        return ByteCodec.INSTANCE;
    }

    public static final KSerializer<Integer> intSerializer(IntHolder companion) {
        return BindingBase.INSTANCE;
    }

    public static final KSerializer<Long> longSerializer(ObjectHolder objectHolder) {
        return RetryBinding.INSTANCE;
    }

    public static final KSerializer<Short> shortSerializer(SingletonHolder singletonHolder) {
        return ErrorBinding.INSTANCE;
    }

    public static final KSerializer<String> stringSerializer(StringHolder companion) {
        return StringCodec.INSTANCE;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final String prefixWithMarker(String str) {
        NullChecks.checkParameter(str, "<this>");
        return NullChecks.concat("\u039e ", str);
    }

    /**
     * True only for a non-null state whose request is non-null and has at least one of its L and Q
     * fields set.
     */
    public static boolean hasAdData(AdLoadState state) {
        zzbdg request;
        if (!isNonNull(state) || (request = ((AdSessionInfo) state.holder.info).request) == null || (request.L == null && request.Q == null)) {
            return false;
        }
        return true;
    }

    public static boolean isNonNull(AdLoadState state) {
        return state != null;
    }

    public static String getQueryId(AdLoadState state) {
        return isNonNull(state) ? ((AdSessionInfo) state.holder.info).request.I : "";
    }

    /**
     * Returns "0" to "6" for "requester_type_0" to "requester_type_6", and any other non-empty
     * value unchanged. A null state, or a null or empty query_info_type, gives "unspecified". A
     * null c also ends as "unspecified", because that literal passes the emptiness check and
     * matches no requester type.
     */
    public static String getRequesterType(AdLoadState state) {
        String str;
        if (isNonNull(state)) {
            zzbdg request = ((AdSessionInfo) state.holder.info).request;
            str = request.c == null ? "unspecified" : request.c.getString("query_info_type");
            if (!TextUtils.isEmpty(str)) {
                return str.equals("requester_type_0") ? "0" : str.equals("requester_type_1") ? "1" : str.equals("requester_type_2") ? "2" : str.equals("requester_type_3") ? "3" : str.equals("requester_type_4") ? "4" : str.equals("requester_type_5") ? "5" : str.equals("requester_type_6") ? "6" : str;
            }
        }
        return "unspecified";
    }

    /**
     * Codes missing from the switch, such as 1, 9, 11 and 12, fall to the default, which builds an
     * "unknown status code: " message with the code.
     */
    public static String getStatusName(int statusCode) {
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
            default:
                return SizedStrings.join(32, "unknown status code: ", statusCode);
        }
    }
}
