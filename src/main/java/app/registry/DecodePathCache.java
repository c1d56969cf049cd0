package app.registry;

import com.bumptech.glide.load.engine.e_2;
import com.bumptech.glide.load.engine.i_2;

import collection.LookupMap;

import keys.ClassKey;

import app.transcode.IdentityTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache {
    /**
     * Entries keyed by ClassKey.
     */
    public final LookupMap<ClassKey, i_2<?, ?, ?>> loadPathCache = new LookupMap<>();

    public final AtomicReference<ClassKey> currentKey = new AtomicReference<>();

    /**
     * One shared instance: Object.class for every type, a single inner entry with an empty list,
     * an IdentityTranscoder and null trailing arguments.
     */
    public static final i_2<?, ?, ?> EMPTY_LOAD_PATH =
            new i_2(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new e_2(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new IdentityTranscoder<Object>(),
                                    null)),
                    null);
}
