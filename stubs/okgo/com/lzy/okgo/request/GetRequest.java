/*
 * Stand-in for OkGo 2.x com.lzy.okgo.request.GetRequest: a GET whose parameters go in the query.
 */
package com.lzy.okgo.request;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder createRequest() throws IOException {
        HttpUrl httpUrl = HttpUrl.get(url);
        if (!params.urlParamsMap.isEmpty()) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, List<String>> field : params.urlParamsMap.entrySet()) {
                for (String value : field.getValue()) {
                    query.addQueryParameter(field.getKey(), value);
                }
            }
            httpUrl = query.build();
        }
        return new Request.Builder().url(httpUrl).get();
    }
}
