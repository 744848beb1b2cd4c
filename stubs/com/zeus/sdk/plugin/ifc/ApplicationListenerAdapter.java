// Stand-in for the host SDK's application listener.
package com.zeus.sdk.plugin.ifc;

import android.content.Context;
import android.content.res.Configuration;

public class ApplicationListenerAdapter {

    public void onProxyAttachBaseContext(Context base) {}
    public void onProxyCreate() {}
    public void onProxyConfigurationChanged(Configuration config) {}
}
