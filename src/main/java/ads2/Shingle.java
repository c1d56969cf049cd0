package ads2;

/**
 * A run of words of a text with its hash and the position it starts at; two shingles of the same
 * text at the same hash are the same shingle.
 */
public final class Shingle {
    public final long hash;
    public final String text;
    public final int position;

    public Shingle(long hash, String text, int position) {
        this.hash = hash;
        this.text = text;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Shingle)) {
            return false;
        }
        Shingle shingle = (Shingle) other;
        return hash == shingle.hash && text.equals(shingle.text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
