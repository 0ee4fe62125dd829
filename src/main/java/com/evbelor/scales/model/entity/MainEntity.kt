package com.evbelor.scales.model.entity

// A tab or menu row: its title and whether it is the selected one.
data class MainEntity(
    val title: String,
    var isCheck: Boolean
)
