// Stand-in for the payment SDK's app hooks: logs what it is handed.
package com.meizu.gamesdk.offline.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class MzPluginConfig {

    public static void attachBaseContext(Context context) {
        Log.i("MzPluginConfig", "attachBaseContext " + context);
    }

    public static void onCreate() {
        Log.i("MzPluginConfig", "onCreate");
    }

    public static void onConfigurationChanged(Configuration config) {
        Log.i("MzPluginConfig", "onConfigurationChanged " + config);
    }
}
