// Stand-in for a TOP SDK request class: purchase-order query.
package com.taobao.top.defaultability.request;

import com.taobao.top.defaultability.domain.WdkUmsMesPurchaseQueryMesPullPurchaseOrderTopRequest;

public class WdkUmsMesPurchaseQueryRequest {
    public WdkUmsMesPurchaseQueryMesPullPurchaseOrderTopRequest mesPullPurchaseOrderTopRequest;
}
