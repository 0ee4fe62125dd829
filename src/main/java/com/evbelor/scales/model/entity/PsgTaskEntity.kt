/*
 * Holds one seed-planting task for a base product; every field is fixed after creation except
 * isDeleted, which callers may change later.
 */
package com.evbelor.scales.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a task can be put into an Intent or Bundle.
 */
@Parcelize
data class PsgTaskEntity(
    val taskId: String,         //任务ID
    val createTime: String,     //创建时间
    val psgPlu: Int,            //基准商品信息ID
    val psgNum: Int,            //商品需种植数
    val psgName: String,        //基准商品名称
    val supplierName: String,   //供应商名称
    val supplierCode: String,   //供应商编码
    val warehouseCode: String,   //农场编码
    val status: Int,            //种子使用状态：0：待播种；1：播种中；2：播种完成,
    var isDeleted: Boolean = false,
) :
    Parcelable
