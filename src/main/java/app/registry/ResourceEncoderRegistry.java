/*
 * Returns the first registered ResourceEncoder whose data class is the requested class or a
 * supertype of it, scanning in insertion order.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.image.load.ResourceEncoder;

/**
 * A registry of {@link ResourceEncoder ResourceEncoders} looked up by data class.
 */
@SuppressWarnings("rawtypes")
public class ResourceEncoderRegistry {
    public final List<EncoderEntry<?>> encoders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> dataClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = encoders.get(i);
            // First match wins: with an Object entry before a Bitmap entry, asking for Bitmap
            // returns the Object encoder.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        // Null when nothing matches, including when the list is empty.
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
