/*
 * Groups a list of FlowResultDto entries with an order code, scene and warehouse code for JSON and
 * for Parcel transfer. writeToParcel writes the count, then each entry, then the three strings,
 * and CREATOR reads them back in exactly that order, so both sides must change together.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlowResultData(

    @SerializedName("flowResultDtoList")
    val flowResultDtoList: List<FlowResultDto>,

    @SerializedName("relationOrderCode")
    val relationOrderCode: String = "",

    //业务场景  FH_QUANTITATIVE：发货定量
    @SerializedName("scene")
    val scene: String = "FH_QUANTITATIVE",
    // 仓库编号
    @SerializedName("warehouseCode")
    val warehouseCode: String = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many entries to read inline, for example 3
        // means three createFromParcel calls.
        parcel.writeInt(flowResultDtoList.size)
        flowResultDtoList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(relationOrderCode)
        parcel.writeString(scene)
        parcel.writeString(warehouseCode)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowResultData> {
        override fun createFromParcel(parcel: Parcel): FlowResultData {
            val size = parcel.readInt()
            val detailList = mutableListOf<FlowResultDto>()
            repeat(size) {
                detailList.add(FlowResultDto.CREATOR.createFromParcel(parcel))
            }
            // The three properties are non-null Strings, so a parcel written by writeToParcel
            // never yields null here.
            val relationOrderCode = parcel.readString()!!
            val scene = parcel.readString()!!
            val warehouseCode = parcel.readString()!!
            return FlowResultData(detailList, relationOrderCode, scene, warehouseCode)

        }

        override fun newArray(size: Int): Array<FlowResultData?> {
            return arrayOfNulls(size)
        }
    }
}
