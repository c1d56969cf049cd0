/*
 * Defines the row models of a list as a sealed hierarchy. Each model supplies a uuid for identity
 * and hand-written, value-based equals, hashCode and toString. PriceItem and SectionItem take
 * their uuid from the title and SummaryItem from its numeric id, while equals compares every
 * constructor field. Two items can therefore share a uuid yet be unequal when their contents
 * differ. hashCode mixes the same fields as equals, so equal items always hash alike.
 */
package app.ui.item

import app.ui.diff.Identifiable

import app.ui.diff.Displayable

sealed class ListItem : Identifiable, Displayable {

    /**
     * A price row in which only the title is required; every other field defaults to null.
     */
    class PriceItem(
        val title: String,
        val price: String? = null,
        val percentChange: CoinItemUi.PercentageChangeFormat? = null,
        val date: String? = null,
        val tag: String? = null,
    ) : ListItem() {
        /**
         * Two prices with the same title share one uuid even when their other fields differ.
         */
        override val uuid = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PriceItem) return false

            if (title != other.title) return false
            if (price != other.price) return false
            if (percentChange != other.percentChange) return false
            if (date != other.date) return false
            if (tag != other.tag) return false

            return true
        }

        /**
         * Folds the fields in with multiplier 31. A null field adds 0, because Kotlin's hashCode
         * on a nullable receiver returns 0 for null. Example: with all four optional fields null,
         * the result is title.hashCode() * 923521 (31^4), and Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var hashCodeValue = title.hashCode()
            hashCodeValue = hashCodeValue * 31 + price.hashCode()
            hashCodeValue = hashCodeValue * 31 + percentChange.hashCode()
            hashCodeValue = hashCodeValue * 31 + date.hashCode()
            hashCodeValue = hashCodeValue * 31 + tag.hashCode()
            return hashCodeValue
        }

        override fun toString(): String {
            // The text starts with Price rather than the class name.
            return "Price(title=$title, price=$price, percentChange=$percentChange, date=$date, tag=$tag)"
        }
    }

    /**
     * A section header whose title is both its uuid and the only field that equality checks.
     */
    class SectionItem(val title: String) : ListItem() {
        override val uuid = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is SectionItem) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String {
            return "Section(title=$title)"
        }
    }


    /**
     * Preformatted figures for one summary row; only marketCapPercentFormat may be null.
     */
    class SummaryItem(
        val id: Long,
        val marketCapFormat: String,
        val marketCapPercentFormat: CoinItemUi.PercentageChangeFormat?,
        val volumn24hFormat: String,
        val volumn24hPercentFormat: CoinItemUi.PercentageChangeFormat,
        val circulatingSupplyFormat: String,
        val maxSupplyFormat: String,
        val totalSupplyFormat: String,
        val rank: String,
        val marketCapDominancePercentFormat: CoinItemUi.PercentageChangeFormat,
        val allTimeHighFormat: String,

        ) : ListItem() {
        /**
         * The uuid is the decimal text of id, so it depends only on id, while equals checks all
         * eleven fields.
         */
        override val uuid = id.toString()

        /** A copy with the given fields replaced, as a data class would make it. */
        fun copy(
            id: Long = this.id,
            marketCapFormat: String = this.marketCapFormat,
            marketCapPercentFormat: CoinItemUi.PercentageChangeFormat? = this.marketCapPercentFormat,
            volumn24hFormat: String = this.volumn24hFormat,
            volumn24hPercentFormat: CoinItemUi.PercentageChangeFormat = this.volumn24hPercentFormat,
            circulatingSupplyFormat: String = this.circulatingSupplyFormat,
            maxSupplyFormat: String = this.maxSupplyFormat,
            totalSupplyFormat: String = this.totalSupplyFormat,
            rank: String = this.rank,
            marketCapDominancePercentFormat: CoinItemUi.PercentageChangeFormat = this.marketCapDominancePercentFormat,
            allTimeHighFormat: String = this.allTimeHighFormat,
        ) = SummaryItem(
            id, marketCapFormat, marketCapPercentFormat, volumn24hFormat, volumn24hPercentFormat, circulatingSupplyFormat,
            maxSupplyFormat, totalSupplyFormat, rank, marketCapDominancePercentFormat, allTimeHighFormat,
        )
        /**
         * The percentage fields compare through PercentageChangeFormat's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is SummaryItem) return false

            if (id != other.id) return false
            if (marketCapFormat != other.marketCapFormat) return false
            if (marketCapPercentFormat != other.marketCapPercentFormat) return false
            if (volumn24hFormat != other.volumn24hFormat) return false
            if (volumn24hPercentFormat != other.volumn24hPercentFormat) return false
            if (circulatingSupplyFormat != other.circulatingSupplyFormat) return false
            if (maxSupplyFormat != other.maxSupplyFormat) return false
            if (totalSupplyFormat != other.totalSupplyFormat) return false
            if (rank != other.rank) return false
            if (marketCapDominancePercentFormat != other.marketCapDominancePercentFormat) return false
            if (allTimeHighFormat != other.allTimeHighFormat) return false

            return true
        }

        /**
         * Starts from Long.hashCode of id, which folds its high and low 32 bits together, then
         * mixes in each field in the same order equals uses; a null marketCapPercentFormat
         * contributes 0.
         */
        override fun hashCode(): Int {
            var hashCodeValue = id.hashCode()
            hashCodeValue = hashCodeValue * 31 + marketCapFormat.hashCode()
            hashCodeValue = hashCodeValue * 31 + marketCapPercentFormat.hashCode()
            hashCodeValue = hashCodeValue * 31 + volumn24hFormat.hashCode()
            hashCodeValue = hashCodeValue * 31 + volumn24hPercentFormat.hashCode()
            hashCodeValue = hashCodeValue * 31 + circulatingSupplyFormat.hashCode()
            hashCodeValue = hashCodeValue * 31 + maxSupplyFormat.hashCode()
            hashCodeValue = hashCodeValue * 31 + totalSupplyFormat.hashCode()
            hashCodeValue = hashCodeValue * 31 + rank.hashCode()
            hashCodeValue = hashCodeValue * 31 + marketCapDominancePercentFormat.hashCode()
            hashCodeValue = hashCodeValue * 31 + allTimeHighFormat.hashCode()
            return hashCodeValue
        }

        override fun toString(): String {
            return "Summary(id=$id, marketCapFormat=$marketCapFormat, " +
                    "marketCapPercentFormat=$marketCapPercentFormat, " +
                    "volumn24hFormat=$volumn24hFormat, " +
                    "volumn24hPercentFormat=$volumn24hPercentFormat, " +
                    "circulatingSupplyFormat=$circulatingSupplyFormat, " +
                    "maxSupplyFormat=$maxSupplyFormat, totalSupplyFormat=$totalSupplyFormat, " +
                    "rank=$rank, marketCapDominancePercentFormat=" +
                    "$marketCapDominancePercentFormat, " +
                    "allTimeHighFormat=$allTimeHighFormat)"
        }
    }
}
