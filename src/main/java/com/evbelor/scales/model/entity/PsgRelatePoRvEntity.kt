/*
 * Holds a PO code and a check flag, and can be passed in a Parcel as the string followed by an
 * int. The int is 1 for checked and 0 for unchecked.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class PsgRelatePoRvEntity(
    val poCode: String,
    var check : Boolean = false
): Parcelable {
    companion object CREATOR: Parcelable.Creator<PsgRelatePoRvEntity>{
        override fun createFromParcel(parcel: Parcel?): PsgRelatePoRvEntity {
            // The read order must match writeToParcel: poCode first, then the flag. A null poCode
            // in the parcel throws here.
            return PsgRelatePoRvEntity(
                parcel!!.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PsgRelatePoRvEntity?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poCode)
        parcel.writeInt(if (check) 1 else 0)
    }
}
