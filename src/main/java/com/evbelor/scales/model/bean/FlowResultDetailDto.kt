/*
 * Record of one item's weighing: codes, name, actual weight, operator time, supplier and device
 * identifiers, for JSON and Parcel transfer. writeToParcel puts seven strings in declaration order
 * with the weight fourth, and createFromParcel reads them back positionally, so adding or
 * reordering a property needs the same change in both.
 */
package com.evbelor.scales.model.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * deviceUttCode defaults to Build.SERIAL, read when the object is built.
 */
data class FlowResultDetailDto(
    // 物料编码
    @SerializedName("itemCode")
    val itemCode: String,
    //唯一批次码的条码sku码
    @SerializedName("itemLabelBarCode")
    val itemLabelBarCode: String,
    // 物料名称
    @SerializedName("itemName")
    val itemName: String = "",
    //物料实际发货重量
    @SerializedName("actualWeight")
    val actualWeight: BigDecimal,
    //	操作员操作时间
    @SerializedName("operatorTime")
    var operatorTime: String = "",
    //供应商名称
    @SerializedName("supplierName")
    var supplierName: String = "",
    //供应商编码
    @SerializedName("supplierCode")
    var supplierCode: String = "",
    //设备utt编号
    @SerializedName("deviceUttCode")
    var deviceUttCode: String = Build.SERIAL
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemCode)
        parcel.writeString(itemLabelBarCode)
        parcel.writeString(itemName)
        // BigDecimal has no Parcel primitive, so it goes through Java serialization and is cast
        // back on read.
        parcel.writeSerializable(actualWeight)
        parcel.writeString(operatorTime)
        parcel.writeString(supplierName)
        parcel.writeString(supplierCode)
        parcel.writeString(deviceUttCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowResultDetailDto> {
        override fun createFromParcel(parcel: Parcel): FlowResultDetailDto {
            // Arguments follow constructor order, so the eighth value read replaces the
            // Build.SERIAL default.
            return FlowResultDetailDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FlowResultDetailDto?> {
            return arrayOfNulls(size)
        }
    }
}
