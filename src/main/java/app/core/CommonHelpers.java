package app.core;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import jh.r0_2;
import jh.s0_2;
import jh.y0_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import lb.s4_2;
import lb.z5_2;

import yg.u0_2;
import yg.w0_2;

public class CommonHelpers implements w4.a_2 {
    public static StorageFactory storageFactory;

    public static yg.r_2 createJob(u0_2 job, int i, Object object) {
        return new w0_2(null);
    }

    public static void cancel(CoroutineContext coroutineContext, CancellationException cause, int i, Object object) {
        u0_2 job = (u0_2) coroutineContext.get(u0_2.b_2.a);
        if (job != null) {
            job.e(null);
        }
    }

    /**
     * Does nothing when the context holds no job. Otherwise it throws whatever E() returns once
     * d() is false.
     */
    public static final void ensureActive(CoroutineContext coroutineContext) {
        u0_2 job = (u0_2) coroutineContext.get(u0_2.b_2.a);
        if (job != null && !job.d()) {
            throw job.E();
        }
    }

    /**
     * Only e(null) is called on each child. The job itself and the given cause are left untouched.
     */
    public static void cancelChildren(CoroutineContext coroutineContext, CancellationException cause, int i, Object object) {
        u0_2 job = (u0_2) coroutineContext.get(u0_2.b_2.a);
        if (job != null) {
            wg.e_2<u0_2> children = job.a();
            if (children != null) {
                Iterator it = children.iterator();
                while (it.hasNext()) {
                    ((u0_2) it.next()).e(null);
                }
            }
        }
    }

    public static final FirebaseAuth getAuth(te.a_2 $this$auth) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        return firebaseAuth;
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden view also takes no layout space.
     */
    public static final void setVisible(View $this$setVisible, boolean visible) {
        z4.v_2.e($this$setVisible, "<this>");
        $this$setVisible.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The cached lookup runs first. The generated serializers from b() are used only when it finds
     * nothing.
     */
    public static final <T> KSerializer<T> findSerializer(mh.c_2 $this$generatedSerializers, vg.b_2<T> type, List<? extends KSerializer<Object>> typeArgumentsSerializers) {
        z4.v_2.e($this$generatedSerializers, "<this>");
        z4.v_2.e(typeArgumentsSerializers, "typeArgumentsSerializers");
        KSerializer kSerializer = findCachedSerializer(type);
        if (kSerializer == null) {
            return $this$generatedSerializers.b(type, typeArgumentsSerializers);
        }
        return kSerializer;
    }

    public static final KSerializer<Object> serializerForJavaType(mh.c_2 $this$serializer, Type type) {
        z4.v_2.e($this$serializer, "<this>");
        KSerializer kSerializer = s0_2.c($this$serializer, type, true);
        if (kSerializer == null) {
            // throw null is reached only if r0_2.d returns.
            r0_2.d(s0_2.b(type));
            throw null;
        }
        return kSerializer;
    }

    public static final KSerializer<Object> serializerForKType(mh.c_2 $this$serializerOrNull, vg.i_2 type) {
        z4.v_2.e($this$serializerOrNull, "<this>");
        z4.v_2.e(type, "type");
        KSerializer kSerializer = z5_2.g($this$serializerOrNull, type, true);
        if (kSerializer == null) {
            vg.b_2<Object> named = r0_2.c(type);
            z4.v_2.e(named, "<this>");
            r0_2.d(named);
            throw null;
        }
        return kSerializer;
    }

    public static final KSerializer<Object> serializerOrNullForJavaType(mh.c_2 $this$serializerOrNull, Type type) {
        z4.v_2.e($this$serializerOrNull, "<this>");
        KSerializer kSerializer = s0_2.c($this$serializerOrNull, type, false);
        return kSerializer;
    }

    /**
     * s4_2.a is tried first, then the y0_2.a map. The result is null when neither has the type.
     */
    public static final <T> KSerializer<T> findCachedSerializer(vg.b_2<T> $this$serializerOrNull) {
        z4.v_2.e($this$serializerOrNull, "<this>");
        z4.v_2.e($this$serializerOrNull, "<this>");
        KSerializer kSerializer = s4_2.a($this$serializerOrNull);
        if (kSerializer == null) {
            Map map = y0_2.a;
            z4.v_2.e($this$serializerOrNull, "<this>");
            kSerializer = (KSerializer) y0_2.a.get($this$serializerOrNull);
        }
        return kSerializer;
    }

    /**
     * This always throws, after scanning all 32 bit positions. A field is listed when its bit is
     * set in missingFields but clear in seen. For example, seen=0b101 and missingFields=0b111 give
     * mask 0b010, so only field 1's name goes into the exception.
     */
    public static final void throwMissingFieldException(int seen, int missingFields, SerialDescriptor descriptor) {
        z4.v_2.e(descriptor, "descriptor");
        int pos = 0;
        ArrayList<String> arrayList = new ArrayList<String>();
        // Bits set in missingFields but not in seen mark the absent fields
        int mask = ~seen & missingFields;
        int pos_mask = pos;
        while (true) {
            int i = pos_mask + 1;
            if ((mask & 1) != 0) {
                arrayList.add(descriptor.g(pos_mask));
            }
            // The unsigned shift stops a set sign bit from refilling the mask.
            mask = mask >>> 1;
            if (i >= 32) {
                throw new MissingFieldException(arrayList, descriptor.a());
            }
            pos_mask = i;
        }
    }
}
