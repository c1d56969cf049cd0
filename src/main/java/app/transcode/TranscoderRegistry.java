/*
 * Keeps a list of transcoder entries and answers which resource classes data of a given class can
 * be turned into. An entry matches when its data class accepts the input class and its resource
 * class can be assigned to the requested class.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
          Class<Z> dataClass, Class<R> resourceClass) {
    ArrayList<Class<R>> result = new ArrayList<>();
    // Data that already is of the resource class needs no transcoder.
    if (resourceClass.isAssignableFrom(dataClass)) {
      result.add(resourceClass);
      return result;
    }
    for (TranscoderEntry<?, ?> entry : entries) {
      if (entry.handles(dataClass, resourceClass)) {
        // Each matching entry adds resourceClass again, so two matches list it twice and no match
        // gives an empty list. For example, asking Bitmap to Drawable matches an entry from Bitmap
        // to BitmapDrawable.
        result.add(resourceClass);
      }
    }
    return result;
  }

    public static final class TranscoderEntry<Z, R> {

        public final Class<Z> dataClass;
        public final
        ResourceTranscoder<Z, R> encoder;
        public final Class<R> resourceClass;

        public TranscoderEntry(
                Class<Z> dataClass,
                Class<R> resourceClass,
                ResourceTranscoder<Z, R> encoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }

    }

}
