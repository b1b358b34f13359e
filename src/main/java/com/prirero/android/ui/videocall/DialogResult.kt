/*
 * Carries the outcome of the unmute dialog between back stack entries; it is Parcelable so it can
 * be stored in a saved state handle, and the id stays the same when the result is copied with its
 * flag set.
 */
package com.prirero.android.ui.videocall

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class DialogResult(
    var id: UUID = UUID.randomUUID(),
    val unmuteRequested: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the reads in createFromParcel: the UUID first, then the flag as 1
        // or 0.
        dest.writeSerializable(id)
        dest.writeInt(if (unmuteRequested) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogResult> {
            override fun createFromParcel(parcel: Parcel) =
                DialogResult(
                    id = parcel.readSerializable() as UUID,
                    unmuteRequested = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<DialogResult?> =
                arrayOfNulls(size)
        }

        // Same id, marked as already handled.
        @JvmStatic
        fun DialogResult.asUnmuteRequest() =
            DialogResult(
                id = id,
                unmuteRequested = true
            )
    }
}
