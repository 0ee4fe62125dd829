/*
 * Suspends one second, hides the fragment's loading dialog, then shows the prompt popup with the
 * purchase order code, item name, item barcode and remaining count to process.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.bean.PurchaseOrderDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** 延时隐藏加载条+显示"关联成功"的提示。 */
internal class RelateDoneAction(
    private val fragment: PreSortFlowRecordFragment,
    private val mRelatePo: PurchaseOrderDto,
    private val relateGoodsEntity: PurchaseOrderDetailDto,
    private val newNeedRelateNum: Ref.LongRef
) {
    /**
     * The LongRef is read only when the delay ends, so any change made to that shared reference
     * before then appears in the message.
     */
    suspend fun show() {
        delay(1000)
        fragment.mProgressDialog.hideLoading()
        fragment.mPromptPopup
            .setMessage(
                "关联成功，采购单: ${mRelatePo.poCode}\n商品名称:" +
                        "${relateGoodsEntity.itemName}\n生鲜码：${relateGoodsEntity.itemBarCode}\n还" +
                        "需加工${newNeedRelateNum.element} 份"
            )
            .showPopupWindow()
    }
}
