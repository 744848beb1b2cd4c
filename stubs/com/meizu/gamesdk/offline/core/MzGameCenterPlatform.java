// Stand-in for the payment SDK, a billing service: logs what it is handed, answers unpaid.
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzPayListener;

public class MzGameCenterPlatform {

    private static final String TAG = "MzGameCenterPlatform";

    public static void init(Context context, String appId, String appKey) {
        if (appId == null) throw new IllegalArgumentException("no app id");
        Log.i(TAG, "init " + appId + " " + appKey);
    }

    public static void onActivityCreate(Activity activity) {
        Log.i(TAG, "onActivityCreate " + activity);
    }

    public static void orderQueryConfirm(Activity activity, MzPayListener listener) {
        Log.i(TAG, "orderQueryConfirm " + activity);
    }

    public static void singlePay(Activity activity, Bundle order, MzPayListener listener) {
        Log.i(TAG, "singlePay " + activity + " " + order);
        listener.onPayResult(1, order, "not paid");
    }
}
