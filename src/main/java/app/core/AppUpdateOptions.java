/*
 * Immutable value holder for a Play Core update request: the constructor stores an update type and
 * an asset-pack-deletion flag, the overridden accessors return them, and equals, hashCode and
 * toString are all built from those same two values.
 */
package app.core;

public final class AppUpdateOptions extends com.google.android.play.core.appupdate.AppUpdateOptions {
    /**
     * Returned unchanged by appUpdateType(); the constructor does no range check on it.
     */
    public final int updateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public int appUpdateType() {
        return this.updateType;
    }

    @Override
    public boolean equals(Object other) {
        // Any AppUpdateOptions with the same appUpdateType() and allowAssetPackDeletion() values counts as equal, even when it is not an
        // this AppUpdateOptions copy, so equality holds across its subclasses.
        return other == this ||
                (other instanceof com.google.android.play.core.appupdate.AppUpdateOptions &&
                        this.updateType == ((com.google.android.play.core.appupdate.AppUpdateOptions) other).appUpdateType()
                        && this.allowAssetPackDeletion == ((com.google.android.play.core.appupdate.AppUpdateOptions) other).allowAssetPackDeletion());
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the multiplier 1000003 and uses the Boolean.hashCode values, 1231
        // for true and 1237 for false, so two instances with equal fields get the same hash.
        int result = 1;
        result *= 1000003;
        result ^= this.updateType;
        result *= 1000003;
        result ^= this.allowAssetPackDeletion ? 1231 : 1237;
        return result;
    }

    @Override
    public String toString() {
        int i = this.updateType;
        boolean z = this.allowAssetPackDeletion;
        return "AppUpdateOptions{appUpdateType=" + i + ", allowAssetPackDeletion=" + z + "}";
    }
}
