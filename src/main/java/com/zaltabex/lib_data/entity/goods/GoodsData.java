/*
 * Wraps the list of plans, null until filled.
 */
package com.zaltabex.lib_data.entity.goods;

import java.util.List;

public class GoodsData {
    private List<GoodsEntity> list;

    public List<GoodsEntity> getList() {
        return list;
    }
}
