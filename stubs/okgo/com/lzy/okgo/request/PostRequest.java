/*
 * Stand-in for OkGo 2.x com.lzy.okgo.request.PostRequest: a POST sending a given RequestBody, or
 * else its parameters as a url-encoded form, or as multipart/form-data when it is marked
 * multipart or carries files.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private RequestBody requestBody;
    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /** Adds a file to upload under the part name key. */
    public PostRequest params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public PostRequest isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    @Override
    protected Request.Builder createRequest() throws IOException {
        return new Request.Builder().url(url).post(body());
    }

    private RequestBody body() {
        if (requestBody != null) {
            return requestBody;
        }
        if (!isMultipart && params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            addFormFields(form, params.urlParamsMap);
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> field : params.urlParamsMap.entrySet()) {
            for (String value : field.getValue()) {
                multipart.addFormDataPart(field.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> field : params.fileParamsMap.entrySet()) {
            for (File file : field.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(field.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
