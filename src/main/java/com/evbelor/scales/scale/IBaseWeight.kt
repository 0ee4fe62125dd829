/*
 * Declares the tare, zero and stability operations every weighing scale must implement.
 */
package com.evbelor.scales.scale

interface IBaseWeight: IScale {
     fun doTare():Int
     fun doZero():Int
     fun closeTare():Int
     fun preTare(weight:Int):Int
     fun checkStable():Boolean
}
