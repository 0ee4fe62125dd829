/*
 * Bundles one weighing entry (goods, standard and actual weight with unit, error with unit, device
 * serial and operator) under the capitalized JSON keys Gson uses, and makes it parcelable.
 * writeToParcel and the Parcel constructor must touch the eleven fields in one identical order,
 * because a Parcel stores no field names.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsertFlowSheetInputs(
        @SerializedName("GoodsId")
        var goodsId:Long,
        @SerializedName("GoodsName")
        var goodsName:String,
        @SerializedName("GoodsNumber")
        var goodsNumber:String,
        @SerializedName("StandardWeight")
        var standardWeight:Double,
        @SerializedName("ActualWeight")
        var actualWeight:Double,
        @SerializedName("WeightUnit")
        var weightUnit:String,
        @SerializedName("WeightError")
        var weightError:Double,
        @SerializedName("WeightErrorUnit")
        var weightErrorUnit:String,
        @SerializedName("DeviceSerialNumber")
        var deviceSerialNumber:String,
        @SerializedName("OperatorId")
        var operatorId:Long,
        @SerializedName("OperatorName")
        var operatorName:String
) : Parcelable{
    /**
     * Reads a long, two strings, two doubles, a string, a double, two strings, a long and a
     * string, mirroring writeToParcel; any shift misreads the later values, and a null string
     * fails at !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!) {
    }

    /**
     * A new field must go at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(goodsId)
        parcel.writeString(goodsName)
        parcel.writeString(goodsNumber)
        parcel.writeDouble(standardWeight)
        parcel.writeDouble(actualWeight)
        parcel.writeString(weightUnit)
        parcel.writeDouble(weightError)
        parcel.writeString(weightErrorUnit)
        parcel.writeString(deviceSerialNumber)
        parcel.writeLong(operatorId)
        parcel.writeString(operatorName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through the static CREATOR field that this named companion
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<InsertFlowSheetInputs> {
        override fun createFromParcel(parcel: Parcel): InsertFlowSheetInputs {
            return InsertFlowSheetInputs(parcel)
        }

        override fun newArray(size: Int): Array<InsertFlowSheetInputs?> {
            return arrayOfNulls(size)
        }
    }
}
