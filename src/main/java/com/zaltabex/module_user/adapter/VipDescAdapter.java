package com.zaltabex.module_user.adapter;

/**
 * The VIP page keeps a field of this type and never fills it: there is no list of VIP benefits to
 * show.
 */
public class VipDescAdapter {
}
