/*
 * Receives HMS push token callbacks by extending HmsMessageService. Each token override passes its
 * arguments to the base class unchanged. The two error overrides also write the exception message
 * to the error log under the tag "--huawei--".
 */
package com.landatec.aidu.impush.huawei;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.landatec.aidu.utils.LogUtils;

public class MyHmsMessageService extends HmsMessageService {
    public MyHmsMessageService() {
        super();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        LogUtils.e("--huawei--", e.getMessage());
    }

    @Override
    public void onTokenError(Exception e, Bundle bundle) {
        super.onTokenError(e, bundle);
        LogUtils.e("--huawei--", e.getMessage());
    }
}
