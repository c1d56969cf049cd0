/*
 * Packs many unrelated roles into one class: each constructor fixes a kind tag and fills the
 * untyped value, extra and index slots, and each method casts those slots back to the types its
 * role needs. A method therefore works only on an instance built by the matching constructor, for
 * example seek's default branch on a kind-8 instance or enqueue on a kind-1 instance. The index
 * slot is mutable state that holds a role-specific number: a cursor for floorValue and append2, a
 * sequence counter for enqueue, a sync code, a packet id, a type code or a size limit.
 */
package ads2;

import android.util.SparseArray;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.internal.ads.d_2;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.zzaha;

import core.Services;
import errors.FallbackTrimmer;
import trimming.TrimmingStrategy;
import util.Logger2;
import util.Settings;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Payload implements ListenerEvent, TimestampSearcher, TrimmingStrategy {
    /**
     * Role tag set by each constructor; only reset and seek read it, and both branch only on 7
     * versus anything else.
     */
    public final int kind;
    public final Object value;
    public final Object extra;
    /**
     * Not final because floorValue, append2 and enqueue move or increment it after construction.
     */
    public int index;

    /**
     * Kind 0: applyTo reads the two positions and the mode back out.
     */
    public Payload(int mode, PositionInfo listener, PositionInfo callback) {
        kind = 0;
        this.index = mode;
        this.value = listener;
        this.extra = callback;
    }

    /**
     * Builds a kind-3 flag with type code 1, which resolveValue maps to getBoolean.
     */
    public static Payload ofBoolean(String key, boolean value) {
        return new Payload(key, Boolean.valueOf(value), 1);
    }

    /**
     * Converts an HEVC decoder configuration record into start-code-prefixed NAL units, the NAL
     * length-field size and a codecs string taken from the first SPS.
     */
    public static Payload parseHevcConfig(ParsableBytes data) throws zzaha {
        try {
            // Skips the first 21 bytes so the next byte carries the length-field size in its low
            // two bits.
            data.skipBytes(21);
            int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

            // The first pass only sizes the output: one array holding NAL units of 10 and 20 bytes
            // gives size (4+10)+(4+20) = 38.
            int numberOfArrays = data.readUnsignedByte();
            int size = 0;
            int position = data.getPosition();
            for (int i = 0; i < numberOfArrays; i++) {
                // Skips the array's type byte, which the second pass reads.
                data.skipBytes(1);
                int numberOfNALUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNALUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    size += 4 + nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }

            // Rewinds to the first array so the second pass copies exactly what the first pass
            // measured.
            data.setPosition(position);
            byte[] buffer = new byte[size];
            String codecs = null;
            int bufferPosition = 0;
            for (int i = 0; i < numberOfArrays; i++) {
                // Masks off the top bit, leaving the NAL unit type.
                int nalUnitType = data.readUnsignedByte() & 0x7F;
                int numberOfNALUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNALUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUnits.START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(data.data, data.getPosition(), buffer, bufferPosition, nalUnitLength);
                    // Type 33 is the HEVC sequence parameter set; only the first unit of that
                    // array is parsed, reading the bytes just copied into buffer.
                    if (nalUnitType == 33 && j == 0) {
                        codecs = CodecStrings.fromHevcSps(new NalBitReader(buffer, bufferPosition, bufferPosition + nalUnitLength, 1));
                    }
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }

            // With no NAL units, the initialization data is null rather than an empty buffer.
            List<byte[]> initializationData = size == 0
                    ? null
                    : Collections.singletonList(buffer);
            // Low bits of 3 give 4-byte NAL length fields.
            return new Payload(initializationData, lengthSizeMinusOne + 1,codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw zzaha.a("Error parsing HEVC config", e);
        }
    }

    /**
     * Type code 2 maps to getLong in resolveValue.
     */
    public static Payload ofLong(String key, long value) {
        return new Payload(key, Long.valueOf(value), 2);
    }

    /**
     * Type code 4 falls into resolveValue's default getString branch.
     */
    public static Payload ofString(String key, String value) {
        return new Payload(key, value, 4);
    }

    @Override
    public void reset() {
        // Kind 7 keeps no buffer; every other kind is treated as holding a ParsableBytes in extra,
        // as the kind-8 constructor sets up, and points it at an empty array.
        switch (kind) {
            case 7:
                return;
            default:
                ParsableBytes buffer = (ParsableBytes) this.extra;
                byte[] empty = ByteArrays.EMPTY;
                buffer.reset(empty, 0);
                break;
        }
    }

    @Override
    public SearchResult seek(ExtractorInput extractorInput, long timeUs) {
        // Kind 7 compares the target against the sample numbers of two consecutive frames; the
        // default branch scans transport-stream packets for clock references.
        switch (this.kind) {
            case 7:
                long extractorInputPosition = extractorInput.getPosition();
                long timeUs2 = findPacketPosition(extractorInput);
                long originalOffset = extractorInput.getPeekPosition();
                // Moves at least 6 bytes past the first frame's start so the second search cannot
                // find the same frame again.
                int skipAmount = Math.max(6, ((StreamInfo) this.value).minFrameSize);
                ((DefaultExtractorInput) extractorInput).advancePeekPosition(skipAmount, false);
                long secondTimeUs = findPacketPosition(extractorInput);
                long secondOffset = extractorInput.getPeekPosition();
                // Found at the first frame if the target lies between the two frames,
                // underestimated at the second frame if the target is at or beyond it, otherwise
                // overestimated from the input position at entry.
                return timeUs2 <= timeUs && secondTimeUs > timeUs ? SearchResult.found(originalOffset) : secondTimeUs <= timeUs ? SearchResult.underestimated(secondTimeUs, secondOffset) : SearchResult.overestimated(timeUs2, extractorInputPosition);

            default:
                long peekPosition = extractorInput.getPosition();
                // Peeks at most 112800 bytes (600 packets of 188 bytes), or less near the end of
                // input.
                int limit = (int) Math.min(112800L, extractorInput.getLength() - peekPosition);
                ((ParsableBytes) this.extra).clear(limit);
                byte[] data = ((ParsableBytes) this.extra).data;
                DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
                input.peekFully(data, 0, limit, false);
                ParsableBytes buffer = (ParsableBytes) this.extra;
                int bufferLimit = buffer.limit();
                long lastPacketEnd = -1;
                long lastPacketStart = -1;
                // Long.MIN_VALUE + 1 marks "no timestamp seen yet".
                long lastTimestamp = -9223372036854775807L;
                // Each iteration needs room for at least one whole 188-byte packet.
                while (buffer.bytesLeft() >= 188) {
                    byte[] packetData = buffer.data;
                    int syncPosition = buffer.getPosition();
                    // scan to the next sync byte
                    while (syncPosition < bufferLimit && packetData[syncPosition] != 71) {
                        syncPosition++;
                    }
                    int packetEnd = syncPosition + 188;
                    // A packet cut off by the end of the window ends the scan.
                    if (packetEnd > bufferLimit) {
                        break;
                    } else {
                        // Reads the clock reference for the packet id held in index; the sentinel
                        // comes back when the packet carries none.
                        long pcr = TsPackets.readPcr(buffer, syncPosition, this.index);

                        if (pcr != -9223372036854775807L) {
                            long adjustedTime = ((TimestampAdjuster) this.value).adjust(pcr);
                            // On the first timestamp past the target, the result is overestimated
                            // if nothing earlier had a timestamp, or found at the previous
                            // timestamped packet.
                            if (adjustedTime > timeUs) {
                                if (lastTimestamp == -9223372036854775807L) {
                                    return SearchResult.overestimated(adjustedTime, peekPosition);
                                }
                                long extractorInputStart = peekPosition + lastPacketStart;
                                return SearchResult.found(extractorInputStart);
                            }

                            // A timestamp less than 100000 before the target counts as close
                            // enough: target 1050000 and timestamp 1000000 give 1100000 > 1050000,
                            // so this packet is returned.
                            if (100000 + adjustedTime > timeUs) {
                                long inputOffset = peekPosition + syncPosition;
                                return SearchResult.found(inputOffset);
                            }
                            lastPacketStart = syncPosition;
                            lastTimestamp = adjustedTime;
                        }
                        // Continues after the packet just examined and records its end for the
                        // underestimate below.
                        buffer.setPosition(packetEnd);
                        lastPacketEnd = packetEnd;
                    }
                }

                // Running out of window without passing the target reports the last timestamp and
                // the end of the last complete packet.
                return lastTimestamp != -9223372036854775807L ? SearchResult.underestimated(lastTimestamp, peekPosition + lastPacketEnd) : SearchResult.NO_TIMESTAMP;
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Input already within the limit is returned untouched.
        if (elements.length <= this.index) {
            return elements;
        }
        StackTraceElement[] trimmed = elements;
        // Strategies run in array order, and the loop stops at the first one whose output fits.
        for (TrimmingStrategy strategy : (TrimmingStrategy[]) this.value) {
            if (trimmed.length <= this.index)
                break;
            trimmed = strategy.trimStackTrace(elements);
        }
        // The fallback trimmer handles whatever is still over the limit after every strategy.
        if (trimmed.length > this.index) {
            trimmed = ((FallbackTrimmer) this.extra).trimStackTrace(trimmed);
        }
        return trimmed;
    }

    @Override
    public void applyTo(Object obj) {
        // Kind 0 replay: hands the stored old and new positions and the mode to the listener.
        int i = this.index;
        PositionInfo previous = (PositionInfo) this.value, current = (PositionInfo) this.extra;
        ((PlayerListener) obj).onPositionChanged(previous, current, i);
    }

    /**
     * Returns the value with the greatest key not above the given key, using index as a cursor
     * that moves from its last spot; with keys 0, 10, 20 and key 15 it stops on 10. A key below
     * every stored key yields the first value.
     */
    public Object floorValue(int key) {
        // Index starts at -1 on a fresh kind-5 instance.
        if (this.index == -1)
            this.index = 0;
        while (this.index > 0 && key < ((SparseArray)this.value).keyAt(this.index))
            this.index--;
        while (this.index < ((SparseArray)this.value).size() - 1 && key >= ((SparseArray)this.value).keyAt(this.index + 1))
            this.index++;
        return ((SparseArray)this.value).valueAt(this.index);
    }

    /**
     * Appends in key order; on the first call index moves from -1 to 0.
     */
    public void append2(int key, Object object) {
        if (this.index == -1) {
            // The first append runs while the array is still empty.
            d_2.i(((SparseArray)this.value).size() == 0);
            this.index = 0;
        }
        if (((SparseArray)this.value).size() > 0) {
            int valid = 1;
            int lastKey = ((SparseArray)this.value).keyAt(((SparseArray)this.value).size() - 1);
            // A key below the last stored key fails the check passed to d_2.b.
            if (key < lastKey)
                valid = 0;
            d_2.b(valid != 0);
            // An equal key replaces the last entry when SparseArray.append falls back to put, so
            // the replaced entry's content is first handed to the callback.
            if (lastKey == key) {
                SpanContent previous = ((SpanValue) ((SparseArray)this.value).valueAt(((SparseArray)this.value).size() - 1)).content;
                ((SpanCallback) this.extra).accept(previous);
            }
        }
        ((SparseArray)this.value).append(key, object);
    }

    /**
     * Scans forward from the peek position for a frame whose first two bytes equal the sync code
     * and which passes the l_2.j check, then returns that frame's sample number.
     */
    public long findPacketPosition(ExtractorInput extractorInput) {
        while (true) {
            // Stops once fewer than 6 bytes remain: with length 1000 the scan ends at peek
            // position 994.
            if (extractorInput.getPeekPosition() >= extractorInput.getLength() + -6L)
                break;
            StreamInfo info = (StreamInfo)this.value;
            int syncCode = this.index;
            SampleHolder holder = (SampleHolder)this.extra;
            long peekStart = extractorInput.getPeekPosition();
            byte[] header = new byte[2];
            boolean found = false;
            DefaultExtractorInput input = (DefaultExtractorInput)extractorInput;
            input.peekFully(header, 0, 2, false);
            // Combines the two bytes big-endian into a 16-bit value.
            if (((header[0] & 0xFF) << 8 | header[1] & 0xFF) != syncCode) {
                extractorInput.resetPeekPosition();
                // Rewinds the peek position to the candidate start before the one-byte step below.
                input.advancePeekPosition((int)(peekStart - extractorInput.getPosition()), false);
            } else {
                ParsableBytes frameHeader = new ParsableBytes(16, 0);
                System.arraycopy(header, 0, frameHeader.data, 0, 2);
                // The buffer limit is set to the value p0_2.e returns after being asked for up to
                // 14 more bytes.
                frameHeader.setLimit(p0_2.e(extractorInput, frameHeader.data, 2, 14));
                extractorInput.resetPeekPosition();
                // Restores the peek position so a match leaves it at the frame's first byte.
                input.advancePeekPosition((int)(peekStart - extractorInput.getPosition()), false);
                if (androidx.appcompat.widget.l_2.j(frameHeader, info, syncCode, holder))
                    found = true;
                if (found)
                    break;
            }
            // No match here; tries the next byte.
            input.advancePeekPosition(1, false);
        }
        // Hitting the end moves the peek position to the end and reports the stream's total sample
        // count.
        if (extractorInput.getPeekPosition() >= extractorInput.getLength() + -6L) {
            ((DefaultExtractorInput) extractorInput).advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()), false);
            return ((StreamInfo) this.value).totalSamples;
        }
        // Returns the sample number from the holder passed to the frame check.
        return ((SampleHolder) this.extra).sampleNumber;
    }

    public Object lastValue() {
        return ((SparseArray)this.value).valueAt(((SparseArray)this.value).size() - 1);
    }

    /**
     * Removes the first other queued task that shares the chosen key with the given task and
     * reports whether one was removed; the given task itself is skipped by the identity test.
     */
    public boolean removeDuplicate(QueuedTask downloadTask) {
        Object obj = this.value;
        // The same lock as enqueue guards the list.
        synchronized (obj) {
            Iterator<QueuedTask> iterator = ((List<QueuedTask>)extra).iterator();
            while (iterator.hasNext()) {
                QueuedTask task2 = iterator.next();

                // Settings choose between the secondary key, compared only when deduplication is
                // enabled, and the primary key.
                if (((Settings) Services.INSTANCE.settings.current()).usesAlternateKey()) {
                    if (!((Settings) Services.INSTANCE.settings.current()).isDeduplicationDisabled() && downloadTask != task2 && task2.secondaryKey.equals(downloadTask.secondaryKey)) {
                        iterator.remove();
                        return true;
                    }
                }
                else if (downloadTask != task2 && task2.primaryKey.equals(downloadTask.primaryKey)) {
                    iterator.remove();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Adds a task to a queue capped at 10, dropping the oldest entry when full.
     */
    public void enqueue(QueuedTask downloadTask) {
        synchronized (value) {
            if (((List) extra).size() >= 10) {
                int size = ((List) extra).size();
                Logger2.log(new StringBuilder(41).append("Queue is full, current size = ").append(size).toString());
                ((List) extra).remove(0);
            }
            // Each enqueue takes the next sequence number from index.
            downloadTask.sequence = index++;
            synchronized (downloadTask.lock) {
                int weightK = downloadTask.count;
                int weightL = downloadTask.sequence;
                int score;
                // Without a fixed score, count 2, countWeight 3, sequence 5 and sequenceWeight 1
                // give 2*3 + 5*1 = 11.
                if (downloadTask.usesFixedScore) {
                    score = downloadTask.sequenceWeight;
                } else {
                    score = weightK * downloadTask.countWeight + weightL * downloadTask.sequenceWeight;
                }
                // The stored score only ever rises.
                if (score > downloadTask.score) {
                    downloadTask.score = score;
                }
            }
            ((List) extra).add(downloadTask);
        }
    }

    /**
     * Reads a flag from the current remote source, or returns the default in extra when there is
     * none.
     */
    public Object resolveValue() {
        FlagSource remote = FlagSources.CURRENT.get();
        if (remote == null) {
            return extra;
        }
        // Type codes 1, 2 and 3 select boolean, long and double; any other code reads a string.
        switch (index - 1) {
            case 0 -> {
                return remote.getBoolean((String) value, (Boolean) extra);
            }
            case 1 -> {
                return remote.getLong((String) value, (Long) extra);
            }
            case 2 -> {
                return remote.getDouble((String) value, (Double) extra);
            }
            default -> {
                return remote.getString((String) value, (String) extra);
            }
        }
    }

    /**
     * Kind 4: adapter state, description and latency.
     */
    public Payload(AdapterStatus.State currentState, String description, int latency) {
        kind = 4;
        this.value = currentState;
        this.extra = description;
        this.index = latency;
    }

    /**
     * Kind 3: key, default value and type code, read by resolveValue.
     */
    public Payload(String adapterName, Object textValue, int latency) {
        kind = 3;
        this.value = adapterName;
        this.extra = textValue;
        this.index = latency;
    }

    /**
     * Kind 6: HEVC initialization data, NAL length-field size and codecs string.
     */
    public Payload(List<byte[]> initializationData, int lengthFieldSize, String codecs) {
        kind = 6;
        this.value = initializationData;
        this.index = lengthFieldSize;
        this.extra = codecs;
    }

    /**
     * Kind 7: stream info, 16-bit sync code and the holder passed to the frame check, used by seek
     * and findPacketPosition.
     */
    public Payload(StreamInfo info, int syncCode) {
        kind = 7;
        this.value = info;
        this.index = syncCode;
        this.extra = new SampleHolder(3);
    }

    /**
     * Kind 1: a lock object and the task list used by enqueue and removeDuplicate.
     */
    public Payload() {
        kind = 1;
        this.value = new Object();
        this.extra = new LinkedList();
    }

    /**
     * Kind 8: packet id, timestamp adjuster and a reusable peek buffer for seek.
     */
    public Payload(int packetId, TimestampAdjuster adjuster) {
        kind = 8;
        this.index = packetId;
        this.value = adjuster;
        this.extra = new ParsableBytes(0);
    }

    /**
     * Kind 5: a key-ordered SparseArray, its duplicate-key callback and a cursor starting at -1.
     */
    public Payload(SpanCallback callback) {
        kind = 5;
        this.value = new SparseArray();
        this.extra = callback;
        this.index = -1;
    }

    /**
     * Kind 9: the stack-size limit, the strategies tried in order and a fallback trimmer.
     */
    public Payload(int maxStackSize, TrimmingStrategy[] strategies) {
        kind = 9;
        this.index = maxStackSize;
        this.value = strategies;
        this.extra = new FallbackTrimmer(maxStackSize, 11);
    }
}
