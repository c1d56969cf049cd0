/*
 * Holds option values in a map and acts as a cache Key. get returns the stored value or the
 * option's default, updateDiskCacheKey runs each entry through its option's updater, and equality
 * and hashing come from the map.
 */
package app.image.load;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A class for storing in memory options passed to {@link ResourceDecoder}s
 * to modify decode behavior.
 */
public final class Options implements Key {
  public final androidx.collection.SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @Override
  @SuppressWarnings("unchecked")
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      Option.CacheKeyUpdater<Object> updater = ((Option<Object>) key).cacheKeyUpdater;
      // The key bytes are computed once and cached on the option.
      if (key.keyBytes == null) {
        // The key bytes are encoded as UTF-8 on the first digest and kept on the option for later
        // ones.
        key.keyBytes = key.key.getBytes(CHARSET_UTF8);
      }
      updater.update(key.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // Because containsKey is checked first, an option stored with null yields null rather than its
    // default.
    boolean containsKey = values.containsKey(option);
    return containsKey
            ? (T) values.getOrDefault(option, null)
            : option.defaultValue;
  }

  public void putAll(Options options) {
    // Entries from the other Options overwrite entries with equal keys here.
    values.putAll(options.values);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{values=" + values + '}';
  }
}
