/*
 * Passes the given Note2Entity to noteDao.insertNote2 and suspends until that call finishes.
 */
package com.evbelor.scales.service

import com.evbelor.wm.model.entity.Note2Entity

suspend fun UDPService.insertNote2(note2Data: Note2Entity) {
    noteDao.insertNote2(note2Data)
}
