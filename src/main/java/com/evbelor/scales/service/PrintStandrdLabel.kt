/*
 * Prints labels one at a time until the shared counter reaches zero, checking printer status once
 * a second. Status 0 prints a label and decrements the counter, 2 only warns, and any other status
 * reports an error and stops.
 */
package com.evbelor.scales.service

import com.evbelor.scales.ext.logErr
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.tencent.mmkv.MMKV

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

/*
* 打印标准标签的具体实现
* */
internal suspend fun printStandrdLabel(
    num: Ref.IntRef,
    binder: HPRTScaleService.HPRTScaleBinder,
    service: HPRTScaleService
) {
    // Because the counter is a Ref, the caller sees the labels still unprinted after a break.
    while (num.element != 0) {
        val status = binder.mPrinter?.getPrinterStatus()
        when (status) {
            0 -> {
                // 成功
                binder.printLabel()
                // The flow-record event is posted only while the flag is unset; a missing key
                // decodes as false.
                if (!MMKV.defaultMMKV().decodeBool("MMKV_MAIN_MISSION_COMPLETED")) {
                    BusUtils.post(
                        MessageEvent("KEY_MAIN_PRINT_MULTIPLE_LABELS_FLOW_RECORD").put(1)
                    )
                }
                num.element--
            }

            2 -> {
                // 纸检
                ToastHolder.WARN.show("请取走标签")
            }

            else -> {
                // 有异常抛出异常 并且中断循环
                // With no printer the status is null, which is reported as -1 (unknown).
                binder.dispatcherPrinterError(status ?: -1)
                logErr(
                    service.TAG,
                    "打印机状态异常，中断打印 result=$status"
                )
                break
            }

        }
        // While status stays 2, this pause also spaces out the repeated warnings.
        delay(1000)

    }
}
