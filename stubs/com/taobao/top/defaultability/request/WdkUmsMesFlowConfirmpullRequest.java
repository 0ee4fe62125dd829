// Stand-in for a TOP SDK request class: purchase-order confirmation.
package com.taobao.top.defaultability.request;

import com.taobao.top.defaultability.domain.WdkUmsMesFlowConfirmpullMesPullPurchaseOrderTopRequest;

public class WdkUmsMesFlowConfirmpullRequest {
    public WdkUmsMesFlowConfirmpullMesPullPurchaseOrderTopRequest mesPullPurchaseOrderTopRequest;
}
