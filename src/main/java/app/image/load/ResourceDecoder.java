package app.image.load;

import java.io.IOException;

import v6.k_2;

public interface ResourceDecoder<T, Z> {

  /**
   * Decides whether decode should be used for this source and these options.
   */
  public boolean handles(T source, Options options) throws IOException;

  public k_2<Z> decode(
          T source,
          int width,
          int height,
          Options options)
          throws IOException;
}
