/*
 * Holds a coin with optional history windows, an optional ratio, tags and URLs, and moves them
 * across Android Parcels by hand. Each writeToParcel writes fields in a fixed order and each
 * CREATOR reads them back in that same order, so the two must change together. A nullable value is
 * written after an int flag, 0 for null and 1 for present, and a list after its size. History,
 * Time, Tag and Url reuse this scheme.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class CoinDetail(
    val coin: Coin,
    val history: History?,
    val volumeByMarketCap: Double?,
    val tags: List<Tag>,
    val urls: List<Url>
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int { return 0 }

    /**
     * For example, a null history, a ratio of 0.5, two tags and no urls write the coin, then 0,
     * then 1 and 0.5, then 2 and both tags, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The coin has no flag because it is never null; the reader decodes it with
        // parcelableCreator<Coin>().
        coin.writeToParcel(out, flags)
        if (history == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            history.writeToParcel(out, flags)
        }
        if (volumeByMarketCap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(volumeByMarketCap)
        }
        // The count comes before the elements so that List(size) in the reader knows how many to
        // read; an empty list writes only 0.
        out.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(out, flags)
        }
        out.writeInt(urls.size)
        for (url in urls) {
            url.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoinDetail> = object :
            Parcelable.Creator<CoinDetail> {

            // Reads in the writer's order: the coin, the flagged history and ratio, then each list
            // after its count.
            override fun createFromParcel(parcel: Parcel): CoinDetail {
                // Kotlin evaluates these arguments left to right, which makes the reads follow the
                // write order; reordering them would misalign every value after the change.
                return CoinDetail(
                    parcelableCreator<Coin>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else History.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    List(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) },
                    List(parcel.readInt()) { Url.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<CoinDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Seven optional Time windows; they are written and read by position, not by name.
     */
    data class History(
        val _7d: Time?,
        val _30d: Time?,
        val _90d: Time?,
        val _365d: Time?,
        val allTime: Time?,
        val yesterday: Time?,
        val _24h: Time?
    ) : Parcelable {
        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A slot holds 0 for null, or 1 followed by the Time's own fields; the list order here
            // must match the reader's arguments.
            for (time in listOf(_7d, _30d, _90d, _365d,
                allTime, yesterday, _24h)) {
                if (time == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    time.writeToParcel(out, flags)
                }
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<History> = object :
                Parcelable.Creator<History> {

                override fun createFromParcel(parcel: Parcel): History {
                    // The seven reads fill the constructor by position, so the first goes to _7d
                    // and the last to _24h.
                    return History(
                        if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<History?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Ten optional values: eight Doubles and two Dates.
     */
    data class Time(
        val lowPrice: Double?,
        val highPrice: Double?,
        val open: Double?,
        val close: Double?,
        val percentChange: Double?,
        val priceChange: Double?,
        val highPercent: Double?,
        val highDate: Date?,
        val lowPercent: Double?,
        val lowDate: Date?
    ) : Parcelable {
        override fun describeContents(): Int { return 0 }

        /**
         * Writes seven flagged doubles, then highDate, a flagged lowPercent, and lowDate. The
         * dates have no flag because writeSerializable records a null itself.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            for (price in listOf(lowPrice, highPrice, open, close,
                percentChange, priceChange, highPercent)) {
                if (price == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeDouble(price)
                }
            }
            // highDate sits between the seventh double and lowPercent, which matches its place
            // among the constructor arguments the reader fills.
            out.writeSerializable(highDate)
            if (lowPercent == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(lowPercent)
            }
            out.writeSerializable(lowDate)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Time> = object :
                Parcelable.Creator<Time> {

                override fun createFromParcel(parcel: Parcel): Time {
                    // A Time with only close = 10.0 writes 0, 0, 0, 1, 10.0, 0, 0, 0, a null
                    // highDate, 0 and a null lowDate. This reader consumes those in exactly that
                    // sequence.
                    return Time(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readSerializable() as Date?,
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readSerializable() as Date?)
                }

                override fun newArray(size: Int): Array<Time?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Written and read as two strings, name then group.
     */
    data class Tag(
        val name: String,
        val group: String
    ) : Parcelable {
        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(group)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tag> = object :
                Parcelable.Creator<Tag> {
                override fun createFromParcel(parcel: Parcel): Tag {
                    // Both strings are non-null fields, so the writer never stores null for them.
                    return Tag(parcel.readString()!!, parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<Tag?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Written and read as four strings in the order name, group, url, slug.
     */
    data class Url(
        val name: String,
        val group: String,
        val url: String,
        val slug: String
    ) : Parcelable {

        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(group)
            out.writeString(url)
            out.writeString(slug)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Url> = object :
                Parcelable.Creator<Url> {

                override fun createFromParcel(parcel: Parcel): Url {
                    // All four arguments are Strings, so a change in order here would not fail to
                    // compile; it would silently put values in the wrong fields.
                    return Url(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Url?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
