/*
 * Declares the server endpoints the app calls through Retrofit, each a suspending POST whose JSON
 * body is built from a map and whose reply is parsed into a wrapper type. The update check and
 * device registration return the HPRT wrapper, the login, work order and label calls return the
 * ApiResponse wrapper, and the label download returns the raw body. Callers must invoke these from
 * a coroutine.
 */
package com.evbelor.scales.model.remote.service

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.model.bean.AppUpdateResponseInfo
import com.evbelor.scales.model.bean.GetLabelInfo
import com.evbelor.scales.model.bean.LoginInfo
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.SubTaskListInfo
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming

// The Domain-Name header selects the base URL each request is sent to.
interface ApiService{

    /**
     * The update check and device registration go to different hosts from the login, work order
     * and label calls below.
     */
    @Headers("Domain-Name: https://appstore.example")
    @POST("/api/upgrade.download/appDownload")
    suspend fun getAppUpdateInfo(@Body data: Map<String, String>): HPRTApiResponse<AppUpdateResponseInfo>

    @Headers("Domain-Name: http://license.example/")
    @POST("/api/code_ap/activationValidation")
    suspend fun regDevice(@Body data: Map<String, String>): HPRTApiResponse<String>

    @Headers("Domain-Name: http://203.0.113.10:7971/")
    @POST("/api/authorize/login")
    suspend fun login(@Body data: Map<String, String>): ApiResponse<LoginInfo>

    @Headers("Domain-Name: http://203.0.113.10:7971/")
    @POST("/api/workorder/worderdetaillist")
    suspend fun getWorkOrder(@Body data: Map<String, String>): ApiResponse<List<SubTaskItemInfo>>

    /**
     * The body map holds Int values here and Long values in the label lookup, so ids are sent as
     * JSON numbers rather than strings.
     */
    @POST("/api/workorder/worderdetails")
    @Headers("Domain-Name: http://203.0.113.10:7971/")
    suspend fun getSubTaskList(@Body data: Map<String, Int>): ApiResponse<List<SubTaskListInfo>>

    @POST("/api/label/single")
    @Headers("Domain-Name: http://203.0.113.10:7971/")
    suspend fun getLabelName(@Body data: Map<String, Long>): ApiResponse<GetLabelInfo>

    @POST("/api/label/filedownload")
    @Headers("Domain-Name: http://203.0.113.10:7971/")
    @Streaming
    suspend fun DownloadLabel(@Body data: Map<String, String>): ResponseBody

    @POST("/api/workorder/change-status")
    @Headers("Domain-Name: http://203.0.113.10:7971/")
    suspend fun selectTask(@Body data: Map<String, Long>): ApiResponse<SubTaskItemInfo>

    /**
     * A Map of Any lets one body mix strings and numbers; each value must be a type the converter
     * can serialize.
     */
    @POST("/api/workorder/addflowsheet")
    @Headers("Domain-Name: http://203.0.113.10:7971/")
    suspend fun addFlowOrder(@Body data: Map<String, Any>): ApiResponse<String>

    @POST("/api/workorder/roborder")
    @Headers("Domain-Name: http://203.0.113.10:7971/")
    suspend fun robOrder(@Body data: Map<String, Any>):ApiResponse<String>
}
