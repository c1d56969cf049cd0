/*
 * Mutable holder pairing a sample list with one lastTimestamp value.
 */
package ads2;

import java.util.ArrayList;

public final class SampleQueue {
    public final ArrayList<Sample> samples = new ArrayList<>();
    public long lastTimestamp;
}
