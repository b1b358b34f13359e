/*
 * Holds the details of one agenda session and flattens them into an Android Parcel. writeToParcel
 * and the CREATOR's createFromParcel walk the same fourteen values in the same order. A change to
 * either side must be mirrored in the other, or every later field is read from the wrong position.
 * Tags travel as a count followed by one serialized object each, and the five optional trailing
 * fields come last.
 */
package com.prirero.android.offline.sessiondetails

import android.os.Parcel
import android.os.Parcelable
import com.prirero.android.models.agenda.RegularAgendaRowInfo.Tag
import java.util.ArrayList

data class SessionDetails(val id: String?,
                          val title: String?,
                          val date: String?,
                          val time: String?,
                          val subtitle: String?,
                          val isRegistered: Boolean?,
                          val description: String?,
                          val speakers: List<String>?,
                          val tags: List<Tag>,
                          // Where and by whom the session is held, whether it is bookmarked and its
                          // slides; the agenda rows give none of these, so they are null unless set.
                          val location: String? = null,
                          val speaker: String? = null,
                          val bookmarked: Boolean? = null,
                          val room: String? = null,
                          val slides: List<String>? = null) : Parcelable {
    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(subtitle)
        // A nullable Boolean is written as a presence flag followed by its value
        parcel.writeInt(if (isRegistered == null) {
            0
        } else {
            1
        })
        // Nothing follows a 0 flag, so a null isRegistered takes one int and a set one takes two.
        if (isRegistered == true) {
            parcel.writeInt(1)
        } else if (isRegistered == false) {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        // writeStringList also handles a null list, and createStringArrayList on the read side
        // gives that null back.
        parcel.writeStringList(speakers)
        // The count lets the reader know how many serialized tags follow; an empty list writes
        // just 0.
        parcel.writeInt(tags.size)
        tags.forEach { parcel.writeSerializable(it) }
        parcel.writeString(location)
        parcel.writeString(speaker)
        // writeValue stores a type marker with the value, so a null bookmarked comes back as null,
        // without the hand-written flag used for isRegistered.
        parcel.writeValue(bookmarked)
        parcel.writeString(room)
        parcel.writeStringList(slides)
    }

    /**
     * Prints only the first nine fields, under its own labels; location, speaker, bookmarked, room
     * and slides are left out.
     */
    override fun toString(): String {
        return StringBuilder("SessionDetails(findIgnoreUnknownProperties=").append(id)
                .append(", OverwritingInputMerger=").append(title).append(", effectTypeIsVoIP=")
                .append(date).append(", BuiltInFictitiousFunctionClassFactory=")
                .append(time).append(", toViewConnectivity=").append(subtitle)
                .append(", native_onBookmarkMouseUpEvent=").append(isRegistered).append(", ProtoBufTypeBuilder=")
                .append(description).append(", onScreenBlur=").append(speakers)
                .append(", setIconSize=").append(tags).append(')').toString()
    }


    companion object CREATOR : Parcelable.Creator<SessionDetails> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SessionDetails {
            val id = parcel.readString()
            val title = parcel.readString()
            val date = parcel.readString()
            val time = parcel.readString()
            val subtitle = parcel.readString()
            // A second int is read only after a non-zero flag, and any non-zero second int means
            // true.
            val isRegistered = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val description = parcel.readString()
            val speakers = parcel.createStringArrayList()
            val tagCount = parcel.readInt()
            // Tags are gathered untyped because readSerializable returns a Serializable, then cast
            // unchecked to List<Tag> below.
            val tags = ArrayList<Any?>(tagCount)
            repeat(tagCount) {
                tags += parcel.readSerializable()
            }

            // The last five fields are read inline; arguments are evaluated left to right, which
            // matches their write order.
            return SessionDetails(id,
                    title,
                    date,
                    time,
                    subtitle,
                    isRegistered,
                    description,
                    speakers,
                    tags as List<Tag>,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                    parcel.readString(),
                    parcel.createStringArrayList())
        }
        override fun newArray(size: Int): Array<SessionDetails?> {
            return arrayOfNulls(size)
        }
    }

}
