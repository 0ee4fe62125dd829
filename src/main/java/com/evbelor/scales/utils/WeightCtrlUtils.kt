/*
 * Wraps the scale SDK's zero, tare and preset-tare commands and sends each result code through
 * dispatcherWeightError, which logs it and posts one success or failure MessageEvent on the
 * default EventBus. ExitTare's code is not sent through it. Unit helpers map numeric codes to unit
 * names and scale a kilogram value by a per-unit multiplier. getConversionFacto converts between
 * units by way of grams. Other helpers format prices, compute rounded totals and shift timestamps
 * written as yyyy/MM/dd HH:mm:ss.
 */
package com.evbelor.scales.utils

import NorneZo.ScalesOS.ScalesSDK
import com.evbelor.scales.app.App
import com.evbelor.scales.ext.LogToFile
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WeightCtrlUtils {
    fun zero(): Int {
        // The !! throws a NullPointerException if the SDK instance is null, before any result is
        // logged or posted.
        val result = ScalesSDK.getInstance(App.CONTEXT)!!.Zero()
        dispatcherWeightError(result, "归零")
        return result
    }

    fun tare(): Int {
        val result = ScalesSDK.getInstance(App.CONTEXT)!!.Tare()
        dispatcherWeightError(result, "去皮")
        return result
    }

    /**
     * 去皮：先退出已有的去皮，再去皮
     */
    fun DoTare(): Int {
        // The ExitTare result is neither checked nor posted, so tare runs even if the exit fails;
        // only the tare result reaches listeners.
        ExitTare()
        return tare()
    }

    /**
     * Every result is logged, and exactly one event is posted: tag WEIGHT_SET_SUCCESS only for 1,
     * and WEIGHT_SET_FAIL for 0, each listed code and any other value. Subscribers tell them apart
     * by tag and read the message, which starts with cmd.
     */
    fun dispatcherWeightError(result: Int, cmd: String = "") {
        LogToFile("$cmd--->result=$result")

        // 下位机返回码
        when (result) {
            1 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_SUCCESS").put("$cmd 设置成功"))

            32768 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 命令数据不在合法范围内"))

            33024 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 重量不稳定"))

            33280 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd AD值溢出"))

            33536 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 当前在去皮模式"))

            33792 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 没有开机归零"))

            34048 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 当前在预置去皮模式"))

            34304 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 防作弊没有打开，不能设置"))

            65024 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 错误的命令"))

            0 -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 设置失败,下位机未响应"))

            else -> EventBus.getDefault()
                .post(MessageEvent("WEIGHT_SET_FAIL").put("$cmd 设置失败"))
        }
    }

    fun priceFormat(src: String): String {
        var priceStr: String = src
        try {
            val df = DecimalFormat("#0.00")
            // On success "5" becomes "5.00" and "3.456" becomes "3.46"; any parse failure returns
            // src unchanged.
            priceStr = df.format(src.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return priceStr
    }

    fun plusDay(num: Int, newDate: String): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
        var curDate: Date? = null
        try {
            // If parsing fails, the input string is returned as-is instead of a shifted date.
            curDate = sdf.parse(newDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return newDate
        }
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        // Calendar carries overflow into the month and year, so adding one day to the last day of
        // a month gives the first of the next; a negative num moves backwards.
        calendar.add(Calendar.DAY_OF_YEAR, num)
        return sdf.format(calendar.time)
    }

    fun plusHour(num: Int, newDate: String): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
        var curDate: Date? = null
        try {
            curDate = sdf.parse(newDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return newDate
        }
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        calendar.add(Calendar.HOUR_OF_DAY, num)
        return sdf.format(calendar.time)
    }

    fun plusDayAndHour(day: Int, hour: Int, newDate: String): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
        var curDate: Date? = null
        try {
            curDate = sdf.parse(newDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return newDate
        }
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        calendar.add(Calendar.DAY_OF_YEAR, day)
        // Days are added before hours, and each step rolls over into larger fields.
        calendar.add(Calendar.HOUR_OF_DAY, hour)
        return sdf.format(calendar.time)
    }

    /**
     * 按weightUnit换算净重，未知单位返回0
     */
    fun setNetWeight(netWeight: String, weightUnit: String): Float {
        // An unknown unit leaves this at 0, unlike getCoefficientByUnit, which returns 1. A
        // non-numeric netWeight throws NumberFormatException for any known unit.
        var convertedNetWeight = 0f
        when (weightUnit) {
            "g" -> convertedNetWeight = netWeight.toFloat() * 1000f
            "50g" -> convertedNetWeight = netWeight.toFloat() * 20f
            "100g" -> convertedNetWeight = netWeight.toFloat() * 10f
            "500g" -> convertedNetWeight = netWeight.toFloat() * 2f
            "600g" -> convertedNetWeight = netWeight.toFloat() * 1.6666666f
            "pcs" -> convertedNetWeight = netWeight.toFloat()
            "kg" -> convertedNetWeight = netWeight.toFloat() * 1f
            "lb" -> convertedNetWeight = netWeight.toFloat() * 2.2046f
            "oz" -> convertedNetWeight = netWeight.toFloat() * 35.274f
        }
        return convertedNetWeight
    }

    /**
     * These are the same multipliers per kilogram as in setNetWeight, for example 1 kg is 1000 g
     * or 2.2046 lb.
     */
    fun getCoefficientByUnit(unit: String): Float {
        when (unit) {
            "g" -> return 1000f
            "50g" -> return 20f
            "100g" -> return 10f
            "500g" -> return 2f
            "600g" -> return 1.6666666f
            "pcs" -> return 1f
            "kg" -> return 1f
            "lb" -> return 2.2046f
            "oz" -> return 35.274f
        }
        return 1f
    }

    /**
     * convertValByUnit 由fromUnit转为toUnit
     */
    fun convertValByUnit(
        value: String,
        fromUnit: String,
        toUnit: String,
        decLen: Int,
    ): String {
        val coefficient: Float = getConversionFacto(fromUnit, toUnit)
        // Example: value "1", from "kg", to "g", decLen 2 gives 1000/1 = 1000, formatted as
        // "1000.00".
        return "%.${decLen}f".format(value.toFloat() * coefficient)
    }

    /**
     * fromUnit 要转换的源单位
     * toUnit 要转换成的单位
     * 返回从fromUnit -> toUnit 的转换系数
     */
    fun getConversionFacto(fromUnit: String, toUnit: String): Float {
        // Values are grams per unit. "pcs" is absent, so converting to or from pieces throws.
        val conversionFactors = mapOf(
            "kg" to 1000.0,
            "g" to 1.0,
            "50g" to 50.0,
            "100g" to 100.0,
            "500g" to 500.0,
            "600g" to 600.0,
            "oz" to 28.3495,
            "lb" to 453.59237
        )
        val prefactor = conversionFactors[fromUnit.lowercase(Locale.getDefault())]
            ?: throw IllegalArgumentException("Unknown unit: $fromUnit")
        val postfactor = conversionFactors[toUnit.lowercase(Locale.getDefault())]
            ?: throw IllegalArgumentException("Unknown unit: $toUnit")
        // Example: lb to oz gives 453.59237 / 28.3495, about 16.
        return (prefactor / postfactor).toFloat()
    }

    fun extractQuantityAndUnit(input: String): Pair<String, String>? {
        // Only the first match is taken. "1.5 kg" gives ("1.5", "kg") and ".5g" gives (".5", "g").
        // The \b rejects "2gx", and units other than g, kg or lb yield null.
        val regex = """(\d*\.?\d+)\s*(g|kg|lb)\b""".toRegex()
        val matchResult = regex.find(input) ?: return null
        val (quantity, unit) = matchResult.destructured
        return Pair(quantity, unit)
    }

    fun CalculateTotalPrice(weight: String, coefficient: String, price: String): Float {
        // Multiplies exactly in BigDecimal and rounds once to 2 places, HALF_UP: weight "0.125",
        // coefficient "1", price "1" gives 0.13. Non-numeric strings throw NumberFormatException.
        return BigDecimal(weight).multiply(BigDecimal(coefficient).multiply(BigDecimal(price)))
            .setScale(2, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * PreTare 预设去皮
     */
    fun PreTare(weight: Int): Int {
        val result =
            ScalesSDK.getInstance(App.CONTEXT)!!.PreTare(weight)
        dispatcherWeightError(result, "预设去皮")
        return result
    }

    /**
     * ExitTare 退出预设去皮
     */
    fun ExitTare(): Int {
        // Unlike the other commands, the result is only returned here: it is not logged and no
        // event is posted.
        return ScalesSDK.getInstance(App.CONTEXT)!!.ExitTare()
    }

    fun getUnitNameByUnitCode(unitCode: Int): String {
        return when (unitCode) {
            1 -> "g"
            2 -> "50g"
            3 -> "100g"
            4 -> "500g"
            5 -> "600g"
            6 -> "oz"
            7 -> "lb"
            8 -> "pcs"
            else -> "kg"
        }
    }
}
