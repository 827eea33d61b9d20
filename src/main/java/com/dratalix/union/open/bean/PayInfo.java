/*
 * Plain bean of the purchase the game describes, carried with RoleInfo to the channel SDK's pay;
 * every field stays at its default until set, null for strings and zero for numbers.
 */
package com.dratalix.union.open.bean;

/** What the player buys, as the game fills it in; the price is in the game's currency unit. */
public class PayInfo {
    /**
     * The game's own id for this purchase; the order server's id comes separately in its answer.
     */
    private String orderID;
    private String extension;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Number of items bought, kept apart from the price.
     */
    private int buyNum;
    /**
     * Held as an int, so the amount must be a whole number of the game's currency unit.
     */
    private int price;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
