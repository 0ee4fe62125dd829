// Stand-in for the TOP SDK's generated API group: the three purchase-order calls the app makes.
package com.taobao.top.defaultability;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopApiResponse;
import com.taobao.top.defaultability.request.WdkUmsMesFlowCallbackRequest;
import com.taobao.top.defaultability.request.WdkUmsMesFlowConfirmpullRequest;
import com.taobao.top.defaultability.request.WdkUmsMesPurchaseQueryRequest;

import java.io.IOException;

public class Defaultability {

    public static final String PURCHASE_QUERY = "wdk.ums.mes.purchase.query";
    public static final String FLOW_CONFIRMPULL = "wdk.ums.mes.flow.confirmpull";
    public static final String FLOW_CALLBACK = "wdk.ums.mes.flow.callback";

    private final TopApiClient client;

    public Defaultability(TopApiClient client) {
        this.client = client;
    }

    public TopApiResponse wdkUmsMesPurchaseQuery(WdkUmsMesPurchaseQueryRequest request) throws IOException {
        return client.execute(PURCHASE_QUERY, request);
    }

    public TopApiResponse wdkUmsMesFlowConfirmpull(WdkUmsMesFlowConfirmpullRequest request) throws IOException {
        return client.execute(FLOW_CONFIRMPULL, request);
    }

    public TopApiResponse wdkUmsMesFlowCallback(WdkUmsMesFlowCallbackRequest request) throws IOException {
        return client.execute(FLOW_CALLBACK, request);
    }
}
