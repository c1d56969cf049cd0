/*
 * Typed option keyed by a non-empty string. Equality and hashing use only the key, defaultValue is
 * what Options.get returns when no value is stored, and cacheKeyUpdater decides how a stored value
 * enters a disk-cache digest.
 */
package app.image.load;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * An object used with {@link Options} to store values for arbitrary keys.
 *
 * @see Options
 */
public final class Option<T> {

  /**
   * A shared no-op updater that of() installs, so options made that way add nothing to the digest.
   */
  public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
          new CacheKeyUpdater<Object>() {
            @Override
            public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
              // Do nothing.
            }
          };
  public final T defaultValue;
  public final CacheKeyUpdater<T> cacheKeyUpdater;
  public final String key;
  /**
   * Lazily computed bytes of the key.
   */
  public volatile byte[] keyBytes;

  public Option(String key,
                T defaultValue,
                CacheKeyUpdater<T> cacheKeyUpdater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.defaultValue = defaultValue;
    // A null updater fails here with a NullPointerException.
    this.cacheKeyUpdater = Objects.requireNonNull(cacheKeyUpdater, "Argument must not be null");
  }

  public static <T> Option<T> of(
          String key, T defaultValue) {
    return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
  }

  @SuppressWarnings("unchecked")
  private static <T> CacheKeyUpdater<T> emptyUpdater() {
    // The unchecked cast holds because the shared updater never reads its value.
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option<?>) {
      Option<?> other = (Option<?>) o;
      // Options with the same key but different defaults or updaters are equal, so one replaces
      // the other inside Options.
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{"
            + "key='"
            + key
            + '\''
            + '}';
  }

  public interface CacheKeyUpdater<T> {
    void update(
            byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
