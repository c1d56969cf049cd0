/*
 * Static helpers for a few Kotlin and Android APIs. The coroutine helpers act on the Job found in
 * a CoroutineContext. Other helpers show or remove a View from layout and fetch the default
 * FirebaseAuth. The kotlinx.serialization lookups try compiled and built-in serializers before the
 * module. throwMissingFieldException turns bit masks of decoded fields into a
 * MissingFieldException naming each absent field.
 */
package app.core;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.sequences.Sequence;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PlatformKt;
import kotlinx.serialization.internal.PrimitivesKt;
import kotlinx.serialization.modules.SerializersModule;

public class CommonHelpers {
    public static Object storageFactory;

    /**
     * Always returns a new JobImpl with no parent; none of the arguments is read.
     */
    public static CompletableJob createJob(Job job, int i, Object object) {
        return new JobImpl(null);
    }

    /**
     * Cancels the context's Job with a null cause when the context has one; a context without a
     * Job is left alone and nothing is thrown.
     */
    public static void cancel(CoroutineContext coroutineContext, CancellationException cause, int i, Object object) {
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    /**
     * Throws the Job's own cancellation exception once it is no longer active; a context with no
     * Job, or with an active one, returns normally.
     */
    public static final void ensureActive(CoroutineContext coroutineContext) {
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Only the direct children from getChildren() are cancelled, each with a null cause; the
     * parent Job itself keeps running.
     */
    public static void cancelChildren(CoroutineContext coroutineContext, CancellationException cause, int i, Object object) {
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            Sequence<Job> children = job.getChildren();
            if (children != null) {
                Iterator it = children.iterator();
                while (it.hasNext()) {
                    ((Job) it.next()).cancel((CancellationException) null);
                }
            }
        }
    }

    public static final FirebaseAuth getAuth(com.google.firebase.Firebase $this$auth) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        return firebaseAuth;
    }

    public static final void setVisible(View $this$setVisible, boolean visible) {
        Intrinsics.checkNotNullParameter($this$setVisible, "<this>");
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        $this$setVisible.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Compiled and built-in serializers come first. The module's contextual lookup, with the given
     * type-argument serializers, is used only when both miss, so the result can still be null.
     */
    public static final <T> KSerializer<T> findSerializer(SerializersModule $this$generatedSerializers, KClass<T> type, List<? extends KSerializer<Object>> typeArgumentsSerializers) {
        Intrinsics.checkNotNullParameter($this$generatedSerializers, "<this>");
        Intrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
        KSerializer kSerializer = findCachedSerializer(type);
        if (kSerializer == null) {
            return $this$generatedSerializers.getContextual(type, typeArgumentsSerializers);
        }
        return kSerializer;
    }

    public static final KSerializer<Object> serializerForJavaType(SerializersModule $this$serializer, Type type) {
        Intrinsics.checkNotNullParameter($this$serializer, "<this>");
        KSerializer kSerializer = SerializersKt.serializerOrNull($this$serializer, type);
        if (kSerializer == null) {
            // serializer() throws the library's not-registered exception here.
            SerializersKt.serializer($this$serializer, type);
            // Not reached when serializer() throws above; it only ends the method on this path.
            throw null;
        }
        return kSerializer;
    }

    public static final KSerializer<Object> serializerForKType(SerializersModule $this$serializerOrNull, KType type) {
        Intrinsics.checkNotNullParameter($this$serializerOrNull, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        KSerializer kSerializer = SerializersKt.serializerOrNull($this$serializerOrNull, type);
        if (kSerializer == null) {
            KClass<Object> named = Platform_commonKt.kclass(type);
            Intrinsics.checkNotNullParameter(named, "<this>");
            // Reports the KType's class as not registered; the throw below ends the method if this
            // call returns.
            Platform_commonKt.serializerNotRegistered(named);
            throw null;
        }
        return kSerializer;
    }

    public static final KSerializer<Object> serializerOrNullForJavaType(SerializersModule $this$serializerOrNull, Type type) {
        Intrinsics.checkNotNullParameter($this$serializerOrNull, "<this>");
        // Null when the module has no serializer for the type; nothing is thrown.
        KSerializer kSerializer = SerializersKt.serializerOrNull($this$serializerOrNull, type);
        return kSerializer;
    }

    /**
     * The compiled serializer is tried first, then the built-in ones. The result is null when neither has the type.
     */
    public static final <T> KSerializer<T> findCachedSerializer(KClass<T> $this$serializerOrNull) {
        Intrinsics.checkNotNullParameter($this$serializerOrNull, "<this>");
        Intrinsics.checkNotNullParameter($this$serializerOrNull, "<this>");
        KSerializer kSerializer = PlatformKt.compiledSerializerImpl($this$serializerOrNull);
        if (kSerializer == null) {
            Intrinsics.checkNotNullParameter($this$serializerOrNull, "<this>");
            kSerializer = PrimitivesKt.builtinSerializerOrNull($this$serializerOrNull);
        }
        return kSerializer;
    }

    public static final void throwMissingFieldException(int seen, int missingFields, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        int pos = 0;
        ArrayList<String> arrayList = new ArrayList<String>();
        // Bits set in missingFields but not in seen mark the absent fields
        int mask = ~seen & missingFields;
        int pos_mask = pos;
        while (true) {
            int i = pos_mask + 1;
            if ((mask & 1) != 0) {
                // The bit position is used as the element index, so only the first 32 elements of
                // the descriptor can be reported.
                arrayList.add(descriptor.getElementName(pos_mask));
            }
            mask = mask >>> 1;
            // The loop always runs 32 times, one per bit, and then throws, even when no names were
            // collected.
            if (i >= 32) {
                throw new MissingFieldException(arrayList, descriptor.getSerialName());
            }
            pos_mask = i;
        }
    }
}
