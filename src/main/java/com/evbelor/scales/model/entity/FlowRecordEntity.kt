/*
 * Holds one weighing record, with item, supplier, warehouse and device details plus upload and
 * delete flags, and makes it a Parcelable so it can be passed between Android components.
 * writeToParcel writes eleven strings and then two ints. The nested Creator, exposed through
 * CREATOR, rebuilds the object by reading them back in that same order.
 */
package com.evbelor.scales.model.entity

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Parameter order matters: createFromParcel passes the values by position, so reordering these
 * properties shifts every field read from a parcel.
 */
data class FlowRecordEntity(
    var uniqueKey: String = "",                     //唯一key
    val relationOrderCode: String = "",              //关联单据
    val itemCode: String = "",                       //商品编码
    val itemLabelBarCode: String,                           //商品标签条码
    val itemName: String = "",                       //商品名称
    val actualWeight: String = "0.00",               //实际重量
    var operatorTime: String = "",                   //操作时间
    var supplierName: String = "",                   //供应商名称
    var supplierCode: String = "",                   //供应商编码
    var warehouseCode: String = "",                  //仓库编码
    var deviceUttCode: String = Build.SERIAL,       //设备UTT码
    var isUploaded: Boolean = false,                 //是否已上传
    var isDeleted: Boolean = false                   //是否已删除
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //写入顺序需与 Creator.createFromParcel 中的读取顺序一致
        parcel.writeString(uniqueKey)
        parcel.writeString(relationOrderCode)
        parcel.writeString(itemCode)
        parcel.writeString(itemLabelBarCode)
        parcel.writeString(itemName)
        parcel.writeString(actualWeight)
        parcel.writeString(operatorTime)
        parcel.writeString(supplierName)
        parcel.writeString(supplierCode)
        parcel.writeString(warehouseCode)
        parcel.writeString(deviceUttCode)

        // 将 Boolean 转换为 Int
        parcel.writeInt(if (isUploaded) 1 else 0)
        // Each flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
    }

    class Creator : Parcelable.Creator<FlowRecordEntity> {
        /**
         * A null string in the parcel makes !! throw a NullPointerException. writeToParcel only
         * writes non-null String properties.
         */
        override fun createFromParcel(parcel: Parcel): FlowRecordEntity {
            return FlowRecordEntity(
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
                parcel.readString()!!,
                parcel.readInt() != 0, // 将 Int 转换回 Boolean
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FlowRecordEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowRecordEntity> = Creator()
    }
}
