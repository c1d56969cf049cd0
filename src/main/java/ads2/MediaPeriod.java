/*
 * Contract for a loadable media period. It extends SequenceableLoader with preparation from a
 * start position, track groups, track selection, discontinuity reads, seeking with optional seek
 * parameters and buffer discarding.
 */
package ads2;

public interface MediaPeriod extends SequenceableLoader {
    void maybeThrowPrepareError();
    TrackGroupArray getTrackGroups();
    @Override
    long getNextLoadPositionUs();
    long readDiscontinuity();
    @Override
    void reevaluateBuffer(long positionUs);
    @Override
    long getBufferedPositionUs();
    @Override
    boolean isLoading();
    @Override
    boolean continueLoading(long positionUs);
    void prepare(MediaPeriodCallback callback, long positionUs);
    long selectTracks(TrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams,
                      boolean[] streamResetFlags, long positionUs);
    long seekWithParameters(long positionUs, SeekParameters seekParameters);
    long seekToUs(long positionUs);
    void discardBuffer(long positionUs, boolean toKeyframe);
}
