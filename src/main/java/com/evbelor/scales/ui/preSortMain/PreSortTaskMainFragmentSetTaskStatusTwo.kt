/*
 * Sets the current task's status to 2 through preSortTaskDao, keyed by supplier, warehouse and
 * task id; throws if mPsgTask is null.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.app.App

internal suspend fun PreSortTaskMainFragment.setTaskStatusTwo() {
    preSortTaskDao.setTaskStatus(supplierName = App.supplierInfo.supplierName,
        supplierCode = App.supplierInfo.supplierCode, warehouseCode = App.supplierInfo.warehouseCode,
        taskId = mPsgTask!!.taskId, status = 2)
}
