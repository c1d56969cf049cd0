package app.image.load;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for writing data from a resource.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder2<Resource<T>> {

  /**
   * Chooses how the resource is encoded, given the same options used for decoding.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
