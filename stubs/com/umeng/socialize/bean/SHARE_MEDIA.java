// Stand-in for Umeng share's platform names (a sign-in service, not rebuilt here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
