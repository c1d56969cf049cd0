/*
 * Holds Entry pairs linking a data class to its Encoder2 in list order; it offers no lookup or
 * synchronization.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.image.load.Encoder2;

public class EncoderRegistry {

    public final List<Entry<?>> entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final Encoder2<T> encoder;

        public Entry(Class<T> dataClass, Encoder2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
