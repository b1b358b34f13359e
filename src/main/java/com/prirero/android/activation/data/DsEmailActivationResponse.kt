package com.prirero.android.activation.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.prirero.android.models.ActivationInfo

/** The answer to an email activation: the temporary PIN token, and the extra form fields the page still asks for. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DsEmailActivationResponse @JvmOverloads constructor(
    val token: String = "",
    val email: String = "",
    val showPin: Boolean = false,
    val form: Map<String, ActivationInfo.Field> = emptyMap(),
    /** Whether the form creates the account (else it completes an existing one). */
    val createAccount: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(email)
        dest.writeInt(if (showPin) 1 else 0)
        dest.writeSerializable(HashMap(form))
        dest.writeInt(if (createAccount) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DsEmailActivationResponse> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel) = DsEmailActivationResponse(
            source.readString().orEmpty(), source.readString().orEmpty(), source.readInt() == 1,
            source.readSerializable() as Map<String, ActivationInfo.Field>,
            source.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<DsEmailActivationResponse>(size)
    }
}
