// Stand-in for the app's backend: the tiny images its urls point at, generated (no image files shipped).
package com.selrerio.backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object Png {
    /** A [w]x[h] tile in two colours taken from [name], with a diagonal stripe, so each name looks different. */
    fun tile(name: String, w: Int, h: Int): ByteArray {
        val hash = name.hashCode()
        val a = rgb(hash)
        val b = rgb(hash * 31 + 7)
        return encode(w, h) { x, y -> if ((x + y) % 8 < 3) b else a }
    }

    /** A [w]x[h] line chart of [values]: green when the last value is not below the first, else red. */
    fun sparkline(values: List<Double>, w: Int, h: Int): ByteArray {
        val min = values.minOrNull() ?: 0.0
        val span = ((values.maxOrNull() ?: 0.0) - min).takeIf { it > 0 } ?: 1.0
        val colour = if (values.last() >= values.first()) intArrayOf(22, 163, 74) else intArrayOf(220, 38, 38)
        val white = intArrayOf(255, 255, 255)
        // the y of the line at each x, interpolated between the values
        val ys = IntArray(w) { x ->
            val pos = x.toDouble() / (w - 1) * (values.size - 1)
            val i = pos.toInt().coerceAtMost(values.size - 2)
            val v = values[i] + (values[i + 1] - values[i]) * (pos - i)
            (h - 1 - ((v - min) / span * (h - 3)).toInt() - 1).coerceIn(0, h - 1)
        }
        return encode(w, h) { x, y ->
            val prev = ys[maxOf(x - 1, 0)]
            if (y in minOf(prev, ys[x])..maxOf(prev, ys[x])) colour else white
        }
    }

    private fun rgb(seed: Int) = intArrayOf(64 + (seed ushr 16 and 0x9f), 64 + (seed ushr 8 and 0x9f), 64 + (seed and 0x9f))

    private fun encode(w: Int, h: Int, pixel: (Int, Int) -> IntArray): ByteArray {
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            for (y in 0 until h) {
                z.write(0)
                for (x in 0 until w) pixel(x, y).forEach { z.write(it) }
            }
        }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        chunk("IHDR", header.toByteArray())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
