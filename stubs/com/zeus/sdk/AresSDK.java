// Stand-in for the host SDK: holds what the host hands in, logs each result.
package com.zeus.sdk;

import android.app.Activity;
import android.app.Application;

import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.param.SDKParams;

public class AresSDK {

    private static final AresSDK sInstance = new AresSDK();

    private Application mApplication;
    private SDKParams mSDKParams;
    private Activity mContext;
    private ActivityCallbackAdapter mActivityCallback;

    public static AresSDK getInstance() {
        return sInstance;
    }

    public Application getApplication() { return mApplication; }
    public void setApplication(Application application) { mApplication = application; }
    public SDKParams getSDKParams() { return mSDKParams; }
    public void setSDKParams(SDKParams params) { mSDKParams = params; }
    public Activity getContext() { return mContext; }
    public void setContext(Activity activity) { mContext = activity; }
    public ActivityCallbackAdapter getActivityCallback() { return mActivityCallback; }
    public void setActivityCallback(ActivityCallbackAdapter callback) { mActivityCallback = callback; }

    public void onResult(int code, String msg) {
        LogUtils.i("AresSDK", "onResult(" + code + ", " + msg + ")");
    }
}
