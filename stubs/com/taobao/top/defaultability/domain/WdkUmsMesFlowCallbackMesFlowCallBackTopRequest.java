// Stand-in for a TOP SDK domain class: one upload of weighing flow records for a purchase order.
package com.taobao.top.defaultability.domain;

import java.util.List;

public class WdkUmsMesFlowCallbackMesFlowCallBackTopRequest {
    public List<WdkUmsMesFlowCallbackFHFlowResultDto> receiveResultDtoList;
    public String relationOrderCode;
    public String warehouseCode;
    public String scene;
    public Long callBackSumCount;
}
