package app.core;

public final class AppUpdateOptions extends c_2 {
    public final int updateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public boolean a() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public int b() {
        return this.updateType;
    }

    @Override
    public boolean equals(Object other) {
        // Any c_2 with the same b() and a() values counts as equal, even when it is not an
        // AppUpdateOptions, so equality holds across c_2 subclasses.
        return other == this ||
                (other instanceof c_2 &&
                        this.updateType == ((c_2) other).b()
                        && this.allowAssetPackDeletion == ((c_2) other).a());
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. 1231 and 1237 are the values Boolean.hashCode gives
        // for true and false.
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
