/*
 * Rescales a price quoted per one weight unit to other units, using the gram table in
 * WeightUnitConversion.
 */
package com.evbelor.scales.model.bean

import java.util.Locale

/**
 * 单价单位换算：price 为每 unit 单位的价格
 */
data class UnitPriceConversion(val price: String, val unit: String) {

    val value: String get() = price

    /**
     * 未知单位（如 pcs）不换算
     */
    fun convertTo(toUnit: String, decimals: Int): UnitPriceConversion {
        val from = WeightUnitConversion.GRAMS[unit]
        val to = WeightUnitConversion.GRAMS[toUnit]
        // The price is divided by the source unit's grams and multiplied by the target's; for
        // example, 20 per kg to g gives 20 / 1000 * 1 = 0.02.
        val v = price.toDouble().let { if (from != null && to != null) it / from * to else it }
        return UnitPriceConversion(String.format(Locale.US, "%.${decimals}f", v), toUnit)
    }

    fun convertToAllUnits(decimals: Int): Map<String, String> =
        WeightUnitConversion.GRAMS.keys.associateWith { convertTo(it, decimals).value }
}
