/*
 * Delegates to noteDao.clearNote1Tbl, so the caller suspends until that DAO call finishes.
 */
package com.evbelor.scales.service

suspend fun UDPService.clearNote1Table() {
    noteDao.clearNote1Tbl()
}
