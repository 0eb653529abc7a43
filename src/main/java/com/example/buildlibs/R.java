package com.example.buildlibs;

public final class R {

    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int font = 0x7f01000a;
        public static final int fontProviderAuthority = 0x7f010003;
        public static final int fontProviderCerts = 0x7f010006;
        public static final int fontProviderFetchStrategy = 0x7f010007;
        public static final int fontProviderFetchTimeout = 0x7f010008;
        public static final int fontProviderPackage = 0x7f010004;
        public static final int fontProviderQuery = 0x7f010005;
        public static final int fontStyle = 0x7f010009;
        public static final int fontWeight = 0x7f01000b;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0a0000;
    }

    public static final class color {
        public static final int alignment_marker_color = 0x7f070003;
        public static final int colorAccent = 0x7f070000;
        public static final int colorPrimary = 0x7f070001;
        public static final int colorPrimaryDark = 0x7f070002;
        public static final int notification_action_color_filter = 0x7f070008;
        public static final int notification_icon_bg_color = 0x7f070009;
        public static final int notification_material_background_media_default_color = 0x7f070005;
        public static final int primary_text_default_material_dark = 0x7f070006;
        public static final int ripple_material_light = 0x7f07000a;
        public static final int secondary_text_default_material_dark = 0x7f070007;
        public static final int secondary_text_default_material_light = 0x7f07000b;
        public static final int white_transparent = 0x7f070004;
    }

    public static final class dimen {
        public static final int alignment_marker_height = 0x7f080000;
        public static final int alignment_marker_thickness = 0x7f080001;
        public static final int compat_button_inset_horizontal_material = 0x7f080007;
        public static final int compat_button_inset_vertical_material = 0x7f080008;
        public static final int compat_button_padding_horizontal_material = 0x7f080009;
        public static final int compat_button_padding_vertical_material = 0x7f08000a;
        public static final int compat_control_corner_material = 0x7f08000b;
        public static final int notification_action_icon_size = 0x7f08000c;
        public static final int notification_action_text_size = 0x7f08000d;
        public static final int notification_big_circle_margin = 0x7f08000e;
        public static final int notification_content_margin_start = 0x7f080004;
        public static final int notification_large_icon_height = 0x7f08000f;
        public static final int notification_large_icon_width = 0x7f080010;
        public static final int notification_main_column_padding_top = 0x7f080005;
        public static final int notification_media_narrow_margin = 0x7f080006;
        public static final int notification_right_icon_size = 0x7f080011;
        public static final int notification_right_side_padding_top = 0x7f080003;
        public static final int notification_small_icon_background_padding = 0x7f080012;
        public static final int notification_small_icon_size_as_large = 0x7f080013;
        public static final int notification_subtext_size = 0x7f080014;
        public static final int notification_top_pad = 0x7f080015;
        public static final int notification_top_pad_large_text = 0x7f080016;
        public static final int transition_bottom_bar_height = 0x7f080002;
    }

    public static final class drawable {
        public static final int advrty_logo = 0x7f020000;
        public static final int anp_bell = 0x7f020001;
        public static final int anp_biohazard = 0x7f020002;
        public static final int anp_clock = 0x7f020003;
        public static final int anp_cloud = 0x7f020004;
        public static final int anp_coin = 0x7f020005;
        public static final int anp_crown = 0x7f020006;
        public static final int anp_diamond = 0x7f020007;
        public static final int anp_dollar = 0x7f020008;
        public static final int anp_event = 0x7f020009;
        public static final int anp_gear = 0x7f02000a;
        public static final int anp_heart = 0x7f02000b;
        public static final int anp_message = 0x7f02000c;
        public static final int anp_power = 0x7f02000d;
        public static final int anp_return = 0x7f02000e;
        public static final int anp_save = 0x7f02000f;
        public static final int anp_search = 0x7f020010;
        public static final int anp_skull = 0x7f020011;
        public static final int anp_star = 0x7f020012;
        public static final int anp_sync = 0x7f020013;
        public static final int anp_wrench = 0x7f020014;
        public static final int app_icon = 0x7f020015;
        public static final int back_page = 0x7f020016;
        public static final int close_button = 0x7f020017;
        public static final int forward_page = 0x7f020018;
        public static final int notification_action_background = 0x7f020019;
        public static final int notification_bg = 0x7f02001a;
        public static final int notification_bg_low = 0x7f02001b;
        public static final int notification_bg_low_normal = 0x7f02001c;
        public static final int notification_bg_low_pressed = 0x7f02001d;
        public static final int notification_bg_normal = 0x7f02001e;
        public static final int notification_bg_normal_pressed = 0x7f02001f;
        public static final int notification_icon_background = 0x7f020020;
        public static final int notification_template_icon_bg = 0x7f02002a;
        public static final int notification_template_icon_low_bg = 0x7f02002b;
        public static final int notification_tile_bg = 0x7f020021;
        public static final int notify_panel_notification_icon_bg = 0x7f020022;
        public static final int omnivirt_noti_icon = 0x7f020023;
        public static final int quantum_ic_close_white_24 = 0x7f020024;
        public static final int quantum_ic_settings_white_24 = 0x7f020025;
        public static final int rippleable = 0x7f020026;
        public static final int transition = 0x7f020027;
        public static final int vr_icon_back = 0x7f020028;
        public static final int vr_icon_front = 0x7f020029;
    }

    public static final class id {
        public static final int action0 = 0x7f0b000d;
        public static final int action_container = 0x7f0b000a;
        public static final int action_divider = 0x7f0b0011;
        public static final int action_image = 0x7f0b000b;
        public static final int action_text = 0x7f0b000c;
        public static final int actions = 0x7f0b001b;
        public static final int pelrivia_web_view = 0x7f0b002c;
        public static final int pelrivia_web_view_back_page = 0x7f0b002e;
        public static final int pelrivia_web_view_close_btn = 0x7f0b002d;
        public static final int pelrivia_web_view_forward_page = 0x7f0b002f;
        public static final int async = 0x7f0b0005;
        public static final int back_button = 0x7f0b001f;
        public static final int blocking = 0x7f0b0006;
        public static final int cancel_action = 0x7f0b000e;
        public static final int chronometer = 0x7f0b0016;
        public static final int divider = 0x7f0b0025;
        public static final int end_padder = 0x7f0b001d;
        public static final int forever = 0x7f0b0007;
        public static final int icon = 0x7f0b0018;
        public static final int icon_group = 0x7f0b001c;
        public static final int info = 0x7f0b0017;
        public static final int italic = 0x7f0b0008;
        public static final int line1 = 0x7f0b0000;
        public static final int line3 = 0x7f0b0001;
        public static final int media_actions = 0x7f0b0010;
        public static final int normal = 0x7f0b0009;
        public static final int notification_background = 0x7f0b001a;
        public static final int notification_main_column = 0x7f0b0013;
        public static final int notification_main_column_container = 0x7f0b0012;
        public static final int right_icon = 0x7f0b0019;
        public static final int right_side = 0x7f0b0014;
        public static final int status_bar_latest_event_content = 0x7f0b000f;
        public static final int text = 0x7f0b0002;
        public static final int text2 = 0x7f0b0003;
        public static final int time = 0x7f0b0015;
        public static final int title = 0x7f0b0004;
        public static final int transition_bottom_frame = 0x7f0b0023;
        public static final int transition_frame = 0x7f0b001e;
        public static final int transition_icon = 0x7f0b0021;
        public static final int transition_question_text = 0x7f0b0024;
        public static final int transition_switch_action = 0x7f0b0026;
        public static final int transition_text = 0x7f0b0022;
        public static final int transition_top_frame = 0x7f0b0020;
        public static final int ui_alignment_marker = 0x7f0b0029;
        public static final int ui_back_button = 0x7f0b0028;
        public static final int ui_back_button_holder = 0x7f0b0027;
        public static final int ui_settings_button = 0x7f0b002b;
        public static final int ui_settings_button_holder = 0x7f0b002a;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f090001;
        public static final int google_play_services_version = 0x7f090000;
        public static final int status_bar_notification_info_maxnum = 0x7f090002;
    }

    public static final class layout {
        public static final int back_button = 0x7f040000;
        public static final int notification_action = 0x7f040001;
        public static final int notification_action_tombstone = 0x7f040002;
        public static final int notification_media_action = 0x7f040003;
        public static final int notification_media_cancel_action = 0x7f040004;
        public static final int notification_template_big_media = 0x7f040005;
        public static final int notification_template_big_media_custom = 0x7f040006;
        public static final int notification_template_big_media_narrow = 0x7f040007;
        public static final int notification_template_big_media_narrow_custom = 0x7f040008;
        public static final int notification_template_custom_big = 0x7f040009;
        public static final int notification_template_icon_group = 0x7f04000a;
        public static final int notification_template_lines_media = 0x7f04000b;
        public static final int notification_template_media = 0x7f04000c;
        public static final int notification_template_media_custom = 0x7f04000d;
        public static final int notification_template_part_chronometer = 0x7f04000e;
        public static final int notification_template_part_time = 0x7f04000f;
        public static final int settings_button = 0x7f040010;
        public static final int transition_view = 0x7f040011;
        public static final int ui_layer = 0x7f040012;
        public static final int ui_layer_with_portrait_support = 0x7f040013;
        public static final int web_view_layout = 0x7f040014;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
        public static final int ic_launcher_round = 0x7f030001;
    }

    public static final class string {
        public static final int app_name = 0x7f050000;
        public static final int back_button_content_description = 0x7f050001;
        public static final int cancel_button = 0x7f050002;
        public static final int common_google_play_services_unknown_issue = 0x7f050018;
        public static final int dialog_button_got_it = 0x7f050003;
        public static final int dialog_button_open_help_center = 0x7f050004;
        public static final int dialog_message_incompatible_phone = 0x7f050005;
        public static final int dialog_message_no_cardboard = 0x7f050006;
        public static final int dialog_title = 0x7f050007;
        public static final int dialog_title_incompatible_phone = 0x7f050008;
        public static final int dialog_title_vr_core_not_enabled = 0x7f050009;
        public static final int dialog_title_vr_core_not_installed = 0x7f05000a;
        public static final int dialog_title_warning = 0x7f05000b;
        public static final int dialog_vr_core_not_enabled = 0x7f05000c;
        public static final int dialog_vr_core_not_installed = 0x7f05000d;
        public static final int go_to_playstore_button = 0x7f05000e;
        public static final int go_to_vr_listeners_settings_button = 0x7f05000f;
        public static final int gvr_vr_mode_component = 0x7f050010;
        public static final int no_browser_text = 0x7f050011;
        public static final int place_your_phone_into_cardboard = 0x7f050012;
        public static final int place_your_viewer_into_viewer_format = 0x7f050013;
        public static final int s1 = 0x7f050019;
        public static final int s2 = 0x7f05001a;
        public static final int s3 = 0x7f05001b;
        public static final int s4 = 0x7f05001c;
        public static final int s5 = 0x7f05001d;
        public static final int s6 = 0x7f05001e;
        public static final int s7 = 0x7f05001f;
        public static final int settings_button_content_description = 0x7f050014;
        public static final int setup_button = 0x7f050015;
        public static final int status_bar_notification_info_overflow = 0x7f050020;
        public static final int switch_viewer_action = 0x7f050016;
        public static final int switch_viewer_prompt = 0x7f050017;
    }

    public static final class style {
        public static final int GvrDialogTheme = 0x7f060001;
        public static final int NoSystemUI = 0x7f060002;
        public static final int TextAppearance_Compat_Notification = 0x7f06000b;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f06000c;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f060006;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f060011;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f06000a;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f060007;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f06000d;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f060008;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f06000e;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f060009;
        public static final int Theme_IAPTheme = 0x7f060005;
        public static final int UiButton = 0x7f060003;
        public static final int UnityThemeSelector = 0x7f060012;
        public static final int UnityThemeSelector_Translucent = 0x7f060013;
        public static final int VrActivityTheme = 0x7f060004;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f06000f;
        public static final int Widget_Compat_NotificationActionText = 0x7f060010;
        public static final int web_view_theme = 0x7f060000;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {0x7f010000, 0x7f010001, 0x7f010002};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = {0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008};
        public static final int[] FontFamilyFont = {0x7f010009, 0x7f01000a, 0x7f01000b};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
    }
}
