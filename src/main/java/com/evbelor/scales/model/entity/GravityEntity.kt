package com.evbelor.scales.model.entity

// A row of GravityTbl, which assets/city.sql fills.
data class GravityEntity(
    val id: Int?,
    val gravityDensity: String?,
    val gravityBase: String?,
    val gravitySubWeight: String?
)
