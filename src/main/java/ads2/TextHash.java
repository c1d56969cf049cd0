package ads2;

/**
 * The hash of one word of a shingle.
 */
public final class TextHash {
    private TextHash() {
    }

    public static int hash(String word) {
        return word.hashCode();
    }
}
