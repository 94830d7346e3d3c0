/*
 * Read-only holder for a WeChat payment request's fields: app id, partner and prepay ids, nonce,
 * signature and a numeric timestamp, exposed through getters with no setters.
 */
package com.zaltabex.lib_data.entity.goods;

/**
 * A WeChat pre-order, signed by the server.
 */
public class WeChatPayInfoEntity {
    private String appid;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    private long timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
