/*
 * Stores TranscoderEntry lists under string keys and keeps the keys in first-seen order, so scans
 * follow that order. getOrCreateTranscoders registers a key and returns its live list for callers
 * to fill. getTranscodeClasses gathers the distinct target classes entries can produce from a data
 * class. Both methods lock the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.load.ResourceDecoder;

/**
 * A registry of {@link ResourceDecoder transcoders} grouped by key, matched by their source and
 * target classes.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class TranscoderRegistry {
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<TranscoderEntry<?, ?>>> transcoders = new HashMap<>();


    // The stored list itself is returned, so additions land in the registry; repeated calls with
    // one key return the same list and record the key only once.
    public final synchronized List<TranscoderEntry<?, ?>> getOrCreateTranscoders(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<TranscoderEntry<?, ?>> transcoders = this.transcoders.get(key);
        if (transcoders == null) {
            transcoders = new ArrayList<>();
            this.transcoders.put(key, transcoders);
        }
        return transcoders;
    }

    public synchronized <T, R> List<Class<R>> getTranscodeClasses(
            Class<T> dataClass, Class<R> transcodeClass) {
        List<Class<R>> classes = new ArrayList<>();

        for (String key : keys) {
            List<TranscoderEntry<?, ?>> transcoders = this.transcoders.get(key);
            // Skip keys that have no entries.
            if (transcoders == null) {
                continue;
            }
            for (TranscoderEntry<?, ?> transcoderEntry : transcoders) {
                // The contains check keeps each target class once even if several entries produce
                // it; results follow key order, then entry order.
                if (transcoderEntry.matches(dataClass, transcodeClass)
                        && !classes.contains(transcoderEntry.targetClass)) {
                    classes.add((Class<R>) transcoderEntry.targetClass);
                }
            }
        }
        return classes;
    }

    public static class TranscoderEntry<T, R> {
        public final Class<T> sourceClass;
        public final Class<R> targetClass;
        public final ResourceDecoder<T, R> transcoder;

        public TranscoderEntry(
                Class<T> sourceClass,
                Class<R> targetClass,
                ResourceDecoder<T, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }

        /**
         * Example: an entry from Bitmap to BitmapDrawable matches (Bitmap, Drawable), since
         * Drawable is assignable from BitmapDrawable. It does not match (Object, Drawable), since
         * Bitmap is not assignable from Object.
         */
        public boolean matches(Class<?> dataClass, Class<?> transcodeClass) {
            return sourceClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(targetClass);
        }
    }
}
