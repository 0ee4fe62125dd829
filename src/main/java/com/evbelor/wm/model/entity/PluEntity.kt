/*
 * Holds one PLU record and carries it through a Parcel: writeToParcel writes every constructor
 * field in declaration order, and Creator.createFromParcel reads them back in that same order to
 * rebuild the object. The field order is therefore the Parcel layout. Adding, removing or
 * reordering a property needs the same change in both methods, or every later value is read at the
 * wrong position or with the wrong type. Strings are read back with !!, and the String properties
 * are non-null, so each one written is present when read. label1, minWeight and maxWeight are the
 * only mutable fields.
 */
package com.evbelor.wm.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of PLUTbl. The constructor order is the one PluDao_Impl and the Parcel layout use.
 */
data class PluEntity(
    val lfCode: Int,
    val itemCode: String,
    val department: Int,
    val name1: String,
    val name2: String,
    val name3: String,
    var label1: Int,
    val label2: Int,
    val barcodeType1: Int,
    val barcodeType2: Int,
    val unitPrice: Float,
    val weightUnit: Int,
    val tareWeight: Int,
    val production_date: String,
    val package_date: Int,
    val package_Time: Int,
    val validDays: Int,
    val freshDays: Int,
    val validateCountF: Int,
    val productionDateF: Int,
    val packageDateF: Int,
    val validDateF: Int,
    val freshDateFlag: Int,
    val discountFlag: Int,
    val discountUnitPrice: Float,
    val discountStartDateTime: String,
    val discountEndDateTime: String,
    val changePriceFlag: Int,
    val changePriceMax: Float,
    val changePriceMin: Float,
    val lotNumber: String,
    val trayId: Int,
    val storeId: Int,
    var minWeight: Int,
    var maxWeight: Int,
    val packageHeight: Int,
    val pcsPrice: Float,
    val speedCode: String
) : Parcelable {

    /**
     * No file descriptors are written, so there are no special contents to flag and the result is
     * 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 38 values, one per constructor parameter, each with the writer that matches its
     * Kotlin type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lfCode)
        parcel.writeString(itemCode)
        parcel.writeInt(department)
        parcel.writeString(name1)
        parcel.writeString(name2)
        parcel.writeString(name3)
        parcel.writeInt(label1)
        parcel.writeInt(label2)
        parcel.writeInt(barcodeType1)
        parcel.writeInt(barcodeType2)
        parcel.writeFloat(unitPrice)
        parcel.writeInt(weightUnit)
        parcel.writeInt(tareWeight)
        // production_date is a String, while package_date and package_Time right after it are
        // Ints; the reader must use the matching read call at each position.
        parcel.writeString(production_date)
        parcel.writeInt(package_date)
        parcel.writeInt(package_Time)
        parcel.writeInt(validDays)
        parcel.writeInt(freshDays)
        parcel.writeInt(validateCountF)
        parcel.writeInt(productionDateF)
        parcel.writeInt(packageDateF)
        parcel.writeInt(validDateF)
        parcel.writeInt(freshDateFlag)
        parcel.writeInt(discountFlag)
        parcel.writeFloat(discountUnitPrice)
        parcel.writeString(discountStartDateTime)
        parcel.writeString(discountEndDateTime)
        parcel.writeInt(changePriceFlag)
        parcel.writeFloat(changePriceMax)
        parcel.writeFloat(changePriceMin)
        parcel.writeString(lotNumber)
        parcel.writeInt(trayId)
        parcel.writeInt(storeId)
        parcel.writeInt(minWeight)
        parcel.writeInt(maxWeight)
        parcel.writeInt(packageHeight)
        parcel.writeFloat(pcsPrice)
        parcel.writeString(speedCode)
    }

    /**
     * Rebuilds instances for the Parcelable machinery; newArray returns an array of the requested
     * size filled with nulls.
     */
    class Creator : Parcelable.Creator<PluEntity> {
        override fun createFromParcel(parcel: Parcel): PluEntity {
            // Reads follow the constructor order, the same order writeToParcel writes.
            return PluEntity(
                parcel.readInt(), parcel.readString()!!, parcel.readInt(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readFloat(),
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                parcel.readFloat(), parcel.readFloat(), parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readFloat(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PluEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PluEntity> = Creator()
    }
}
