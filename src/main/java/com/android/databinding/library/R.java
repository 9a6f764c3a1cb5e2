package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130903249;
        public static final int fontProviderAuthority = 2130903251;
        public static final int fontProviderCerts = 2130903252;
        public static final int fontProviderFetchStrategy = 2130903253;
        public static final int fontProviderFetchTimeout = 2130903254;
        public static final int fontProviderPackage = 2130903255;
        public static final int fontProviderQuery = 2130903256;
        public static final int fontStyle = 2130903257;
        public static final int fontWeight = 2130903259;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131034230;
        public static final int notification_icon_bg_color = 2131034231;
        public static final int ripple_material_light = 2131034243;
        public static final int secondary_text_default_material_light = 2131034246;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131099729;
        public static final int compat_button_inset_vertical_material = 2131099730;
        public static final int compat_button_padding_horizontal_material = 2131099731;
        public static final int compat_button_padding_vertical_material = 2131099732;
        public static final int compat_control_corner_material = 2131099733;
        public static final int notification_action_icon_size = 2131099846;
        public static final int notification_action_text_size = 2131099847;
        public static final int notification_big_circle_margin = 2131099848;
        public static final int notification_content_margin_start = 2131099849;
        public static final int notification_large_icon_height = 2131099850;
        public static final int notification_large_icon_width = 2131099851;
        public static final int notification_main_column_padding_top = 2131099852;
        public static final int notification_media_narrow_margin = 2131099853;
        public static final int notification_right_icon_size = 2131099854;
        public static final int notification_right_side_padding_top = 2131099855;
        public static final int notification_small_icon_background_padding = 2131099856;
        public static final int notification_small_icon_size_as_large = 2131099857;
        public static final int notification_subtext_size = 2131099858;
        public static final int notification_top_pad = 2131099859;
        public static final int notification_top_pad_large_text = 2131099860;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131165315;
        public static final int notification_bg = 2131165316;
        public static final int notification_bg_low = 2131165317;
        public static final int notification_bg_low_normal = 2131165318;
        public static final int notification_bg_low_pressed = 2131165319;
        public static final int notification_bg_normal = 2131165320;
        public static final int notification_bg_normal_pressed = 2131165321;
        public static final int notification_icon_background = 2131165322;
        public static final int notification_template_icon_bg = 2131165323;
        public static final int notification_template_icon_low_bg = 2131165324;
        public static final int notification_tile_bg = 2131165325;
        public static final int notify_panel_notification_icon_bg = 2131165326;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int async = 2131296287;
        public static final int blocking = 2131296292;
        public static final int chronometer = 2131296305;
        public static final int dataBinding = 2131296317;
        public static final int forever = 2131296341;
        public static final int icon = 2131296346;
        public static final int icon_group = 2131296347;
        public static final int info = 2131296350;
        public static final int italic = 2131296351;
        public static final int line1 = 2131296356;
        public static final int line3 = 2131296357;
        public static final int normal = 2131296373;
        public static final int notification_background = 2131296374;
        public static final int notification_main_column = 2131296375;
        public static final int notification_main_column_container = 2131296376;
        public static final int right_icon = 2131296390;
        public static final int right_side = 2131296391;
        public static final int text = 2131296440;
        public static final int text2 = 2131296441;
        public static final int time = 2131296450;
        public static final int title = 2131296451;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361808;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131492922;
        public static final int notification_action_tombstone = 2131492923;
        public static final int notification_template_custom_big = 2131492930;
        public static final int notification_template_icon_group = 2131492931;
        public static final int notification_template_part_chronometer = 2131492935;
        public static final int notification_template_part_time = 2131492936;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131689675;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131755287;
        public static final int TextAppearance_Compat_Notification_Info = 2131755288;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755290;
        public static final int TextAppearance_Compat_Notification_Time = 2131755293;
        public static final int TextAppearance_Compat_Notification_Title = 2131755295;
        public static final int Widget_Compat_NotificationActionContainer = 2131755462;
        public static final int Widget_Compat_NotificationActionText = 2131755463;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = new int[]{
                2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903256
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130903249, 2130903257, 2130903258, 2130903259, 2130903576
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
