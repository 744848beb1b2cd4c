// Stand-in for the host SDK's activity callback.
package com.zeus.sdk;

public class ActivityCallbackAdapter {

    public void onCreate() {}
    public void onResume() {}
}
