/*
 * Holds the result of fetching purchase orders: an error message or the PurchaseOrderDto list.
 */
package com.evbelor.scales.ui.taskList

import com.evbelor.scales.model.bean.PurchaseOrderDto

data class UiStateGetPoList(
    /**
     * #. 操作出现的错误信息
     */
    val errorMsg: String? = null,
    /**
     * #. 获取到的订单列表
     */
    val poList: List<PurchaseOrderDto>? = null
)
