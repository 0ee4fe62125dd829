/*
 * Passes the given Note4Entity to noteDao.insertNote4 and suspends until that call finishes.
 */
package com.evbelor.scales.service

import com.evbelor.wm.model.entity.Note4Entity

suspend fun UDPService.insertNote4(note4Data: Note4Entity) {
    noteDao.insertNote4(note4Data)
}
