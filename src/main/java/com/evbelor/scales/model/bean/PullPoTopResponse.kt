/*
 * Top-level reply holding an optional result object and a request id, mapped from JSON by Gson and
 * made parcelable. The nested PullPoTopResult is written behind a 1/0 presence flag and delegated
 * to its own writeToParcel, and the request id follows. The constructor reads the values back in
 * that order.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PullPoTopResponse(
    @SerializedName("result")
    val result: PullPoTopResult?,
    @SerializedName("request_id")
    val requestId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PullPoTopResult.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null result writes only 0, so the reader does not call PullPoTopResult's creator and
        // goes straight to the request id.
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PullPoTopResponse> {
        override fun createFromParcel(parcel: Parcel): PullPoTopResponse {
            return PullPoTopResponse(parcel)
        }

        override fun newArray(size: Int): Array<PullPoTopResponse?> {
            return arrayOfNulls(size)
        }
    }
}
