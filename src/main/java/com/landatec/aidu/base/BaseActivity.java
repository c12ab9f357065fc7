package com.landatec.aidu.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Tools;
import com.landatec.aidu.weight.CustomLoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * activity基类
 * <p>
 * onCreate sets the layout from getLayoutResId(), then calls initView() (where each screen binds its views),
 * initData(savedInstanceState) and initListener() in that order. The network helpers are the same
 * as BaseFragment's: every result, cached or fresh, arrives in loadNetResult under the request's
 * tag. Every activity is recorded with ActivityUtils while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private CustomLoadingDialog loadingDailog;
    public Context mContext;
    /**
     * Public and never cleared here, so values put in by a subclass stay until it removes them.
     */
    public Map<String, String> params = new HashMap<>();
    public Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtils.register(this);
        onBeforeSetContentView();
        initLoadingDialog();
        setContentView(getLayoutResId());
        initView();
        initData(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its window goes would leak it.
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
        }
        ActivityUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 布局文件
     */
    public abstract int getLayoutResId();

    /**
     * 初始化界面
     */
    public abstract void initView();

    /**
     * 加载数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 注册监听
     */
    public abstract void initListener();

    /**
     * Runs before the layout is set, for window settings; does nothing here.
     */
    protected void onBeforeSetContentView() {
    }

    private void initLoadingDialog() {
        if (loadingDailog == null) {
            loadingDailog = new CustomLoadingDialog(this);
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        if (loadingDailog != null && !loadingDailog.isShowing() && !isFinishing()) {
            loadingDailog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoadDialog() {
        dismissLoadingDialog();
    }

    /**
     * The tag also serves as the cache key, and cache fallback and the loading dialog are both on.
     * The map may be keyed by Object (an IdentityHashMap with repeated "images[]" keys sends each
     * value as its own field); every key must be a String.
     */
    @SuppressWarnings("unchecked")
    public void requestNetPost(String url, Map<?, String> map, final String tag) {
        requestNetPost(url, (Map<String, String>) (Map) map, tag, tag, true, true);
    }

    public void requestNetPost(String url, Map<String, String> map, final String tag, boolean show) {
        requestNetPost(url, map, tag, tag, true, show);
    }

    public void requestNetPost(String url, Map<String, String> map, final String tag, boolean cache, boolean show) {
        requestNetPost(url, map, tag, tag, cache, show);
    }

    public void requestNetPost(String url, Map<String, String> map, final String tag, final String cacheKey, boolean cache, final boolean isShow) {
        String token = (String) SPUtils.getParam(mContext, "token", "");
        // With caching on, the network is tried first, and the entry stored under cacheKey is read
        // only when the request fails.
        CacheMode cacheMode = cache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        PostRequest request = OkGo.<String>post(url)
                .tag(tag)
                .params(map, false)
                .cacheKey(cacheKey)
                .cacheMode(cacheMode)
                .headers("XMLHttpRequest", "XMLHttpRequest");
        // Authorization is sent only when a token has been saved.
        if (!TextUtils.isEmpty(token)) {
            request.headers("Authorization", token);
        }
        request.headers("version", Httpurl.VERSION_CODE);
        request.headers("openid", Tools.getUniquePseudoID());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response
                    response) {
                try {
                    // Only HTTP 200 reaches loadNetResult. For other codes the body is read as
                    // JSON and its "message" field is shown. A body that is not JSON ends in the
                    // generic failure toast.
                    if (response.code() == 200) {
                        loadNetResult(tag, cacheKey, s, call, response, null);
                    } else {
                        JSONObject jsonObject = new JSONObject(s);
                        ToastUtil.show(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("失败原因", String.valueOf(e.getMessage()));
                    ToastUtil.show("操作失败");

                }

            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    // A null response tells loadNetResult that the data came from the cache.
                    loadNetResult(tag, cacheKey, s, call, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // The dialog is shown and hidden only when isShow is true.
                if (isShow) {
                    loadingDailog.show();
                }

            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                if (isShow) {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                try {
                    // On failure loadNetResult gets a null json and the exception, so overrides
                    // must handle a null body.
                    loadNetResult(tag, cacheKey, null, call, null, e);
                    if (isShow) {
                        dismissLoadingDialog();
                    }
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    loadNetResult(tag, cacheKey, null, call, response, e);
                    if (isShow) {
                        dismissLoadingDialog();
                    }
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
            }
        });

    }

    public void requestNetGet(String url, final String tag) {
        requestNetGet(url, tag, tag, true, true);
    }

    public void requestNetGet(String url, final String tag, boolean isShow) {
        requestNetGet(url, tag, tag, true, isShow);
    }

    public void requestNetGet(String url, final String tag, boolean cache, boolean isShow) {
        requestNetGet(url, tag, tag, cache, isShow);
    }


    /**
     * 上传图片，只提交 mImgPath 中的第一个文件
     */
    public void requestNetPost(final String url, final Map<String, String> map, final List<String> mImgKey,
                               final List<File> mImgPath, final String tag, final String cacheKey, boolean cache, final boolean isShow) {
        String token = (String) SPUtils.getParam(mContext, "token", "");
        CacheMode cacheMode = cache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        PostRequest request = OkGo.<String>post(url).tag(tag)
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .params(map, false)
                .cacheKey(cacheKey)
                .cacheMode(cacheMode);
        if (!TextUtils.isEmpty(token)) {
            request.headers("Authorization", token);
        }
        request.headers("version", Httpurl.VERSION_CODE);
        request.headers("openid", Tools.getUniquePseudoID());
        if (mImgPath != null) {
            request.isMultipart(true);
            request.params("file",mImgPath.get(0));

        }
        // Logs the form and file parameters before sending.
        LogUtils.e("urlParamsMap", request.getParams().urlParamsMap.toString());
        LogUtils.e("fileParamsMap", request.getParams().fileParamsMap.toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    if (response.code() == 200) {
                        loadNetResult(tag, cacheKey, s, call, response, null);
                    } else {
                        JSONObject jsonObject = new JSONObject(s);
                        ToastUtil.show(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("--失败原因--", String.valueOf(e.getMessage()));
                    ToastUtil.show("操作失败");

                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if (isShow) {
                    loadingDailog.show();
                }

            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                if (isShow) {
                    if (null != loadingDailog)
                        dismissLoadingDialog();
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(tag, cacheKey, s, call, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                try {
                    loadNetResult(tag, cacheKey, null, call, null, e);
                    // Dismisses even when isShow is false. That only matters if another request
                    // has the shared dialog open.
                    dismissLoadingDialog();
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    loadNetResult(tag, cacheKey, null, call, response, e);
                    dismissLoadingDialog();
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the POST methods, this sends no version header and checks no status code. Any body
     * goes to loadNetResult, and a failed request reaches it once: with the cached answer (cache mode),
     * or with a null json and the exception when nothing is cached.
     */
    public void requestNetGet(String url, final String tag, final String cacheKey, final boolean cache, final boolean isShowLoadding) {
        String token = (String) SPUtils.getParam(mContext, "token", "");
        CacheMode cacheMode = cache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        GetRequest request = OkGo.<String>get(url)
                .tag(tag)
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .cacheKey(cacheKey)
                .cacheMode(cacheMode);
        if (!TextUtils.isEmpty(token)) {
            request.headers("Authorization", token);
        }
        request.headers("openid", Tools.getUniquePseudoID());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    loadNetResult(tag, cacheKey, s, call, response, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(tag, cacheKey, s, call, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if (isShowLoadding) {
                    loadingDailog.show();
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // Runs whether or not the dialog was shown, and also hides one opened by another
                // request.
                dismissLoadingDialog();
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                try {
                    loadNetResult(tag, cacheKey, null, call, null, e);
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    if (!cache) {
                        loadNetResult(tag, cacheKey, null, call, response, e);
                    }
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Single result sink for all request types. Subclasses override it and tell requests apart by
     * tag. The base only logs. json is null on network or cache failure, and response is null for
     * cache hits.
     */
    public void loadNetResult(String tag, String cacheKey, String json, Call call,
                              Response response, Exception e) {
        LogUtils.e("请求结果：", json);
        if (TextUtils.isEmpty(json)) {
            LogUtils.e("请求异常：", String.valueOf(e));
        }
    }

    /**
     * No cache and an empty cache key, with the loading dialog shown.
     */
    public void requestNetPostJson(String url, String postJson, final String tag) {
        requestNetPostJson(url, postJson, tag, "", false, true);

    }

    public void requestNetPostJson(String url, String postJson, final String tag, final String cacheKey, boolean cache, final boolean isShowLoadding) {
        String token = (String) SPUtils.getParam(mContext, "token", "");
        // postJson is sent as the raw UTF-8 request body, and no form parameters are added.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, postJson);
        CacheMode cacheMode = cache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        PostRequest request = OkGo.<String>post(url)
                .tag(tag)
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .cacheKey(cacheKey)
                .requestBody(body)
                .cacheMode(cacheMode);
        if (!TextUtils.isEmpty(token)) {
            request.headers("Authorization", token);
        }
        request.headers("version", Httpurl.VERSION_CODE);
        request.headers("openid", Tools.getUniquePseudoID());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Any status code is passed on with its body. Errors never reach loadNetResult
                    // here.
                    loadNetResult(tag, cacheKey, s, call, response, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(tag, cacheKey, s, call, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if (isShowLoadding) {
                    loadingDailog.show();
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                dismissLoadingDialog();
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Cancels every pending request with this tag. The short overloads use the tag as the cache
     * key as well, so one string names both.
     */
    public void cancel(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * Same header and callback rules as requestNetGet: no version header and no status check, and
     * errors only hide the dialog.
     */
    public void requestNetDelete(String url, final String tag, final String cacheKey, boolean cache, final boolean isShowLoadding) {
        String token = (String) SPUtils.getParam(mContext, "token", "");
        CacheMode cacheMode = cache ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
        DeleteRequest request = OkGo.<String>delete(url)
                .tag(tag)
                .headers("XMLHttpRequest", "XMLHttpRequest")
                .cacheKey(cacheKey)
                .cacheMode(cacheMode);
        if (!TextUtils.isEmpty(token)) {
            request.headers("Authorization", token);
        }
        request.headers("openid", Tools.getUniquePseudoID());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    loadNetResult(tag, cacheKey, s, call, response, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                try {
                    loadNetResult(tag, cacheKey, s, call, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if (isShowLoadding) {
                    loadingDailog.show();
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                dismissLoadingDialog();
            }

            @Override
            public void onCacheError(Call call, Exception e) {
                super.onCacheError(call, e);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The dialog's context is unwrapped to reach the activity. Dismissing is skipped while that
     * activity is finishing or destroyed, because the dialog's window may already be gone.
     */
    private void dismissLoadingDialog() {
        if (null != loadingDailog && loadingDailog.isShowing()) {
            Context context = loadingDailog.getContext();
            if (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
                    loadingDailog.dismiss();
            } else
                loadingDailog.dismiss();
        }
    }
}
