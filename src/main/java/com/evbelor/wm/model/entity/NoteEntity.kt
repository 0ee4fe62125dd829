/*
 * Formats each of the four note types as one tab-separated text line.
 */
package com.evbelor.wm.model.entity

/**
 * Code 5 and value abc yield 5, tab, abc, tab, then CR LF.
 */
fun Note1Entity.toFormatString():String {
    return "${lfCode}\t${value}\t\r\n"
}

fun Note2Entity.toFormatString():String {
    return "${lfCode}\t${value}\t\r\n"
}

fun Note3Entity.toFormatString():String {
    return "${lfCode}\t${value}\t\r\n"
}

fun Note4Entity.toFormatString():String {
    return "${lfCode}\t${value}\t\r\n"
}
