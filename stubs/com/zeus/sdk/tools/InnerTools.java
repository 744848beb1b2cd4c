// Stand-in for the host SDK's tools.
package com.zeus.sdk.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.param.PayParams;

import java.util.Map;

public class InnerTools {

    public static void checkSdkVersion(int version) {}

    public static String getCallbackParams(PayParams payParams) {
        return JSON.toJSONString(payParams);
    }

    public static String buildSimpleResult(int code, String content) {
        return new JSONObject().fluentPut("code", code).fluentPut("content", content).toString();
    }

    public static void logPayEvent(String event, Map<String, String> params) {
        LogUtils.i("InnerTools", event + " " + JSON.toJSONString(params));
    }
}
