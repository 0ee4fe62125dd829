/*
 * Holds a task's weighing result as five strings and moves it through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, called by
 * CREATOR, reads them in the same order. The two sequences must stay aligned, since Parcel values
 * carry no names.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * PSG工单打印信息
 */
data class PsgPrintInfo(
    val psgTaskId: String,          // 任务单号
    val psgPlu: String,             // 物料编码
    val psgName: String,            // 物料名称
    val actualWeight: String,       // 实际称重重量
    val actualWeightUnit: String    // 实际称重重量单位
) : Parcelable {
    /**
     * Each !! throws if a string read back is null, so none may be null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(psgTaskId)
        parcel.writeString(psgPlu)
        parcel.writeString(psgName)
        parcel.writeString(actualWeight)
        parcel.writeString(actualWeightUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsgPrintInfo> {
        override fun createFromParcel(parcel: Parcel): PsgPrintInfo {
            return PsgPrintInfo(parcel)
        }

        override fun newArray(size: Int): Array<PsgPrintInfo?> {
            return arrayOfNulls(size)
        }
    }
}
