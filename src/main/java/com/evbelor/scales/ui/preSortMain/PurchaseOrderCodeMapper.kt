/*
 * Turns a purchase order into its poCode, usable as a text function.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.bean.PurchaseOrderDto

object PurchaseOrderCodeMapper : (PurchaseOrderDto) -> CharSequence {
    override fun invoke(it: PurchaseOrderDto): CharSequence {
        return it.poCode
    }

}
