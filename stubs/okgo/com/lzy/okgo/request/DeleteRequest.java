/*
 * Stand-in for OkGo 2.x com.lzy.okgo.request.DeleteRequest: a DELETE, with its parameters as a
 * form body when there are any.
 */
package com.lzy.okgo.request;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder createRequest() throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (params.urlParamsMap.isEmpty()) {
            return builder.delete();
        }
        FormBody.Builder form = new FormBody.Builder();
        addFormFields(form, params.urlParamsMap);
        return builder.delete(form.build());
    }
}
