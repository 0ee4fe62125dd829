/*
 * Wraps the common fields of a service response: code, success flag, message and request id. Gson
 * maps these fields from snake_case keys, and the class is Parcelable. Its four values are written
 * and read back in the same fixed order.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseResult constructor(
    @SerializedName("code")
    val code: String,
    @SerializedName("is_success")
    val isSuccess: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("request_id")
    val requestId: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The flag is stored as the int 1 or 0, and createFromParcel treats any nonzero int as
        // true.
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(requestId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseResult> {
        override fun createFromParcel(parcel: Parcel): ResponseResult {
            return ResponseResult(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResponseResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseResult> = Creator()
    }


}
