package com.zaltabex.lib_data.entity.goods;

/**
 * An Alipay pre-order: the signed order string handed to the Alipay SDK.
 */
public class ZfbPayInfoEntity {
    /**
     * Pass it on unchanged, because the signature covers the whole string.
     */
    private String order_string;

    public String getOrder_string() {
        return order_string;
    }
}
