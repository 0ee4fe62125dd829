/*
 * Runs a bound Android service whose binder drives one weighing scale and one label printer, fills
 * a shared LabelElement for a goods item, renders a preview bitmap of it and prints it. Callers
 * first run initScale, which builds the scale and printer and registers a label-changed callback;
 * one of the two set-label methods then fills labelElement and the msCur weight, price and unit
 * strings that the callback converts; printLabel or printStandrdLabel then send labelElement to
 * the printer. Non-zero printer status codes pass through dispatcherPrinterError, which turns each
 * into an EventBus MessageEvent. A per-day label counter is kept in MMKV: it restarts at 1 on a
 * new calendar day or once it passes 99999, and grows after each successful single print.
 */
package com.evbelor.scales.service

import NorneZo.LabelMoudel.LabelCanvas
import NorneZo.LabelMoudel.LabelElement
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.IBinder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logState
import com.evbelor.scales.ext.logStateIfChanged
import com.evbelor.scales.model.bean.PoGoodsPrintInfo
import com.evbelor.scales.model.bean.PsgPrintInfo
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.UnitPriceConversion
import com.evbelor.scales.model.bean.WeightUnitConversion
import com.evbelor.scales.model.entity.CustomBarcodeEntity
import com.evbelor.scales.printer.PrinterHPRT
import com.evbelor.scales.scale.IBasePrint
import com.evbelor.scales.scale.IBaseWeight
import com.evbelor.scales.scale.PrinterListener
import com.evbelor.scales.scale.WeightListener
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.NetUtil
import com.evbelor.scales.utils.WeightCtrlUtils
import com.evbelor.scales.weight.WeightOnePlusOne
import com.evbelor.wm.model.entity.PluEntity
import com.evbelor.wm.model.local.NoteDao
import com.evbelor.wm.model.local.PluDao
import com.tencent.mmkv.MMKV
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent

/**
 * Every client gets the same binder, so all bound callers share one scale, one printer and one
 * labelElement.
 */
class HPRTScaleService : Service() {

    companion object {
        /**
         * The set-label methods write their preview bitmap to this same file path, building it
         * again from DirHolder.previewDir.
         */
        val previewPath = File(DirHolder.previewDir, "preview.bmp").absolutePath
        /**
         * Unlike previewPath this is a var, so code that can reach the companion may point it at
         * another file in the resource directory.
         */
        var previewModelPath = File(DirHolder.resourceDir, "demo2.lbl").absolutePath
    }

    /**
     * Passed as the tag to every log call in this service.
     */
    internal val TAG = "HPRTScaleService -->"

    /**
     * Both DAOs are resolved lazily through Koin on first access, so the Koin module must be
     * started before either is read.
     */
    private val pluDao: PluDao by KoinJavaComponent.inject(PluDao::class.java)
    /**
     * Internal, so code in the same module can reach the note table through the service instance.
     */
    internal val noteDao: NoteDao by KoinJavaComponent.inject(NoteDao::class.java)

    /**
     * Returns the one lazily built binder, whatever the intent.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    private val binder: HPRTScaleBinder by lazy {
        HPRTScaleBinder()
    }

    /**
     * Holds all device and label state. Its methods are not synchronized, and labelElement is read
     * by a background print coroutine as well as by the calling thread.
     */
    inner class HPRTScaleBinder : Binder() {

        /**
         * Null until initScale runs; printLabel and printStandrdLabel treat a null printer as a
         * non-ready status, while setBarcode dereferences it with !!.
         */
        internal var mPrinter: IBasePrint? = null
        /**
         * Null until initScale or switchScale(1). preTare, doTare and closeTare do nothing and
         * return null while it is unset.
         */
        private var mScale: IBaseWeight? = null

        /**
         * Volatile, so a value written on one thread is seen by readers on another without
         * locking.
         */
        @Volatile
        var mStandardWeight: Float = 0.0f //记录每次标准重量

        @Volatile
        var mUnitPrice: Float = 0.0f //单价

        /**
         * Runs on the IO pool. SupervisorJob keeps one failed print job from cancelling the scope
         * or other jobs launched in it.
         */
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        /**
         * Written by switchScale; 1 is the only value for which a scale object is built.
         */
        var mScaleType: Int = 1 //1-OPO  默认OPO

        /**
         * Volatile only guards swapping the reference; fields set through its setters are not made
         * visible across threads by this.
         */
        @Volatile
        var labelElement = LabelElement()
        /**
         * The last net weight written to the label, in msCurUnit. The label-changed callback calls
         * toFloat on it, so it must always hold a numeric string.
         */
        private var msCurNetWeight = "0.0"
        /**
         * The last unit price written to the label, per msCurUnit. The callback converts it into
         * each price unit it may display.
         */
        private var msCurUnitPrice = "0.0"
        /**
         * The unit in which msCurNetWeight and msCurUnitPrice are expressed. Both set-label
         * methods set it to kg because they convert weight and price to kg.
         */
        private var msCurUnit = "kg"

        /**
         * Handed to the scale and printer constructors in initScale, so replacing these objects
         * later does not reach devices that were already built.
         */
        var mWeightListener: WeightListener = MWeightListener()
        var mPrinterListener: PrinterListener = HPRTScaleBinderPrinterListener()

        /**
         * 初始化秤和打印机
         */
        fun initScale() {
            // Each call builds new scale and printer objects and registers the callback again, so
            // calling it twice replaces both devices.
            logState(TAG, "开始初始化秤与打印机")
            mScale = WeightOnePlusOne(App.CONTEXT, mWeightListener)
            mScale!!.initScale()
            mPrinter = PrinterHPRT(App.CONTEXT, mPrinterListener)
            mPrinter!!.initScale()
            // The callback returns the text the label library shows for a label item. itemIndex 3
            // gives weight text and itemIndex 4 gives unit-price text, both only when mInputValue
            // is 11. Every other case returns an empty string. With params 1 a unit suffix is
            // appended. With any other params the number is still produced, but with no suffix.
            LabelCanvas.setLabelChangedListener { itemIndex, mInputValue, params, subItemIndex: Int, customTxt -> //按所选单位换算标签上的重量、单价文本

                val mWeightCompare = msCurNetWeight.toFloat() >= 1
                var mVerticalPrice = ""
                if (itemIndex == 3 && mInputValue == 11) {
                    val mWeightUnitText = when (params) {
                        1 -> when (subItemIndex) {
                            0 -> {
                                if (mWeightCompare) "kg" else "g"
                            }
                            1 -> "kg"
                            2 -> "g"
                            3 -> "(50g)"
                            4 -> "(100g)"
                            5 -> "(500g)"
                            6 -> "(600g)"
                            7 -> "oz"
                            8 -> "lb"
                            else -> ""
                        }
                        else -> ""
                    }
                    // Converts the current weight into every supported unit, keyed by unit name,
                    // at three decimals. The "g" entry is read with !!, so the whole callback
                    // throws if the map lacks it.
                    val mWeightUnitSub =
                        WeightUnitConversion(msCurNetWeight, msCurUnit).convertToAllUnits(3)

                    // Grams are rounded to a whole number with %.0f, so 0.350 kg gives "350".
                    // Every other unit keeps the three-decimal text from the map.
                    val mWeightConversion = when (subItemIndex) {
                        0 -> if (mWeightCompare) mWeightUnitSub["kg"] else String.format(
                            "%.0f",
                            mWeightUnitSub["g"]!!.toFloat()
                        )

                        1 -> mWeightUnitSub["kg"]
                        2 -> String.format("%.0f", mWeightUnitSub["g"]!!.toFloat())
                        3 -> mWeightUnitSub["50g"]
                        4 -> mWeightUnitSub["100g"]
                        5 -> mWeightUnitSub["500g"]
                        6 -> mWeightUnitSub["600g"]
                        7 -> mWeightUnitSub["oz"]
                        8 -> mWeightUnitSub["lb"]
                        else -> ""
                    }
                    // Only a non-empty conversion replaces the empty default. For example,
                    // subItemIndex 2 with params 1 and 0.350 kg gives "350g"; subItemIndex 1 gives
                    // "0.350kg".
                    if (mWeightConversion != "") mVerticalPrice = mWeightConversion + mWeightUnitText
                } else if (itemIndex == 4 && mInputValue == 11) {

                    // Same unit choice as the weight branch, with 元/ in front of each unit suffix.
                    val mPriceUnitText = when (params) {
                        1 -> when (subItemIndex) {
                            0 -> {
                                if (mWeightCompare) "元/kg" else "元/g"
                            }
                            1 -> "元/kg"
                            2 -> "元/g"
                            3 -> "元/50g"
                            4 -> "元/100g"
                            5 -> "元/500g"
                            6 -> "元/600g"
                            7 -> "元/oz"
                            8 -> "元/lb"
                            else -> ""
                        }
                        else -> ""
                    }
                    // Converts the current unit price into every supported unit at two decimals,
                    // starting from msCurUnit.
                    val mPriceUnitSub =
                        UnitPriceConversion(msCurUnitPrice, msCurUnit).convertToAllUnits(2)
                    val mPriceConversion = when (subItemIndex) {
                        // Choice 0 follows the weight, not the price, so the price unit matches
                        // the shown weight unit. With 0.5 kg on the scale, the price is shown per
                        // gram.
                        0 -> {
                            if (mWeightCompare) mPriceUnitSub["kg"] else mPriceUnitSub["g"]
                        }
                        1 -> mPriceUnitSub["kg"]
                        2 -> mPriceUnitSub["g"]
                        3 -> mPriceUnitSub["50g"]
                        4 -> mPriceUnitSub["100g"]
                        5 -> mPriceUnitSub["500g"]
                        6 -> mPriceUnitSub["600g"]
                        7 -> mPriceUnitSub["oz"]
                        8 -> mPriceUnitSub["lb"]
                        else -> ""
                    }
                    if (mPriceConversion != "") mVerticalPrice = mPriceConversion + mPriceUnitText
                }
                // An empty result leaves the label item without converted text.
                return@setLabelChangedListener mVerticalPrice
            }
        }

        /**
         * 切换秤
         */
        fun switchScale(type: Int) {
            // For any type other than 1, only mScaleType changes and the previous scale object, or
            // null, stays in use.
            logState(TAG, "切换秤类型 type=$type")
            mScaleType = type
            // Builds a new scale without releasing the old one. mWeightListener receives readings
            // from the new instance.
            if (type==1){
                mScale = WeightOnePlusOne(App.CONTEXT, mWeightListener)
                mScale!!.initScale()
            }
        }

        /**
         * A null scale makes this a silent no-op. The weight value is forwarded to the scale
         * unchanged.
         */
        fun preTare(weight: Int) {
            logState(TAG, "预置去皮 weight=$weight")
            if (mScale != null) {
                mScale!!.preTare(weight)
            }
        }

        fun doTare(): Int? {
            // Returns the scale's own tare status code, or null when no scale exists yet. The
            // result is logged either way.
            var tareStatus = mScale?.doTare()
            logState(TAG, "去皮结果=$tareStatus")

            return tareStatus
        }

        fun closeTare(): Int? {
            // Same null rule as doTare: no scale means null and nothing is sent.
            var tareStatus = mScale?.closeTare()

            logState(TAG, "退出去皮结果=$tareStatus")
            return tareStatus
        }

        fun printBitmap(bitmap: Bitmap) {
            // Sends the bitmap without checking printer status first, unlike printLabel, and does
            // nothing when no printer exists.
            mPrinter?.doPrintBitmap(bitmap)
        }

        fun reFreshLabelIndex() {
            // Keeps the stored label index per day. If the stored last-check date is earlier than
            // today, or the index is above 99999, the index is set back to 1. The date is then
            // always rewritten to today.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // When no date is stored, a default far in the past is used, so the first call writes
            // index 1. LocalDate.parse throws if the stored text ever stops matching yyyy-MM-dd.
            val checkdate =
                MMKV.defaultMMKV().decodeString("MMKV_LASTCHECKEDATA", "1999-12-12") //检测最后打印日期，如果更新日期，说明是新的一天
            // Read before any reset. The printed value is read again by callers after this method
            // returns.
            val mLabelIndex = MMKV.defaultMMKV().decodeInt("MMKV_LABELINDEX", 1)
            val dateFromServer = LocalDate.parse(checkdate, formatter)
            val daysBetween =
                ChronoUnit.DAYS.between(dateFromServer, LocalDate.now())   // 计算两个日期之间相差的天数
            // If the clock moves back, daysBetween is negative and the index keeps counting. The
            // date is still overwritten with the earlier day.
            if (daysBetween > 0) {
                MMKV.defaultMMKV().encode("MMKV_LABELINDEX", 1)
            }
            // Trace: the stored index is 99999 → that label prints → printLabel stores 100000 →
            // this check writes 1. Printed indexes therefore stay within 1..99999 on that path.
            if (mLabelIndex > 99999) {
                MMKV.defaultMMKV().encode("MMKV_LABELINDEX", 1)
            }
            MMKV.defaultMMKV().encode(
                "MMKV_LASTCHECKEDATA", LocalDate.now().format(formatter)
            ) //最后一次打印日期是今天
        }

        fun generateRandomLetters(length: Int): String {
            // Builds length independent letters. For length 0 or less, the range is empty and the
            // result is an empty string.
            return (1..length).map { getRandomUpperCaseLetter() }.joinToString("")
        }

        fun getRandomUpperCaseLetter(): Char {
            val range = 'A'..'Z'
            // The upper bound of nextInt is exclusive, so the +1 keeps 'Z' reachable; each of the
            // 26 letters is equally likely.
            return Random.nextInt(range.first.code, range.last.code + 1).toChar()
        }

        /**
         * 精准分拣组设置标签信息
         */
        fun fmlSortSetLabelInfo(goodsPrintInfo: PoGoodsPrintInfo, goodsPluData: PluEntity) {
            // Weight and price below are both converted to kg, and the label-changed callback
            // reads the msCur strings in this unit.
            msCurUnit = "kg"

            // Converts the picked weight from its own unit into kg text at three decimals. That
            // text goes both onto the label and into msCurNetWeight.
            val weightConversion = WeightUnitConversion(
                goodsPrintInfo.actualWeight,
                goodsPrintInfo.actualWeightUnit
            ).convertTo(
                "kg", //标签正文单位
                3
            )
            labelElement.setNetWeight(weightConversion.value)
            msCurNetWeight = weightConversion.value

            labelElement.setWeightUnitFlag("kg")
            labelElement.setName1(goodsPrintInfo.itemName)
            // name2 receives a batch code and name3 a day, both derived from today plus
            // pickShelfLife days. A null or zero shelf life leaves both empty.
            var itemBatchDay = ""
            val itemBatchNo =
                if (null == goodsPrintInfo.pickShelfLife || goodsPrintInfo.pickShelfLife == 0) {
                    ""
                } else {
                    // Example: with a shelf life that lands on the 5th of month 7, name2 becomes
                    // "07" plus three random letters, such as "07QKD", and name3 becomes "05". The
                    // letters differ on every call.
                    var newDay = LocalDate.now().plusDays(goodsPrintInfo.pickShelfLife!!.toLong())
                    var month = String.format("%02d", newDay.monthValue)
                    var day = String.format("%02d", newDay.dayOfMonth)
                    itemBatchDay = day
                    month + generateRandomLetters(3) //月+3位随机大写字母
                }

            labelElement.setName2(itemBatchNo)
            labelElement.setName3(itemBatchDay)


            // toLong throws NumberFormatException for a barcode containing non-digits, which stops
            // the method before the notes, prices, dates and preview are set.
            var lfCode = goodsPrintInfo.itemBarCode
            labelElement.setLFCode(lfCode.toLong())
            // Falls back to the loopback address when no current IP is found, so the IP field is
            // never left unset.
            val ipAdress = NetUtil.getCurrentIPAddress(this@HPRTScaleService)
            if (null != ipAdress) {
                labelElement.setLocalHostIP(ipAdress)
            } else {
                labelElement.setLocalHostIP("127.0.0.1")
            }
            // Refreshed before reading, so the first label of a new day carries index 1.
            reFreshLabelIndex()
            var labelIndex = MMKV.defaultMMKV().decodeInt("MMKV_LABELINDEX", 1)
            labelElement.setLabelIndex(labelIndex)

            // The notes are looked up on IO, each on its own; a missing note gets a placeholder.
            // The label waits for them, so the print that follows carries this goods' notes.
            runBlocking {
            // If any of the four note jobs throws, runBlocking cancels the others and rethrows,
            // and none of the fields or the preview after this block is updated.
            launch(Dispatchers.IO) {
                fmlSortSetLabelInfoNote1(goodsPrintInfo, this@HPRTScaleBinder)
            }

            launch(Dispatchers.IO) {
                fmlSortSetLabelInfoNote2(goodsPrintInfo, this@HPRTScaleBinder)
            }

            launch(Dispatchers.IO) {
                fmlSortSetLabelInfoNote3(goodsPrintInfo, this@HPRTScaleBinder)
            }

            launch(Dispatchers.IO) {
                fmlSortSetLabelInfoNote4(goodsPrintInfo, this@HPRTScaleBinder)
            }
            }

            // Department, first barcode type and item code come straight from the PLU record, with
            // no conversion.
            labelElement.setDepartMent(goodsPluData.department)
            labelElement.setBarCode1(goodsPluData.barcodeType1)
            labelElement.setItemCode(goodsPluData.itemCode)

            //设置单价 标签单价单位一直是kg
            var mBarcodeUnit = WeightCtrlUtils.getUnitNameByUnitCode(goodsPluData.weightUnit)  //获取当前单位
            // The label price is always per kg, whatever weightUnit the PLU uses.
            labelElement.setUnitPriceUnitFlag("元/" + "kg")
            // Converts the PLU price from the unit named by its weightUnit code into a per-kg
            // price at two decimals.
            val priceConversion =
                UnitPriceConversion(goodsPluData.unitPrice.toString(), mBarcodeUnit).convertTo(
                    "kg", 2
                )
            labelElement.setUnitPrice(priceConversion.value)
            // The callback converts this per-kg price when a label item asks for another price
            // unit.
            msCurUnitPrice = priceConversion.value

            // Total = per-kg price × kg weight, formatted to two decimals. For example, 20.00 ×
            // 1.500 gives "30.00". If either string cannot be parsed, the error is only logged and
            // the label keeps its earlier total price.
            try {
                val totalPrice =
                    String.format("%.2f", priceConversion.value.toFloat() * weightConversion.value.toFloat())
                labelElement.setTotalPrice(totalPrice)
            } catch (e: Exception) {
                logErr(TAG, "计算总价出错 error=$e")
            }
            labelElement.setTotalPriceUnitFlag("元")


            //设置生产日期
            val sdf =
                SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            // Both start at the current time. The package date keeps this value when its branch
            // throws before assigning, so later dates can still use it as a base.
            var productionDateString = TimeUtils.getNowString(sdf)
            var packageDateString = TimeUtils.getNowString(sdf)
            var freshDateString = ""
            // Each date has its own try, so a ParseException skips only that date's setter and the
            // rest still run. labelElement then keeps whatever value that date field already held,
            // except the production date, which is cleared.
            // All date strings must match the "yyyy/MM/dd HH:mm:ss" pattern of sdf.
            try {
                // Flag 0 uses now, flag 1 uses the PLU string, which must match sdf's pattern, and
                // any other value prints no production date.
                productionDateString = when (goodsPluData.productionDateF) {
                    0 -> {
                        //当前时间
                        TimeUtils.getNowString(sdf)
                    }

                    1 -> {
                        //用plu值
                        goodsPluData.production_date
                    }

                    else -> {
                        //不打印
                        ""
                    }
                }

                // An empty string means the date is not printed: the field is set to null instead
                // of being parsed.
                if (productionDateString.length > 0) {
                    labelElement.setProducedDateTime(sdf.parse(productionDateString))
                } else {
                    labelElement.setProducedDateTime(null)
                    logState(TAG, "生产日期：不打印，传入 null")
                }

                logState(TAG, "生产日期：基准标志=${goodsPluData.productionDateF} PLU设置时间=${goodsPluData.production_date} 实际设置时间=" + productionDateString.ifEmpty { "不打印" } )
            } catch (e: ParseException) {
                e.printStackTrace()
                logErr(TAG, "生产日期解析错误 productionDateF=${goodsPluData.productionDateF} production_date=${goodsPluData.production_date} error=${e.message}")
                // An unreadable PLU date prints no production date, and the later dates count
                // from now instead of from it.
                labelElement.setProducedDateTime(null)
                productionDateString = TimeUtils.getNowString(sdf)
            }
            try {
                // Flag 0 counts from now and flag 1 from productionDateString, adding package_date
                // days and package_Time hours. Any other flag prints no package date.
                packageDateString = when (goodsPluData.packageDateF) {
                    0 -> {
                        //当前时间加间隔天和小时
                        WeightCtrlUtils.plusDayAndHour(
                            goodsPluData.package_date,
                            goodsPluData.package_Time,
                            TimeUtils.getNowString(sdf)
                        )
                    }

                    1 -> {
                        //生产日期加间隔天和小时
                        WeightCtrlUtils.plusDayAndHour(
                            goodsPluData.package_date,
                            goodsPluData.package_Time,
                            productionDateString
                        )
                    }

                    else -> {
                        //不打印
                        ""
                    }
                }

                // If the parse below throws, packageDateString already holds the unparsable text,
                // so valid or fresh dates based on the package date may then fail to parse too.
                if (packageDateString.length > 0) {
                    labelElement.setPackageDateTime(sdf.parse(packageDateString))
                } else {
                    labelElement.setPackageDateTime(null)
                    logState(TAG, "包装日期：不打印，传入 null")
                }
                logState(TAG, "包装日期：基准标志=${goodsPluData.packageDateF} 间隔天=${goodsPluData.package_date} 间隔时=${goodsPluData.package_Time} 实际设置时间=" + packageDateString.ifEmpty { "不打印" } )

            } catch (e: ParseException) {
                e.printStackTrace()
                logErr(TAG, "包装日期解析错误 packageDateF=${goodsPluData.packageDateF} package_date=${goodsPluData.package_date} package_Time=${goodsPluData.package_Time} error=${e.message}")
            }
            try {
                // validateCountF chooses the step: 0 adds validDays as days and 1 adds the same
                // number as hours. validDateF chooses the base: now, production date or package
                // date. Example: count flag 1, validDays 48, base 2 gives the package time plus 48
                // hours.
                val mValidDateValue = when (goodsPluData.validateCountF) {
                    0  //天
                    -> {
                        when (goodsPluData.validDateF) {
                            0 -> {
                                WeightCtrlUtils.plusDay(
                                    goodsPluData.validDays,
                                    TimeUtils.getNowString(sdf)
                                )
                            }

                            1 -> {

                                WeightCtrlUtils.plusDay(
                                    goodsPluData.validDays,
                                    productionDateString
                                )
                            }

                            2 -> {
                                WeightCtrlUtils.plusDay(
                                    goodsPluData.validDays,
                                    packageDateString
                                )
                            }

                            else -> {
                                ""
                            }
                        }
                    }

                    1 //时
                    -> {
                        when (goodsPluData.validDateF) {
                            0 -> {
                                WeightCtrlUtils.plusHour(
                                    goodsPluData.validDays,
                                    TimeUtils.getNowString(sdf)
                                )
                            }

                            1 -> {
                                WeightCtrlUtils.plusHour(
                                    goodsPluData.validDays,
                                    productionDateString
                                )
                            }

                            2 -> {
                                WeightCtrlUtils.plusHour(
                                    goodsPluData.validDays,
                                    packageDateString
                                )

                            }

                            else -> {
                                ""
                            }
                        }
                    }

                    else -> {
                        ""
                    }
                }

                // Any other count or base flag yields an empty string, and the valid date is
                // cleared rather than left at its earlier value.
                if (mValidDateValue.length > 0) {
                    labelElement.setValidDateTime(sdf.parse(mValidDateValue))
                } else {
                    labelElement.setValidDateTime(null)
                    logState(TAG, "保质日期：不打印，传入 null")
                }
                logState(TAG , "保质日期：基准标志=${goodsPluData.validDateF} 间隔时间类型=${goodsPluData.validateCountF} 间隔天=${goodsPluData.validDays} 实际设置时间=" + mValidDateValue.ifEmpty { "不打印" })
            } catch (e: ParseException) {
                e.printStackTrace()
                logErr(TAG, "保质日期解析错误 validDateF=${goodsPluData.validDateF} validDays=${goodsPluData.validDays} validateCountF=${goodsPluData.validateCountF} error=${e.message}")
            }

            //设置保鲜日子
            try {
                // The fresh date only steps in days, from now, the production date or the package
                // date. Any other flag leaves freshDateString empty, so the field is set to null.
                when (goodsPluData.freshDateFlag) {
                    0 //当前时间
                    -> {
                        freshDateString = WeightCtrlUtils.plusDay(
                            goodsPluData.freshDays, TimeUtils.getNowString(sdf)
                        )
                    }

                    1 //生产日期
                    -> {
                        freshDateString = WeightCtrlUtils.plusDay(
                            goodsPluData.freshDays, productionDateString
                        )
                    }

                    2 //包装日期
                    -> {
                        freshDateString = WeightCtrlUtils.plusDay(
                            goodsPluData.freshDays, packageDateString
                        )
                    }

                    else -> {
                    }
                }

                if (freshDateString.length > 0) {
                    labelElement.setFreshDateTime(sdf.parse(freshDateString))
                } else {
                    labelElement.setFreshDateTime(null)
                    logState(TAG, "保鲜日期：不打印，传入 null")
                }
                logState(TAG, "保鲜日期：基准标志=${goodsPluData.freshDateFlag} 间隔天=${goodsPluData.freshDays} 实际设置时间=" + freshDateString.ifEmpty { "不打印" })
            } catch (e: ParseException) {
                e.printStackTrace()
                logErr(TAG, "保鲜日期解析错误 freshDateF=${goodsPluData.freshDateFlag} freshDays=${goodsPluData.freshDays} error=${e.message}")
            }
            // The raw day counts are stored in addition to the computed dates, so both can appear
            // on the label.
            labelElement.setValidDays(goodsPluData.validDays)
            labelElement.setShelfDays(goodsPluData.freshDays)
            logState(TAG, "天数设置：保质天数=${goodsPluData.validDays} 保鲜天数=${goodsPluData.freshDays}")
            logState(TAG, "标签打印参数 labelElement=${labelElement}")
            // Renders the filled label to the preview file, overwriting the previous preview; the
            // file then shows only the most recent set-label call.
            LabelCanvas.opoMoudelPreviewToFile(
                labelElement,
                File(DirHolder.previewDir, "preview.bmp").absolutePath
            )
        }

        /**
         * 预分设置标签
         */
        fun preSortSetLabelInfo(goodsPrintInfo: PsgPrintInfo, goodsPluData: PluEntity) {
            // Same kg convention as the sorting method, so the label-changed callback reads both
            // msCur strings as kg values.
            msCurUnit = "kg"

            // Converts the pre-sort weight into kg at three decimals for both the label and
            // msCurNetWeight.
            val weightConversion = WeightUnitConversion(
                goodsPrintInfo.actualWeight,
                goodsPrintInfo.actualWeightUnit
            ).convertTo(
                "kg", //标签正文单位
                3
            )
            labelElement.setNetWeight(weightConversion.value)
            msCurNetWeight = weightConversion.value

            labelElement.setWeightUnitFlag("kg")
            // name2 and name3 are not written here, so they keep whatever values an earlier
            // set-label call left on the shared labelElement.
            labelElement.setName1(goodsPrintInfo.psgName)

            // psgPlu must be numeric; toLong throws otherwise and the rest of the label is not
            // filled.
            labelElement.setLFCode(goodsPrintInfo.psgPlu.toLong())
            // Same fallback as the sorting method: a missing IP becomes the loopback address.
            val ipAdress = NetUtil.getCurrentIPAddress(this@HPRTScaleService)
            if (null != ipAdress) {
                labelElement.setLocalHostIP(ipAdress)
            } else {
                labelElement.setLocalHostIP("127.0.0.1")
            }
            // All four custom texts are cleared before the note jobs run, so text left from an
            // earlier label does not stay.
            labelElement.setCustomText1("")
            labelElement.setCustomText2("")
            labelElement.setCustomText3("")
            labelElement.setCustomText4("")
            // A new day restarts the index at 1 before it is read into the label.
            reFreshLabelIndex()

            var labelIndex = MMKV.defaultMMKV().decodeInt("MMKV_LABELINDEX", 1)
            labelElement.setLabelIndex(labelIndex)

            // The label waits for the notes, so the print that follows carries this PLU's notes.
            runBlocking {
            // A failure in any note job cancels the other jobs and is rethrown from runBlocking,
            // so nothing below runs. The fourth job also receives the service itself.
            launch(Dispatchers.IO) {
                preSortSetLabelInfoNote1(goodsPrintInfo, this@HPRTScaleBinder)
            }

            launch(Dispatchers.IO) {
                preSortSetLabelInfoNote2(goodsPrintInfo, this@HPRTScaleBinder)
            }

            launch(Dispatchers.IO) {
                preSortSetLabelInfoNote3(goodsPrintInfo, this@HPRTScaleBinder)
            }

            launch(Dispatchers.IO) {
                preSortSetLabelInfoNote4(this@HPRTScaleService, goodsPrintInfo, this@HPRTScaleBinder)
            }
            }

            // Copied from the PLU record unchanged, as in the sorting method.
            labelElement.setDepartMent(goodsPluData.department)
            labelElement.setBarCode1(goodsPluData.barcodeType1)
            labelElement.setItemCode(goodsPluData.itemCode)

            //设置单价 标签单价单位一直是kg
            var mBarcodeUnit = WeightCtrlUtils.getUnitNameByUnitCode(goodsPluData.weightUnit)  //获取当前单位
            // Always per kg; the next call converts from the PLU's own unit into that.
            labelElement.setUnitPriceUnitFlag("元/" + "kg")
            val priceConversion =
                UnitPriceConversion(goodsPluData.unitPrice.toString(), mBarcodeUnit).convertTo(
                    "kg", 2
                )
            labelElement.setUnitPrice(priceConversion.value)
            msCurUnitPrice = priceConversion.value

            // A parse failure here is only logged, and the label keeps its previous total price.
            try {
                val totalPrice =
                    String.format("%.2f", priceConversion.value.toFloat() * weightConversion.value.toFloat())
                labelElement.setTotalPrice(totalPrice)
            } catch (e: Exception) {
                logErr(TAG, "计算总价出错 error=$e")
            }
            labelElement.setTotalPriceUnitFlag("元")
            //设置生产日期
            val sdf =
                SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            var productionDateString = TimeUtils.getNowString(sdf)
            var packageDateString = TimeUtils.getNowString(sdf)
            var freshDateString = ""
            try {
                // Same flags as before: 0 is now, 1 is the PLU string in sdf's pattern, and any
                // other value prints no date.
                productionDateString = when (goodsPluData.productionDateF) {
                    0 -> {
                        //当前时间
                        TimeUtils.getNowString(sdf)
                    }

                    1 -> {
                        //用plu值
                        goodsPluData.production_date
                    }

                    else -> {
                        //不打印
                        ""
                    }
                }

                if (productionDateString.length > 0) {
                    labelElement.setProducedDateTime(sdf.parse(productionDateString))
                } else {
                    labelElement.setProducedDateTime(null)
                    logState(TAG, "生产日期：不打印，传入 null")
                }
                logState(TAG, "生产日期：基准标志=${goodsPluData.productionDateF} PLU设置时间=${goodsPluData.production_date} 实际设置时间=" + productionDateString.ifEmpty { "不打印" } )

            } catch (e: ParseException) {
                e.printStackTrace()
                logErr(TAG, "生产日期解析错误 productionDateF=${goodsPluData.productionDateF} production_date=${goodsPluData.production_date} error=${e.message}")
                // An unreadable PLU date prints no production date, and the later dates count
                // from now instead of from it.
                labelElement.setProducedDateTime(null)
                productionDateString = TimeUtils.getNowString(sdf)
            }
            try {
                // Package date is now or the production date, plus package_date days and
                // package_Time hours; other flags print none.
                packageDateString = when (goodsPluData.packageDateF) {
                    0 -> {
                        //当前时间加间隔天和小时
                        WeightCtrlUtils.plusDayAndHour(
                            goodsPluData.package_date,
                            goodsPluData.package_Time,
                            TimeUtils.getNowString(sdf)
                        )
                    }

                    1 -> {
                        //生产日期加间隔天和小时
                        WeightCtrlUtils.plusDayAndHour(
                            goodsPluData.package_date,
                            goodsPluData.package_Time,
                            productionDateString
                        )
                    }

                    else -> {
                        //不打印
                        ""
                    }
                }

                if (packageDateString.length > 0) {
                    labelElement.setPackageDateTime(sdf.parse(packageDateString))
                } else {
                    labelElement.setPackageDateTime(null)
                    logState(TAG, "包装日期：不打印，传入 null")
                }
                logState(TAG, "包装日期：基准标志=${goodsPluData.packageDateF} 间隔天=${goodsPluData.package_date} 间隔时=${goodsPluData.package_Time} 实际设置时间=" + packageDateString.ifEmpty { "不打印" } )

            } catch (e: ParseException) {
                e.printStackTrace()
                logErr(TAG, "包装日期解析错误 packageDateF=${goodsPluData.packageDateF} package_date=${goodsPluData.package_date} package_Time=${goodsPluData.package_Time} error=${e.message}")
            }
            try {
                // validDays is read as days when validateCountF is 0 and as hours when it is 1,
                // counted from the base that validDateF selects.
                val mValidDateValue = when (goodsPluData.validateCountF) {
                    0  //天
                    -> {
                        when (goodsPluData.validDateF) {
                            0 -> {
                                WeightCtrlUtils.plusDay(
                                    goodsPluData.validDays,
                                    TimeUtils.getNowString(sdf)
                                )
                            }

                            1 -> {

                                WeightCtrlUtils.plusDay(
                                    goodsPluData.validDays,
                                    productionDateString
                                )
                            }

                            2 -> {
                                WeightCtrlUtils.plusDay(
                                    goodsPluData.validDays,
                                    packageDateString
                                )
                            }

                            else -> {
                                ""
                            }
                        }
                    }

                    1 //时
                    -> {
                        when (goodsPluData.validDateF) {
                            0 -> {
                                WeightCtrlUtils.plusHour(
                                    goodsPluData.validDays,
                                    TimeUtils.getNowString(sdf)
                                )
                            }

                            1 -> {
                                WeightCtrlUtils.plusHour(
                                    goodsPluData.validDays,
                                    productionDateString
                                )
                            }

                            2 -> {
                                WeightCtrlUtils.plusHour(
                                    goodsPluData.validDays,
                                    packageDateString
                                )

                            }

                            else -> {
                                ""
                            }
                        }
                    }

                    else -> {
                        ""
                    }
                }

                if (mValidDateValue.length > 0) {
                    labelElement.setValidDateTime(sdf.parse(mValidDateValue))
                } else {
                    labelElement.setValidDateTime(null)
                    logState(TAG, "保质日期：不打印，传入 null")
                }
                logState(TAG , "保质日期：基准标志=${goodsPluData.validDateF} 间隔时间类型=${goodsPluData.validateCountF} 间隔天=${goodsPluData.validDays} 实际设置时间=" + mValidDateValue.ifEmpty { "不打印" })

            } catch (e: ParseException) {
                e.printStackTrace()
                logErr(TAG, "保质日期解析错误 validDateF=${goodsPluData.validDateF} validDays=${goodsPluData.validDays} validateCountF=${goodsPluData.validateCountF} error=${e.message}")
            }

            //设置保鲜日子
            try {
                // Fresh date adds freshDays days to the chosen base; an unknown flag clears the
                // field.
                when (goodsPluData.freshDateFlag) {
                    0 //当前时间
                    -> {
                        freshDateString = WeightCtrlUtils.plusDay(
                            goodsPluData.freshDays, TimeUtils.getNowString(sdf)
                        )
                    }

                    1 //生产日期
                    -> {
                        freshDateString = WeightCtrlUtils.plusDay(
                            goodsPluData.freshDays, productionDateString
                        )
                    }

                    2 //包装日期
                    -> {
                        freshDateString = WeightCtrlUtils.plusDay(
                            goodsPluData.freshDays, packageDateString
                        )
                    }

                    else -> {
                    }
                }

                if (freshDateString.length > 0) {
                    labelElement.setFreshDateTime(sdf.parse(freshDateString))
                } else {
                    labelElement.setFreshDateTime(null)
                    logState(TAG, "保鲜日期：不打印，传入 null")
                }
                logState(TAG, "保鲜日期：基准标志=${goodsPluData.freshDateFlag} 间隔天=${goodsPluData.freshDays} 实际设置时间=" + freshDateString.ifEmpty { "不打印" })

            } catch (e: ParseException) {
                e.printStackTrace()
                logErr(TAG, "保鲜日期解析错误 freshDateF=${goodsPluData.freshDateFlag} freshDays=${goodsPluData.freshDays} error=${e.message}")
            }

            // Raw day counts go on the label next to the computed dates.
            labelElement.setValidDays(goodsPluData.validDays)
            labelElement.setShelfDays(goodsPluData.freshDays)
            logState(TAG, "天数设置：保质天数=${goodsPluData.validDays} 保鲜天数=${goodsPluData.freshDays}")
            logState(TAG, "标签打印参数 labelElement=${labelElement}")
            // Overwrites the shared preview file with this label.
            LabelCanvas.opoMoudelPreviewToFile(
                labelElement,
                File(DirHolder.previewDir, "preview.bmp").absolutePath
            )

        }

        fun setBarcode(id: Int, barcodeEntity: CustomBarcodeEntity) {
            // Requires initScale first, because the !! throws when no printer exists. Success or
            // failure is only logged and is not returned to the caller.
            if (mPrinter!!.setBarcode(id, barcodeEntity)) {
                logState(TAG, "设置自定义条码成功 id=$id")
            } else {
                logErr(TAG, "设置自定义条码失败 id=$id")
            }
        }

        /**
         * 打印单张标签
         */
        fun printLabel(): Boolean {
            // A null status, meaning there is no printer, also fails the check below, but it is
            // not dispatched; the method just returns false.
            val status = mPrinter?.getPrinterStatus()
            logState(TAG, "打印单张标签 打印机状态=${status}")

            if (status != 0) {
                status?.also {
                    dispatcherPrinterError(it)
                }

                return false
            }
            // Reached only after a non-null printer returned status 0, so the !! sees a result
            // here. doPrintTest receives the whole shared labelElement.
            val printFlag = mPrinter?.doPrintTest(labelElement)!!
            if (printFlag) {
                // The index grows only after a successful print. Example: stored 5 becomes 6, and
                // the refresh after it wraps the value back to 1 past 99999 or on a new day.
                val mLabelIndex = MMKV.defaultMMKV().decodeInt("MMKV_LABELINDEX", 0)
                MMKV.defaultMMKV().encode(
                    "MMKV_LABELINDEX",
                    mLabelIndex + 1
                )
                reFreshLabelIndex()
            }
            return printFlag
        }


        /**
         * Prints number copies of the current labelElement after overwriting its net weight and
         * total price (two decimals, as in the set-label methods). Both standardWeight and
         * unitPrice must be non-null.
         */
        fun printStandrdLabel(taskData: SubTaskItemInfo, number: Int) {
            // The remaining count is shared with the coroutine. It drops only when a copy is sent,
            // so the toast can report how many were still unsent.
            var count = number
            logState(TAG, "打印多张标签 数量=$number 标准重量=${taskData.standardWeight}")
            // The standard weight goes onto the label as its plain toString text, with no unit
            // conversion, and msCurUnit is left as the last set-label call set it.
            labelElement.setNetWeight(taskData.standardWeight.toString())
            msCurNetWeight = taskData.standardWeight.toString()
            msCurUnitPrice = taskData.unitPrice.toString()
            // The !! operators throw before any copy is queued if either value is null. Example:
            // 0.5 × 30.0 gives "15.00".
            labelElement.setTotalPrice(String.format("%.2f", taskData.standardWeight!! * taskData.unitPrice!!))
            //在IO线程中连续打印多张
            scope.launch(Dispatchers.IO) {
                // The method returns right away and copies print on the IO pool. Each copy reads
                // labelElement at send time, so a set-label call made meanwhile changes the later
                // copies. Unlike printLabel, this loop never advances the stored label index.
                while (count > 0) {
                    val status = mPrinter?.getPrinterStatus()
                    if (status == 0) {
                        val printFlag = mPrinter?.doPrintTest(labelElement)
                        if (printFlag == true) {
                            count--
                        } else {
                            // The toast has to be shown on the main thread. Example: with number
                            // 5, if the third send fails, count is still 3 and the toast reports
                            // 3.
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort(
                                    App.CONTEXT.getString(
                                        R.string.service_label_send_fail_num_format,
                                        count
                                    )
                                )
                            }
                            break
                        }
                    } else {
                        // A not-ready status is reported through the dispatcher and stops the loop
                        // without a toast; a null status, meaning there is no printer, stops it
                        // silently.
                        status?.also {
                            dispatcherPrinterError(it)
                        }
                        break
                    }
                }
            }
        }

        /**
         * 错误分发器 根据打印机状态发送对应事件
         *
         * @param result 打印机状态
         */
        fun dispatcherPrinterError(result: Int) {
            // 仅在状态变化时记录日志
            logStateIfChanged("打印机状态分发", TAG, "打印机状态分发 result=$result", result)

            // Each known code posts its own named event, with a localized message from the
            // service's resources. Subscribers of the default EventBus receive it on the thread
            // their subscription mode chooses, and the post itself runs on the caller's thread,
            // which is the IO pool when printStandrdLabel calls this.
            when (result) {
                // Status 0 also posts an event, so listeners learn when the printer becomes ready
                // again.
                0 -> {
                    //打印机就绪，可以发送打印指令
                    EventBus.getDefault()
                        .post(MessageEvent("PRINTER_READY").put(getString(R.string.service_printer_ready)))
                }
                1 -> {
                    EventBus.getDefault().post(
                        MessageEvent("PRINTER_ERROR_MISS_PAPER")
                            .put(getString(R.string.service_printer_paper_run_out))
                    )
                }
                2 -> {
                    EventBus.getDefault().post(
                        MessageEvent("PRINTER_ERROR_NOT_TAKE_PAPER")
                            .put(getString(R.string.service_printer_paper_not_pick))
                    )
                }
                3 -> {
                    EventBus.getDefault().post(
                        MessageEvent("PRINTER_ERROR_UNCAP")
                            .put(getString(R.string.service_printer_cover_open))
                    )
                }
                4 -> {
                    EventBus.getDefault().post(
                        MessageEvent("PRINTER_ERROR_HIGH_TEMPERATURE")
                            .put(getString(R.string.service_printer_high_tmp))
                    )
                }
                5 -> {
                    EventBus.getDefault().post(
                        MessageEvent("PRINTER_ERROR_POSITION")
                            .put(getString(R.string.service_printer_positioning_exception))
                    )
                }
                6 -> {
                    EventBus.getDefault()
                        .post(MessageEvent("PRINTER_ERROR_BUSY").put(getString(R.string.service_printer_busy)))
                }
                7 -> {
                    EventBus.getDefault().post(
                        MessageEvent("PRINTER_ERROR_UNKNOW")
                            .put(getString(R.string.service_printer_unknown_error))
                    )
                }
                -1 -> {
                    // Only the send-failure code appends "=" and the code to its message, and it
                    // also writes an error log.
                    EventBus.getDefault().post(
                        MessageEvent("PRINTER_ERROR_UNKNOW")
                            .put(getString(R.string.service_printer_send_fail_tips) + "=" + result)
                    )
                    logErr(TAG, "打印机指令发送失败 result=$result")
                }
                -2 ->{
                    EventBus.getDefault()
                        .post(MessageEvent("PRINTER_ERROR_NOT_RESPONDING").put(getString(R.string.service_printer_no_response)))
                }
                else -> {
                    // Any code not listed is reported as an unknown error, with the raw code
                    // appended directly after the message.
                    EventBus.getDefault().post(
                        MessageEvent("PRINTER_ERROR_UNKNOW")
                            .put(getString(R.string.service_printer_unknown_error) + result)
                    )
                }
            }

        }

    }
}
