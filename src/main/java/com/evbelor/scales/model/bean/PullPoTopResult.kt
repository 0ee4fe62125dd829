/*
 * Carries the status part of the reply (code, message and a success flag) plus an optional
 * PullPoTopData payload. Fields are parceled in declaration order, with data behind a presence
 * flag and success stored as an int. The Parcel constructor reads them back in the same order.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PullPoTopResult(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: PullPoTopData?,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PullPoTopData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // When data is null, only the 0 flag is written, and reading continues directly with
        // message.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        // success travels as 1 or 0. On read, any nonzero value becomes true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PullPoTopResult> {
        override fun createFromParcel(parcel: Parcel): PullPoTopResult {
            return PullPoTopResult(parcel)
        }

        override fun newArray(size: Int): Array<PullPoTopResult?> {
            return arrayOfNulls(size)
        }
    }
}
