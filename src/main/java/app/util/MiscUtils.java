/*
 * Unrelated static helpers. They cover Android log wrappers that prefix tags with
 * "TransportRuntime.", Material shape drawables, UTF-8 byte tests, locale tags, set removal and
 * hashing, and text shingling. The shingle helpers share the modulus 1073807359: buildShingle
 * joins a window of words, computeRollingHash hashes one as a polynomial, modPow raises values
 * under the same modulus, and offerBounded keeps a bounded priority queue of shingles.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.selrerio.android.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;

import app.resources.ColorResolver;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.jvm.internal.Intrinsics;

import logging.LogHelper;

import com.google.common.collect.Multiset;

import ads2.Shingle;
import ads2.TextHash;


public final class MiscUtils {

    public static String getLogTag(String tag) {
        return Intrinsics.stringPlus("TransportRuntime.", tag);
    }

    /**
     * The message is a String.format pattern, so a literal % in it must be written %% or
     * formatting throws.
     */
    public static void logDebug(String tag, String message, Object arg) {
        Log.d(getLogTag(tag), String.format(message, arg));
    }

    public static void logDebugArgs(String tag, String message, Object... args) {
        Log.d(getLogTag(tag), String.format(message, args));
    }

    public static void logInfo(String tag, String message) {
        Log.i(getLogTag(tag), message);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(getLogTag(tag), message, e);
    }

    /**
     * The three shape factories differ only in the ShapeAppearance style; each returns a new
     * drawable filled from ColorResolver.getColors.
     */
    public static final MaterialShapeDrawable createCircleShape(Context context, int colorRes) {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder(context, R.style.ShapeAppearance_CircleComponent, 0).build());
        drawable.setFillColor(ColorResolver.getColors(context, colorRes));
        return drawable;
    }

    public static final MaterialShapeDrawable createMediumShape(Context context, int colorRes) {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder(context, R.style.ShapeAppearance_MediumComponent, 0).build());
        drawable.setFillColor(ColorResolver.getColors(context, colorRes));
        return drawable;
    }

    public static final MaterialShapeDrawable createSmallShape(Context context, int colorRes) {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder(context, R.style.ShapeAppearance_SmallComponent, 0).build());
        drawable.setFillColor(ColorResolver.getColors(context, colorRes));
        return drawable;
    }

    public static void checkNotNull(Object ref, String message) {
        if (ref == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Bytes are signed: 0x00 to 0x7F are 0 to 127, so b >= 0 means ASCII. In isUtf8LeadByte, -65
     * is 0xBF, so only continuation bytes 0x80 to 0xBF (-128 to -65) return false.
     */
    public static boolean isAsciiByte(byte b) {
        return b >= 0;
    }

    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static void appendLocale(StringBuilder sb, Locale locale) {
        String language = locale.getLanguage();
        if (language != null) {
            sb.append(language);
            String country = locale.getCountry();
            if (country != null && !country.isEmpty()) {
                sb.append("-").append(country);
            }
        }
    }

    /**
     * The default locale comes first, then en-US unless the default already equals Locale.US;
     * French in France gives "fr-FR, en-US". The length check stops a leading comma when nothing
     * was appended.
     */
    public static String getLocaleTags() {
        Locale current = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        appendLocale(sb, current);
        if (!current.equals(Locale.US)) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            appendLocale(sb, Locale.US);
        }
        return sb.toString();
    }

    /**
     * After adding, poll removes the head so the size never stays above bounds. contains scans the
     * queue linearly, so each offer costs time proportional to bounds.
     */
    public static void offerBounded(int bounds, long tolerance, String str, int xPos, PriorityQueue<Shingle> pq) {
        Shingle shingle = new Shingle(tolerance, str, xPos);

        // If we've reached our max allowed size and we'd be inserting a new shingle at the end of the
        // queue, stop and return early.
        if (pq.size() == bounds
                && (pq.peek().position > xPos || pq.peek().hash > tolerance)) {
            return;
        }

        // Check for duplicate text shingles and exit early.
        if (pq.contains(shingle)) {
            return;
        }

        pq.add(shingle);

        if (pq.size() > bounds) {
            pq.poll();
        }
    }

    /**
     * Joins shingleSize words from idx with single spaces: words {"a","b","c","d"}, idx 1 and size
     * 2 give "b c". Too few words after idx logs and returns "".
     */
    public static String buildShingle(String[] words, int idx, int shingleSize) {
        int i = idx + shingleSize;
        if (words.length < i) {
            LogHelper.log("Unable to construct shingle");
            return "";
        }

        StringBuilder sb = new StringBuilder();
        int last = i - 1;
        while (idx < last) {
            sb.append(words[idx++]).append(' ');
        }

        sb.append(words[last]);
        return sb.toString();
    }

    /**
     * Computes h = h * 16785407 + v mod 1073807359, where each word's TextHash value is offset by
     * 2147483647 and reduced first. The factors stay below 2^31 and 2^25, so their product fits in
     * a long before reduction.
     */
    public static long computeRollingHash(String[] words, int idx, int shingleSize) {
        long hashVal = (TextHash.hash(words[0]) + 2147483647L) % 1073807359L;

        for (int i = 1; i < shingleSize; i++) {
            // Shift the running hash by the base before adding the next term.
            long tempBase = (hashVal * 16785407L) % 1073807359L;

            // Add the new value to the hash and mod again to keep the value
            // inside the modulo set.
            hashVal = ((TextHash.hash(words[i]) + 2147483647L) % 1073807359L + tempBase) % 1073807359L;
        }
        return hashVal;
    }

    /**
     * Square-and-multiply by recursion: base is squared, raised to pow / 2, and multiplied by base
     * once more when pow is odd. For base 3 and pow 5, 9 raised to 2 gives 81, then 81 * 3 = 243.
     * pow must be at least 1, since 0 never reaches the pow == 1 stop.
     */
    public static long modPow(long base, int pow) {
        if (pow == 1) {
            return base;
        }

        // Square.
        long squared = (base * base) % 1073807359L;

        long sqrt = modPow(squared, pow >> 1) % 1073807359L;
        return (pow & 0x1) == 0 ? sqrt : (sqrt * base % 1073807359L);
    }
    public static boolean removeAllFromIterator(Set<?> thisSet, Iterator<?> iterator) {
        boolean removeResult = false;
        while (iterator.hasNext()) {
            removeResult |= thisSet.remove(iterator.next());
        }

        return removeResult;
    }

    /**
     * A Multiset is reduced to its element set, so each distinct element is handled once. When the
     * other collection is a larger Set, this set is iterated and checked against it, costing this
     * set's size. Otherwise each element of the collection is removed in turn.
     */
    public static boolean removeAllFromSet(Set<?> thisSet, Collection<?> collection) {
        Objects.requireNonNull(collection);

        if (collection instanceof Multiset) {
            collection = ((Multiset<?>) collection).elementSet();
        }

        if ((collection instanceof Set<?>) && collection.size() > thisSet.size()) {
            boolean result = false;
            for (Iterator<?> iterator = thisSet.iterator(); iterator.hasNext(); ) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    result = true;
                }
            }

            return result;
        }

        return removeAllFromIterator(thisSet, collection.iterator());
    }

    /**
     * A width above 512, a height above 384, or either equal to Integer.MIN_VALUE is invalid; all
     * other values pass, negatives included.
     */
    public static boolean isValidDimensions(int width, int height) {
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE
                || width > 512 || height > 384) {
            return false;
        }

        return true;
    }

    /**
     * Keeps expectedSize entries under a 0.75 load factor: 12 gives 12 / 0.75 + 1 = 17. Sizes
     * below 3 just add one, and 2^30 or more gives Integer.MAX_VALUE.
     */
    public static int getHashCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Sums element hash codes, counting null as 0 and wrapping on overflow, so the result does not
     * depend on iteration order, as Set.hashCode requires.
     */
    public static int hashSetContents(Set<?> set) {
        int hashVal = 0;
        for (Object element : set) {
            hashVal += element == null ? 0 : element.hashCode();
        }

        return hashVal;
    }
}
