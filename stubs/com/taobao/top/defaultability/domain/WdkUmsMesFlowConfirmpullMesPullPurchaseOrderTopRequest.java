// Stand-in for a TOP SDK domain class: confirmation of the purchase orders taken.
package com.taobao.top.defaultability.domain;

import java.util.List;

public class WdkUmsMesFlowConfirmpullMesPullPurchaseOrderTopRequest {
    public String supplierName;
    public String supplierCode;
    public String warehouseCode;
    public List<String> poCodeList;
}
