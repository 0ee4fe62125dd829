/*
 * Describes a purchase order header: order code, supplier code and name, and an optional list of
 * detail lines, mapped by Gson and made Parcelable. writeToParcel writes each detail by calling
 * its own writeToParcel, so no class name is stored. createFromParcel therefore rebuilds the
 * details through PurchaseOrderDetailDto.CREATOR in the same order. The parcel order is poCode,
 * flag, size and details when present, then supplierCode and supplierName.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseOrderDto constructor(
    @SerializedName("po_code")
    val poCode: String,
    @SerializedName("purchase_order_detail_dto_list")
    val purchaseOrderDetailDtoList: List<PurchaseOrderDetailDto>?,
    @SerializedName("supplier_code")
    val supplierCode: String,
    @SerializedName("supplier_name")
    val supplierName: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poCode)
        // A 0/1 flag marks whether the list is present, followed by its size and items
        if (purchaseOrderDetailDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two details write the ints 1 and 2, followed by two detail records.
            parcel.writeInt(purchaseOrderDetailDtoList.size)
            purchaseOrderDetailDtoList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(supplierCode)
        parcel.writeString(supplierName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PurchaseOrderDto> {
        override fun createFromParcel(parcel: Parcel): PurchaseOrderDto {
            return PurchaseOrderDto(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size is read only when the flag is nonzero, mirroring the write side.
                    val size = parcel.readInt()
                    ArrayList<PurchaseOrderDetailDto>(size).apply {
                        // Exactly size records are read, which leaves the parcel positioned at
                        // supplierCode for the two reads that follow.
                        repeat(size) {
                            add(
                                PurchaseOrderDetailDto.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PurchaseOrderDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseOrderDto> = Creator()
    }
}
