/*
 * Delegates to pluDao.clearPluTbl, so the caller suspends until that DAO call finishes.
 */
package com.evbelor.scales.service

suspend fun UDPService.clearPluTable() {
    this.pluDao.clearPluTbl()
}
