package app.gms.api;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends Api.ApiOptions> {

  public final Api<O> api;
  public final O options;
  public final String accountName;

  /**
   * Cached hash code.
   */
  public final int hash;

  /**
   * Creates an {@link ApiKey}.
   *
   * @param api the API
   */
  public ApiKey(Api<O> api, O options, String accountName) {
    this.api = api;
    this.options = options;
    this.accountName = accountName;
    // Computed once from the three final fields. Arrays.hashCode counts a null field as 0, so
    // options and accountName may be null.
    hash = Arrays.hashCode(new Object[]{api, options, accountName});
  }
  /**
   * Returns {@code true} if the given object is an {@link ApiKey} that represents the same
   * API.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof ApiKey)) {
      return false;
    }
    ApiKey<?> key = (ApiKey) o;
    // Compares the same three fields the hash is built from, so equal keys also get equal hashes.
    return Objects.equal(api, key.api) && Objects.equal(options, key.options) && Objects.equal(accountName, key.accountName);
  }
  /**
   * Returns the hash code for this {@link ApiKey}.
   */
  @Override
  public final int hashCode() {
    return hash;
  }
}
