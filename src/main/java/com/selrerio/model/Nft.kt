/*
 * Holds one NFT listing (prices, collection, addresses, rarity, optional owner and traits) and
 * makes it both kotlinx-serializable and Parcelable, with the Parcelable side written by hand.
 * writeToParcel and CREATOR.createFromParcel must stay mirrored: each field is written and read in
 * the same order and with the same primitive type, so adding, removing or reordering a property
 * means changing both. Nested collection, owner and traits write themselves into the same parcel.
 */
package com.selrerio.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.ui.diff.Identifiable
import kotlinx.serialization.Serializable

@Serializable
data class Nft(
    val id: String,
    val idInCollection: String,
    val thumb: String,
    val name: String,
    val description: String,
    val ethPrice: Double,
    val usdPrice: Double,
    var openSeaEthPrice: Double = -1.0,
    var openSeaUsdPrice: Double = -1.0,
    val collection: NftCollection,
    val rank: Int = 0,
    val sellerAddress: String = "",
    val buyerAddress: String = "",
    val ownerAddress: String = "",
    val openSeaUrl: String,
    val rarityRank: Int = 0,
    val rarityScore: Double = 0.0,
    var owner: NftOwner? = null,
    val traits: List<NftTrait> = emptyList(),
    val aliensAvailable: Boolean = false
) : Parcelable, Identifiable {
    /**
     * Identity for Identifiable comes from id alone, so two instances with equal id but different
     * prices share one uuid.
     */
    override val uuid get() = id

    override fun toString() = "is $id name $name"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(idInCollection)
        dest.writeString(thumb)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeDouble(ethPrice)
        dest.writeDouble(usdPrice)
        dest.writeDouble(openSeaEthPrice)
        dest.writeDouble(openSeaUsdPrice)
        // Written inline with no presence flag, because collection is non-null; it is read back at
        // the matching position through parcelableCreator.
        collection.writeToParcel(dest, flags)
        dest.writeInt(rank)
        dest.writeString(sellerAddress)
        dest.writeString(buyerAddress)
        dest.writeString(ownerAddress)
        dest.writeString(openSeaUrl)
        dest.writeInt(rarityRank)
        dest.writeDouble(rarityScore)
        // A presence flag precedes the optional owner
        owner?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Traits are count-prefixed: with two traits the parcel holds 2 followed by two trait
        // records, and the reader loops that many times.
        dest.writeInt(traits.size)
        traits.forEach {
            it.writeToParcel(dest, flags)
        }
        // The Boolean is stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (aliensAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Nft> {
            override fun createFromParcel(parcel: Parcel): Nft {
                // The non-null assertions hold because the writer only writes non-null Strings; a
                // parcel with another layout would throw here.
                val id = parcel.readString()!!
                val idInCollection = parcel.readString()!!
                val thumb = parcel.readString()!!
                val name = parcel.readString()!!
                val description = parcel.readString()!!
                val ethPrice = parcel.readDouble()
                val usdPrice = parcel.readDouble()
                val openSeaEthPrice = parcel.readDouble()
                val openSeaUsdPrice = parcel.readDouble()
                val collection = parcelableCreator<NftCollection>().createFromParcel(parcel)
                val rank = parcel.readInt()
                val sellerAddress = parcel.readString()!!
                val buyerAddress = parcel.readString()!!
                val ownerAddress = parcel.readString()!!
                val openSeaUrl = parcel.readString()!!
                val rarityRank = parcel.readInt()
                val rarityScore = parcel.readDouble()
                // Reads the presence flag written before the owner: 0 means no owner record
                // follows.
                val owner = if (parcel.readInt() != 0)
                    NftOwner.CREATOR.createFromParcel(parcel)
                else
                    null
                val traitsSize = parcel.readInt()
                // Capacity is preset to the stored count, so the list does not grow while the
                // traits are filled.
                val traits = ArrayList<NftTrait>(traitsSize)
                for (i in 0 until traitsSize) {
                    val trait = NftTrait.CREATOR.createFromParcel(parcel)
                    traits.add(trait)
                }
                val aliensAvailable = parcel.readInt() != 0
                return Nft(
                    id, idInCollection, thumb, name, description, ethPrice, usdPrice, openSeaEthPrice, openSeaUsdPrice, collection, rank,
                    sellerAddress, buyerAddress, ownerAddress, openSeaUrl, rarityRank, rarityScore, owner, traits, aliensAvailable
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Nft?>(size)
        }
    }
}
