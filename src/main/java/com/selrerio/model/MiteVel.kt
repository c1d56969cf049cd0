/*
 * Pairs a Feed with a mutable publishedHour string and makes the pair parcelable and identifiable
 * by the feed's id. writeToParcel writes the feed first and then the hour, and the private creator
 * reads them back in that same order, so the two must change together. Equality and hashing use
 * both fields.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.ui.diff.Identifiable

@Serializable
class MiteVel(
        val feed: Feed,
        var publishedHour: String
) : Parcelable, Identifiable {

    /**
     * Only the feed id feeds the uuid, so two instances with different hours share a uuid while
     * equals treats them as different.
     */
    override val uuid: String
        get() = feed.id.toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "is " + feed?.id + " title " + feed?.title
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The feed must come before the hour to match createFromParcel's read order.
        feed.writeToParcel(out, flag)
        out.writeString(publishedHour)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiteVel> = MiteVelCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiteVel) return false

        if (feed != other.feed) return false
        if (publishedHour != other.publishedHour) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feed.hashCode()
        result = 31 * result + publishedHour.hashCode()
        return result
    }


    private class MiteVelCreator : Parcelable.Creator<MiteVel> {

        override fun createFromParcel(`in`: Parcel): MiteVel {
            return MiteVel(
                    Feed.CREATOR.createFromParcel(`in`),
                    `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MiteVel?> {
            return arrayOfNulls(size)
        }
    }
}
