/*
 * Read-only plan record: id, name, and current and original prices kept as strings, so callers
 * parse them before any arithmetic.
 */
package com.zaltabex.lib_data.entity.goods;

/**
 * A membership plan on sale; prices are in yuan.
 */
public class GoodsEntity {
    private int id;
    private String goods_name;
    private String goods_price;
    private String original_price;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getOriginal_price() {
        return original_price;
    }
}
