/*
 * Holds a product name, an integer PLU and a check flag. All three are written to and read from a
 * Parcel in one fixed order: name, PLU, then the flag as an int.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class PsgRvPluEntity(
    val psgName: String,
    val psgPlu: Int,
    var check : Boolean = false
): Parcelable {
    companion object CREATOR: Parcelable.Creator<PsgRvPluEntity>{
        override fun createFromParcel(parcel: Parcel?): PsgRvPluEntity {
            // psgPlu is read with readInt and sits between the name and the flag. If the fields
            // were read in another order, the PLU and check values would be swapped.
            return PsgRvPluEntity(
                parcel!!.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PsgRvPluEntity?> {
           return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(psgName)
        parcel.writeInt(psgPlu)
        parcel.writeInt(if (check) 1 else 0)
    }
}
