/*
 * Saves one Note1 entity via the service's noteDao inside a coroutine.
 */
package com.evbelor.scales.service

import com.evbelor.wm.model.entity.Note1Entity

suspend fun insertNote1(service: UDPService, note1Data: Note1Entity){
    service.noteDao.insertNote1(note1Data)
}
