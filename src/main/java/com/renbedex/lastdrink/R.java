package com.renbedex.lastdrink;

public final class R {

    public static final class array {
        public static final int items = 2131230720;
    }

    public static final class attr {
        public static final int cameraBearing = 2130771969;
        public static final int cameraTargetLat = 2130771970;
        public static final int cameraTargetLng = 2130771971;
        public static final int cameraTilt = 2130771972;
        public static final int cameraZoom = 2130771973;
        public static final int mapType = 2130771968;
        public static final int uiCompass = 2130771974;
        public static final int uiRotateGestures = 2130771975;
        public static final int uiScrollGestures = 2130771976;
        public static final int uiTiltGestures = 2130771977;
        public static final int uiZoomControls = 2130771978;
        public static final int uiZoomGestures = 2130771979;
        public static final int useViewLifecycle = 2130771980;
        public static final int zOrderOnTop = 2130771981;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2130968585;
        public static final int common_signin_btn_dark_text_default = 2130968576;
        public static final int common_signin_btn_dark_text_disabled = 2130968578;
        public static final int common_signin_btn_dark_text_focused = 2130968579;
        public static final int common_signin_btn_dark_text_pressed = 2130968577;
        public static final int common_signin_btn_default_background = 2130968584;
        public static final int common_signin_btn_light_text_default = 2130968580;
        public static final int common_signin_btn_light_text_disabled = 2130968582;
        public static final int common_signin_btn_light_text_focused = 2130968583;
        public static final int common_signin_btn_light_text_pressed = 2130968581;
        public static final int common_signin_btn_text_dark = 2130968608;
        public static final int common_signin_btn_text_light = 2130968609;
        public static final int alpha_black = 2130968607;
        public static final int black = 2130968595;
        public static final int blue = 2130968588;
        public static final int red = 2130968586;
        public static final int green = 2130968587;
        public static final int turquoise = 2130968594;
        public static final int grey = 2130968593;
        public static final int brown = 2130968592;
        public static final int purple = 2130968591;
        public static final int orange = 2130968590;
        public static final int yellow = 2130968589;
        public static final int light_red = 2130968596;
        public static final int light_blue = 2130968598;
        public static final int light_green = 2130968597;
        public static final int light_orange = 2130968600;
        public static final int light_yellow = 2130968599;
        public static final int light_purple = 2130968601;
        public static final int light_brown = 2130968602;
        public static final int light_grey = 2130968603;
        public static final int light_turquoise = 2130968604;
        public static final int light_black = 2130968605;
        public static final int white = 2130968606;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {
        public static final int banner = 2130837504;
        public static final int common_signin_btn_icon_dark = 2130837505;
        public static final int common_signin_btn_icon_disabled_dark = 2130837506;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837507;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837508;
        public static final int common_signin_btn_icon_disabled_light = 2130837509;
        public static final int common_signin_btn_icon_focus_dark = 2130837510;
        public static final int common_signin_btn_icon_focus_light = 2130837511;
        public static final int common_signin_btn_icon_light = 2130837512;
        public static final int common_signin_btn_icon_normal_dark = 2130837513;
        public static final int common_signin_btn_icon_normal_light = 2130837514;
        public static final int common_signin_btn_icon_pressed_dark = 2130837515;
        public static final int common_signin_btn_icon_pressed_light = 2130837516;
        public static final int common_signin_btn_text_dark = 2130837517;
        public static final int common_signin_btn_text_disabled_dark = 2130837518;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837519;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837520;
        public static final int common_signin_btn_text_disabled_light = 2130837521;
        public static final int common_signin_btn_text_focus_dark = 2130837522;
        public static final int common_signin_btn_text_focus_light = 2130837523;
        public static final int common_signin_btn_text_light = 2130837524;
        public static final int common_signin_btn_text_normal_dark = 2130837525;
        public static final int common_signin_btn_text_normal_light = 2130837526;
        public static final int common_signin_btn_text_pressed_dark = 2130837527;
        public static final int common_signin_btn_text_pressed_light = 2130837528;
        public static final int ic_launcher = 2130837529;
    }

    public static final class id {
        public static final int cancelBOT = 2131034140;
        public static final int logout_BOT = 2131034128;
        public static final int action_settings = 2131034146;
        public static final int add_BOT = 2131034130;
        public static final int distance_filter_BOT = 2131034138;
        public static final int normal = 2131034113;
        public static final int save_BOT = 2131034132;
        public static final int none = 2131034112;
        public static final int terrain = 2131034115;
        public static final int type = 2131034135;
        public static final int userTEXT = 2131034142;
        public static final int price = 2131034125;
        public static final int imageView1 = 2131034145;
        public static final int satellite = 2131034114;
        public static final int expires = 2131034136;
        public static final int product_name = 2131034127;
        public static final int top_bar = 2131034117;
        public static final int date = 2131034124;
        public static final int linearLayout1 = 2131034134;
        public static final int filter_BOT = 2131034144;
        public static final int info = 2131034123;
        public static final int map = 2131034121;
        public static final int submitBOT = 2131034141;
        public static final int discard_BOT = 2131034133;
        public static final int passTEXT = 2131034143;
        public static final int image = 2131034122;
        public static final int register_BOT = 2131034139;
        public static final int hybrid = 2131034116;
        public static final int map_BOT = 2131034131;
        public static final int products_filter_BOT = 2131034137;
        public static final int offers_BOT = 2131034119;
        public static final int filters_BOT = 2131034118;
        public static final int id_local = 2131034126;
        public static final int fixedBar = 2131034129;
        public static final int admin_BOT = 2131034120;
    }

    public static final class layout {
        public static final int activity_map = 2130903040;
        public static final int activity_map_view = 2130903041;
        public static final int list_item = 2130903042;
        public static final int list_item_admin = 2130903043;
        public static final int list_item_filter = 2130903044;
        public static final int wrap_admin = 2130903045;
        public static final int wrap_filter = 2130903046;
        public static final int wrap_insert = 2130903047;
        public static final int wrap_login = 2130903048;
        public static final int wrap_main = 2130903049;
    }

    public static final class menu {
        public static final int offerts_list = 2131361792;
    }

    public static final class string {
        public static final int action_settings = 2131099670;
        public static final int app_name = 2131099669;
        public static final int auth_client_availability_notification_title = 2131099663;
        public static final int auth_client_play_services_err_notification_msg = 2131099664;
        public static final int auth_client_requested_by_msg = 2131099665;
        public static final int common_google_play_services_enable_button = 2131099654;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099652;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text_phone = 2131099649;
        public static final int common_google_play_services_install_text_tablet = 2131099650;
        public static final int common_google_play_services_install_title = 2131099648;
        public static final int common_google_play_services_unknown_issue = 2131099657;
        public static final int common_google_play_services_unsupported_text = 2131099659;
        public static final int common_google_play_services_unsupported_title = 2131099658;
        public static final int common_google_play_services_update_button = 2131099660;
        public static final int common_google_play_services_update_text = 2131099656;
        public static final int common_google_play_services_update_title = 2131099655;
        public static final int common_signin_button_text = 2131099661;
        public static final int common_signin_button_text_long = 2131099662;
        public static final int hello_world = 2131099671;
        public static final int location_client_ulr_inactive_age_under_13 = 2131099666;
        public static final int location_client_ulr_inactive_age_unknown = 2131099667;
        public static final int location_client_ulr_inactive_unknown_restriction = 2131099668;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int fixBOT = 2131296258;
        public static final int mainBOT = 2131296259;
        public static final int fixBAR = 2131296260;
        public static final int Adaptable_Black = 2131296261;
        public static final int Adaptable_Black_NoTitleBar = 2131296262;
    }

    public static final class styleable {
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
