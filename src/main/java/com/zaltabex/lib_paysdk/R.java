package com.zaltabex.lib_paysdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820582;
        public static final int umeng_socialize_sharetodouban = 2131820953;
        public static final int umeng_socialize_sharetolinkin = 2131820954;
        public static final int umeng_socialize_sharetorenren = 2131820955;
        public static final int umeng_socialize_sharetosina = 2131820956;
        public static final int umeng_socialize_sharetotencent = 2131820957;
        public static final int umeng_socialize_sharetotwitter = 2131820958;

        private string() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131296730;
        public static final int root = 2131296753;
        public static final int socialize_image_view = 2131296803;
        public static final int socialize_text_view = 2131296804;
        public static final int umeng_back = 2131297226;
        public static final int umeng_del = 2131297227;
        public static final int umeng_image_edge = 2131297228;
        public static final int umeng_share_btn = 2131297229;
        public static final int umeng_share_icon = 2131297230;
        public static final int umeng_socialize_follow = 2131297231;
        public static final int umeng_socialize_follow_check = 2131297232;
        public static final int umeng_socialize_share_bottom_area = 2131297233;
        public static final int umeng_socialize_share_edittext = 2131297234;
        public static final int umeng_socialize_share_titlebar = 2131297235;
        public static final int umeng_socialize_share_word_num = 2131297236;
        public static final int umeng_socialize_titlebar = 2131297237;
        public static final int umeng_title = 2131297238;
        public static final int umeng_web_title = 2131297239;
        public static final int webView = 2131297272;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493044;
        public static final int umeng_socialize_oauth_dialog = 2131493142;
        public static final int umeng_socialize_share = 2131493143;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231185;
        public static final int umeng_socialize_btn_bg = 2131231186;
        public static final int umeng_socialize_copy = 2131231187;
        public static final int umeng_socialize_copyurl = 2131231188;
        public static final int umeng_socialize_delete = 2131231189;
        public static final int umeng_socialize_edit_bg = 2131231190;
        public static final int umeng_socialize_fav = 2131231191;
        public static final int umeng_socialize_menu_default = 2131231192;
        public static final int umeng_socialize_more = 2131231193;
        public static final int umeng_socialize_share_music = 2131231194;
        public static final int umeng_socialize_share_video = 2131231195;
        public static final int umeng_socialize_share_web = 2131231196;
        public static final int umeng_socialize_wechat = 2131231197;
        public static final int umeng_socialize_wxcircle = 2131231198;

        private drawable() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131886578;
        public static final int umeng_socialize_popup_dialog = 2131886832;

        private style() {
        }
    }
}
