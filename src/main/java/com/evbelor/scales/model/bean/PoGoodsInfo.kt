/*
 * Groups an optional purchase-order line, flow record and PLU entry into one parcelable value.
 * Each nested object is written inline after an int flag, 0 for absent and 1 for present, and the
 * Parcel constructor reads each flag and body in the same order.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.wm.model.entity.PluEntity

data class PoGoodsInfo(val goodsTaskData: PurchaseOrderDetailDto? = null,
                       val flowRecordEntity: FlowRecordEntity?= null,
                       val goodsTaskPluData:PluEntity? = null): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each flag is read just before the body it
     * guards, and a flag of 1 hands the parcel straight to that type's CREATOR.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else PurchaseOrderDetailDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else FlowRecordEntity.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PluEntity.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (goodsTaskData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The body is written with no class name, so the reader must call the matching CREATOR
            // itself.
            goodsTaskData.writeToParcel(parcel, flags)
        }

        if (flowRecordEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flowRecordEntity.writeToParcel(parcel, flags)
        }

        if (goodsTaskPluData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsTaskPluData.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoGoodsInfo> {
        override fun createFromParcel(parcel: Parcel): PoGoodsInfo {
            return PoGoodsInfo(parcel)
        }

        override fun newArray(size: Int): Array<PoGoodsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
