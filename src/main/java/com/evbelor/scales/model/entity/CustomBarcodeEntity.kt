package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds an id, a name and eight type/value pairs. Gson maps the lowercase JSON keys onto the
 * capitalised properties.
 */
data class CustomBarcodeEntity(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "name") val name: String? = "",
    @SerializedName(value = "type1") val Type1: Int, // 字段类型
    @SerializedName(value = "value1") val Value1: Int, // 字段值
    @SerializedName(value = "type2") val Type2: Int, // 字段类型
    @SerializedName(value = "value2") val Value2: Int, // 字段值
    @SerializedName(value = "type3") val Type3: Int, // 字段类型
    @SerializedName(value = "value3") val Value3: Int, // 字段值
    @SerializedName(value = "type4") val Type4: Int, // 字段类型
    @SerializedName(value = "value4") val Value4: Int, // 字段值
    @SerializedName(value = "type5") val Type5: Int, // 字段类型
    @SerializedName(value = "value5") val Value5: Int, // 字段值
    @SerializedName(value = "type6") val Type6: Int, // 字段类型
    @SerializedName(value = "value6") val Value6: Int, // 字段值
    @SerializedName(value = "type7") val Type7: Int, // 字段类型
    @SerializedName(value = "value7") val Value7: Int, // 字段值
    @SerializedName(value = "type8") val Type8: Int, // 字段类型
    @SerializedName(value = "value8") val Value8: Int // 字段值
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format. createFromParcel reads by position, so any field
     * added, removed or moved here must change there the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A null name is written as null and read back as null, not as the default empty string.
        out.writeString(name)
        out.writeInt(Type1)
        out.writeInt(Value1)
        out.writeInt(Type2)
        out.writeInt(Value2)
        out.writeInt(Type3)
        out.writeInt(Value3)
        out.writeInt(Type4)
        out.writeInt(Value4)
        out.writeInt(Type5)
        out.writeInt(Value5)
        out.writeInt(Type6)
        out.writeInt(Value6)
        out.writeInt(Type7)
        out.writeInt(Value7)
        out.writeInt(Type8)
        out.writeInt(Value8)
    }

    companion object CREATOR : Parcelable.Creator<CustomBarcodeEntity> {
        /**
         * Arguments follow the writeToParcel order: id, name, then Type1, Value1 through Type8,
         * Value8.
         */
        override fun createFromParcel(parcel: Parcel): CustomBarcodeEntity {
            return CustomBarcodeEntity(
                parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomBarcodeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
