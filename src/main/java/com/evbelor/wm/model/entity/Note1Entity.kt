/*
 * Pairs an integer code with a text value, read from the JSON keys id and value by Gson, and sent
 * between Android components through a Parcel.
 */
package com.evbelor.wm.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Note1Entity(
    @SerializedName("id") val lfCode: Int = 0,
    @SerializedName("value") val value: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lfCode)
        parcel.writeString(value)
    }

    class Creator : Parcelable.Creator<Note1Entity> {
        override fun createFromParcel(parcel: Parcel): Note1Entity {
            // Reads the fields in the same order writeToParcel wrote them, int first; a null
            // string in the parcel throws here instead of building the object.
            return Note1Entity(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Note1Entity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Note1Entity> = Creator()
    }
}
