/*
 * Adapts the IBasePrint interface to a label printer reached through LabelPrinter.getInstance and
 * to the LabelCanvas template functions, and logs each outcome. The printer is opened on a
 * background coroutine, and the result is reported through PrinterListener.connectResult. Closing,
 * bitmap printing and status reads run on the caller's thread. Label printing first turns a
 * LabelElement into print data with LabelCanvas, then writes that data to the printer.
 * loadLabelModel loads a template file and renders a preview file, and setBarcode passes eight
 * type/value pairs for an id to LabelCanvas.
 */
package com.evbelor.scales.printer

import NorneZo.LabelMoudel.LabelCanvas
import NorneZo.LabelMoudel.LabelElement
import NorneZo.Printer.LabelPrinter
import android.content.Context
import android.graphics.Bitmap
import com.evbelor.scales.app.App
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logState
import com.evbelor.scales.model.entity.CustomBarcodeEntity
import com.evbelor.scales.scale.IBasePrint
import com.evbelor.scales.scale.PrinterListener
import com.evbelor.scales.utils.ToastHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PrinterHPRT(val context: Context, val printerListener: PrinterListener) : IBasePrint {
    private val TAG = PrinterHPRT::class.java.simpleName
    /**
     * The Default dispatcher keeps the Open call off the caller's thread. The SupervisorJob means
     * one failed launch does not cancel the scope for later initScale calls.
     */
    private val printerScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun initScale() {
        // initScale returns before the printer is open, so callers have to wait for connectResult
        // before they print.
        printerScope.launch {
            val open = LabelPrinter.getInstance(context).Open()
            if (open) {
                logState(TAG, "打印机初始化成功")
                printerListener.connectResult(true)
            } else {
                logErr(TAG, "打印机初始化失败")
                printerListener.connectResult(false)
            }
        }
    }

    override fun closeScale() {
        LabelPrinter.getInstance(context).Close()
    }

    override fun doPrintBitmap(bitmap: Bitmap) {
        val result = LabelPrinter.getInstance(context).PrintLabelBitmap(bitmap)
        logState(TAG, "打印位图结果=${result} 宽=${bitmap.width} 高=${bitmap.height}")
    }

    override fun doPrintData(data: ByteArray) {
    }

    override fun getPrinterStatus(): Int {
        // Returns the printer's raw status value widened to Int; its codes are not interpreted
        // here.
        return LabelPrinter.getInstance(context).GetStatus().toInt()
    }

    override fun doPrintTest(labelElement: LabelElement): Boolean {
        // Any exception from building or writing the print data is logged and turned into false,
        // so callers only ever see a Boolean.
        return try {
            logState(TAG, "开始打印标签 labelElement=${labelElement}")
            val printdata = LabelCanvas.opoMoudelGetPrintData(labelElement)
            if (printdata == null) {
                logErr(TAG, "标签打印失败：打印数据生成失败 printdata=${printdata}")
                ToastHolder.WARN.show("标签打印失败->打印数据出错：printdata=${printdata}")
            }
            val result = LabelPrinter.getInstance(App.CONTEXT).WriteData(printdata)
            if (result) {
                logState(TAG, "标签打印成功")
            } else {
                logErr(TAG, "标签打印失败：打印机返回失败")
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            logErr(TAG, "标签打印异常 error=${e.message}")
            false
        }
    }

    override fun loadLabelModel(previewModel: File, labelElement: LabelElement, previewPath: String) {
        super.loadLabelModel(previewModel, labelElement, previewPath)
        logState(TAG, "加载标签模板 路径=${previewModel.absolutePath}")
        // The preview is rendered only when the template file loads; on failure nothing is written
        // to previewPath.
        if (LabelCanvas.opoMoudelLoadFromFile(previewModel.absolutePath)) {
            logState(TAG, "加载标签模板成功 路径=${previewModel.absolutePath} 预览输出=${previewPath}")
            LabelCanvas.opoMoudelPreviewToFile(labelElement, previewPath)
        } else {
            logErr(TAG,  "加载标签模板失败 路径=${previewModel.absolutePath}")
        }
    }


    override fun setBarcode(id: Int, barcodeEntity: CustomBarcodeEntity): Boolean {
        super.setBarcode(id, barcodeEntity)
        // Exceptions from LabelCanvas are caught here, so the failure is logged and returned as
        // false rather than thrown.
        val result = try {
            LabelCanvas.opoMoudelSetBarcodeType(
                id,
                barcodeEntity.type1,
                barcodeEntity.value1,
                barcodeEntity.type2,
                barcodeEntity.value2,
                barcodeEntity.type3,
                barcodeEntity.value3,
                barcodeEntity.type4,
                barcodeEntity.value4,
                barcodeEntity.type5,
                barcodeEntity.value5,
                barcodeEntity.type6,
                barcodeEntity.value6,
                barcodeEntity.type7,
                barcodeEntity.value7,
                barcodeEntity.type8,
                barcodeEntity.value8
            )
        } catch (e: Exception) {
            logErr(TAG, "设置自定义条码失败 error=${e.message}")
            false
        }
        logState(TAG, "设置自定义条码结果=${result}")
        return result
    }
}
