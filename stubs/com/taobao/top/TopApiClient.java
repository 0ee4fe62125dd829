// Stand-in for the TOP SDK client interface: sends one API call and gives back the raw response.
package com.taobao.top;

import java.io.IOException;

public interface TopApiClient {

    TopApiResponse execute(String apiMethod, Object request) throws IOException;
}
