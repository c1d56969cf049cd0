/*
 * Parcelable item models in a sealed hierarchy: two singleton objects carry no data and five data
 * classes carry only strings. Each writeToParcel writes its fields in declaration order, and the
 * matching CREATOR reads them back in that order with non-null assertions. No type tag is written,
 * so whoever reads a parcel must already know which subclass's CREATOR to call.
 */
package com.selrerio.android.model

import android.os.Parcel
import android.os.Parcelable

sealed class VelveDexItemUI : Parcelable {
    object BottomDecorationUI : VelveDexItemUI() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The object holds no state; this int is only a placeholder, and createFromParcel must
            // read it back so any later data in the same parcel stays aligned.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<BottomDecorationUI> = object : Parcelable.Creator<BottomDecorationUI> {
            override fun createFromParcel(parcel: Parcel): BottomDecorationUI {
                parcel.readInt()
                // Returns the existing singleton, so unparcelling never creates a second instance
                // and identity comparisons still hold.
                return BottomDecorationUI
            }

            override fun newArray(size: Int): Array<BottomDecorationUI?> = arrayOfNulls(size)
        }
    }

    data class NameItemUI(
        val name: String,
    ) : VelveDexItemUI() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<NameItemUI> {
            override fun createFromParcel(parcel: Parcel): NameItemUI {
                // readString()!! throws if a null string was parcelled, which the non-null name
                // type rules out for values written by writeToParcel.
                return NameItemUI(
                    name = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<NameItemUI?> = arrayOfNulls(size)
        }
    }

    data class OpenSeaItemUI(
        val openSeaUrl: String,
    ) : VelveDexItemUI() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The URL is parcelled as an opaque string and is not checked or parsed here.
            out.writeString(openSeaUrl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OpenSeaItemUI> {
            override fun createFromParcel(parcel: Parcel): OpenSeaItemUI {
                return OpenSeaItemUI(
                    openSeaUrl = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<OpenSeaItemUI?> = arrayOfNulls(size)
        }
    }

    data class OwnerInfoItemUI(
        val displayAddress: String,
        val fullAddress: String,
        val ownerThumb: String,
        val collectionName: String,
        val collectionThumb: String,
    ) : VelveDexItemUI() {
        /**
         * The order of these five strings is the format: swapping displayAddress and fullAddress
         * here without the same swap in createFromParcel would silently exchange the two values
         * after a round trip, since both are plain strings.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(displayAddress)
            out.writeString(fullAddress)
            out.writeString(ownerThumb)
            out.writeString(collectionName)
            out.writeString(collectionThumb)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<OwnerInfoItemUI> {
            override fun createFromParcel(parcel: Parcel): OwnerInfoItemUI {
                // Reads in the same order as writeToParcel; any missing or null string makes the
                // matching assertion throw.
                return OwnerInfoItemUI(
                    displayAddress = parcel.readString()!!,
                    fullAddress = parcel.readString()!!,
                    ownerThumb = parcel.readString()!!,
                    collectionName = parcel.readString()!!,
                    collectionThumb = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<OwnerInfoItemUI?> = arrayOfNulls(size)
        }
    }

    data class RarityScoreItemUI(
        val rarityRank: String,
        val aliensRarityScore: String,
    ) : VelveDexItemUI() {
        /**
         * Rank and score are kept as preformatted strings, so neither side parses a number.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(rarityRank)
            out.writeString(aliensRarityScore)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<RarityScoreItemUI> {
            override fun createFromParcel(parcel: Parcel): RarityScoreItemUI {
                return RarityScoreItemUI(
                    rarityRank = parcel.readString()!!,
                    aliensRarityScore = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<RarityScoreItemUI?> = arrayOfNulls(size)
        }
    }

    object RarityBreakdownItemUI : VelveDexItemUI() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same placeholder scheme as BottomDecorationUI: one int written with no meaning,
            // consumed on read.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<RarityBreakdownItemUI> = object : Parcelable.Creator<RarityBreakdownItemUI> {
            override fun createFromParcel(parcel: Parcel): RarityBreakdownItemUI {
                // The placeholder is discarded and the singleton returned, so every read yields
                // the same instance.
                parcel.readInt()
                return RarityBreakdownItemUI
            }

            override fun newArray(size: Int): Array<RarityBreakdownItemUI?> = arrayOfNulls(size)
        }
    }

    data class TraitItemUI(
        val type: String,
        val name: String,
        val change: String,
        val percentageChange: String,
    ) : VelveDexItemUI() {
        /**
         * Four strings in fixed order; createFromParcel must read type, name, change and
         * percentageChange in this exact sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(name)
            out.writeString(change)
            out.writeString(percentageChange)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TraitItemUI> {
            override fun createFromParcel(parcel: Parcel): TraitItemUI {
                // Each value is asserted non-null, so a parcel written with fewer than four
                // strings fails here instead of producing a partly empty item.
                return TraitItemUI(
                    type = parcel.readString()!!,
                    name = parcel.readString()!!,
                    change = parcel.readString()!!,
                    percentageChange = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<TraitItemUI?> = arrayOfNulls(size)
        }
    }
}
