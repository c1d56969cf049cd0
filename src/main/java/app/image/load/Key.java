package app.image.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Key interface that uniquely identifies some set of data.
 * <p>
 * Implementations <b>must</b> implement equals and hashCode.
 * <p>
 * Implementations <b>must</b> implement {@link
 * #updateDiskCacheKey(MessageDigest)} such that the given {@link
 * MessageDigest} is updated with the bytes used to implement {@link #equals(Object)} and {@link
 * #hashCode()}.
 */
@SuppressWarnings("unused")
public interface Key {
  /**
   * Used to turn Option keys into the bytes fed to the disk cache digest.
   */
  Charset CHARSET_UTF8 = Charset.forName("UTF-8");

  void updateDiskCacheKey(MessageDigest messageDigest);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
