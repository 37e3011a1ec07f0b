package com.weldetor.tv.core.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * One playable link. categoryId holds the id of the match (isLive = 1) or of the channel (isLive = 0)
 * the link belongs to; isLive is part of the key, so a match and a channel with equal ids keep their
 * own links. Parcelable so that link lists travel in the player's intents.
 */
@Entity(tableName = "link", primaryKeys = ["id", "categoryId", "isLive"])
data class LinkEntity(
    val id: Int,
    val title: String,
    val categoryId: Int,
    val url: String,
    val drm: String?,
    val type: String,
    val position: Int,
    val isLive: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(title); dest.writeInt(categoryId); dest.writeString(url)
        dest.writeString(drm); dest.writeString(type); dest.writeInt(position); dest.writeInt(isLive)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkEntity> {
            override fun createFromParcel(p: Parcel) = LinkEntity(
                p.readInt(), p.readString().orEmpty(), p.readInt(), p.readString().orEmpty(),
                p.readString(), p.readString().orEmpty(), p.readInt(), p.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<LinkEntity>(size)
        }
    }
}
