package ads2;

import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.zzget;
import com.google.android.gms.internal.ads.zzgex;
import com.google.android.gms.internal.ads.zzggl;
import com.google.android.gms.internal.ads.zzggm;

import java.nio.ByteBuffer;
import java.util.Iterator;

/**
 * A {@link CodedReader} that reads from a sequence of {@link ByteBuffer}s, addressing their
 * contents directly in memory.
 */
public final class ByteBufferCodedReader extends CodedReader {

  /**
   * The {@link ByteBuffer}s to read from.
   */
  public final Iterable<ByteBuffer> bufferIterable;

  /**
   * An {@code Iterator<ByteBuffer>} obtained from {@link #bufferIterable}.
   */
  public final Iterator<ByteBuffer> bufferIterator;

  /**
   * Memory address of the next byte to read in the current buffer.
   */
  public long bufferPos;

  /**
   * Memory address of the current buffer's limit.
   */
  public long bufferLimit;

  /**
   * Memory address of the current buffer's position at the time it was fetched.
   */
  public long currentBufferBase;

  /**
   * The total number of bytes read before the current buffer. The total bytes read up to the
   * current position is {@code totalBytesBeforeBuffer + bufferPos - currentBufferBase}.
   */
  public int totalBytesBeforeBuffer;

  /**
   * The length of the input, less the bytes that lie beyond the current limit.
   */
  public int totalLength;
  /**
   * Absolute offset from the start of the input at which reading stops; Integer.MAX_VALUE means no
   * limit has been pushed.
   */
  public int currentLimit = Integer.MAX_VALUE;

  /**
   * The buffer currently being read.
   */
  public ByteBuffer currentBuffer;
  /**
   * Tag last returned by readTag, or 0 once the end was reached; checkLastTagWas compares against
   * it.
   */
  public int lastTag;

  /**
   * The number of bytes of the input that lie beyond the current limit.
   */
  public int bufferSizeAfterLimit;

  /**
   * totalSize is taken as the input length as given; the buffers are never measured against it.
   */
  public ByteBufferCodedReader(Iterable<ByteBuffer> iterable, int totalSize) {
    super();

    totalLength = totalSize;
    bufferIterable = iterable;
    bufferIterator = bufferIterable.iterator();
    totalBytesBeforeBuffer = 0;

    // No buffer is fetched for empty input, so an empty iterable is accepted; the equal position
    // fields make the byte count 0.
    if (totalLength == 0) {
      // Degenerate case with an empty ByteBuffer.
      currentBuffer = Bytes.EMPTY_BYTE_BUFFER;
      bufferPos = currentBufferBase = bufferLimit = 0L;
    } else {
      // Initialize the byte buffer and update the byte limit/position.
      advanceBuffer();
    }
  }

  /**
   * Returns true once every byte up to the current limit has been read.
   */
  @Override
  public boolean isAtEnd() {
    // totalLength is trimmed by pushLimit, so this is also true at the end of a nested limit.
    return bufferPos + totalBytesBeforeBuffer - currentBufferBase == totalLength;
  }

  /**
   * Returns the number of bytes read so far.
   */
  @Override
  public int getTotalBytesRead() {
    return (int) (totalBytesBeforeBuffer + bufferPos - currentBufferBase);
  }

  /**
   * Returns 0 instead of throwing at the end of input or at the current limit, so a tag-reading
   * loop can stop on it.
   */
  @Override
  public int readTag() {
    try {
      if (isAtEnd()) {
        this.lastTag = 0;
        return 0;
      }
      this.lastTag = readRawVarint32();
      // A tag whose field number is zero is invalid.
      if (this.lastTag >>> 3 == 0) {
        throw zzggm.d();
      }
      return this.lastTag;
    } catch (zzggm e) {
      // Rethrown unchecked because this override declares no checked exception.
      throw sneakyThrow(e);
    }
  }

  @Override
  public void checkLastTagWas(int value) {
    try {
      if (lastTag != value) {
        throw zzggm.e();
      }
    } catch (zzggm e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean skipField(int tag) throws zzggm {
    // The low three bits of a tag hold the wire type.
    switch (tag & 7) {
      case 0: // varint
        // A varint has at most 10 bytes and ends at the first byte whose high bit is clear; an
        // 11th continuation byte is malformed.
        for (int i = 0; i < 10; i++) {
          if (this.readRawByte() >= 0) return true;
        }
        throw zzggm.c();

      case 1: // fixed64
        this.skipRawBytes(8);
        return true;

      case 2: // length-delimited
        // The length prefix is checked by skipRawBytes, which rejects a negative length or one
        // past the remaining input.
        this.skipRawBytes(this.readRawVarint32());
        return true;

      case 3: // start group
        int nextTag;
        // Skips nested fields until the matching end-group tag, for which skipField returns false,
        // or until the end of input, where the tag is 0.
        do {
          nextTag = readTag();
        } while (nextTag != 0 && skipField(nextTag));
        // The group must close with wire type 4 and the same field number, e.g. start tag 11
        // (field 1) needs end tag 12.
        checkLastTagWas(tag >>> 3 << 3 | 4);
        return true;

      case 4: // end group
        // False stops the enclosing group loop; lastTag keeps this tag for the check there.
        return false;

      case 5: // fixed32
        this.skipRawBytes(4);
        return true;

      default:
        int i = zzggm.b;
        throw new zzggl();
    }
  }

  @Override
  public double readDouble() {
    return Double.longBitsToDouble(readRawLittleEndian64());
  }

  @Override
  public float readFloat() {
    return Float.intBitsToFloat(readRawLittleEndian32());
  }

  @Override
  public long readUInt64() {
    return readRawVarint64();
  }

  @Override
  public long readInt64() {
    return readRawVarint64();
  }

  @Override
  public int readInt32() {
    return readRawVarint32();
  }

  @Override
  public long readFixed64() {
    return readRawLittleEndian64();
  }

  @Override
  public int readFixed32() {
    return readRawLittleEndian32();
  }

  @Override
  public boolean readBool() {
    // Any nonzero value reads as true. It is read as 64 bits so that a long varint is consumed
    // whole.
    return readRawVarint64() != 0;
  }

  @Override
  public String readString() {
    try {
      final int size = readRawVarint32();
      // Fast path when every byte lies in the current buffer; bufferLimit - bufferPos is the count
      // left in it.
      if (size > 0 && size <= bufferLimit - bufferPos) {
        byte[] bytes = new byte[size];
        // Fast path: We already have the bytes in a contiguous buffer, so
        // just copy directly from it.
        l0_2.s(bufferPos, bytes, 0, size);
        String aString = new String(bytes, Bytes.UTF_8);
        bufferPos += size;
        return aString;
      }
      // The bytes span buffers; readRawBytes refills as it goes.
      if (size > 0 && size <= getRemainingBytes()) {
        byte[] temp = new byte[size];
        readRawBytes(temp, 0, size);
        return new String(temp, Bytes.UTF_8);
      }

      if (size == 0) {
        return "";
      }
      if (size < 0) {
        throw zzggm.b();
      }
      throw zzggm.a();
    } catch (zzggm e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public String readStringRequireUtf8() {
    try {
      final int size = readRawVarint32();
      final String result;
      if (size > 0 && size <= bufferLimit - bufferPos) {
        // Fast path: We already have the bytes in a contiguous buffer, so
        // just decode directly from it.
        final long pos = bufferPos;

        final ByteBuffer buffer = this.currentBuffer;
        // Bytes consumed from this buffer, counted from its position at the time it was fetched.
        final int currentOffset = (int) (pos - currentBufferBase);
        final Utf8Decoder decoder = Utf8.DECODER;
        if (buffer.hasArray()) {
          int arrayOffset = buffer.arrayOffset();
          result = decoder.decodeUtf8(buffer.array(), arrayOffset + currentOffset, size);
        } else {
          result = buffer.isDirect()
                  ? Utf8Decoder.decodeUtf8Buffer(buffer, currentOffset, size)
                  : Utf8Decoder.decodeUtf8Buffer(buffer, currentOffset, size);
        }

        bufferPos += size;
      } else {
        // A size of 0 also arrives here, because the fast path needs size > 0, and decodes to an
        // empty string.
        if (size >= 0 && size <= getRemainingBytes()) {
          byte[] bytes = new byte[size];
          readRawBytes(bytes, 0, size);
          return Utf8.DECODER.decodeUtf8(bytes, 0, size);
        }

        if (size == 0) {
          return "";
        }
        if (size <= 0) {
          throw zzggm.b();
        }

        throw zzggm.a();
      }
      return result;
    } catch (zzggm e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public zzgex readBytes() {
    try {
      final int size = readRawVarint32();
      if (size > 0 && size <= bufferLimit - bufferPos) {
        final byte[] bytes = new byte[size];
        l0_2.s(bufferPos, bytes, 0, size);
        bufferPos += size;
        return new zzget(bytes);
      }
      if (size > 0 && size <= getRemainingBytes()) {
        final byte[] bytes = new byte[size];
        readRawBytes(bytes, 0, size);
        return new zzget(bytes);
      }

      if (size == 0) {
        return zzgex.b;
      }
      if (size < 0) {
        throw zzggm.b();
      }

      throw zzggm.a();
    } catch (zzggm e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public int readUInt32() {
    return readRawVarint32();
  }

  @Override
  public int readEnum() {
    return readRawVarint32();
  }

  @Override
  public int readSFixed32() {
    return readRawLittleEndian32();
  }

  @Override
  public long readSFixed64() {
    return readRawLittleEndian64();
  }

  @Override
  public int readSInt32() {
    // Zig-zag decoding folds the sign back out, e.g. 3 becomes -2 and 4 becomes 2.
    return CodedReader.decodeZigZag32(readRawVarint32());
  }

  @Override
  public long readSInt64() {
    return CodedReader.decodeZigZag64(readRawVarint64());
  }

  @Override
  public int pushLimit(int byteLimit) throws zzggm {
    if (byteLimit < 0) {
      throw zzggm.b();
    }
    byteLimit += getTotalBytesRead();
    final int oldLimit = this.currentLimit;
    if (byteLimit > oldLimit) {
      throw zzggm.a();
    }
    this.currentLimit = byteLimit;

    recomputeBufferSizeAfterLimit();

    return oldLimit;
  }

  @Override
  public void popLimit(int oldLimit) {
    // Must receive the value pushLimit returned, with limits restored in reverse order.
    currentLimit = oldLimit;
    recomputeBufferSizeAfterLimit();
  }

  public final void recomputeBufferSizeAfterLimit() {
    // First undoes the earlier trim so totalLength is the full length again, then trims to the new
    // limit. E.g. 100 bytes with limit 40 give totalLength 40 and bufferSizeAfterLimit 60.
    totalLength += bufferSizeAfterLimit;
    final int bufferEnd = totalLength;
    if (bufferEnd > currentLimit) {
      // The limit lies before the end of the input.
      bufferSizeAfterLimit = bufferEnd - currentLimit;
      totalLength -= bufferSizeAfterLimit;
    } else {
      bufferSizeAfterLimit = 0;
    }
  }

  /**
   * Reads and discards {@code size} bytes.
   */
  public final void skipRawBytes(final int size) throws zzggm {
    // Counted against the limit-trimmed length, so a skip can never cross the current limit.
    if (size < 0 || size > (totalLength - totalBytesBeforeBuffer - bufferPos + currentBufferBase)) {
      if (size < 0) {
        throw zzggm.b();
      }
      throw zzggm.a();
    }

    int pos = 0;
    while (pos < size) {
      // Refill only once the current buffer is spent.
      if (bufferLimit - bufferPos == 0) {
        refillBuffer();
      }

      // Move by the smaller of the bytes still to skip and the bytes left in this buffer.
      final int diff = Math.min(size - pos, (int) (bufferLimit - bufferPos));
      pos += diff;
      bufferPos += diff;
    }
  }

  /**
   * Bytes left before the current limit, possibly spread over several buffers.
   */
  public final int getRemainingBytes() {
    return (int) (totalLength - totalBytesBeforeBuffer - bufferPos + currentBufferBase);
  }

  /**
   * Moves on to the next buffer, throwing if there is none.
   *
   * Prerequisite: when called, {@code bufferPos == bufferLimit}.
   */
  public final void refillBuffer() {
    try {
      // Running out of buffers before totalLength is reached means the input is shorter than
      // declared.
      if (!bufferIterator.hasNext()) {
        throw zzggm.a();
      }
      advanceBuffer();
    } catch (zzggm e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Advance to the next available buffer.
   *
   * Update the following variables:
   * <ul>
   *   <li>{@link #currentBuffer}</li>
   *   <li>{@link #bufferPos}</li>
   *   <li>{@link #currentBufferBase}</li>
   *   <li>{@link #bufferLimit}</li>
   *   <li>{@link #totalBytesBeforeBuffer}</li>
   * </ul>
   */
  public final void advanceBuffer() {
    // The retired-byte update below must come before bufferPos is reset, since it reads the
    // finished buffer's consumed count.
    currentBuffer = bufferIterator.next();

    // Update the total bytes retired before this buffer.
    totalBytesBeforeBuffer += (int) (bufferPos - currentBufferBase);

    // Update the cached fields of the new buffer.
    currentBufferBase = bufferPos = currentBuffer.position();
    bufferLimit = currentBuffer.limit();

    // The same offset is added to position, base and limit, so their differences stay byte counts.
    final long addressOffset = l0_2.c.F(currentBuffer, l0_2.g);
    bufferPos += addressOffset;
    currentBufferBase += addressOffset;
    bufferLimit += addressOffset;
  }

  public final void readRawBytes(byte[] value, final int offset, final int size) throws zzggm {
    // A size above the remaining bytes throws. A size of 0 or less copies nothing.
    if (size <= getRemainingBytes()) {

      int remaining = size;

      while (remaining > 0) {
        if (bufferLimit - bufferPos == 0) {
          refillBuffer();
        }

        final int diff = Math.min(remaining, (int) (bufferLimit - bufferPos));
        // Bytes are copied to the start of value.
        l0_2.s(bufferPos, value, size - remaining, diff);
        remaining -= diff;
        bufferPos += diff;
      }
    }

    else {
      if (size > 0) {
        throw zzggm.a();
      }
    }
  }

  public final int readRawVarint32() {
    fastpath:
    {
      long pos = bufferPos;

      if (bufferLimit == pos) {
        break fastpath;
      }

      int x;
      // A first byte without the continuation bit is the whole value.
      if ((x = l0_2.t(pos++)) >= 0) {
        bufferPos = pos;
        return x;
      } else if (bufferLimit - bufferPos < 10) {
        break fastpath;
      } else if ((x ^= (l0_2.t(pos++) << 7)) < 0) {
        // XOR accumulates sign-extended bytes, and the constants cancel the continuation and
        // extended bits. E.g. 0xAC 0x02: -84 ^ (2 << 7) = -340, then ^ (~0 << 7) gives 300.
        x ^= (~0 << 7);
      } else if ((x ^= (l0_2.t(pos++) << 14)) >= 0) {
        x ^= (~0 << 7) ^ (~0 << 14);
      } else if ((x ^= (l0_2.t(pos++) << 21)) < 0) {
        x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21);
      } else {
        int y = l0_2.t(pos++);
        x ^= y << 28;
        x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21) ^ (~0 << 28);
        // Bytes 6 to 10 fall outside an int, so only their continuation bits are checked. A 10th
        // byte that still continues goes to the slow path, which throws.
        if (y < 0
                && l0_2.t(pos++) < 0
                && l0_2.t(pos++) < 0
                && l0_2.t(pos++) < 0
                && l0_2.t(pos++) < 0
                && l0_2.t(pos++) < 0) {
          break fastpath; // Will throw malformedVarint()
        }
      }
      bufferPos = pos;
      return x;
    }
    // Keeps only the low 32 bits of the 64-bit result.
    return (int) readRawVarint64SlowPath();
  }

  public final long readRawVarint64() {
    fastpath:
    {
      long pos = bufferPos;

      if (bufferLimit == pos) {
        break fastpath;
      }

      long x;
      int y;
      if ((y = l0_2.t(pos++)) >= 0) {
        bufferPos = pos;
        return y;
      } else if (bufferLimit - bufferPos < 10) {
        break fastpath;
      } else if ((y ^= (l0_2.t(pos++) << 7)) < 0) {
        x = y ^ (~0 << 7);
      } else if ((y ^= (l0_2.t(pos++) << 14)) >= 0) {
        x = y ^ ((~0 << 7) ^ (~0 << 14));
      } else if ((y ^= (l0_2.t(pos++) << 21)) < 0) {
        x = y ^ ((~0 << 7) ^ (~0 << 14) ^ (~0 << 21));
      } else if ((x = y ^ ((long) l0_2.t(pos++) << 28)) >= 0L) {
        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28);
      } else if ((x ^= ((long) l0_2.t(pos++) << 35)) < 0L) {
        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35);
      } else if ((x ^= ((long) l0_2.t(pos++) << 42)) >= 0L) {
        x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42);
      } else if ((x ^= ((long) l0_2.t(pos++) << 49)) < 0L) {
        x ^=
                (~0L << 7)
                        ^ (~0L << 14)
                        ^ (~0L << 21)
                        ^ (~0L << 28)
                        ^ (~0L << 35)
                        ^ (~0L << 42)
                        ^ (~0L << 49);
      } else {
        x ^= ((long) l0_2.t(pos++) << 56);
        x ^=
                (~0L << 7)
                        ^ (~0L << 14)
                        ^ (~0L << 21)
                        ^ (~0L << 28)
                        ^ (~0L << 35)
                        ^ (~0L << 42)
                        ^ (~0L << 49)
                        ^ (~0L << 56);
        // Only a 10th byte may follow; if it still carries a continuation bit, the slow path
        // rereads and throws.
        if (x < 0L
                && l0_2.t(pos++)
                < 0L) { // Will throw malformedVarint()
          break fastpath;
        }
      }
      bufferPos = pos;
      return x;
    }
    return readRawVarint64SlowPath();
  }

  /**
   * Variant of readRawVarint64 for when uncomfortably close to the
   * limit.
   */
  public final long readRawVarint64SlowPath() {
    try {
      long result = 0;
      // At most 10 bytes, shifts 0 to 63; the last byte contributes only bit 63.
      for (int shift = 0; shift < 64; shift += 7) {
        final byte b = readRawByte();
        result |= (long) (b & 0x7F) << shift;
        if ((b & 0x80) == 0) {
          return result;
        }
      }
      throw zzggm.c();
    } catch (zzggm e) {
      throw sneakyThrow(e);
    }
  }

  public final int readRawLittleEndian32() {
    int bb0, bb1, bb2, bb3;
    // Fast path when all four bytes are in this buffer; otherwise readRawByte refills between
    // bytes.
    if (bufferLimit - bufferPos >= 4) {
      final long pos = bufferPos;
      bufferPos = pos + 4;
      bb0 = 0xff & (l0_2.t(pos));
      bb1 = 0xff & (l0_2.t(pos + 1));
      bb2 = 0xff & (l0_2.t(pos + 2));
      bb3 = 0xff & (l0_2.t(pos + 3));
    } else {
      bb0 = 0xff & readRawByte();
      bb1 = 0xff & readRawByte();
      bb2 = 0xff & readRawByte();
      bb3 = 0xff & readRawByte();
    }
    // The first byte is least significant, e.g. 01 02 03 04 gives 0x04030201.
    return ((bb0 << 0)
            | (bb1 << 8)
            | (bb2 << 16)
            | (bb3 << 24));
  }

  public final long readRawLittleEndian64() {
    // Declared long so that shifts of 32 and more are not taken modulo 32, as int shifts would be.
    long bb0, bb1, bb2, bb3, bb4, bb5, bb6, bb7;
    if (bufferLimit - bufferPos >= 8) {
      final long pos = bufferPos;
      bufferPos = pos + 8;
      bb0 = 0xff & (l0_2.t(pos));
      bb1 = 0xff & (l0_2.t(pos + 1));
      bb2 = 0xff & (l0_2.t(pos + 2));
      bb3 = 0xff & (l0_2.t(pos + 3));
      bb4 = 0xff & (l0_2.t(pos + 4));
      bb5 = 0xff & (l0_2.t(pos + 5));
      bb6 = 0xff & (l0_2.t(pos + 6));
      bb7 = 0xff & (l0_2.t(pos + 7));
    } else {
      bb0 = 0xff & readRawByte();
      bb1 = 0xff & readRawByte();
      bb2 = 0xff & readRawByte();
      bb3 = 0xff & readRawByte();
      bb4 = 0xff & readRawByte();
      bb5 = 0xff & readRawByte();
      bb6 = 0xff & readRawByte();
      bb7 = 0xff & readRawByte();
    }
    return ((bb0 << 0)
            | (bb1 << 8)
            | (bb2 << 16)
            | (bb3 << 24)
            | (bb4 << 32)
            | (bb5 << 40)
            | (bb6 << 48)
            | (bb7 << 56));
  }

  public final byte readRawByte() {
    // Refill only on an empty buffer; exhausted input then throws from refillBuffer.
    if (bufferLimit - bufferPos == 0) {
      refillBuffer();
    }
    return l0_2.t(bufferPos++);
  }

  /**
   * Throws {@code thrown} without the compiler requiring it to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the checked exception passes through without a throws
    // clause.
    throw (T) thrown;
  }
}
