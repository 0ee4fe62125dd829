/*
 * Handles the user's pick of a purchase order in the pre-sort flow-record screen by finding the
 * order's detail line whose item barcode equals the current pre-sort task's fresh code. On a
 * match, a coroutine on the IO dispatcher reads existing and pending record counts from the
 * fragment's DAOs. It then copies up to the remaining demand of pre-sort records into formal flow
 * records, marks them related, and uploads that order and item. Dialogs and most toasts are posted
 * back through the fragment's lifecycleScope, and every step reads the fragment's shared mPoList,
 * mPsgTask, DAOs and view model.
 */
package com.evbelor.scales.ui.preSortMain

import androidx.lifecycle.lifecycleScope
import com.evbelor.scales.app.App
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.ext.logState
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.utils.ToastHolder
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 用户选择关联采购单后的处理：在所选采购单明细中查找条码与当前预分拣商品生鲜码一致的商品，
 * 找到则把预分拣流水关联到该采购单商品并上传；否则提示所选采购单不存在当前预加工商品。
 */
internal class PoSelectHandler(private val fragment: PreSortFlowRecordFragment) : (Int) -> Unit {

    /**
     * index is a position in mPoList, so an index outside the list throws here, before any
     * coroutine starts, and the exception reaches the caller.
     */
    override fun invoke(index: Int) {
        with(fragment) {
            // The selected order is captured once in res, and every later step keys its queries on
            // res.poCode.
            val res = mPoList[index]
            logOp(TAG, "用户指定关联采购单 poCode=${res.poCode}")
            // 按生鲜码匹配采购单明细中的商品条码
            val relateGoods = res.purchaseOrderDetailDtoList?.find { it.itemBarCode == "${mPsgTask?.psgPlu}" }

            // The size falls back to 0 when the order has no detail list, in which case find
            // returns null and the warning branch runs.
            logState(TAG, "采购单商品列表 条数=${res.purchaseOrderDetailDtoList?.size ?: 0} poCode=${res.poCode}")
            logState(TAG, "当前预分拣商品 taskId=${mPsgTask?.taskId} 生鲜码=${mPsgTask?.psgPlu} 名称=${mPsgTask?.psgName}")
            // Only a matched detail line starts the relate work; a null match falls through to the
            // elvis branch, which just warns and logs.
            relateGoods?.let { goods ->
                logState(
                    TAG,
                    "所选采购单存在当前预加工商品 盒马编号=${goods.itemCode} 名称=${goods.itemName} 需求数量=${goods.num}"
                )
                // 获取商品对应盒马编号的流水
                lifecycleScope.launch(Dispatchers.IO) {
                    // Any exception in the block, including a null mPsgTask hitting the !!
                    // operators, is caught below and shown as an error dialog plus a toast.
                    try {
                        // This nested launch runs on lifecycleScope's main dispatcher while the
                        // count queries continue on IO.
                        lifecycleScope.launch { showRelateFlowCount() }
                        // 统计指定采购单 订单号+盒马编号 流水条数fsgProcdNum FlowRecordEntity
                        val fsgProcdNum = flowRecordDao.getFrProcdListSizeByPG(App.supplierInfo.supplierName, App.supplierInfo.supplierCode, App.supplierInfo.warehouseCode, res.poCode, goods.itemCode)
                        logState(TAG, "正式分拣库中已有流水数量 fsgProcdNum=$fsgProcdNum")
                        // 统计预分拣中未关联的流水数量（taskId + psgPlu）
                        val psgFlowNum = psgFlowRecordDao.getPsgNotRelatedFlowCountByTp(mPsgTask!!.taskId, mPsgTask!!.psgPlu.toString())
                        logState(TAG, "当前预加工商品剩余可关联流水数量 psgNotRelatedNum=$psgFlowNum")

                        // Converting through BigDecimal and toLong keeps the whole-number part, so
                        // a demand of 12.7 becomes 12.
                        val totalNum = BigDecimal(goods.num).toLong()
                        logState(TAG, "盒马商品所需加工数量 totalNum=$totalNum")
                        // 如果 盒马商品总需求 小于等于 已加工流水 则提示警告并 log，停止关联
                        if (totalNum <= fsgProcdNum) {
                            ToastHolder.WARN.show("采购单：${res.poCode} 商品：${goods.itemName} 盒马编号：${goods.itemCode}" +
                                " 已加工流水数量 $fsgProcdNum 超出 总流水需求 $totalNum 停止关联流水")
                            logErr(TAG,"已加工流水数量已达需求，停止关联流水 fsgProcdNum=$fsgProcdNum totalNum=$totalNum")
                            // Leaving the coroutine here means nothing is inserted, marked or
                            // uploaded when existing records already meet the demand.
                            return@launch
                        }

                        // 计算需要关联流水数量
                        val needRelateNum = totalNum - fsgProcdNum
                        // For example, totalNum 10 with fsgProcdNum 4 gives needRelateNum 6.
                        logState(TAG, "理论待关联流水数量 needRelateNum=$needRelateNum")
                        // 取预加工剩余可关联数量与待关联流水数量的最小值 realRelateNum
                        val realRelateNum = if (psgFlowNum < needRelateNum) psgFlowNum else needRelateNum
                        // Continuing the example, with psgFlowNum 3 the smaller value wins and
                        // realRelateNum is 3, so the order is never over-filled beyond the pending
                        // records available.
                        logState(TAG, "实际关联流水数量 realRelateNum=$realRelateNum")

                        // 从预加工流水中 依据 realRelateNum 获取流水
                        val relatePsgFlowList = psgFlowRecordDao.getPsgNotRelatedFlowCountByTpOrdWeightDESC(mPsgTask!!.taskId, mPsgTask!!.psgPlu.toString(), realRelateNum)


                        // An empty result stops the work before any insert, so no record is marked
                        // related without a matching formal record.
                        if (relatePsgFlowList.isEmpty()) {
                            ToastHolder.WARN.show("预分拣流水获取失败，停止关联流水")
                            logErr(TAG,"预分拣流水获取失败，停止关联流水")
                            return@launch
                        }

                        // 关联流水 并插入数据库
                        val fsgProcdList = arrayListOf<FlowRecordEntity>()
                        // Each formal record reuses the pre-sort uniqueKey and takes the order
                        // code, item code and item name from the matched order line.
                        for (pf in relatePsgFlowList) {
                            val frRecord = FlowRecordEntity(
                                pf.uniqueKey,
                                res.poCode,
                                goods.itemCode,
                                pf.itemLabelBarCode,
                                goods.itemName,
                                pf.actualWeight,
                                pf.operatorTime,
                                pf.supplierName,
                                pf.supplierCode,
                                pf.warehouseCode,
                                pf.deviceUttCode
                            )
                            fsgProcdList.add(frRecord)
                        }
                        // Insertion comes before the marking step, so the marked keys are exactly
                        // the ones just written to the formal table.
                        flowRecordDao.insertFlow(fsgProcdList)
                        logState(TAG, "关联成功：预分拣流水已插入正式分拣流水 条数=${fsgProcdList.size}")

                        // 把 预分拣流水 标记为 已关联（批量）
                        val uniqueKeyList = arrayListOf<String>()
                        for (pf in relatePsgFlowList) {
                            uniqueKeyList.add(pf.uniqueKey)
                        }
                        // The keys collected here are the same records just inserted, so the
                        // pre-sort count read on the next selection no longer includes them.
                        mDRFragmentVM.setPsgFrRelatedByUniqueKey(uniqueKeyList)
                        logState(TAG, "批量设置预分拣流水为已关联 条数=${uniqueKeyList.size}")

                        // 重新统计关联后的已加工流水数量
                        val afterCount = flowRecordDao.getFrProcdListSizeByPG(App.supplierInfo.supplierName, App.supplierInfo.supplierCode, App.supplierInfo.warehouseCode, res.poCode, goods.itemCode)
                        // The count is re-read after the insert; with 3 new rows in the example,
                        // afterCount is 7 and afterNeed is 3.
                        val afterNeed = totalNum - afterCount

                        logState(
                            TAG,
                            "关联后统计 poCode=${res.poCode} 商品=${goods.itemName} 盒马编号=${goods.itemCode} " +
                                    "已加工流水数量=$afterCount 还需加工数量=$afterNeed"
                        )

                        // 上传该采购单商品的流水
                        uploadFrListByPG(res.poCode, goods.itemCode)
                        // This log runs once uploadFrListByPG returns.
                        logState(TAG, "关联采购单流水上传完成 poCode=${res.poCode}")

                        // 提示 盒马sku 还需加工数量
                        lifecycleScope.launch {
                            // A positive afterNeed opens the remaining-quantity dialog; zero or
                            // less shows the success toast instead.
                            if (afterNeed > 0) {
                                RelateCPDialog(
                                    itemTitle = goods.itemName,
                                    itemCode = goods.itemCode,
                                    hm = afterNeed,
                                    total = Int.MAX_VALUE
                                )
                                    .show(childFragmentManager)
                            } else {
                                ToastHolder.SUCCESS.show("当前商品流水已完成关联，请选择下一件待分拣商品")
                            }
                        }

                    } catch (e: Exception) {
                        // The dialog is posted to lifecycleScope because this catch block runs on
                        // the IO coroutine.
                        lifecycleScope.launch {
                            RelateErrorDialog()
                                .show(childFragmentManager)
                        }
                        ToastHolder.WARN.show(
                            "预分拣 流水界面 流水关联过程中出现异常：" +
                                    " 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${e.message}"
                        )
                        logErr(TAG, "流水关联过程中出现异常 taskId=${mPsgTask?.taskId} error=${e.message}")
                    }
                }

            } ?: run {
                // No worker is launched on this path, so no counts are read and nothing is
                // written.
                ToastHolder.WARN.show("所选采购单不存在当前预加工商品商品")
                logErr(TAG,"所选采购单不存在当前预加工商品 poCode=${res.poCode}")
            }
        }
    }
}
