/*
 * Wraps three TOP gateway calls: querying purchase orders for a supplier, confirming which
 * purchase order codes were pulled, and uploading flow results. Each method first rejects missing
 * required input with a log entry, then builds a fresh DefaultTopApiClient against the gateway URL
 * read from MMKV, wraps it in Defaultability, fills the request DTO and sends it. Results go to
 * LogToFile; failures and exceptions from the call are logged and turned into null or false
 * instead of reaching the caller. No client or connection state is kept between calls, so the
 * methods can be called in any order.
 */
package com.evbelor.scales.utils

import com.google.gson.Gson
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.bean.PullPoTopResponse
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.bean.SupplierInfo
import com.taobao.top.DefaultTopApiClient
import com.taobao.top.TopApiClient
import com.taobao.top.defaultability.Defaultability
import com.taobao.top.defaultability.domain.WdkUmsMesFlowCallbackFHFlowResultDto
import com.taobao.top.defaultability.domain.WdkUmsMesFlowCallbackMesFlowCallBackTopRequest
import com.taobao.top.defaultability.domain.WdkUmsMesFlowConfirmpullMesPullPurchaseOrderTopRequest
import com.taobao.top.defaultability.domain.WdkUmsMesPurchaseQueryMesPullPurchaseOrderTopRequest
import com.taobao.top.defaultability.request.WdkUmsMesFlowCallbackRequest
import com.taobao.top.defaultability.request.WdkUmsMesFlowConfirmpullRequest
import com.taobao.top.defaultability.request.WdkUmsMesPurchaseQueryRequest
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

//调阿里sdk接口
object AlSdkOpenApi {
    private const val TAG = "AlSDKOpenApi ->"

    /**
     * Used by getPurchaseOrder to parse response bodies; it is public, so other code may reuse it.
     */
    val gson = Gson()

    /** MMKV key of the gateway address; unset means the public gateway. */
    const val MMKV_KEY_TOP_SERVER_URL = "MMKV_KEY_TOP_SERVER_URL"
    private const val DEFAULT_SERVER_URL = "http://gw.api.taobao.com/top/router/rest"

    /**
     * Read on every access, so a URL stored under MMKV_KEY_TOP_SERVER_URL applies to the next
     * request without a restart; the elvis covers a null return from decodeString.
     */
    private val serverUrl: String
        get() = MMKV.defaultMMKV().decodeString(MMKV_KEY_TOP_SERVER_URL, DEFAULT_SERVER_URL) ?: DEFAULT_SERVER_URL

    /*
     * 查询采购单接口
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getPurchaseOrder(supplierInfo: SupplierInfo): List<PurchaseOrderDto>? {



        // Only an empty supplier code is rejected here; the name and warehouse code are sent as
        // given.
        if ("" == supplierInfo.supplierCode) {
            LogToFile("$TAG checkPoCodeList error : " + "必填数据为空 supplierInfo = " + supplierInfo + ", supplierCode = " + supplierInfo.supplierCode)
            return null
        }

        // A new client is created per call with the same key, secret and current server URL;
        // nothing is cached in this object.
        val client: TopApiClient = DefaultTopApiClient(
            "YOUR_APP_KEY",
            "YOUR_APP_SECRET",
            serverUrl
        )
        val defaultability = Defaultability(client)
        val params = WdkUmsMesPurchaseQueryMesPullPurchaseOrderTopRequest()
        params.supplierName = supplierInfo.supplierName
        params.supplierCode = supplierInfo.supplierCode
        params.warehouseCode = supplierInfo.warehouseCode
        val req = WdkUmsMesPurchaseQueryRequest()
        req.mesPullPurchaseOrderTopRequest = params


        // Null is returned for an unsuccessful response, an exception, or a response whose result,
        // data or order list is absent, so callers cannot tell these cases apart.
        return try {
            val rsp = defaultability.wdkUmsMesPurchaseQuery(req)
            if (rsp.isSuccess) {
                LogToFile("$TAG 采购单获取成功，response=" + rsp.body)
                // The raw body is parsed with the shared Gson instance; the safe-call chain below
                // yields null at the first missing level.
                val respBack = gson.fromJson(rsp.body, PullPoTopResponse::class.java)

                respBack.result?.data?.mesPurchaseOrderDtoList
            } else {
                LogToFile("$TAG 采购单获取失败")
                null
            }
        } catch (e: Exception) {

            //获取采购单时出现异常，e.message

            LogToFile("$TAG 采购单获取失败 error=" + e.message)
            null
        }
    }

    /*
    * 告诉MES采购单编号列表
    * @poCodeList   采购单编号列表
    *
    */
    @JvmStatic
    @Throws(Exception::class)
    fun checkPoCodeList(supplierInfo: SupplierInfo, poCodeList: List<String>): Boolean {
        // Both checks log and return false without touching the network, the same result a failed
        // request gives.
        if ("" == supplierInfo.supplierCode) {
            LogToFile("$TAG checkPoCodeList error : 必填数据为空 supplierInfo = $supplierInfo, supplierCode = ${supplierInfo.supplierCode}")
            return false
        }
        if (poCodeList.isEmpty()) {
            LogToFile("$TAG checkPoCodeList error : 必填数据为空 poCodeList = $poCodeList, poCodeListSize = ${poCodeList.size}")
            return false
        }

        val client: TopApiClient = DefaultTopApiClient(
            "YOUR_APP_KEY",
            "YOUR_APP_SECRET",
            serverUrl
        )
        val defaultability = Defaultability(client)

        val params = WdkUmsMesFlowConfirmpullMesPullPurchaseOrderTopRequest()
        params.supplierName = supplierInfo.supplierName
        params.supplierCode = supplierInfo.supplierCode
        params.warehouseCode = supplierInfo.warehouseCode
        params.poCodeList = poCodeList
        val req = WdkUmsMesFlowConfirmpullRequest()
        req.mesPullPurchaseOrderTopRequest = params

        return try {
            val rsp = defaultability.wdkUmsMesFlowConfirmpull(req)
            // Success depends only on rsp.isSuccess; the body is logged but not parsed, so the
            // returned Boolean carries no detail of what the gateway confirmed.
            if (rsp.isSuccess) {
                LogToFile("$TAG 采购单双向确认返回结果获取成功，response=" + rsp.body)
                true
            } else {
                LogToFile("$TAG  采购单双向确认返回结果获取失败")
                false
            }
        } catch (e: Exception) {
            LogToFile("$TAG  采购单双向确认时异常，error=" + e.message)
            false
        }
    }

    //上传流水
    fun uploadFlowResultData(
        relationOrderCode: String,
        warehouseCode: String,
        scene: String,
        flowResultData: List<WdkUmsMesFlowCallbackFHFlowResultDto>,
        callBackSumCount: Long
    ): Boolean {

        // The list, relation order code and scene are checked; warehouseCode is passed through
        // even when empty.
        if (flowResultData.isEmpty()) {
            LogToFile("$TAG uploadFlowResultData error : 必要参数为空 flowResultData = $flowResultData, flowResultData.size = ${flowResultData.size}")
            return false
        }
        if ("" == relationOrderCode) {
            LogToFile("$TAG uploadFlowResultData error : 必要参数为空 relationOrderCode = $relationOrderCode")
            return false
        }
        if ("" == scene) {
            LogToFile("$TAG uploadFlowResultData error : 必要参数为空 scene = $scene")
            return false
        }

        val client: TopApiClient = DefaultTopApiClient(
            "YOUR_APP_KEY",
            "YOUR_APP_SECRET",
            serverUrl
        )
        val defaultability = Defaultability(client)
        val params = WdkUmsMesFlowCallbackMesFlowCallBackTopRequest()
        params.receiveResultDtoList = flowResultData
        params.relationOrderCode = relationOrderCode
        params.warehouseCode = warehouseCode
        params.scene = scene
        // callBackSumCount is forwarded unchanged; this method does not compare it with
        // flowResultData.size.
        params.callBackSumCount = callBackSumCount
        val req = WdkUmsMesFlowCallbackRequest()
        req.mesQuantitativeFlowCallBackTopRequest = params

        return try {
            val rsp = defaultability.wdkUmsMesFlowCallback(req)
            if (rsp.isSuccess) {
                LogToFile("$TAG 上传流水返回结果获取成功，response=" + rsp.body)
                true
            } else {
                LogToFile("$TAG  上传流水返回结果获取失败")
                false
            }
        } catch (e: Exception) {
            LogToFile("$TAG  上传流水请求时出现异常，error=" + e.message)
            false
        }
    }

}
