/*
 * handles checks whether a T source can be decoded with the options; decode turns it into a
 * Resource of Z.
 */
package app.image.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {

  public boolean handles(T source, Options options) throws IOException;

  public Resource<Z> decode(
          T source,
          int width,
          int height,
          Options options)
          throws IOException;
}
