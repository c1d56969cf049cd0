package app.image.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transformations which can operate on decoded resources.
 *
 * <p>Implementations may return the original resource object or a transformed one.
 *
 * <p>Implementations should also always implement {@link #hashCode()} and {@link #equals(Object)}.
 */
public interface Transformation<T> extends Key {

  /**
   * Method for transforming resources.
   *
   * @param context   A {@link Context}.
   * @param resource  The resource to transform.
   * @param outWidth  Ideal width for the transformed resource.
   * @param outHeight Ideal height for the transformed resource.
   * @return The transformed resource or the original resource.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

}
