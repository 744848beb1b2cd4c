/*
 * Drives the plugin under Robolectric the way a game would. host registers the channel keys, the
 * application and an activity with the AresSDK singleton, and order builds one purchase. run then
 * replays the application hooks, the activity callbacks and one payment. FlymeTest reuses host and
 * order as its fixtures, so changing their values changes its expected logs.
 */
package com.zeus.sdk;

import android.app.Activity;
import android.content.res.Configuration;

import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Plays the host: sets it up, then pays for one order.
@RunWith(RobolectricTestRunner.class)
public class FlymeExample {

    static void host(Activity activity) {
        SDKParams params = new SDKParams();
        params.put("Flyme_AppID", "10001");
        params.put("Flyme_AppKey", "key");
        params.put("Flyme_AppSecret", "secret");
        AresSDK.getInstance().setApplication(RuntimeEnvironment.getApplication());
        AresSDK.getInstance().setSDKParams(params);
        AresSDK.getInstance().setContext(activity);
    }

    /**
     * Price 6 times buy count 2 gives the amount=12 that FlymeTest.pay expects.
     */
    static PayParams order() {
        PayParams order = new PayParams();
        order.setOrderID("1");
        order.setProductName("gems");
        order.setPrice(6);
        order.setBuyNum(2);
        return order;
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        host(Robolectric.buildActivity(Activity.class).get());
        FlymeApplication app = new FlymeApplication();
        app.onProxyAttachBaseContext(RuntimeEnvironment.getApplication());
        app.onProxyCreate();
        app.onProxyConfigurationChanged(new Configuration());
        // The activity callback exists only after onProxyCreate has run; called earlier, this line
        // would throw a NullPointerException.
        AresSDK.getInstance().getActivityCallback().onCreate();
        AresSDK.getInstance().getActivityCallback().onResume();
        FlymeSDK.getInstance().pay(order());
    }
}
