package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Static helpers that ask each parser in list order about the same stream.
 */
public final class a_2 {

  // Returns the first orientation a parser reports, or -1 if none does.
  public static int a(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    } else {
      InputStream inputStream;
      // Streams without mark support are wrapped so every parser can start from the same position.
      if (!is.markSupported()) {
         inputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
      } else {
        inputStream = is;
      }

      // Each parser reads from the mark and the stream is reset afterwards
      inputStream.mark(5242880);
      // The mark allows 5,242,880 bytes (5 × 1024 × 1024) to be read before reset(). Past that
      // limit, reset() may throw.
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
        ImageHeaderParser parser = parsers.get(i);

        int orientation;
        try {
           orientation = parser.getOrientation(inputStream, byteArrayPool);
        } finally {
          // Reset runs even when a parser throws, but the exception still propagates and later
          // parsers are skipped.
          inputStream.reset();
        }

        // The first parser that does not return -1 wins. An empty list returns -1.
        if (orientation != -1) {
          return orientation;
        }
      }

      return -1;
    }
  }

  // Returns the first image type a parser recognises, or UNKNOWN.
  public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    } else {
      InputStream inputStream;
      if (!is.markSupported()) {
         inputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
      } else {
        inputStream = is;
      }

      // Each parser reads from the mark and the stream is reset afterwards
      inputStream.mark(5242880);
      int size = parsers.size();

      ImageHeaderParser.ImageType type;
      for(int i = 0; i < size; ++i) {
        ImageHeaderParser parser = parsers.get(i);

        try {
          type = parser.getType(inputStream);
        } finally {
          inputStream.reset();
        }

        // An empty list, or no parser recognising the type, returns UNKNOWN.
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
    }
  }
}
