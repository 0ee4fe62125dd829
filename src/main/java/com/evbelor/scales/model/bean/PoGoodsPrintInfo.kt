/*
 * Holds one weighed item's strings (order code, item code, barcode, name, weight and unit) plus an
 * optional shelf-life count. Gson fills it from the JSON keys named in @SerializedName, and it
 * moves between Android components as a Parcelable. writeToParcel writes the six strings and then
 * pickShelfLife, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in exactly that order. Parcel values carry no names, so any added or reordered field must
 * change both sides together.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PoGoodsPrintInfo(
    @SerializedName("relationOrderCode")
    val relationOrderCode: String,
    @SerializedName("itemCode")
    val itemCode: String,
    @SerializedName("itemBarCode")
    val itemBarCode: String,
    @SerializedName("itemName")
    val itemName: String,
    @SerializedName("actualWeight")
    val actualWeight: String,
    @SerializedName("actualWeightUnit")
    val actualWeightUnit: String,
    @SerializedName("pickShelfLife")
    val pickShelfLife: Int?
) : Parcelable {
    /**
     * Each !! throws NullPointerException if a null string comes back, so all six strings must be
     * non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relationOrderCode)
        parcel.writeString(itemCode)
        parcel.writeString(itemBarCode)
        parcel.writeString(itemName)
        parcel.writeString(actualWeight)
        parcel.writeString(actualWeightUnit)
        // Presence flag, followed by the value when present
        if (pickShelfLife == null) {
            parcel.writeInt(0)
        } else {
            // For pickShelfLife = 30 the parcel gets 1 and then 30. For null it gets only 0, and
            // the constructor then skips the second readInt.
            parcel.writeInt(1)
            parcel.writeInt(pickShelfLife)
        }
    }

    companion object CREATOR : Parcelable.Creator<PoGoodsPrintInfo> {
        override fun createFromParcel(parcel: Parcel): PoGoodsPrintInfo {
            return PoGoodsPrintInfo(parcel)
        }

        override fun newArray(size: Int): Array<PoGoodsPrintInfo?> {
            return arrayOfNulls(size)
        }
    }
}
