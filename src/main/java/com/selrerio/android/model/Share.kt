/*
 * Holds a shareable title, link and optional note. It builds text for sharing from them and
 * carries them between Android components as a Parcel. writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.selrerio.android.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.selrerio.android.R

class Share(
    val title: String = "",
    val link: String,
    val note: String? = null
) : Parcelable {

    /**
     * Returns the bare link when title is empty. Otherwise it fills title and link into the
     * share_content string resource.
     */
    fun buildShareText(context: Context): String {
        return if (title.isEmpty()) {
            link
        } else {
            context.getString(R.string.share_content, title, link)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Share> =
            object : Parcelable.Creator<Share> {
                // Reads the fields in the order writeToParcel wrote them. A null title or link
                // makes the !! throw, while note may come back null.
                override fun createFromParcel(parcel: Parcel) =
                    Share(
                        title = parcel.readString()!!,
                        link = parcel.readString()!!,
                        note = parcel.readString()
                    )

                override fun newArray(size: Int): Array<Share?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with createFromParcel: title, link, note.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(link)
        out.writeString(note)
    }
}
