/*
 * Gives the app one entry point to the local DAOs and the remote ApiService. Each public method
 * returns a cold Flow that does its work only when collected, and again on every new collection.
 * Reads emit the DAO result once. Inserts, deletes and updates emit Unit after the DAO call
 * returns, so that emission signals completion. Most remote methods pack their arguments into a
 * string-keyed map for ApiService and emit the response unchanged. Most flows move their work to
 * Dispatchers.IO with flowOn, and several queries are narrowed by supplier name, supplier code and
 * warehouse code taken from App.supplierInfo.
 */
package com.evbelor.scales.model.respository

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.model.bean.AppUpdateRequestInfo
import com.evbelor.scales.model.bean.AppUpdateResponseInfo
import com.evbelor.scales.model.bean.GetLabelInfo
import com.evbelor.scales.model.bean.InsertFlowSheetInputs
import com.evbelor.scales.model.bean.LoginInfo
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.SubTaskListInfo
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.entity.PreSortFlowRecordEntity
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.model.loacal.CustomBarcodeDao
import com.evbelor.scales.model.loacal.DetailsRecordDao
import com.evbelor.scales.model.loacal.FlowRecordDao
import com.evbelor.scales.model.loacal.GravityDao
import com.evbelor.scales.model.loacal.PreSortFlowRecordDao
import com.evbelor.scales.model.loacal.PreSortTaskDao
import com.evbelor.scales.model.loacal.ProcessingRecordDao
import com.evbelor.scales.model.remote.service.ApiService
import com.evbelor.wm.model.local.NoteDao
import com.evbelor.wm.model.local.PluDao

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * customBarcodeDao and gravityDao are internal rather than private, so other code in the same
 * module can use them directly. The other DAOs and apiService are reached only through this
 * class's methods.
 */
class ResourceRepository(
    private val pluDao: PluDao,
    private val noteDao: NoteDao,
    private val flowRecordDao: FlowRecordDao,
    internal val customBarcodeDao: CustomBarcodeDao,
    internal val gravityDao: GravityDao,
    private val detailsRecordDao: DetailsRecordDao,
    private val processingRecordDao: ProcessingRecordDao,
    private val preSortTaskDao: PreSortTaskDao,
    private val preSortFlowRecordDao: PreSortFlowRecordDao,
    private val apiService: ApiService,
) {
    /**
     * Cold flow: nothing is copied or run until it is collected (the work is in PrepareResource.kt).
     */
    fun prepareResource(
        lblDemo2AssertsName: String,
        lbl0AssertsName: String,
        lbl1AssertsName: String,
        lbl2AssertsName: String,
        gravityAssertsNameList: List<String>,
        customBarcodeAssertNameList: List<String>,
    ) = flow<Unit?> {
        // Passing this, the FlowCollector, lets the helper emit straight into this flow. The
        // element type is Unit?, so collectors must accept null as well as Unit.
        prepareResource(
            this,
            lblDemo2AssertsName,
            lbl0AssertsName,
            lbl1AssertsName,
            lbl2AssertsName,
            gravityAssertsNameList,
            customBarcodeAssertNameList
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Emits one list and then completes; collecting the same flow again runs the query again.
     */
    fun getGravity() = flow {
        emit(gravityDao.getGravityList())
    }.flowOn(Dispatchers.IO)

    fun getDetailsRecord() = flow {
        emit(detailsRecordDao.getDetailsRecordList())
    }.flowOn(Dispatchers.IO)

    /**
     * Unit is emitted only after delete returns. If the DAO throws, the exception reaches the
     * collector and no Unit is emitted.
     */
    fun deleteDetailsRecord(id: Int) = flow {
        detailsRecordDao.delete(id)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun getProcessingRecord(taskID: String) = flow {
        emit(processingRecordDao.getProcessingRecordList(taskID))
    }.flowOn(Dispatchers.IO)

    fun insertPreSortTask(psgTaskEntity: PsgTaskEntity) = flow {
        preSortTaskDao.insertTask(psgTaskEntity)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun insertDRInfo(detailsRecordEntity: DetailsRecordEntity) = flow {
        detailsRecordDao.insertTask(detailsRecordEntity)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * Overload of the single-entity insert above; the whole list goes to the DAO in one call.
     */
    fun insertDRInfo(detailsRecordEntityList: List<DetailsRecordEntity>) = flow {
        detailsRecordDao.insertTask(detailsRecordEntityList)
        emit(Unit)
    }.flowOn(Dispatchers.IO)


    fun getLastDetailsRecord(num: Int) = flow {
        emit(detailsRecordDao.getLastDetailsRecord(num))
    }.flowOn(Dispatchers.IO)

    /**
     * Overloads the no-argument getDetailsRecord above; a Long task id selects this version, which
     * returns data for that task only.
     */
    fun getDetailsRecord(taskID: Long) = flow {
        emit(detailsRecordDao.getDetailsRecordData(taskID))
    }.flowOn(Dispatchers.IO)

    fun insertFlow(flowRecordEntity: FlowRecordEntity) = flow {
        flowRecordDao.insertFlow(flowRecordEntity)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * App.supplierInfo is read when the flow is collected, not when this method is called. If the
     * supplier changes between creating the flow and collecting it, the query uses the new
     * supplier.
     */
    fun getFrNotUploadedListByPG(relationOrderCode: String, itemCode: String) = flow {
        emit(
            flowRecordDao.getFrNotUploadedListByPG(
                App.supplierInfo.supplierName,
                App.supplierInfo.supplierCode,
                App.supplierInfo.warehouseCode,
                relationOrderCode,
                itemCode
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getPsgNotUploadedFlowListByTpOrdTime(psgTaskId: String, psgPlu: String) = flow {
        emit(preSortFlowRecordDao.getPsgNotUploadedFlowListByTpOrdTime(psgTaskId, psgPlu))
    }.flowOn(Dispatchers.IO)

    fun getFrLastData(frUniqueKey: String) = flow {
        emit(flowRecordDao.getFrLastData(frUniqueKey))
    }.flowOn(Dispatchers.IO)

    fun deleteFrDataByUniqueKey(uniqueKey: String) = flow {
        flowRecordDao.deleteFrDataByUniqueKey(uniqueKey)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun deletePsgFrDataByUniqueKey(uniqueKey: String) = flow {
        preSortFlowRecordDao.deletePsgFrDataByUniqueKey(uniqueKey)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * The whole key list goes to the DAO in one call, and Unit follows once it returns.
     */
    fun setPsgFrRelatedByUniqueKey(uniqueKeyList: List<String>) = flow {
        preSortFlowRecordDao.setPsgFrRelatedByUniqueKey(uniqueKeyList)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun updateFrListToUploadedByUniqueKey(uniqueKeyList: List<String>) = flow {
        flowRecordDao.updateFrListToUploadedByUniqueKey(uniqueKeyList)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * Same supplier and warehouse filter as getFrNotUploadedListByPG, so the results of the two
     * queries describe the same set of records.
     */
    fun getFrUploadedListSizeByPG(relationOrderCode: String, itemCode: String) = flow {
        emit(
            flowRecordDao.getFrUploadedListSizeByPG(
                App.supplierInfo.supplierName,
                App.supplierInfo.supplierCode,
                App.supplierInfo.warehouseCode,
                relationOrderCode,
                itemCode
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getFrProcdListSizeByPG(relationOrderCode: String, itemCode: String) = flow {
        emit(
            flowRecordDao.getFrProcdListSizeByPG(
                App.supplierInfo.supplierName,
                App.supplierInfo.supplierCode,
                App.supplierInfo.warehouseCode,
                relationOrderCode,
                itemCode
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getPsgProcdFlowCountByTp(psgTaskId: String, psgPlu: String) = flow {
        emit(preSortFlowRecordDao.getPsgProcdFlowCountByTp(psgTaskId, psgPlu))
    }.flowOn(Dispatchers.IO)

    fun getPsgRelatedFlowCountByTp(psgTaskId: String, psgPlu: String) = flow {
        emit(preSortFlowRecordDao.getPsgRelatedFlowCountByTp(psgTaskId, psgPlu))
    }.flowOn(Dispatchers.IO)

    fun getFrNotUploadedList() = flow {
        emit(flowRecordDao.getFrNotUploadedList())
    }.flowOn(Dispatchers.IO)

    fun insertPsgFlow(entity: PreSortFlowRecordEntity) = flow {
        preSortFlowRecordDao.insertPsgFlow(entity)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun insertPsgTask(psgTask: PsgTaskEntity) = flow {
        preSortTaskDao.insertTask(psgTask)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * The status filter is combined with the current supplier and warehouse, so tasks of other
     * suppliers on the same device are not returned.
     */
    fun getTaskListByStatus(status: Int) = flow {
        emit(
            preSortTaskDao.getTaskListByStatus(
                App.supplierInfo.supplierName,
                App.supplierInfo.supplierCode,
                App.supplierInfo.warehouseCode,
                status
            )
        )
    }.flowOn(Dispatchers.IO)

    // ==========================================================给秤更新数据==================================================================================
    fun getPluList() = flow {
        // Emits the full PLU list once per collection.
        emit(pluDao.getPluList())
    }.flowOn(Dispatchers.IO)

    fun getPluDataByLfcode(lfCode: Int) = flow {
        emit(pluDao.getPluDataByLfcode(lfCode))
    }.flowOn(Dispatchers.IO)

    // ==========================================================RemoteAPI==================================================================================
    fun login(account: String, password: String) = flow<ApiResponse<LoginInfo>> {
        // These key names are the field names passed to ApiService.login; renaming them changes
        // the request that is sent.
        val map = mapOf("Account" to account, "Password" to password)
        emit(apiService.login(map))
    }.flowOn(Dispatchers.IO)

    /**
     * Only the registration code and MAC code from RegDeviceInfo go into the request.
     */
    fun regDevice(regDeviceInfo: RegDeviceInfo) = flow<HPRTApiResponse<String>> {
        val map = mapOf(
            "reg_code" to regDeviceInfo.regCode,
            "mac_code" to regDeviceInfo.macCode
        )
        emit(apiService.regDevice(map))
    }.flowOn(Dispatchers.IO)

    fun getAppUpdateInfo(appUpdateRequestInfo: AppUpdateRequestInfo) =
        flow<HPRTApiResponse<AppUpdateResponseInfo>> {
            // All five fields are always sent, in the map's insertion order.
            val map = mapOf(
                "language" to appUpdateRequestInfo.language,
                "app_type" to appUpdateRequestInfo.appType,
                "time_stamp" to appUpdateRequestInfo.timeStamp,
                "app_package_name" to appUpdateRequestInfo.appPackageName,
                "version" to appUpdateRequestInfo.version
            )
            emit(apiService.getAppUpdateInfo(map))
        }.flowOn(Dispatchers.IO)

    fun getWorkOrder(deviceSerialNumber: String) = flow<ApiResponse<List<SubTaskItemInfo>>> {
        val map = mapOf("DeviceSerialNumber" to deviceSerialNumber)
        emit(apiService.getWorkOrder(map))
    }.flowOn(Dispatchers.IO)

    /**
     * The public wrapper adds flowOn, so the work inside the private source flow runs on
     * Dispatchers.IO.
     */
    fun getPoList(supplierInfo: SupplierInfo) =
        formatPoListSource(supplierInfo).flowOn(Dispatchers.IO)

    fun checkPoCodeList(supplierInfo: SupplierInfo, poCodeList: List<String>) =
        checkPoCodeListSource(supplierInfo, poCodeList).flowOn(Dispatchers.IO)

    /**
     * emitPoList runs inside the flow builder with the collector as receiver, so whatever it
     * emits, including a null list, is what collectors get.
     */
    private fun formatPoListSource(supplierInfo: SupplierInfo) = flow<List<PurchaseOrderDto>?> { emitPoList(supplierInfo) }

    /**
     * Its Boolean result comes from emitPoCodeCheck, which runs inside the builder in the same
     * way.
     */
    private fun checkPoCodeListSource(supplierInfo: SupplierInfo, poCodeList: List<String>) =
        flow<Boolean> { emitPoCodeCheck(supplierInfo, poCodeList) }

    fun getTaskList(pageIndex: Int) = flow<ApiResponse<List<SubTaskListInfo>>> {
        // The page size is fixed at 10; callers choose only the page index.
        val map = mapOf("PageIndex" to pageIndex, "PageSize" to 10)
        emit(apiService.getSubTaskList(map))
    }.flowOn(Dispatchers.IO)

    /**
     * This flow has no flowOn, so the request runs in the collector's coroutine context.
     */
    fun robOrder(id: Long, deviceSerialNumber: String) = flow<ApiResponse<String>> {
        val map = mapOf("Id" to id, "DeviceSerialNumber" to deviceSerialNumber)
        emit(apiService.robOrder(map))
    }

    fun addFlowOrder(id: Long, flowOrderInfo: List<InsertFlowSheetInputs>) =
        flow<ApiResponse<String>> {
            // The map mixes a Long and a list, so its value type is Any, and ApiService receives
            // both under one map.
            val map =
                mapOf("WorkOrderDetailId" to id, "InsertFlowSheetInputs" to flowOrderInfo)
            emit(apiService.addFlowOrder(map))
        }

    fun selectTask(id: Long) = flow<ApiResponse<SubTaskItemInfo>> {
        val map = mapOf("Id" to id)
        emit(apiService.selectTask(map))
    }.flowOn(Dispatchers.IO)

    fun getLabelName(labelNumber: Long) = flow<ApiResponse<GetLabelInfo>> {
        val map = mapOf("LabelNumber" to labelNumber)
        emit(apiService.getLabelName(map))
    }.flowOn(Dispatchers.IO)

    /**
     * fileName names the file on the server, and saveFileName is both the local name and the name
     * sent as DownloadFileName.
     */
    fun downLoadLabelModel(fileName: String, saveFileName: String) = flow<Boolean> {
        val map = mapOf("StorageFileName" to fileName, "DownloadFileName" to saveFileName)
        // The whole body is read before true is emitted, so collectors see the result only after
        // the file is complete.
        val responseBody = apiService.DownloadLabel(map)
        // The nested use blocks close the output file first and then the input stream, even if
        // reading or writing throws.
        responseBody.byteStream().use { inputStream ->
            FileOutputStream(File(DirHolder.resourceDir, saveFileName)).use { outputStream ->
                val buffer = ByteArray(4096)
                // Holds the byte count of the last read.
                var read: Int
                // read returns -1 at end of stream, so the loop stops there. For example, a
                // 10000-byte body might arrive as reads of 4096, 4096 and 1808 bytes, followed by
                // -1.
                while (inputStream.read(buffer).also { read = it } > 0) {
                    // Only the first read bytes are written, because the last chunk may fill the
                    // buffer only partly.
                    outputStream.write(buffer, 0, read)
                }
            }
        }
        // true is the only value this flow emits; a failed download ends the flow with an
        // exception instead.
        emit(true)
    }

}
