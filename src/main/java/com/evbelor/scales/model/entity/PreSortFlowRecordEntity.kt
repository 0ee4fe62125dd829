/*
 * Defines one pre-sort weighing record: an item barcode, task, product and supplier codes, the
 * weight as text, the device code, and upload and delete flags. It can be passed between Android
 * components as a Parcelable. writeToParcel writes eleven strings and then two ints, and the
 * CREATOR companion rebuilds the record by reading them back in that same order. The two methods
 * therefore share one fixed field layout and must be changed together.
 */
package com.evbelor.scales.model.entity

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * deviceUttCode defaults to Build.SERIAL when the caller omits it. The var fields, such as
 * uniqueKey and the two flags, can change after construction, so a parcel holds whatever values
 * they had when it was written.
 */
data class PreSortFlowRecordEntity(
    var uniqueKey : String = "",
    val itemLabelBarCode: String,
    val psgTaskId : String = "",
    val psgPlu: String = "",
    val psgName: String = "",
    val actualWeight: String = "0.00",
    var operatorTime: String = "", // 操作时间
    var supplierName: String = "",
    var supplierCode: String = "",
    var warehouseCode: String = "",
    var deviceUttCode: String = Build.SERIAL,
    var isUploaded: Boolean = false,
    var isDeleted : Boolean = false
): Parcelable {
    companion object CREATOR: Parcelable.Creator<PreSortFlowRecordEntity>{
        override fun createFromParcel(parcel: Parcel?): PreSortFlowRecordEntity {
            // Values are read by position, so any field added or moved here must be added or moved
            // the same way in writeToParcel. The !! makes a null string in the parcel throw a
            // NullPointerException.
            return PreSortFlowRecordEntity(
                parcel!!.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PreSortFlowRecordEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueKey)
        parcel.writeString(itemLabelBarCode)
        parcel.writeString(psgTaskId)
        parcel.writeString(psgPlu)
        parcel.writeString(psgName)
        parcel.writeString(actualWeight)
        parcel.writeString(operatorTime)
        parcel.writeString(supplierName)
        parcel.writeString(supplierCode)
        parcel.writeString(warehouseCode)
        parcel.writeString(deviceUttCode)
        // Booleans are stored as ints, 1 or 0. On reading, any nonzero int becomes true.
        parcel.writeInt(if(isUploaded) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
    }
}
