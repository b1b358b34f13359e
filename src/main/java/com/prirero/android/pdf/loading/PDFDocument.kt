/*
 * Holds the id, location and title of a PDF so that it can be passed between components as a
 * Parcelable. The fields are written and read in the same order: three strings, then noCache as an
 * int where 1 means true. Reading back a null string throws through !!.
 */
package com.prirero.android.pdf.loading

import android.os.Parcel
import android.os.Parcelable

data class PDFDocument(
    val id: String,
    val docLocation: String,
    val title: String,
    val noCache: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(docLocation)
        parcel.writeString(title)
        parcel.writeInt(if (noCache) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PDFDocument> {
        override fun createFromParcel(parcel: Parcel): PDFDocument {
            return PDFDocument(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PDFDocument?> {
            return arrayOfNulls(size)
        }
    }
}
