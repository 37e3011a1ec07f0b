package com.weldetor.tv;

public final class R {
    private R() {}

    public static final class array {
        public static int names = 2130903043;
        public static int packages = 2130903044;

        private array() {}
    }

    public static final class color {
        public static int bg = 2131099681;
        public static int black = 2131099682;
        public static int colorPrimaryDark = 2131099722;
        public static int ic_launcher_background = 2131099789;
        public static int purple_200 = 2131100472;
        public static int purple_500 = 2131100473;
        public static int purple_700 = 2131100474;
        public static int teal_200 = 2131100487;
        public static int teal_700 = 2131100488;
        public static int white = 2131100493;

        private color() {}
    }

    public static final class dimen {
        public static int _10sdp = 2131165184;
        public static int _20sdp = 2131165185;
        public static int _30sdp = 2131165186;
        public static int _38sdp = 2131165187;
        public static int _3sdp = 2131165188;
        public static int _5sdp = 2131165189;
        public static int _7sdp = 2131165190;
        public static int _9sdp = 2131165191;
        public static int appbar_padding_top = 2131165273;
        public static int banner_height = 2131165275;
        public static int item_offset = 2131165421;
        public static int margin10dp = 2131165813;
        public static int margin5dp = 2131165814;
        public static int nav_header_height = 2131166070;
        public static int seekBarHeight = 2131166086;
        public static int seekBarWidth = 2131166087;
        public static int seekFrameHeight = 2131166088;
        public static int seekFrameWidth = 2131166089;
        public static int spAct_appNameSize = 2131166090;
        public static int spAct_logoSize = 2131166091;
        public static int spacing_large = 2131166092;
        public static int spacing_medium = 2131166093;
        public static int spacing_middle = 2131166094;
        public static int spacing_middlexe = 2131166095;
        public static int spacing_mlarge = 2131166096;
        public static int spacing_mxlarge = 2131166097;
        public static int spacing_small = 2131166098;
        public static int spacing_smlarge = 2131166099;
        public static int spacing_xlarge = 2131166100;
        public static int spacing_xmedium = 2131166101;
        public static int spacing_xmlarge = 2131166102;
        public static int spacing_xsmall = 2131166103;
        public static int spacing_xxlarge = 2131166104;
        public static int spacing_xxxlarge = 2131166105;
        public static int toolBarSize = 2131166113;
        public static int tvTopSize = 2131166122;
        public static int tv_versionSize = 2131166123;
        public static int video_view_right_padding = 2131166124;

        private dimen() {}
    }

    public static final class drawable {
        public static int baseline_arrow_forward_ios_24 = 2131230848;
        public static int baseline_audiotrack_24 = 2131230849;
        public static int baseline_clear_24 = 2131230850;
        public static int baseline_compare_arrows_24 = 2131230851;
        public static int baseline_content_paste_24 = 2131230852;
        public static int baseline_crop_free_24 = 2131230853;
        public static int baseline_lock_open_24 = 2131230854;
        public static int baseline_send_time_extension_24 = 2131230855;
        public static int baseline_stream_24 = 2131230856;
        public static int btnstyle1 = 2131230865;
        public static int header = 2131231032;
        public static int hot = 2131231033;
        public static int ic_alerm = 2131231034;
        public static int ic_animated = 2131231035;
        public static int ic_aspect_ratio_24dp = 2131231037;
        public static int ic_auto_rotate_24dp = 2131231040;
        public static int ic_baseline_arrow_back_24 = 2131231041;
        public static int ic_baseline_aspect_ratio_24 = 2131231042;
        public static int ic_baseline_cast_24 = 2131231043;
        public static int ic_baseline_copyright_24 = 2131231044;
        public static int ic_baseline_exit_to_app_24 = 2131231045;
        public static int ic_baseline_fast_forward_24 = 2131231046;
        public static int ic_baseline_fast_rewind_24 = 2131231047;
        public static int ic_baseline_fullscreen_24 = 2131231048;
        public static int ic_baseline_fullscreen_exit_24 = 2131231049;
        public static int ic_baseline_highlight_24 = 2131231050;
        public static int ic_baseline_live_tv_24 = 2131231051;
        public static int ic_baseline_lock_24 = 2131231052;
        public static int ic_baseline_menu_24 = 2131231053;
        public static int ic_baseline_ondemand_video_24 = 2131231054;
        public static int ic_baseline_online_prediction_24 = 2131231055;
        public static int ic_baseline_phone_24 = 2131231056;
        public static int ic_baseline_policy_24 = 2131231057;
        public static int ic_baseline_radio_24 = 2131231058;
        public static int ic_baseline_share_24 = 2131231059;
        public static int ic_baseline_sports_cricket_24 = 2131231060;
        public static int ic_baseline_system_update_24 = 2131231061;
        public static int ic_baseline_tv_24 = 2131231062;
        public static int ic_baseline_video_settings_24 = 2131231063;
        public static int ic_brightness = 2131231064;
        public static int ic_brightness_auto_24dp = 2131231065;
        public static int ic_brightness_medium_24 = 2131231066;
        public static int ic_brightness_off = 2131231067;
        public static int ic_busketball = 2131231068;
        public static int ic_cast = 2131231075;
        public static int ic_dashboard_black_24dp = 2131231079;
        public static int ic_football = 2131231082;
        public static int ic_google_g = 2131231083;
        public static int ic_hexagon_outline_1 = 2131231116;
        public static int ic_hexagon_outline_2 = 2131231117;
        public static int ic_hexagon_outline_3 = 2131231118;
        public static int ic_hexagon_outline_4 = 2131231119;
        public static int ic_home_black_24dp = 2131231120;
        public static int ic_jetpack_compose_logo_outline = 2131231121;
        public static int ic_launcher_background = 2131231123;
        public static int ic_launcher_foreground = 2131231124;
        public static int ic_lock = 2131231125;
        public static int ic_lock_24dp = 2131231126;
        public static int ic_lock_open_24dp = 2131231127;
        public static int ic_menu = 2131231137;
        public static int ic_notifications_black_24dp = 2131231273;
        public static int ic_pause_24dp = 2131231277;
        public static int ic_picture_in_picture = 2131231278;
        public static int ic_picture_in_picture_alt_24dp = 2131231279;
        public static int ic_play_arrow_24dp = 2131231280;
        public static int ic_search = 2131231281;
        public static int ic_settings = 2131231283;
        public static int ic_stat_notification = 2131231284;
        public static int ic_trophy = 2131231285;
        public static int ic_unlock = 2131231287;
        public static int ic_volume_off = 2131231296;
        public static int ic_volume_off_24dp = 2131231297;
        public static int ic_volume_up = 2131231298;
        public static int ic_volume_up_24dp = 2131231299;
        public static int live = 2131231302;
        public static int locker = 2131231303;
        public static int mode_crop = 2131231325;
        public static int mode_fill = 2131231326;
        public static int mode_none = 2131231327;
        public static int notification = 2131231396;
        public static int onlylogo = 2131231410;
        public static int placeholder = 2131231411;
        public static int rocket = 2131231453;
        public static int rocket_bg = 2131231454;
        public static int weldetor_tv_logo = 2131231455;
        public static int weldetor_tv_svg_icon = 2131231456;
        public static int splash_icon = 2131231457;
        public static int telegram_orange_icon = 2131231458;
        public static int telegram_svgrepo_com = 2131231459;
        public static int tv_banner = 2131231463;
        public static int twotone_live_tv_24 = 2131231464;

        private drawable() {}
    }

    public static final class font {
        public static int droid_bold = 2131296256;
        public static int droid_regular = 2131296257;
        public static int montserrat_bold = 2131296258;
        public static int montserrat_medium = 2131296259;
        public static int montserrat_regular = 2131296260;
        public static int montserrat_semibold = 2131296261;
        public static int rajdhani = 2131296262;
        public static int rajdhani_bold = 2131296263;
        public static int rajdhani_semibold = 2131296264;

        private font() {}
    }

    public static final class id {
        public static int back_arrow = 2131361885;
        public static int brightness_box = 2131361897;
        public static int brightness_icon = 2131361898;
        public static int btn_retry = 2131361904;
        public static int cast_icon2 = 2131361926;
        public static int compose_view = 2131361946;
        public static int current_brightness = 2131361962;
        public static int current_volume = 2131361963;
        public static int custom_exo_track_selection_view = 2131361966;
        public static int exo_artwork = 2131362012;
        public static int exo_bottom_bar = 2131362015;
        public static int exo_content_frame = 2131362019;
        public static int exo_controller = 2131362020;
        public static int exo_controller_placeholder = 2131362021;
        public static int exo_controls_background = 2131362022;
        public static int exo_duration = 2131362023;
        public static int exo_ffwd = 2131362027;
        public static int exo_minimal_controls = 2131362033;
        public static int exo_overlay = 2131362038;
        public static int exo_play_pause = 2131362041;
        public static int exo_position = 2131362043;
        public static int exo_progress = 2131362045;
        public static int exo_quality = 2131362047;
        public static int exo_rew = 2131362049;
        public static int exo_shutter = 2131362054;
        public static int exo_subtitles = 2131362057;
        public static int frame_bright_volume = 2131362083;
        public static int fullscreen_toggle_button = 2131362085;
        public static int loader_player = 2131362133;
        public static int loadingProgressBar = 2131362134;
        public static int locked_ui = 2131362136;
        public static int ly_brightness = 2131362137;
        public static int ly_bv = 2131362138;
        public static int ly_retry = 2131362139;
        public static int ly_volume = 2131362140;
        public static int mute_button = 2131362263;
        public static int pb_player = 2131362307;
        public static int pip_icon = 2131362311;
        public static int playerView = 2131362312;
        public static int progressBar = 2131362317;
        public static int ratio_button = 2131362322;
        public static int retry_msg = 2131362325;
        public static int swiperefresh = 2131362398;
        public static int track_selection_dialog_cancel_button = 2131362445;
        public static int track_selection_dialog_ok_button = 2131362446;
        public static int track_selection_dialog_tab_layout = 2131362447;
        public static int track_selection_dialog_view_pager = 2131362448;
        public static int tv_connecting = 2131362460;
        public static int unlock_button = 2131362464;
        public static int unlocked_ui = 2131362465;
        public static int volume_box = 2131362476;
        public static int volume_icon = 2131362477;
        public static int webview = 2131362479;

        private id() {}
    }

    public static final class layout {
        public static int custom_exo_track_selection_dialog = 2131558437;
        public static int exo_player_control_view = 2131558457;
        public static int exo_player_view = 2131558458;
        public static int layout_web = 2131558465;
        public static int player = 2131558547;
        public static int simple_list_item_single_choice = 2131558551;
        public static int track_selection_dialog = 2131558554;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class raw {
        public static int amazon_root_ca1 = 2131820544;
        public static int digicert_global_root_g3 = 2131820545;
        public static int gts_root_r1 = 2131820548;
        public static int gts_root_r4 = 2131820549;
        public static int isrg_root_x1 = 2131820550;
        public static int loader = 2131820551;
        public static int starfield_root_g2 = 2131820552;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131886110;
        public static int audio_title = 2131886112;
        public static int back = 2131886113;
        public static int cast_dialog = 2131886132;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886179;
        public static int default_notification_channel_id = 2131886200;
        public static int default_web_client_id = 2131886202;
        public static int description = 2131886203;
        public static int disable = 2131886204;
        public static int exo_track_selection_auto = 2131886251;
        public static int exo_track_selection_none = 2131886252;
        public static int exo_track_selection_title_audio = 2131886253;
        public static int exo_track_selection_title_text = 2131886254;
        public static int exo_track_selection_title_video = 2131886255;
        public static int gcm_defaultSenderId = 2131886269;
        public static int google_api_key = 2131886270;
        public static int google_app_id = 2131886271;
        public static int google_crash_reporting_api_key = 2131886272;
        public static int google_storage_bucket = 2131886273;
        public static int percent = 2131886479;
        public static int project_id = 2131886480;
        public static int qualitySelector = 2131886481;
        public static int quality_title = 2131886482;
        public static int retry = 2131886485;
        public static int select_VIDEO_track = 2131886490;
        public static int select_audio_track = 2131886491;
        public static int select_subtitle_track = 2131886492;
        public static int stream_error_txt = 2131886500;
        public static int title_activity_main2 = 2131886504;
        public static int title_dialog = 2131886505;
        public static int track_selection_title = 2131886508;

        private string() {}
    }

    public static final class style {
        public static int AlertDialogTheme = 2131951618;
        public static int Theme_App_Starting = 2131952208;
        public static int Theme_BTTSG = 2131952231;
        public static int Theme_GHDSPORTS_Player = 2131952238;
        public static int Theme_GHDSportsPro = 2131952239;
        public static int Theme_MyApp_Dialog_Alert = 2131952322;
        public static int Theme_PositiveButtonStyle = 2131952324;
        public static int Theme_SS_Player = 2131952325;
        public static int Theme_ScoreCenter = 2131952326;
        public static int Theme_WeldetorTV_NoActionBar = 2131952327;
        public static int Theme_Splash = 2131952328;
        public static int Theme_WebAd = 2131952332;
        public static int Theme_WhyNotCompose = 2131952333;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int network_security_config = 2132082692;
        public static int provider_paths = 2132082693;
        public static int remote_config_defaults = 2132082694;

        private xml() {}
    }
}
