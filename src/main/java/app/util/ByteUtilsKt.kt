/*
 * Groups small standalone helpers for byte arrays, Result wrapping, Android view and Binder calls,
 * name-based function dispatch and Poly1305 message authentication. The functions keep no shared
 * state and each works only on its arguments. toResult wraps a failure's exception in t_2, and
 * unwrapResult turns a t_2 back into Result.failure from its a field. computePoly1305 uses the
 * private readUint32LE and writeUint32LE helpers to move between bytes and 32-bit little-endian
 * words.
 */
package app.util

import android.os.Binder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import bi.b_2
import hb.d4_2
import hb.g4_2
import hb.g_2
import hb.i_2
import hb.m_2
import hb.p_2
import kotlin.coroutines.Continuation
import yg.t_2
import yg.u_2

/**
 * Returns true only if byteCount bytes from aOffset in a match those from bOffset in b, stopping
 * at the first difference; a byteCount of zero or less returns true. Bounds are not checked here,
 * so callers must make both ranges fit or an index exception is thrown.
 */
internal fun regionEquals(
    a: ByteArray,
    aOffset: Int,
    b: ByteArray,
    bOffset: Int,
    byteCount: Int,
): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // Kotlin gives infix or higher precedence than <, so the first test is (offset or byteCount) <
    // 0, true when either has its sign bit set. Example: size=10, offset=4, byteCount=7 passes the
    // first two tests but fails the last because 10-4=6 < 7.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

internal fun <T> unwrapResult(value: Any?, continuation: Continuation<T>): Result<T> {
    // A t_2 marks a failure and its a field becomes the failure's throwable. Any other value, null
    // included, is cast unchecked to T, so a wrong type only surfaces when the value is used.
    if (value is t_2) {
        return Result.failure(value.a)
    }
    return Result.success(value as T)
}


/**
 * 设置viewpager2滚动阈值
 * @param times 触摸阈值倍数，默认2倍
 */
fun ViewPager2.setViewPagerTouchSlop(times: Int = 2) {
    // Reflection errors, such as a missing field or a failed cast, are printed and swallowed,
    // leaving the slop unchanged.
    try {
        // The field C is read and cast to RecyclerView, whose mTouchSlop is then scaled; each call
        // multiplies the current value again, so two calls with the default give four times the
        // original.
        ViewPager2::class.java.getDeclaredField("C").run {
            isAccessible = true
            val recyclerView = get(this@setViewPagerTouchSlop) as RecyclerView
            RecyclerView::class.java.getDeclaredField("mTouchSlop").run {
                isAccessible = true
                set(recyclerView, (get(recyclerView) as Int) * times)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * High nibble first, then low; masking with 0x0f after the shift keeps negative bytes in range,
 * e.g. byte -85 gives indices 10 and 11 into b_2.a.
 */
internal fun Byte.toHex(): String = charArrayOf(b_2.a[toInt() shr 4 and 0x0f], b_2.a[toInt() and 0x0f]).concatToString()

/**
 * A success becomes its bare value, or u_2 pairing it with onCancellation when one is given; a
 * failure becomes t_2 wrapping its exception.
 */
internal inline fun <T> Result<T>.toResult(noinline onCancellation: ((cause: Throwable) -> Unit)?): Any? {
    val exceptionOrNull = exceptionOrNull()
    return if (exceptionOrNull == null) {
        val value = getOrNull()
        if (onCancellation != null) {
            u_2(value, onCancellation)
        } else {
            value
        }
    } else {
        t_2(exceptionOrNull)
    }
}

fun callFunction(scope: i_2, function: m_2, receiver: g2.g_2,
    arguments: MutableList<m_2>
): m_2 {
    // A function value that is not a p_2 throws ClassCastException here; its a field is the name
    // looked up below.
    val receiverEntity = function as p_2
    // A name found by scope.F wins over the built-in hasOwnProperty, so a scope entry with that
    // name shadows it.
    if (scope.F(receiverEntity.a)) {
        val functionDefinition: m_2 = scope.E(receiverEntity.a)
        if (functionDefinition !is g_2) {
            throw IllegalArgumentException(
                java.lang.String.format(
                    "%s is not a function",
                    receiverEntity.a
                )
            )
        } else {
            return functionDefinition.a(receiver, arguments)
        }
    } else if ("hasOwnProperty" == receiverEntity.a) {
        d4_2.n("hasOwnProperty", 1, arguments)
        // The first argument is resolved through receiver.g and its h result is tested with
        // scope.F; m_2.l is returned when that test passes, m_2.m otherwise.
        return if (scope.F(receiver.g(arguments[0]).h())) {
            m_2.l
        } else {
            m_2.m
        }
    } else {
        throw IllegalArgumentException(
            java.lang.String.format(
                "Object has no function %s",
                receiverEntity.a
            )
        )
    }
}

internal fun <V> callClearingIdentity(iSecureStorageService: g4_2<V>): V {
    // The first attempt runs under the current Binder caller identity; only on SecurityException
    // is the call retried after clearing it, so the retry runs as this process.
    return try {
        iSecureStorageService.zza()
    } catch (e: SecurityException) {
        val originalCallingIdentity = Binder.clearCallingIdentity()
        try {
            iSecureStorageService.zza()
        } finally {
            // Restoring in finally puts the caller identity back even when the retry throws, and
            // that exception then propagates.
            Binder.restoreCallingIdentity(originalCallingIdentity)
        }
    }
}

/**
 * Computes the 16-byte Poly1305 tag of [message] with a 32-byte [key],
 * using 26-bit limbs.
 */
internal fun computePoly1305(key: ByteArray, message: ByteArray): ByteArray {
    // An empty message skips the loop and leaves h at zero, so the tag is just the last 16 key
    // bytes.
    require(
        key.size == 32,
    ) { "The key length in bytes must be 32." }

    // The first 16 key bytes form r as five 26-bit limbs, built from overlapping 4-byte reads
    // shifted to each limb's bit offset; the masks also clamp the bits Poly1305 requires cleared.
    val r0 = (readUint32LE(key, 0) shr 0) and 0x3ffffff
    val r1 = (readUint32LE(key, 3) shr 2) and 0x3ffff03
    val r2 = (readUint32LE(key, 6) shr 4) and 0x3ffc0ff
    val r3 = (readUint32LE(key, 9) shr 6) and 0x3f03fff
    val r4 = (readUint32LE(key, 12) shr 8) and 0x00fffff

    // Because 2^130 is congruent to 5 modulo 2^130-5, products past 2^130 fold back as multiples
    // of 5, so these r*5 values are precomputed once.
    val s1 = r1 * 5
    val s2 = r2 * 5
    val s3 = r3 * 5
    val s4 = r4 * 5

    var h0: Long = 0
    var h1: Long = 0
    var h2: Long = 0
    var h3: Long = 0
    var h4: Long = 0

    // The extra seventeenth byte holds the 0x01 pad written right after the data.
    val block = ByteArray(17)
    var offset = 0

    while (offset < message.size) {
        val blockSize = minOf(16, message.size - offset)
        message.copyInto(block, 0, offset, offset + blockSize)
        // A full block puts 0x01 in byte 16, which the shl 24 on h4 turns into bit 128; a short
        // block keeps the pad inside the first 16 bytes and zeroes the rest, e.g. a 3-byte tail
        // has its pad at index 3 and zeros from 4 to 16.
        block[blockSize] = 0x01
        if (blockSize != 16) {
            block.fill(0, blockSize + 1, 17)
        }

        h0 += (readUint32LE(block, 0) shr 0) and 0x3ffffff
        h1 += (readUint32LE(block, 3) shr 2) and 0x3ffffff
        h2 += (readUint32LE(block, 6) shr 4) and 0x3ffffff
        h3 += (readUint32LE(block, 9) shr 6) and 0x3ffffff
        h4 += (readUint32LE(block, 12) shr 8) and 0x3ffffff or (block[16].toLong() shl 24)

        // Each d limb collects the five limb products whose bit weights land on it, using the s
        // terms for products that pass 2^130.
        val d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
        var d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2
        var d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3
        var d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4
        var d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0

        // Partial carry: each limb's excess above 26 bits moves up one limb, d4's excess returns
        // times 5 into limb 0, and that carry goes only into h1, so limbs may sit slightly above
        // 26 bits for the next block.
        d1 += d0 shr 26
        d2 += d1 shr 26
        d3 += d2 shr 26
        d4 += d3 shr 26

        val carry = 5 * (d4 shr 26) + (d0 and 0x3ffffff)
        h0 = carry and 0x3ffffff
        h1 = (d1 and 0x3ffffff) + (carry shr 26)
        h2 = d2 and 0x3ffffff
        h3 = d3 and 0x3ffffff
        h4 = d4 and 0x3ffffff

        offset += blockSize
    }

    // A full carry after the last block brings every limb within 26 bits before the final
    // reduction.
    h2 += h1 shr 26
    h1 = h1 and 0x3ffffff
    h3 += h2 shr 26
    h2 = h2 and 0x3ffffff
    h4 += h3 shr 26
    h3 = h3 and 0x3ffffff
    h0 = h0 + 5 * (h4 shr 26)
    h4 = h4 and 0x3ffffff
    h1 += h0 shr 26
    h0 = h0 and 0x3ffffff

    // g is h + 5 - 2^130, that is h minus p. If h < p, g4 turns negative, its sign makes mask 0
    // and h is kept; otherwise mask is all ones and g replaces h, giving h mod p without a branch.
    var g0 = h0 + 5
    var g1 = h1 + (g0 shr 26)
    var g2 = h2 + (g1 shr 26)
    var g3 = h3 + (g2 shr 26)
    var g4 = h4 + (g3 shr 26) + (-(1L shl 26))

    val mask = (g4 shr 63).inv()

    g0 = g0 and 0x3ffffff and mask
    g1 = g1 and 0x3ffffff and mask
    g2 = g2 and 0x3ffffff and mask
    g3 = g3 and 0x3ffffff and mask
    g4 = g4 and 0x3ffffff and mask

    h0 = h0 and mask.inv() or g0
    h1 = h1 and mask.inv() or g1
    h2 = h2 and mask.inv() or g2
    h3 = h3 and mask.inv() or g3
    h4 = h4 and mask.inv() or g4

    // The 130-bit h is repacked into four 32-bit words and added to the last 16 key bytes with
    // carries via shr 32; the carry out of f3 is dropped, so the sum is taken mod 2^128.
    val f0 = readUint32LE(key, 16) +
            (((h0 shr 0) or (h1 shl 26)) and 0xffffffffL)

    val f1 = readUint32LE(key, 20) +
            (((h1 shr 6) or (h2 shl 20)) and 0xffffffffL) +
            (f0 shr 32)

    val f2 = readUint32LE(key, 24) +
            (((h2 shr 12) or (h3 shl 14)) and 0xffffffffL) +
            (f1 shr 32)

    val f3 = (((h3 shr 18) or (h4 shl 8)) and 0xffffffffL) +
            readUint32LE(key, 28) +
            (f2 shr 32)

    val mac = ByteArray(16)
    writeUint32LE(mac, f0 and 0xffffffffL, 0)
    writeUint32LE(mac, f1 and 0xffffffffL, 4)
    writeUint32LE(mac, f2 and 0xffffffffL, 8)
    writeUint32LE(mac, f3 and 0xffffffffL, 12)
    return mac
}

/**
 * Reads four bytes as an unsigned little-endian value in 0..2^32-1; masking each byte with 0xff
 * blocks sign extension, and callers must keep offset+3 inside the array.
 */
private fun readUint32LE(bytes: ByteArray, offset: Int): Long {
    return 0xffffffffL and
            (
                    bytes[offset].toLong() and 0xff shl 0 or
                            (
                                    bytes[offset + 1].toLong() and 0xff shl 8
                                    ) or
                            (
                                    bytes[offset + 2].toLong() and 0xff shl 16
                                    ) or
                            (
                                    bytes[offset + 3].toLong() and 0xff shl 24
                                    )
                    )
}

/**
 * Writes the low 32 bits lowest byte first; any higher bits are discarded.
 */
private fun writeUint32LE(out: ByteArray, value: Long, offset: Int) {
    var value = value
    for (i in 0..3) {
        out[offset + i] = (value and 0xff).toByte()
        value = value shr 8
    }
}
