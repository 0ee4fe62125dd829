/*
 * Converts a weight between units through a shared grams-per-unit table, formatting each result to
 * a fixed number of decimals.
 */
package com.evbelor.scales.model.bean

import java.util.Locale

/**
 * 重量单位换算：value 为 unit 单位下的重量
 */
data class WeightUnitConversion(val value: String, val unit: String) {

    companion object {
        // 每单位的克数
        internal val GRAMS = linkedMapOf(
            "kg" to 1000.0, "g" to 1.0, "50g" to 50.0, "100g" to 100.0, "500g" to 500.0,
            "600g" to 600.0, "oz" to 28.349523125, "lb" to 453.59237
        )
    }

    /**
     * 未知单位（如 pcs）不换算
     */
    fun convertTo(toUnit: String, decimals: Int): WeightUnitConversion {
        val from = GRAMS[unit]
        val to = GRAMS[toUnit]
        // Multiply by the source unit's grams, then divide by the target's: 2 kg to lb with
        // decimals 2 gives 2 * 1000 / 453.59237 ≈ "4.41". If either unit is unknown, the number is
        // kept and only relabelled.
        val v = value.toDouble().let { if (from != null && to != null) it * from / to else it }
        return WeightUnitConversion(String.format(Locale.US, "%.${decimals}f", v), toUnit)
    }

    fun convertToAllUnits(decimals: Int): Map<String, String> =
        GRAMS.keys.associateWith { convertTo(it, decimals).value }
}
