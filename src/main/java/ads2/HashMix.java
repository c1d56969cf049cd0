package ads2;

/**
 * Spreads a key's hash code over all bits (murmur3 mixing), so that tables indexed by the low bits
 * of it see few collisions.
 */
public final class HashMix {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private HashMix() {
    }

    public static int mix(Object key) {
        int hashCode = key == null ? 0 : key.hashCode();
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }
}
