/*
 * Chains transformations into one: transform passes each step's output to the next and recycles
 * intermediate results. The disk-cache key, equals and hashCode all follow the ordered list, so
 * the same steps in another order form a different key.
 */
package app.image.load;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Transformation} that applies a series of
 * {@link Transformation}s to a resource in
 * the order provided.
 *
 */
public class MultiTransformation<T> implements Transformation<T> {
  public final Collection<? extends Transformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(Transformation<T>... transformationArray) {
    // An empty argument list is rejected, but a single transformation is accepted.
    if (transformationArray.length == 0) {
      throw new IllegalArgumentException(
              "MultiTransformation must contain at least one Transformation");
    }
    this.transformations = Arrays.asList(transformationArray);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (Transformation<T> transformation : transformations) {
      transformation.updateDiskCacheKey(messageDigest);
    }
  }

  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    Resource<T> previous = resource;
    for (Transformation<T> transformation : transformations) {
      // Example with steps A then B on input r0: A returns r1 and r0 is kept because it is the
      // input; B returns r2 and r1 is recycled; had B returned r1 unchanged, r1 would survive.
      Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
      // Release intermediate results that are neither the input nor the new result.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }

    // Returns the last step's output, which is the input itself when every step returns its
    // argument.
    return previous;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation<?>) {
      MultiTransformation<?> other = (MultiTransformation<?>) o;
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }
}
