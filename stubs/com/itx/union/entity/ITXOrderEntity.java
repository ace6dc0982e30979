/* Stand-in for the Tianxie union SDK (not rebuilt here): an order handed to pay. */
package com.itx.union.entity;

public class ITXOrderEntity extends ITXRoleEntity<ITXOrderEntity> {

    public static ITXOrderEntity create() {
        return new ITXOrderEntity();
    }

    public ITXOrderEntity setMoney(int money) {
        return put("money", money);
    }

    public ITXOrderEntity setProductName(String productName) {
        return put("productName", productName);
    }

    public ITXOrderEntity setProductValue(String productValue) {
        return put("productValue", productValue);
    }

    public ITXOrderEntity setTradeNo(String tradeNo) {
        return put("tradeNo", tradeNo);
    }

    public ITXOrderEntity setCustom(String custom) {
        return put("custom", custom);
    }
}
