/*
 * Checks the plugin through its logs: each test runs hooks or a payment, then compares what each
 * log tag wrote. setUp registers FlymeExample's host values before every test. ShadowPlatform
 * replaces the payment SDK only in the test that names it, capturing the signed order and the
 * listener so the test can replay answers by hand.
 */
package com.zeus.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;
import com.zeus.core.ZeusSDK;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.InnerTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FlymeTest {

    // The payment SDK as a test answers it.
    @Implements(MzGameCenterPlatform.class)
    public static class ShadowPlatform {
        /**
         * These fields are static, so the last singlePay or orderQueryConfirm call wins, and its
         * values outlive that call.
         */
        static Bundle order;
        static MzPayListener listener;

        @Implementation
        protected static void orderQueryConfirm(Activity activity, MzPayListener payListener) {
            listener = payListener;
        }

        @Implementation
        protected static void singlePay(Activity activity, Bundle payOrder, MzPayListener payListener) {
            order = payOrder;
            listener = payListener;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final PayParams order = FlymeExample.order();

    /**
     * host builds fresh params, so a key removed in one test cannot carry over. Clearing the
     * callback means only onProxyCreate can install one. The test env is reset because one test
     * turns it on in the ZeusSDK singleton.
     */
    @Before
    public void setUp() {
        FlymeExample.host(activity);
        AresSDK.getInstance().setActivityCallback(null);
        ZeusSDK.getInstance().setTestEnv(false);
    }

    /**
     * Each message ends in a newline, so assertEquals compares a whole transcript; a tag with no
     * entries yields an empty string.
     */
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    @Test
    public void attachInTheMainProcessOnly() {
        new FlymeApplication().onProxyAttachBaseContext(app);
        ShadowApplication.setProcessName("other");
        // In a process named other the hook is skipped, so only the first call logs.
        new FlymeApplication().onProxyAttachBaseContext(app);
        assertEquals("attachBaseContext " + app + "\n", logs("MzPluginConfig"));
    }

    @Test
    public void createInTheMainProcessOnly() {
        new FlymeApplication().onProxyCreate();
        AresSDK.getInstance().getSDKParams().remove("Flyme_AppID");
        // Without an app id, init fails and is reported as code 2 with the error text, yet
        // MzPluginConfig.onCreate still logs.
        new FlymeApplication().onProxyCreate();
        ShadowApplication.setProcessName("other");
        new FlymeApplication().onProxyCreate();
        assertEquals("onCreate\nonCreate\n", logs("MzPluginConfig"));
        assertEquals("init 10001 key\n", logs("MzGameCenterPlatform"));
        assertEquals("onResult(1, Init success)\nonResult(2, no app id)\n", logs("AresSDK"));
    }

    @Test
    public void configurationChange() {
        Configuration config = new Configuration();
        new FlymeApplication().onProxyConfigurationChanged(config);
        assertEquals("onConfigurationChanged " + config + "\n", logs("MzPluginConfig"));
    }

    @Test
    public void activityCreate() {
        new FlymeApplication().onProxyCreate();
        AresSDK.getInstance().getActivityCallback().onCreate();
        AresSDK.getInstance().setContext(null);
        // With no activity set, onCreate skips onActivityCreate, so that log has one entry.
        AresSDK.getInstance().getActivityCallback().onCreate();
        assertEquals("init 10001 key\nonActivityCreate " + activity + "\n", logs("MzGameCenterPlatform"));
    }

    @Test
    public void activityResume() {
        new FlymeApplication().onProxyCreate();
        AresSDK.getInstance().getActivityCallback().onResume();
        assertTrue(logs("MzGameCenterPlatform").contains("\norderQueryConfirm " + activity));
    }

    @Test
    public void pay() {
        new FlymeApplication().onProxyCreate();
        // Without the shadow the platform answers code 1, which surfaces as result 11; amount 12
        // is 6 × 2.
        FlymeSDK.getInstance().pay(order);
        assertTrue(logs("MzGameCenterPlatform").contains("amount=12,"));
        assertTrue(logs("AresSDK").endsWith("onResult(11, not paid)\n"));
        // The two logs are joined before matching, so the pattern checks order within each tag
        // only: CHECKOUT_CHANNEL before PAY_FAILED, then both InnerTools entries.
        assertTrue((logs("ChannelPayAnalytics") + logs("InnerTools"))
                .matches("(?s).*CHECKOUT_CHANNEL.*PAY_FAILED.*\npaychannelcheckout .*\npaychannelresult .*"));
    }

    @Test
    @Config(shadows = ShadowPlatform.class)
    public void payAnswersAndSignedOrder() {
        // The test env makes the plugin send amount 1 and sign total_price=1 instead of 12.
        ZeusSDK.getInstance().setTestEnv(true);
        new FlymeApplication().onProxyCreate();
        order.setProductDesc("");
        FlymeSDK.getInstance().pay(order);
        Bundle sent = ShadowPlatform.order;
        assertEquals("1", sent.getString("amount"));
        assertEquals("gems", sent.getString("productBody"));
        assertEquals("", sent.getString("cpInfo"));
        // The sign is MD5 over sorted key=value pairs joined by &, then a colon and the app
        // secret. createTime is read back because the test cannot predict it, and product_id is
        // null because the order has none.
        assertEquals(MD5Utils.sign("app_id=10001&cp_order_id=1&create_time=" + sent.getLong("createTime")
                + "&pay_type=0&product_body=gems&product_id=null&product_subject=gems&total_price=1&user_info=:secret"),
                sent.getString("sign"));

        // Code 0 without a bundle reports 10 with the order's callback params; code 2 reports 33.
        ShadowPlatform.listener.onPayResult(0, null, "paid");
        ShadowPlatform.listener.onPayResult(2, null, "cancelled");
        // Resuming queries unconfirmed orders, which replaces the captured listener with the
        // query's.
        AresSDK.getInstance().getActivityCallback().onResume();
        // Reuses the sent bundle as the query answer, with orderId 0, which is reported as 10 with
        // an empty message.
        sent.putString("orderId", "0");
        ShadowPlatform.listener.onPayResult(0, sent, "paid");
        assertTrue(logs("AresSDK").endsWith("onResult(10, " + InnerTools.getCallbackParams(order)
                + ")\nonResult(33, pay cannel)\nonResult(10, )\n"));
        assertTrue(logs("InnerTools").contains("{\"result\":\"true\",\"orderId\":\"0\""));
        // PAY_CANCEL is in the last entry, so the query answer adds no analytics event.
        assertTrue(logs("ChannelPayAnalytics").matches("(?s).*CHANNEL_SUCCESS.*PAY_CANCEL[^\n]*\n"));
    }
}
