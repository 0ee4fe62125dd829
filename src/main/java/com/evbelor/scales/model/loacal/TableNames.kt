package com.evbelor.scales.model.loacal

// Table names used in the DAO queries; the tables are created by AppDatabase_Impl.
const val TABLE_DATA_FLOW_RECORD = "FlowRecordTbl"
const val TABLE_PSG_DATA_FLOW_RECORD = "PreSortFlowRecordTbl"
const val TABLE_PSG_TASK_RECORD = "PreSortTaskTbl"
