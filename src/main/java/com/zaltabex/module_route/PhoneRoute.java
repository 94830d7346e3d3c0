package com.zaltabex.module_route;

/**
 * <p/>
 * 模块路由地址
 * <p/>
 * 用来对应模块搭配进行分别,和具体的模块Path进行区分
 * <p/>
 */


public class PhoneRoute {
    /**
     * KE resolves to "/phone/common/KE".
     */
    private static final String PREFIX = "/phone/common/";
    public static final String KE = PREFIX + "KE";
}
