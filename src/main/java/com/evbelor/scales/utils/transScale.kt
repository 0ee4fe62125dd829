/*
 * Declares a JNA binding to the native library "transScale": initialise a callback, then switch
 * messages and callbacks with integer flags.
 */
package com.evbelor.scales.utils

import com.sun.jna.Callback
import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

interface transScale : Library {

    fun trans_InitCallBack(callBackAddr: PluInfoListener): Boolean

    fun MessagePlan(flag: Int): Boolean


    fun CallBackSwitch(flag: Int): Boolean

    interface PluInfoListener : Callback {

        /**
         * By default every callback returns true.
         */
        fun fcallBack(flag: Int, pagetype: Int, info: Pointer?): Boolean {
            return true
        }

    }

    companion object {
        /**
         * The library loads on first access to INSTANTCE and throws if it cannot be found.
         */
        val INSTANTCE: transScale = Native.loadLibrary(
            "transScale",
            transScale::class.java
        )
    }
}
