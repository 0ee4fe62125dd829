/*
 * Carries one custom barcode record, parsed from JSON by Gson through the @SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel share one
 * fixed field order, which is the only layout of the parcelled data, so a field added, removed or
 * reordered in one must be changed the same way in the other.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds an id, a name and eight type/value pairs, under the same lowercase names as the JSON
 * keys.
 */
data class CustomBarcodeEntity(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "name") val name: String? = "",
    @SerializedName(value = "type1") val type1: Int, // 字段类型
    @SerializedName(value = "value1") val value1: Int, // 字段值
    @SerializedName(value = "type2") val type2: Int, // 字段类型
    @SerializedName(value = "value2") val value2: Int, // 字段值
    @SerializedName(value = "type3") val type3: Int, // 字段类型
    @SerializedName(value = "value3") val value3: Int, // 字段值
    @SerializedName(value = "type4") val type4: Int, // 字段类型
    @SerializedName(value = "value4") val value4: Int, // 字段值
    @SerializedName(value = "type5") val type5: Int, // 字段类型
    @SerializedName(value = "value5") val value5: Int, // 字段值
    @SerializedName(value = "type6") val type6: Int, // 字段类型
    @SerializedName(value = "value6") val value6: Int, // 字段值
    @SerializedName(value = "type7") val type7: Int, // 字段类型
    @SerializedName(value = "value7") val value7: Int, // 字段值
    @SerializedName(value = "type8") val type8: Int, // 字段类型
    @SerializedName(value = "value8") val value8: Int // 字段值
) : Parcelable {
    /**
     * Returns 0 because only ints and a string are written, never file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, name, then sixteen ints; if the write order and the read order differ by even one
     * field, every later readInt lands on the wrong value without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // writeString accepts a null name, so null can be parcelled.
        out.writeString(name)
        out.writeInt(type1)
        out.writeInt(value1)
        out.writeInt(type2)
        out.writeInt(value2)
        out.writeInt(type3)
        out.writeInt(value3)
        out.writeInt(type4)
        out.writeInt(value4)
        out.writeInt(type5)
        out.writeInt(value5)
        out.writeInt(type6)
        out.writeInt(value6)
        out.writeInt(type7)
        out.writeInt(value7)
        out.writeInt(type8)
        out.writeInt(value8)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<CustomBarcodeEntity> {
        /**
         * Arguments follow the writeToParcel order: id, name, then type1, value1 through type8,
         * value8.
         */
        override fun createFromParcel(parcel: Parcel): CustomBarcodeEntity {
            // Arguments are positional, so the name default does not apply here: a null written
            // for name is read back as null.
            return CustomBarcodeEntity(
                parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt()
            )
        }

        /**
         * Parcel uses this to size typed arrays before filling them.
         */
        override fun newArray(size: Int): Array<CustomBarcodeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
