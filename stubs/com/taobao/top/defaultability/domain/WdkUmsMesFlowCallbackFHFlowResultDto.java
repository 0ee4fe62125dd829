// Stand-in for a TOP SDK domain class: one flow record (unique key and its detail as JSON text).
package com.taobao.top.defaultability.domain;

public class WdkUmsMesFlowCallbackFHFlowResultDto {
    public String uniqueKey;
    public String result;
}
