/*
 * Holds a key and its result string, which Gson maps from the JSON fields "uniqueKey" and
 * "result", and makes them parcelable: writeToParcel writes both strings in order, and CREATOR
 * rebuilds the object by reading them back in that same order.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlowResultDto(@SerializedName("uniqueKey") val uniqueKey:String,
                         @SerializedName("result") var result:String): Parcelable {
    /**
     * A null string read here fails at !! with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueKey)
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowResultDto> {
        override fun createFromParcel(parcel: Parcel): FlowResultDto {
            return FlowResultDto(parcel)
        }

        override fun newArray(size: Int): Array<FlowResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
