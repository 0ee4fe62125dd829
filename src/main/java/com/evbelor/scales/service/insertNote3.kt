/*
 * Passes the given Note3Entity to noteDao.insertNote3 and suspends until that call finishes.
 */
package com.evbelor.scales.service

import com.evbelor.wm.model.entity.Note3Entity

suspend fun UDPService.insertNote3(note3Data: Note3Entity) {
    noteDao.insertNote3(note3Data)
}
