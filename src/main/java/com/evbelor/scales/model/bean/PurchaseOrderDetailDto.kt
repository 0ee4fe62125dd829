/*
 * Carries one purchase order line (item code, name, bar code, quantity and optional attribute JSON
 * text), mapped by Gson and passed between Android components as a Parcelable. writeToParcel
 * writes the five fields in a fixed order, and Creator.createFromParcel reads them back in that
 * same order, so adding or reordering a field means changing both together.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseOrderDetailDto constructor(
    @SerializedName("attribute_json_str")
    val attributeJsonStr: String?,
    @SerializedName("item_code")
    val itemCode: String,
    @SerializedName("item_name")
    val itemName: String,
    @SerializedName("item_bar_code")
    val itemBarCode: String,
    @SerializedName("num")
    val num: Double
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only this field may be null; readString returns it as null, which is why it is the one
        // read without a non-null assertion.
        parcel.writeString(attributeJsonStr)
        parcel.writeString(itemCode)
        parcel.writeString(itemName)
        parcel.writeString(itemBarCode)
        parcel.writeDouble(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PurchaseOrderDetailDto> {
        override fun createFromParcel(parcel: Parcel): PurchaseOrderDetailDto {
            // The non-null assertions throw NullPointerException if a parcel holds null for item
            // code, name or bar code.
            return PurchaseOrderDetailDto(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<PurchaseOrderDetailDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseOrderDetailDto> = Creator()
    }
}
