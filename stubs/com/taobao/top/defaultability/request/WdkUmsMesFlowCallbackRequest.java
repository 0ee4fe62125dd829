// Stand-in for a TOP SDK request class: flow upload.
package com.taobao.top.defaultability.request;

import com.taobao.top.defaultability.domain.WdkUmsMesFlowCallbackMesFlowCallBackTopRequest;

public class WdkUmsMesFlowCallbackRequest {
    public WdkUmsMesFlowCallbackMesFlowCallBackTopRequest mesQuantitativeFlowCallBackTopRequest;
}
