package app.common

import java.math.BigDecimal
import java.math.MathContext
import java.util.Locale
import kotlin.math.abs

/**
 * Texts of prices, volumes, supplies and counts. Compact forms use K, M, B and T with at most two
 * decimals, e.g. 1234567.0 is "1.23M"; values below a cent keep four significant digits. A missing
 * value (null) shows as "-".
 */
object NumberFormatter {

    private const val MISSING = "-"

    private val units = listOf(1e12 to "T", 1e9 to "B", 1e6 to "M", 1e3 to "K")

    private fun compact(value: Double, decimalsBelowThousand: Boolean): String {
        val unit = units.firstOrNull { abs(value) >= it.first }
        return when {
            unit != null -> "${trim(String.format(Locale.US, "%.2f", value / unit.first))}${unit.second}"
            // Below a cent two decimals would read 0: four significant digits, e.g. 0.0000123456 is "0.00001235".
            decimalsBelowThousand && value != 0.0 && abs(value) < 0.01 ->
                BigDecimal(value).round(MathContext(4)).stripTrailingZeros().toPlainString()
            decimalsBelowThousand -> trim(String.format(Locale.US, "%.2f", value))
            else -> String.format(Locale.US, "%.0f", value)
        }
    }

    /** Drops the zeros a two-decimal text ends with, e.g. "1.50" to "1.5" and "2.00" to "2". */
    private fun trim(text: String) = if (text.contains('.')) text.trimEnd('0').trimEnd('.') else text

    /** E.g. 1234 is "1.23K", 12.345 is "12.35". */
    fun formatCompactNumber(value: Number): String = compact(value.toDouble(), true)

    /** Counts and supplies: no decimals below a thousand, e.g. 999.6 is "1000" and 21000000 is "21M". */
    fun formatIntegralCompact(value: Double): String = compact(value, false)

    /** E.g. 0.4567 is "0.46" and 1234.5 is "1,234.50". */
    fun formatTwoDecimals(value: Double): String = String.format(Locale.US, "%,.2f", value)

    /** Two decimals without grouping ("1234.50"): rarity scores, ETH prices, ratios. */
    fun formatPlainTwoDecimals(value: Double): String = String.format(Locale.US, "%.2f", value)

    @JvmName("formatIntegralCompactOrMissing")
    fun Double?.formatIntegralCompact(): String = this?.let { formatIntegralCompact(it) } ?: MISSING

    @JvmName("formatTwoDecimalsOrMissing")
    fun Double?.formatTwoDecimals(): String = this?.let { formatTwoDecimals(it) } ?: MISSING

    /** E.g. 1234567.0 is "$1.23M". */
    fun Double?.formatDollarsCompact(): String = this?.let { dollars(it) + compact(abs(it), true) } ?: MISSING

    /** E.g. 1234.5 is "$1,234.50"; below a cent four significant digits, as in the compact form, e.g. 0.000014 is "$0.000014". */
    fun Double?.formatDollarsTwoDecimals(): String = this?.let {
        dollars(it) + if (it != 0.0 && abs(it) < 0.01) compact(abs(it), true) else formatTwoDecimals(abs(it))
    } ?: MISSING

    /** The sign goes before the dollar sign, e.g. -191.37 is "-$191.37". */
    private fun dollars(value: Double) = if (value < 0) "-$" else "$"

    /** The sign stays, e.g. -1.234 is "-1.23%". */
    fun Double?.formatPercent(): String = this?.let { String.format(Locale.US, "%.2f%%", it) } ?: MISSING

    /** A supply with its coin's symbol, e.g. 21000000.0 with "BTC" is "21,000,000 BTC". */
    fun Double?.formatWithSuffix(suffix: String): String =
        this?.let { "${trim(String.format(Locale.US, "%,.2f", it))} $suffix" } ?: MISSING
}
