/*
 * Connects the host SDK's payment flow to MzGameCenterPlatform. initSDK must run first: it stores
 * the app ID, key and secret, initializes the platform, and registers activity callbacks that
 * re-confirm orders on resume. pay then builds a signed Bundle from those credentials, logs
 * checkout events and starts a single payment. PayListener maps the platform's result codes onto
 * AresSDK results, analytics and log events. One lazily created instance holds the credentials for
 * all of these calls.
 */
package com.zeus.sdk;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;
import com.zeus.analytics.entity.PayEvent;
import com.zeus.core.ZeusSDK;
import com.zeus.core.utils.LogUtils;
import com.zeus.pay.plugin.ChannelPayAnalytics;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.tools.InnerTools;

import java.util.HashMap;
import java.util.Map;

public class FlymeSDK {

    private static final int ARES_SDK_VERSION = 20907;

    private static final String TAG = FlymeSDK.class.getName();
    private static FlymeSDK sInstance = null;

    private String mAppID;
    private String mAppKey;
    private String mAppSecret;

    private FlymeSDK(){}

    /**
     * Creates the instance on first call and returns the same object afterwards, so credentials
     * stored by initSDK are the ones pay later reads.
     */
    public static FlymeSDK getInstance() {
        if (sInstance == null) {
            sInstance = new FlymeSDK();
        }

        return sInstance;
    }

    /**
     * Order matters: the private initSDK passes mAppID and mAppKey to MzGameCenterPlatform.init,
     * and they are still null unless parseSDKParams has already run.
     */
    public void initSDK(Application application, SDKParams data) {
    	LogUtils.i(TAG, "[meizu plugin init]v2.7.0");
        InnerTools.checkSdkVersion(ARES_SDK_VERSION);
        parseSDKParams(data);
        initSDK(application);
    }

    /**
     * Overwrites all three credentials on every call; generatePayInfo later reads them, including
     * the secret used for signing.
     */
    private void parseSDKParams(SDKParams data) {
        mAppID = data.getString("Flyme_AppID");
        mAppKey = data.getString("Flyme_AppKey");
        mAppSecret = data.getString("Flyme_AppSecret");
    }

    private void initSDK(Application application) {
        try {
        	MzGameCenterPlatform.init(application,mAppID, mAppKey);
        	
        	// On create, hands the current context to the platform. On resume, asks it to confirm
        	// pending orders. Both steps skip while AresSDK has no context.
        	AresSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
				
				@Override
				public void onCreate() {
					if (AresSDK.getInstance().getContext() != null) {
						MzGameCenterPlatform.onActivityCreate(AresSDK.getInstance().getContext());
					}
				}
				
				@Override
				public void onResume() {
					if (AresSDK.getInstance().getContext() != null) {
						// With null PayParams, onPayResult reports an empty string on success,
						// skips payAnalytics, and takes order and product IDs from the returned
						// Bundle.
						MzGameCenterPlatform.orderQueryConfirm(AresSDK.getInstance().getContext(),
								new PayListener(null));
					}
				}
			});
            // Reported only after init and callback registration both complete; any exception
            // instead reports code 2 with its message.
            AresSDK.getInstance().onResult(1, "Init success");
        } catch (Exception e) {
        	AresSDK.getInstance().onResult(2, e.getMessage());
            LogUtils.e(TAG,"Exception", e);
        }
    }

    /**
     * The signature is an MD5 over the fields in ascending key order, joined as key=value with &,
     * then a colon and the app secret. The Bundle carries the same values, including createdTime,
     * so both must stay identical.
     */
    private Bundle generatePayInfo(PayParams payParams) {
        String orderAppid = mAppID;
        String cpInfo = payParams.getExtraMessage();
        String amount = null;
        String orderId = null;
        String productBody = null;
        String productId = null;
        String productSubject = null;
        int payType = 0;
        long createdTime = 0;
        String sign = null;
        String signType = "md5";
        // Without this, Java concatenation would sign the literal text null as user_info.
        if (cpInfo == null) {
			cpInfo = "";
		}
        // The test environment always sends 1. Otherwise the amount is price times buy count via
        // String.valueOf, e.g. 6 × 2 gives 12.
        if (ZeusSDK.getInstance().isTestEnv()) {
        	amount = "1";
		}else {
			amount = String.valueOf(payParams.getPrice() * payParams.getBuyNum());
		}
        orderId = payParams.getOrderID();
        productId = payParams.getProductId();
        productSubject = payParams.getProductName();
        productBody = payParams.getProductDesc();
        // The fallback name is both signed and sent as productBody.
        if (TextUtils.isEmpty(productBody)) {
			productBody = payParams.getProductName();
		}
        createdTime = System.currentTimeMillis();
        String params = "app_id=" + orderAppid + "&" + "cp_order_id="+ orderId + "&" + "create_time=" + createdTime
        		+ "&" + "pay_type=" + payType + "&" + "product_body=" + productBody + "&" + "product_id=" + productId
        		+ "&" + "product_subject=" + productSubject + "&" +"total_price=" + amount + "&"
        		+ "user_info=" + cpInfo + ":" + mAppSecret;
        sign = MD5Utils.sign(params);

        Bundle wallParams = new Bundle();
        wallParams.putString("orderAppid", orderAppid);
        wallParams.putString("cpInfo", cpInfo);
        wallParams.putString("amount", amount);
        wallParams.putString("orderId", orderId);
        wallParams.putString("productBody", productBody);
        wallParams.putString("productId", productId);
        wallParams.putString("productSubject", productSubject);
        wallParams.putInt("payType", payType);
        wallParams.putString("sign", sign);
        wallParams.putString("signType", signType);

        // These three entries are not part of the signed string.
        wallParams.putBoolean("dis_sms", true);
        wallParams.putLong("createTime", createdTime);
        wallParams.putInt("payChannel", 0);
        return wallParams;
    }

    /**
     * Signs the order first, then logs checkout with the PayParams serialized by fastjson and
     * records CHECKOUT_CHANNEL analytics. The result arrives later in PayListener.
     */
    public void pay(final PayParams payParams) {
        final Bundle wallParams = generatePayInfo(payParams);
        
        logChannelPayEvent(payParams.getOrderID(), payParams.getProductId(), JSON.toJSONString(payParams));
        payAnalytics(PayEvent.PayEventType.CHECKOUT_CHANNEL, payParams, null);
        
        MzGameCenterPlatform.singlePay(AresSDK.getInstance().getContext(), wallParams, new PayListener(payParams));
    }

    /**
     * mPayParams is null when the listener comes from the resume-time order confirmation.
     */
    private class PayListener implements MzPayListener{

        private PayParams mPayParams;

        PayListener(PayParams payParams) {
            mPayParams = payParams;
        }

        @Override
        public void onPayResult(int code, Bundle info, String msg) {
        	// Holds the raw code and message as JSON for the cancel and failure analytics; it
        	// stays null if building fails.
        	String detail = null;
        	try {
				org.json.JSONObject jsObj = new org.json.JSONObject();
				jsObj.put("code", code);
				jsObj.put("msg", msg);
				detail = jsObj.toString();
			} catch (org.json.JSONException e) {
				e.printStackTrace();
			}
            // Code 0 counts as success and 2 as cancel; every other code is a failure that
            // forwards the platform message.
            switch(code) {
                case 0:
                    AresSDK.getInstance().onResult(10, mPayParams == null ? "" : InnerTools.getCallbackParams(mPayParams));
                    payAnalytics(PayEvent.PayEventType.CHANNEL_SUCCESS, mPayParams, null);
                    break;
                case 2:
                    AresSDK.getInstance().onResult(33, "pay cannel");
                    payAnalytics(PayEvent.PayEventType.PAY_CANCEL, mPayParams, detail);
                    break;
                default:
                    AresSDK.getInstance().onResult(11, msg);
                    payAnalytics(PayEvent.PayEventType.PAY_FAILED, mPayParams, detail);
                    break;
            }
            
            // Runs for every code; the success flag is true only for code 0.
            logPayResultEvent(mPayParams == null ? info.getString("orderId") : mPayParams.getOrderID(),
                    mPayParams == null ? info.getString("productId") : mPayParams.getProductId(), code == 0, code, msg);
        }
    }
    
    /**
     * Does nothing for null payParams, so confirmation results reach AresSDK but not
     * ChannelPayAnalytics.
     */
    private void payAnalytics(PayEvent.PayEventType payEvent, PayParams payParams, String detail) {
		if (payParams != null) {
			PayEvent orderInfo = new PayEvent();
			orderInfo.setPayEvent(payEvent);
			orderInfo.setPayPlatform("meizu");
			orderInfo.setZeusOrderId(payParams.getOrderID());
			orderInfo.setGameOrderId(payParams.getDevOrderId());
			orderInfo.setProductId(payParams.getProductId());
			orderInfo.setProductName(payParams.getProductName());
			orderInfo.setProductDesc(payParams.getProductDesc());
			orderInfo.setPrice(payParams.getPrice());
			orderInfo.setBuyNum(payParams.getBuyNum());
			orderInfo.setExtraMessage(payParams.getExtraMessage());
			orderInfo.setDetail(detail);
			orderInfo.setProductCategory(payParams.getProductCategory());
			ChannelPayAnalytics.analytics(orderInfo);
		}
	}
    
    /**
     * The message and IDs become fastjson text, which payResultEvent combines with the code
     * through InnerTools.buildSimpleResult.
     */
    private static void logPayResultEvent(String orderId, String productId, boolean isSuccess, int errorCode, String errorMessage) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("errorMsg", errorMessage);
        jsonObj.put("orderId", orderId);
        jsonObj.put("productId", productId);
        payResultEvent("paychannelresult", orderId, productId, isSuccess, errorCode, jsonObj.toString());
    }
    
    public static void logChannelPayEvent(String orderId, String productId, String channelContent) {
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("orderId", orderId);
        eventParams.put("productId", productId);
        eventParams.put("channelContent", channelContent);
        InnerTools.logPayEvent("paychannelcheckout", eventParams);
    }
    
    /**
     * isSuccess is stored as the text true or false.
     */
    public static void payResultEvent(String event, String orderId, String productId, boolean isSuccess, int errorCode, String errorContent) {
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("orderId", orderId);
        eventParams.put("productId", productId);
        eventParams.put("result", "" + isSuccess);
        eventParams.put("channelContent", InnerTools.buildSimpleResult(errorCode, errorContent));
        InnerTools.logPayEvent(event, eventParams);
    }
}
