/*
 * Delegates to noteDao.clearNote2Tbl, so the caller suspends until that DAO call finishes.
 */
package com.evbelor.scales.service

suspend fun UDPService.clearNote2Table() {
    noteDao.clearNote2Tbl()
}
