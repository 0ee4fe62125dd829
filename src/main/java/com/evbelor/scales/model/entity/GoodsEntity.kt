/*
 * Carries a goods name, a PLU value and a check flag as a Parcelable. writeToParcel writes two
 * strings and an int, and Creator reads them back in the same order to rebuild the object.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class GoodsEntity(
    val name: String,
    val plu: String,
    var check : Boolean =false
) : Parcelable {


    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //写入顺序需与 Creator.createFromParcel 中的读取顺序一致
        parcel.writeString(name)
        parcel.writeString(plu)
        // The flag is written as 1 or 0 and is read back as true for any non-zero int.
        parcel.writeInt(if (check) 1 else 0)
    }

    class Creator : Parcelable.Creator<GoodsEntity> {
        override fun createFromParcel(parcel: Parcel): GoodsEntity {
            return GoodsEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GoodsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsEntity> = Creator()
    }
}
