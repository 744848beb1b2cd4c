// Stand-in for the host SDK's order.
package com.zeus.sdk.param;

public class PayParams {

    private String orderID, devOrderId, productId, productName, productDesc, productCategory, extraMessage;
    private int price, buyNum;

    public String getOrderID() { return orderID; }
    public void setOrderID(String orderID) { this.orderID = orderID; }
    public String getDevOrderId() { return devOrderId; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public String getProductCategory() { return productCategory; }
    public String getExtraMessage() { return extraMessage; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public int getBuyNum() { return buyNum; }
    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
}
