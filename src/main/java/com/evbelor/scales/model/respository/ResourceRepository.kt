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
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.SubTaskListInfo
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.model.entity.CustomBarcodeEntity
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.entity.GravityEntity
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
import com.evbelor.scales.utils.CsvUtils
import com.evbelor.scales.utils.FileUtils
import com.evbelor.wm.model.local.NoteDao
import com.evbelor.wm.model.local.PluDao

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

class ResourceRepository(
    private val pluDao: PluDao,
    private val noteDao: NoteDao,
    private val flowRecordDao: FlowRecordDao,
    private val customBarcodeDao: CustomBarcodeDao,
    private val gravityDao: GravityDao,
    private val detailsRecordDao: DetailsRecordDao,
    private val processingRecordDao: ProcessingRecordDao,
    private val preSortTaskDao: PreSortTaskDao,
    private val preSortFlowRecordDao: PreSortFlowRecordDao,
    private val apiService: ApiService,
) {
    /**
     * Cold flow: nothing is copied or inserted until it is collected, and every collection repeats
     * the CSV inserts.
     */
    fun prepareResource(
        lblDemo2AssertsName: String,
        lbl0AssertsName: String,
        lbl1AssertsName: String,
        lbl2AssertsName: String,
        gravityAssertsNameList: List<String>,
        customBarcodeAssertNameList: List<String>,
    ) = flow {
        // Copy the label templates from the assets when they are not in the resource directory yet
        val lblDemo2File = File(DirHolder.resourceDir, lblDemo2AssertsName)
        // A file that is already present is kept as is, so an asset copy replaces it only after
        // the old file is deleted.
        if (!lblDemo2File.exists()) {
            FileUtils.copyAssets(
                lblDemo2AssertsName,
                lblDemo2File.absolutePath
            )
        }

        val lbl0File = File(DirHolder.resourceDir, lbl0AssertsName)
        if (!lbl0File.exists()) {
            FileUtils.copyAssets(
                lbl0AssertsName,
                lbl0File.absolutePath
            )
        }

        val lbl1File = File(DirHolder.resourceDir, lbl1AssertsName)
        if (!lbl1File.exists()) {
            FileUtils.copyAssets(
                lbl1AssertsName,
                lbl1File.absolutePath
            )
        }

        val lbl2File = File(DirHolder.resourceDir, lbl2AssertsName)
        if (!lbl2File.exists()) {
            FileUtils.copyAssets(
                lbl2AssertsName,
                lbl2File.absolutePath
            )
        }

        // Unlike the label files, these rows are inserted on every collection with no presence
        // check. Each row needs at least 3 columns, or indexing throws.
        for (name in gravityAssertsNameList) {
            CsvUtils.readCsvFile(name, ',', 0).forEach { it ->
                val info = GravityEntity(
                    id = null,
                    gravityDensity = it[0],
                    gravityBase = it[1],
                    gravitySubWeight = it[2],
                )
                gravityDao.insertGravityInfo(info)
            }
        }

        // Each row needs at least 11 columns. Columns 1–4, 6–7, 9 and 10 must parse as Int, or
        // toInt throws and the flow fails. Rows inserted before the failing one stay in the table.
        for (name in customBarcodeAssertNameList) {
            CsvUtils.readCsvFile(name, ',', 0).forEach { it ->
                val info = CustomBarcodeEntity(
                    id = null,
                    label_type = it[0],
                    firstStartPosition = it[1].toInt(),
                    firstMaxDigit = it[2].toInt(),
                    secondStartPosition = it[3].toInt(),
                    secondMaxDigit = it[4].toInt(),
                    third_navigator = it[5],
                    thirdStartPosition = it[6].toInt(),
                    thirdMaxDigit = it[7].toInt(),
                    fourth_navigator = it[8],
                    fourth_start_position = it[9].toInt(),
                    fourthMaxDigit = it[10].toInt(),
                )
                customBarcodeDao.insertCustomBarcodeInfo(info)
            }
        }

        // Signals completion only after all copies and inserts have finished. Any exception above
        // skips this emit.
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun getGravity() = flow {
        emit(gravityDao.getGravityList())
    }.flowOn(Dispatchers.IO)

    fun getDetailsRecord() = flow {
        emit(detailsRecordDao.getDetailsRecordList())
    }.flowOn(Dispatchers.IO)

    /**
     * Like the other write methods here, the delete runs only when the returned flow is collected.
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
     * This overload passes the whole list in one DAO call instead of one call per entity.
     */
    fun insertDRInfo(detailsRecordEntity: List<DetailsRecordEntity>) = flow {
        detailsRecordDao.insertTask(detailsRecordEntity)
        emit(Unit)
    }.flowOn(Dispatchers.IO)


    fun getLastDetailsRecord(num: Int) = flow {
        emit(detailsRecordDao.getLastDetailsRecord(num))
    }.flowOn(Dispatchers.IO)

    fun getDetailsRecord(taskID: Long) = flow {
        emit(detailsRecordDao.getDetailsRecordData(taskID))
    }.flowOn(Dispatchers.IO)

    fun insertFlow(flowRecordEntity: FlowRecordEntity) = flow {
        flowRecordDao.insertFlow(flowRecordEntity)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * App.supplierInfo is read when the flow is collected, not when this method is called. Records
     * are therefore filtered by whichever supplier is current at collection time.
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

    fun setPsgFrRelatedByUniqueKey(uniqueKeyList: List<String>) = flow {
        preSortFlowRecordDao.setPsgFrRelatedByUniqueKey(uniqueKeyList)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    fun updateFrListToUploadedByUniqueKey(uniqueKey: List<String>) = flow {
        flowRecordDao.updateFrListToUploadedByUniqueKey(uniqueKey)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * Counts are scoped by the same supplier name, code and warehouse read at collection time.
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
     * Tasks are limited to the current supplier and warehouse, read at collection time.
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
        emit(pluDao.getPluList())
    }.flowOn(Dispatchers.IO)

    fun getPluDataByLfcode(lfCode: Int) = flow {
        emit(pluDao.getPluDataByLfcode(lfCode))
    }.flowOn(Dispatchers.IO)

    // ==========================================================RemoteAPI==================================================================================
    fun login(account: String, password: String) = flow<ApiResponse<LoginInfo>> {
        // The keys are the request field names expected by the service, so renaming them changes
        // the request.
        val map = mapOf("Account" to account, "Password" to password)
        emit(apiService.login(map))
    }.flowOn(Dispatchers.IO)

    fun regDevice(regDeviceInfo: RegDeviceInfo) = flow<HPRTApiResponse<String>> {
        val map = mapOf(
            "reg_code" to regDeviceInfo.regCode,
            "mac_code" to regDeviceInfo.macCode
        )
        emit(apiService.regDevice(map))
    }.flowOn(Dispatchers.IO)

    fun getAppUpdateInfo(appUpdateRequestInfo: AppUpdateRequestInfo) =
        flow<HPRTApiResponse<AppUpdateResponseInfo>> {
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
     * The IO dispatcher is applied here, so the source flow may do blocking work.
     */
    fun getPoList(supplierInfo: SupplierInfo) =
        formatPoListSource(supplierInfo).flowOn(Dispatchers.IO)

    fun checkPoCodeList(supplierInfo: SupplierInfo, poCodeList: List<String>) =
        checkPoCodeList1(supplierInfo, poCodeList).flowOn(Dispatchers.IO)

    fun getTaskList(pageIndex: Int) = flow<ApiResponse<List<SubTaskListInfo>>> {
        // The page size is fixed at 10. The caller advances pageIndex to fetch further pages.
        val map = mapOf("PageIndex" to pageIndex, "PageSize" to 10)
        emit(apiService.getSubTaskList(map))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike most calls here, there is no flowOn, so the request runs in whatever context collects
     * this flow.
     */
    fun robOrder(id: Long, deviceSerialNumber: String) = flow<ApiResponse<String>> {
        val map = mapOf("Id" to id, "DeviceSerialNumber" to deviceSerialNumber)
        emit(apiService.robOrder(map))
    }

    /**
     * There is no flowOn here either, so the call runs on the collector's dispatcher.
     */
    fun addFlowOrder(id: Long, flowOrderInfo: List<InsertFlowSheetInputs>) =
        flow<ApiResponse<String>> {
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
     * Runs on the collector's dispatcher because there is no flowOn here, so the blocking stream
     * copy needs an IO context from the caller. Any existing file with the same name in the
     * resource directory is overwritten.
     */
    fun downLoadLabelModel(fileName: String, saveFileName: String) = flow<Boolean> {
        val map = mapOf("StorageFileName" to fileName, "DownloadFileName" to saveFileName)
        // The cast throws ClassCastException if the service returns anything other than a
        // ResponseBody.
        val strings = apiService.DownloadLabel(map) as ResponseBody
        strings.byteStream().use { inputStream ->
            FileOutputStream(File(DirHolder.resourceDir, saveFileName)).use { outputStream ->
                val buffer = ByteArray(4096)
                var read: Int
                // read() returns -1 at end of stream, which ends the loop. With a 4096-byte buffer
                // it does not return 0, so "> 0" stops only at the end.
                while (inputStream.read(buffer).also { read = it } > 0) {
                    outputStream.write(buffer, 0, read)
                }
            }
        }
        // Emitted only after the whole body has been written and both streams closed. A failed
        // read or write throws into the flow instead of emitting false.
        emit(true)
    }

}
