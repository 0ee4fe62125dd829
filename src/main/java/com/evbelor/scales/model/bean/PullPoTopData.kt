/*
 * Wraps the optional list found under the mes_purchase_order_dto_list key and parcels it by hand
 * as a presence flag, its size and each element's own writeToParcel output. The constructor
 * mirrors this, rebuilding each element through PurchaseOrderDto.CREATOR, so that type's read and
 * write must consume the same values.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PullPoTopData(
    @SerializedName("mes_purchase_order_dto_list")
    val mesPurchaseOrderDtoList: List<PurchaseOrderDto>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, a two-item list is written as 1, 2, dto, dto. An empty list is written
            // as 1, 0, so it comes back empty rather than null.
            val size = parcel.readInt()
            val list = ArrayList<PurchaseOrderDto>(size)
            repeat(size) {
                list.add(PurchaseOrderDto.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and items when present
        val list = mesPurchaseOrderDtoList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (dto in list) {
                dto.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PullPoTopData> {
        override fun createFromParcel(parcel: Parcel): PullPoTopData {
            return PullPoTopData(parcel)
        }

        override fun newArray(size: Int): Array<PullPoTopData?> {
            return arrayOfNulls(size)
        }
    }
}
