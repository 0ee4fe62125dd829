/*
 * Suspending UDPService extension that empties the note4 table through noteDao.
 */
package com.evbelor.scales.service

suspend fun UDPService.clearNote4Tbl() {
    noteDao.clearNote4Tbl()
}
