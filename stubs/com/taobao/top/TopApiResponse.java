// Stand-in for a TOP SDK response: the gateway's JSON body; success unless the gateway sent an error_response.
package com.taobao.top;

public class TopApiResponse {

    private final boolean success;
    private final String body;

    public TopApiResponse(boolean success, String body) {
        this.success = success;
        this.body = body;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getBody() {
        return body;
    }
}
