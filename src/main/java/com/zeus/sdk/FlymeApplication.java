/*
 * Forwards the host application's lifecycle callbacks to MzPluginConfig and starts FlymeSDK.
 * Attach and create run only in the main process, attach first, so other processes skip both
 * steps. Configuration changes are forwarded from every process without that check.
 */
package com.zeus.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.meizu.gamesdk.offline.core.MzPluginConfig;
import com.zeus.core.utils.AppUtils;
import com.zeus.sdk.plugin.ifc.ApplicationListenerAdapter;

public class FlymeApplication extends ApplicationListenerAdapter {

    private static final String TAG = FlymeApplication.class.getName();

    @Override
    public void onProxyAttachBaseContext(Context base) {
    	Application application = AresSDK.getInstance().getApplication();
    	if(AppUtils.isMainProcess(application)){
    		MzPluginConfig.attachBaseContext(application);
    	}
    }

    @Override
    public void onProxyCreate() {
    	Application application = AresSDK.getInstance().getApplication();
        if (AppUtils.isMainProcess(application)) {
        	MzPluginConfig.onCreate();
        	// Runs after MzPluginConfig.onCreate and passes the host's SDK parameters, from which
        	// FlymeSDK reads its app credentials.
        	FlymeSDK.getInstance().initSDK(application, AresSDK.getInstance().getSDKParams());
        }
    }

    @Override
    public void onProxyConfigurationChanged(Configuration config) {
        MzPluginConfig.onConfigurationChanged(config);
    }
}
