package com.dratalix.union;

public final class R {
    private R() {}

    public static final class color {
        public static int tailai_main_color = 2130903052;
        public static int tailai_sdk_background = 2130903053;
        private color() {}
    }
    public static final class drawable {
        public static int tailai_ic_alipay = 2131034147;
        public static int tailai_ic_arrow_left = 2131034148;
        public static int tailai_ic_wxpay = 2131034149;
        public static int tailai_layer_webview_top_progress_bar = 2131034150;
        private drawable() {}
    }
    public static final class id {
        public static int btn_cancel = 2131099690;
        public static int btn_confirm = 2131099691;
        public static int btn_login = 2131099692;
        public static int btn_login_fail = 2131099693;
        public static int btn_pay = 2131099694;
        public static int btn_pay_cancel = 2131099695;
        public static int btn_pay_fail = 2131099696;
        public static int btn_reg = 2131099697;
        public static int edit_account = 2131099700;
        public static int edit_password = 2131099701;
        public static int iv_back = 2131099709;
        public static int lyt_alipay = 2131099713;
        public static int lyt_wechat = 2131099714;
        public static int pgb_process = 2131099719;
        public static int tv_orderId = 2131099745;
        public static int tv_productName = 2131099746;
        public static int tv_productPrice = 2131099747;
        public static int tv_tipContent = 2131099748;
        public static int tv_title = 2131099749;
        public static int wv_content = 2131099752;
        private id() {}
    }
    public static final class layout {
        public static int squnion_inner_login_reg = 2131230732;
        public static int squnion_inner_pay = 2131230733;
        public static int tailai_activity_h5 = 2131230734;
        public static int tailai_activity_pay = 2131230735;
        public static int tailai_dialog_common_tip = 2131230736;
        private layout() {}
    }
    public static final class style {
        public static int tailai_dialogBase = 2131427346;
        private style() {}
    }
}
