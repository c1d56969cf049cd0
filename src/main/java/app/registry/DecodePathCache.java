/*
 * Holds load-path caching state: an ArrayMap from MultiClassKey to LoadPath, an AtomicReference
 * holding one key, and a static EMPTY_LOAD_PATH. It has no methods, so callers do lookups and any
 * locking themselves, since ArrayMap is not thread-safe.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import app.transcode.IdentityTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache {
    /**
     * Entries keyed by MultiClassKey.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();

    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

    /**
     * Object-to-Object path with one DecodePath that has no decoders and an IdentityTranscoder;
     * being static final, it is a single shared instance.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new IdentityTranscoder<Object>(),
                                    null)),
                    null);
}
