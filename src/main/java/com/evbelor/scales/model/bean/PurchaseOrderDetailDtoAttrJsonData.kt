/*
 * Holds one integer read from the "pickShelfLife" JSON key and makes it Parcelable. The parcel
 * form is a single int, so writeToParcel and createFromParcel stay a matched writeInt/readInt
 * pair.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseOrderDetailDtoAttrJsonData constructor(
    @SerializedName("pickShelfLife")
    val pickShelfLife: Int // Int 保质日期
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pickShelfLife)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PurchaseOrderDetailDtoAttrJsonData> {
        override fun createFromParcel(
            parcel: Parcel,
        ): PurchaseOrderDetailDtoAttrJsonData =
            PurchaseOrderDetailDtoAttrJsonData(parcel.readInt())

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<PurchaseOrderDetailDtoAttrJsonData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseOrderDetailDtoAttrJsonData> = Creator()
    }
}
