package com.evbelor.scales.model.entity

// A file found on the USB drive, listed by the upgrade screen.
data class SelectFileEntity(
    val name: String,
    val path: String,
    var select: Boolean = false
)
