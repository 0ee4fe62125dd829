// Stand-in for a TOP SDK domain class: purchase-order query parameters.
package com.taobao.top.defaultability.domain;

public class WdkUmsMesPurchaseQueryMesPullPurchaseOrderTopRequest {
    public String supplierName;
    public String supplierCode;
    public String warehouseCode;
}
