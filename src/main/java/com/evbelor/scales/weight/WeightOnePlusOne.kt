/*
 * Connects to a scale through ScalesSDK on the serial device /dev/ttyS0 and turns its weight
 * callbacks into WeightListener events. initScale opens the device in a background coroutine and
 * reports the result through connectResult. Only when the open succeeds does it register the
 * weight listener in doWeightChange. That listener keeps the last stable net weight, reports
 * stable readings within minWeight..maxWeight as accepted, and signals changeGoods when an
 * unstable reading drifts from it. closeScale removes the listener and cancels the scope, so
 * initScale cannot start work again on the same instance.
 */
package com.evbelor.scales.weight

import NorneZo.ScalesOS.ScalesSDK
import android.content.Context
import com.evbelor.scales.scale.IBaseWeight
import com.evbelor.scales.scale.WeightListener
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 1+1云秤 直接对接秤 接口
 */


class WeightOnePlusOne(val context: Context, val weightListener: WeightListener) : IBaseWeight {
  /**
   * Runs the Open call on the Default dispatcher, away from the caller's thread; the SupervisorJob
   * keeps a failing child from cancelling its sibling coroutines.
   */
  private val weightScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

  /**
   * The last stable net weight; 0 means none is held, and that turns off the drift check in
   * doWeightChange.
   */
  var stableWeight = 0f

  var stableWeight1 = 0f
  var stableWeight2 = 0f
  var stableWeight3 = 0f
  var weightFlag = 0

  /**
   * Stable readings above this value are still reported, but with false.
   */
  val maxWeight = 6.0f

  val minWeight = 0.0f

  override fun initScale() {
    weightScope.launch {
      // Open returns true when the device opened; only then is the listener registered.
      var open = ScalesSDK.getInstance(context).Open(File("/dev/ttyS0"))
      if (open) {
        weightListener.connectResult(true)
        weightScope.launch { doWeightChange() }
      } else {
        weightListener.connectResult(false)
      }
    }
  }

  override fun checkStable(): Boolean {
    val lResult = ScalesSDK.getInstance(context).GetResult()
    // A null result counts as not stable, and the status match ignores case.
    return lResult != null && lResult.status.equals("Stable", true)
  }

  override fun doZero(): Int {
    return ScalesSDK.getInstance(context).Zero()
  }

  override fun doTare(): Int {
    return ScalesSDK.getInstance(context).Tare()
  }

  override fun preTare(weight: Int): Int {
    return ScalesSDK.getInstance(context).PreTare(weight)
  }

  override fun closeTare(): Int {
    return ScalesSDK.getInstance(context).ExitTare()

  }

  override fun closeScale() {
    // Stops the weight callbacks and the scope's work.
    ScalesSDK.getInstance(context).setWeightChangedListener(null)
    weightScope.cancel()
  }

  fun doWeightChange() {
    ScalesSDK.getInstance(context).setWeightChangedListener { weightInfo ->
      if (weightInfo.status.equals("Stable", true)) {
        //要进行最低承重与最大承重的判断
        if (weightInfo.netWeight.toFloat() >= minWeight) {
          // This is stored for every non-negative stable reading, even one above maxWeight, so the
          // drift check compares against it as well.
          stableWeight = weightInfo.netWeight.toFloat()
          if(stableWeight <= maxWeight) {
            weightListener.checkWeight(stableWeight, true)
            weightFlag = 0
          } else {
            weightListener.checkWeight(weightInfo.netWeight.toFloat(), false)
          }
        }
      } else {
        // 重量偏离上次稳定值时视为换货
        if (stableWeight != 0f && abs(stableWeight - weightInfo.netWeight.toFloat()) > 0.02f) {
          // Example: a stable reading of 1.50 followed by an unstable 1.53 differs by 0.03 > 0.02,
          // so changeGoods(1.50) fires. The reset to 0 stops it from firing again until the next
          // stable reading.
          weightListener.changeGoods(stableWeight)
          stableWeight = 0f
        }
        // Every unstable reading is reported as not accepted, and this comes after any changeGoods
        // call.
        weightListener.checkWeight(weightInfo.netWeight.toFloat(), false)
      }
    }
  }

}
