// Stand-in for the host SDK's pay analytics event.
package com.zeus.analytics.entity;

import com.alibaba.fastjson.JSONObject;

public class PayEvent extends JSONObject {

    public enum PayEventType { CHECKOUT_CHANNEL, CHANNEL_SUCCESS, PAY_CANCEL, PAY_FAILED }

    public void setPayEvent(PayEventType payEvent) { put("payEvent", payEvent); }
    public void setPayPlatform(String payPlatform) { put("payPlatform", payPlatform); }
    public void setZeusOrderId(String zeusOrderId) { put("zeusOrderId", zeusOrderId); }
    public void setGameOrderId(String gameOrderId) { put("gameOrderId", gameOrderId); }
    public void setProductId(String productId) { put("productId", productId); }
    public void setProductName(String productName) { put("productName", productName); }
    public void setProductDesc(String productDesc) { put("productDesc", productDesc); }
    public void setProductCategory(String productCategory) { put("productCategory", productCategory); }
    public void setPrice(int price) { put("price", price); }
    public void setBuyNum(int buyNum) { put("buyNum", buyNum); }
    public void setExtraMessage(String extraMessage) { put("extraMessage", extraMessage); }
    public void setDetail(String detail) { put("detail", detail); }
}
