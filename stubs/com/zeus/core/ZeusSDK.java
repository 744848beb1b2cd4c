// Stand-in for the host SDK's core settings.
package com.zeus.core;

public class ZeusSDK {

    private static final ZeusSDK sInstance = new ZeusSDK();

    private boolean mTestEnv;

    public static ZeusSDK getInstance() {
        return sInstance;
    }

    public boolean isTestEnv() { return mTestEnv; }
    public void setTestEnv(boolean testEnv) { mTestEnv = testEnv; }
}
