package com.solvavan.crazeguess;

public final class R {
	public static final class anim {
		/** 动画（umeng Feedback） * */
		public static final int umeng_fb_slide_in_from_left = 0x7f040000;
		public static final int umeng_fb_slide_in_from_right = 0x7f040001;
		public static final int umeng_fb_slide_out_from_left = 0x7f040002;
		public static final int umeng_fb_slide_out_from_right = 0x7f040003;
	}
	public static final class attr {
		public static final int alignmentMode = 0x7f010004;
		public static final int columnCount = 0x7f010002;

		public static final int columnOrderPreserved = 0x7f010006;
		public static final int layout_column = 0x7f010009;
		public static final int layout_columnSpan = 0x7f01000a;
		public static final int layout_gravity = 0x7f01000b;
		public static final int layout_row = 0x7f010007;
		public static final int layout_rowSpan = 0x7f010008;
		public static final int orientation = 0x7f010000;
		public static final int rowCount = 0x7f010001;
		public static final int rowOrderPreserved = 0x7f010005;
		public static final int useDefaultMargins = 0x7f010003;
	}
	public static final class color {

		public static final int appinfo_button = 0x7f090006;
		public static final int appinfo_desc = 0x7f090004;
		public static final int appinfo_memo = 0x7f090005;
		public static final int appinfo_title = 0x7f090003;
		public static final int appstore_list_line = 0x7f090007;
		public static final int appstore_title_bg = 0x7f090001;
		public static final int appstore_title_shadow = 0x7f090002;
		public static final int bg_alpha_black = 0x7f090009;
        //主标题背景
		public static final int color_main_title_bg = 0x7f090008;
		public static final int color_tips = 0x7f090000;
		public static final int menu_font = 0x7f09000a;

		/** UmengNewFeedback Color * */
		public static final int umeng_fb_color_btn_normal = 0x7f09000c;
		public static final int umeng_fb_color_btn_pressed = 0x7f09000b;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f080058;
		public static final int complete_button_bottom = 0x7f080053;
		public static final int complete_button_gwidth = 0x7f08004f;
		public static final int complete_button_height = 0x7f080050;
		public static final int complete_button_right = 0x7f080051;
		public static final int complete_button_top = 0x7f080052;
		public static final int complete_button_ywidth = 0x7f08004e;
		public static final int complete_flower_bottom = 0x7f08004a;
		public static final int complete_flower_height = 0x7f080048;
		public static final int complete_flower_right = 0x7f080049;

		public static final int complete_flower_top = 0x7f080046;
		public static final int complete_flower_width = 0x7f080047;
		public static final int complete_photo_height = 0x7f08004d;
		public static final int complete_photo_top = 0x7f08004b;
		public static final int complete_photo_width = 0x7f08004c;
		public static final int complete_tucao_height = 0x7f080054;
		public static final int default_gap = 0x7f080000;
		public static final int font_complete_button = 0x7f080057;
		public static final int font_complete_flower = 0x7f080055;
		public static final int font_complete_txt = 0x7f080056;
		public static final int font_success_answer = 0x7f080044;
		public static final int font_success_button = 0x7f080045;
		public static final int font_success_flower = 0x7f080041;
		public static final int font_success_info = 0x7f080040;
		public static final int font_success_score = 0x7f080043;

		public static final int font_success_title = 0x7f08003f;
		public static final int font_success_tucao = 0x7f080042;
		public static final int game_back_height = 0x7f08000c;
		public static final int game_back_left = 0x7f080009;
		public static final int game_back_top = 0x7f08000a;
		public static final int game_back_width = 0x7f08000b;
		public static final int game_font_height = 0x7f08002d;
		public static final int game_font_width = 0x7f08002c;
		public static final int game_gold_icon_height = 0x7f080014;
		public static final int game_gold_icon_left = 0x7f080015;
		public static final int game_gold_icon_right = 0x7f080016;
		public static final int game_gold_icon_width = 0x7f080013;
		public static final int game_gold_right = 0x7f08000f;

		public static final int game_gold_text_right = 0x7f080012;
        //金币字体大小
		public static final int game_gold_text_size = 0x7f080011;
		public static final int game_gold_top = 0x7f080010;
		public static final int game_guess_font_height = 0x7f08002f;
		public static final int game_guess_font_width = 0x7f08002e;
		public static final int game_line_bottom = 0x7f080028;
		public static final int game_line_height = 0x7f08002b;
		public static final int game_line_left = 0x7f080029;
		public static final int game_line_right = 0x7f08002a;
		public static final int game_line_size = 0x7f080026;
		public static final int game_line_top = 0x7f080027;
		public static final int game_photo_height = 0x7f080025;
		public static final int game_photo_top = 0x7f080023;
		public static final int game_photo_width = 0x7f080024;
		public static final int game_share_height = 0x7f08001a;
		public static final int game_share_left = 0x7f080017;
		public static final int game_share_right = 0x7f080018;
		public static final int game_share_width = 0x7f080019;
		public static final int game_tips_height = 0x7f08001e;
		public static final int game_tips_left = 0x7f08001b;
		public static final int game_tips_right = 0x7f08001c;
		public static final int game_tips_width = 0x7f08001d;
		public static final int game_title_height = 0x7f080008;
		public static final int game_title_text_size = 0x7f08000e;
		public static final int game_title_text_top = 0x7f08000d;
		public static final int game_type_height = 0x7f080020;
		public static final int game_type_size = 0x7f080021;
		public static final int game_type_top = 0x7f080022;
		public static final int game_type_width = 0x7f08001f;
        public static final int main_play_width = 0x7f080001;
        public static final int main_play_padding_right = 0x7f080006;
		public static final int main_play_padding_bottom = 0x7f080007;

		public static final int main_sound_height = 0x7f080003;
		public static final int main_sound_padding_right = 0x7f080005;
		public static final int main_sound_padding_top = 0x7f080004;
		public static final int main_sound_width = 0x7f080002;
		public static final int success_answer_mtop = 0x7f080038;
		public static final int success_button_height = 0x7f08003b;
		public static final int success_button_mtop = 0x7f08003a;
		public static final int success_button_width = 0x7f08003c;
		public static final int success_flower_bottom = 0x7f080037;
		public static final int success_flower_height = 0x7f080035;
		public static final int success_flower_mtop = 0x7f080033;
		public static final int success_flower_top = 0x7f080036;
		public static final int success_flower_width = 0x7f080034;
		public static final int success_frame_mtop = 0x7f080039;
		public static final int success_title_mtop = 0x7f080031;
		public static final int success_txt_mtop = 0x7f080032;
		public static final int tips_bottom = 0x7f080030;
        public static final int success_tucao_height = 0x7f08003d;
		public static final int success_tucao_padding = 0x7f08003e;
	}
	public static final class drawable {

		public static final int bitmap_bg = 0x7f020000;
		public static final int btn_back = 0x7f020001;
		public static final int btn_back_default = 0x7f020002;
		public static final int btn_back_press = 0x7f020003;
		public static final int btn_button_default = 0x7f020004;
		public static final int btn_button_press = 0x7f020005;
		public static final int btn_close = 0x7f020006;
		public static final int btn_close_default = 0x7f020007;
		public static final int btn_close_press = 0x7f020008;
		public static final int btn_font_input_frame = 0x7f020009;
		public static final int btn_font_list_frame = 0x7f02000a;
		public static final int btn_gold = 0x7f02000b;
		public static final int btn_gold_frame_click = 0x7f02000c;
		public static final int btn_gold_frame_def = 0x7f02000d;
		public static final int btn_green = 0x7f02000e;
		public static final int btn_green_default = 0x7f02000f;
		public static final int btn_green_press = 0x7f020010;
		public static final int btn_input_default = 0x7f020011;
		public static final int btn_input_press = 0x7f020012;
		public static final int btn_menu_default = 0x7f020013;
		public static final int btn_menu_download = 0x7f020014;
		public static final int btn_menu_download_default = 0x7f020015;
		public static final int btn_menu_download_press = 0x7f020016;
		public static final int btn_menu_lock = 0x7f020017;
		public static final int btn_menu_lock_default = 0x7f020018;
		public static final int btn_menu_lock_press = 0x7f020019;
		public static final int btn_menu_press = 0x7f02001a;
		public static final int btn_menu_unlock = 0x7f02001b;
		public static final int btn_nosound = 0x7f02001c;
		public static final int btn_play = 0x7f02001d;
		public static final int btn_play_default = 0x7f02001e;
		public static final int btn_play_press = 0x7f02001f;
		public static final int btn_share = 0x7f020020;
		public static final int btn_share_default = 0x7f020021;
		public static final int btn_share_press = 0x7f020022;
		public static final int btn_sound = 0x7f020023;
		public static final int btn_tips = 0x7f020024;
		public static final int btn_tips_default = 0x7f020025;
		public static final int btn_tips_press = 0x7f020026;
		public static final int btn_yellow = 0x7f020027;
		public static final int btn_yellow_default = 0x7f020028;
		public static final int btn_yellow_press = 0x7f020029;
		public static final int disc = 0x7f02002a;

		public static final int flower = 0x7f02002b;
		public static final int gold = 0x7f02002c;
		public static final int highlight = 0x7f02002d;
		public static final int i_bg = 0x7f02002e;
		public static final int i_game_gold = 0x7f02002f;
		public static final int i_game_title = 0x7f020030;
		public static final int i_gamebg = 0x7f020031;
		public static final int ic_launcher = 0x7f020032;
		public static final int icon_flag = 0x7f020033;
		public static final int line = 0x7f020034;
		public static final int listbottom = 0x7f020035;
		public static final int music_bg = 0x7f020036;
		public static final int needle = 0x7f020037;
		public static final int pagenav = 0x7f020038;
		public static final int pagenav_click = 0x7f020039;
		public static final int photo_bg = 0x7f02003a;
		public static final int pic = 0x7f02003b;
		public static final int pic_bg = 0x7f02003c;
		public static final int play = 0x7f02003d;
		public static final int play_click = 0x7f02003e;
		public static final int sflower = 0x7f02003f;
		public static final int shadow = 0x7f020040;
		public static final int tape = 0x7f020041;
		public static final int tips_bg = 0x7f020042;
		/** UMeng Common * */
		public static final int umeng_common_gradient_green = 0x7f020043;

		public static final int umeng_common_gradient_orange = 0x7f020044;
		public static final int umeng_common_gradient_red = 0x7f020045;
		/** UMeng Feedback * */
		public static final int umeng_fb_arrow_right = 0x7f020046;
		public static final int umeng_fb_back_normal = 0x7f020047;
		public static final int umeng_fb_back_selected = 0x7f020048;
		public static final int umeng_fb_back_selector = 0x7f020049;
		public static final int umeng_fb_bar_bg = 0x7f02004a;
		public static final int umeng_fb_btn_bg_selector = 0x7f02004b;
		public static final int umeng_fb_conversation_bg = 0x7f02004c;
		public static final int umeng_fb_gradient_green = 0x7f02004d;
		public static final int umeng_fb_gradient_orange = 0x7f02004e;
		public static final int umeng_fb_gray_frame = 0x7f02004f;
		public static final int umeng_fb_list_item = 0x7f020050;
		public static final int umeng_fb_list_item_pressed = 0x7f020051;
		public static final int umeng_fb_list_item_selector = 0x7f020052;
		public static final int umeng_fb_logo = 0x7f020053;
		public static final int umeng_fb_point_new = 0x7f020054;
		public static final int umeng_fb_point_normal = 0x7f020055;
		public static final int umeng_fb_reply_left_bg = 0x7f020056;
		public static final int umeng_fb_reply_right_bg = 0x7f020057;
		public static final int umeng_fb_see_list_normal = 0x7f020058;
		public static final int umeng_fb_see_list_pressed = 0x7f020059;
		public static final int umeng_fb_see_list_selector = 0x7f02005a;
		public static final int umeng_fb_statusbar_icon = 0x7f02005b;
		public static final int umeng_fb_submit_selector = 0x7f02005c;
		public static final int umeng_fb_tick_normal = 0x7f02005d;
		public static final int umeng_fb_tick_selected = 0x7f02005e;
		public static final int umeng_fb_tick_selector = 0x7f02005f;
		public static final int umeng_fb_top_banner = 0x7f020060;
		public static final int umeng_fb_user_bubble = 0x7f020061;
		public static final int umeng_fb_write_normal = 0x7f020062;
		public static final int umeng_fb_write_pressed = 0x7f020063;
		public static final int umeng_fb_write_selector = 0x7f020064;
		/** UMeng update * */
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020065;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f020066;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020067;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020068;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f020069;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02006a;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f02006b;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f02006c;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f02006d;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f02006e;
		public static final int umeng_update_button_check_selector = 0x7f02006f;
		public static final int umeng_update_button_close_bg_selector = 0x7f020070;
		public static final int umeng_update_button_ok_bg_focused = 0x7f020071;
		public static final int umeng_update_button_ok_bg_normal = 0x7f020072;
		public static final int umeng_update_button_ok_bg_selector = 0x7f020073;
		public static final int umeng_update_button_ok_bg_tap = 0x7f020074;
		public static final int umeng_update_close_bg_normal = 0x7f020075;
		public static final int umeng_update_close_bg_tap = 0x7f020076;
		public static final int umeng_update_dialog_bg = 0x7f020077;
		public static final int umeng_update_title_bg = 0x7f020078;
		public static final int umeng_update_wifi_disable = 0x7f020079;
	}
	public static final class id {
		public static final int alignBounds = 0x7f070002;
		public static final int alignMargins = 0x7f070003;
		public static final int bottom = 0x7f070005;
		public static final int center = 0x7f07000c;
		public static final int center_horizontal = 0x7f07000a;
		public static final int center_vertical = 0x7f070008;
		public static final int clip_horizontal = 0x7f07000f;
		public static final int clip_vertical = 0x7f07000e;
		public static final int end = 0x7f070011;
		public static final int fill = 0x7f07000d;
		public static final int fill_horizontal = 0x7f07000b;
		public static final int fill_vertical = 0x7f070009;
		public static final int gridview = 0x7f070052;
		public static final int horizontal = 0x7f070000;
		public static final int iv_app_icon = 0x7f070047;
		public static final int iv_com_photo = 0x7f070016;
		public static final int iv_detail_icon = 0x7f07003f;
		public static final int iv_game_back = 0x7f07001d;
		public static final int iv_game_gold = 0x7f07001f;
		public static final int iv_game_share = 0x7f070022;
		public static final int iv_game_tips = 0x7f070023;
		public static final int iv_line = 0x7f070029;
		public static final int iv_menu_flower = 0x7f070051;
		public static final int iv_menu_lock = 0x7f07004f;
		public static final int iv_menu_music = 0x7f07002e;
		public static final int iv_menu_start = 0x7f07002d;
		public static final int iv_success_gold = 0x7f070038;
		public static final int iv_tips_close = 0x7f07001a;
		public static final int left = 0x7f070006;
		public static final int ll_app_txt = 0x7f070045;
		public static final int ll_com_frame = 0x7f070013;
		public static final int ll_game_frame_bottom = 0x7f070027;
		public static final int ll_game_gold = 0x7f07001e;
		public static final int ll_input_frame = 0x7f070028;
		public static final int ll_line1 = 0x7f07002a;
		public static final int ll_line2 = 0x7f07002b;
		public static final int ll_line3 = 0x7f07002c;
		public static final int ll_success_button = 0x7f07003a;
		public static final int ll_success_frame = 0x7f070036;
		public static final int ll_tips_frame = 0x7f070040;
		public static final int ll_vp = 0x7f070030;
		public static final int lv_appstore_list = 0x7f07003e;
		public static final int right = 0x7f070007;
		public static final int rl_font = 0x7f07004c;
		public static final int rl_game_frame = 0x7f070021;
		public static final int rl_game_frame_top = 0x7f07001b;
		public static final int rl_menu_frame = 0x7f07004e;
		public static final int rl_photo = 0x7f070024;
		public static final int rl_tips_frame = 0x7f070041;
		public static final int scrollView1 = 0x7f070012;
		public static final int start = 0x7f070010;
		public static final int top = 0x7f070004;

		public static final int tv_app_desc = 0x7f070049;
		public static final int tv_app_memo = 0x7f07004a;
		public static final int tv_app_size = 0x7f07004b;
		public static final int tv_app_status = 0x7f070046;
		public static final int tv_app_title = 0x7f070048;
		public static final int tv_appstore_title = 0x7f07003d;
		public static final int tv_com_flower = 0x7f070014;
		public static final int tv_com_home = 0x7f070019;
		public static final int tv_com_share = 0x7f070018;
		public static final int tv_com_txt = 0x7f070015;
		public static final int tv_complete_tucao = 0x7f070017;
		public static final int tv_font = 0x7f07004d;
		public static final int tv_game_gold = 0x7f070020;
		public static final int tv_game_title = 0x7f07001c;

		public static final int tv_menu_lock = 0x7f070050;

		public static final int tv_success_answer = 0x7f070034;
		public static final int tv_success_gold = 0x7f070039;
		public static final int tv_success_index = 0x7f070033;
		public static final int tv_success_level = 0x7f070031;
		public static final int tv_success_next = 0x7f07003c;
		public static final int tv_success_share = 0x7f07003b;
		public static final int tv_success_title = 0x7f070032;
		public static final int tv_success_tucao = 0x7f070035;
		public static final int tv_success_txt1 = 0x7f070037;
		public static final int tv_tape = 0x7f070026;
		public static final int tv_tips_button = 0x7f070044;

		public static final int tv_tips_msg = 0x7f070043;
		public static final int tv_tips_title = 0x7f070042;
		public static final int umeng_common_icon_view = 0x7f070053;
		public static final int umeng_common_notification = 0x7f070057;
		public static final int umeng_common_notification_controller = 0x7f070054;
		public static final int umeng_common_progress_bar = 0x7f07005a;
		public static final int umeng_common_progress_text = 0x7f070059;
		public static final int umeng_common_rich_notification_cancel = 0x7f070056;
		public static final int umeng_common_rich_notification_continue = 0x7f070055;
		public static final int umeng_common_title = 0x7f070058;
		public static final int umeng_fb_back = 0x7f07005c;
		public static final int umeng_fb_contact_header = 0x7f07005b;
		public static final int umeng_fb_contact_info = 0x7f07005e;
		public static final int umeng_fb_contact_update_at = 0x7f07005f;

		public static final int umeng_fb_conversation_contact_entry = 0x7f070061;
		public static final int umeng_fb_conversation_header = 0x7f070060;
		public static final int umeng_fb_conversation_list_wrapper = 0x7f070062;
		public static final int umeng_fb_conversation_umeng_logo = 0x7f070067;
		public static final int umeng_fb_list_reply_header = 0x7f070068;
		public static final int umeng_fb_reply_content = 0x7f070066;
		public static final int umeng_fb_reply_content_wrapper = 0x7f070064;
		public static final int umeng_fb_reply_date = 0x7f070069;
		public static final int umeng_fb_reply_list = 0x7f070063;
		public static final int umeng_fb_save = 0x7f07005d;
		public static final int umeng_fb_send = 0x7f070065;
		public static final int umeng_update_content = 0x7f07006c;
		public static final int umeng_update_id_cancel = 0x7f07006f;
		public static final int umeng_update_id_check = 0x7f07006d;
		public static final int umeng_update_id_close = 0x7f07006b;
		public static final int umeng_update_id_ignore = 0x7f070070;
		public static final int umeng_update_id_ok = 0x7f07006e;
		public static final int umeng_update_wifi_indicator = 0x7f07006a;
		public static final int v_photo = 0x7f070025;
		public static final int vertical = 0x7f070001;
		public static final int viewpager = 0x7f07002f;

	}
	public static final class layout {
		public static final int activity_complete = 0x7f030000;
		public static final int activity_game = 0x7f030001;
		public static final int activity_main = 0x7f030002;
		public static final int activity_menu = 0x7f030003;
		public static final int activity_success = 0x7f030004;
		public static final int dialog_appstore = 0x7f030005;
		public static final int dialog_tips = 0x7f030006;
		public static final int item_app = 0x7f030007;
		public static final int item_font = 0x7f030008;
		public static final int item_menu = 0x7f030009;
		public static final int item_menu_view = 0x7f03000a;

		public static final int umeng_common_download_notification = 0x7f03000b;
		/** Umeng UMFeedBack Layout * */
		public static final int umeng_fb_activity_contact = 0x7f03000c;
		public static final int umeng_fb_activity_conversation = 0x7f03000d;
		public static final int umeng_fb_list_header = 0x7f03000e;
		public static final int umeng_fb_list_item = 0x7f03000f;
		public static final int umeng_fb_new_reply_alert_dialog = 0x7f030010;
		/** Umeng Update * */
		public static final int umeng_update_dialog = 0x7f030011;
	}
	public static final class raw {
		public static final int background = 0x7f060000;
		public static final int eff1 = 0x7f060001;
		public static final int eff2 = 0x7f060002;
	}
	public static final class string {
		public static final int UMAppUpdate = 0x7f0a0037;
		public static final int UMBreak_Network = 0x7f0a002f;
		public static final int UMDialog_InstallAPK = 0x7f0a003b;
		public static final int UMGprsCondition = 0x7f0a0035;
		public static final int UMIgnore = 0x7f0a0039;
		public static final int UMNewVersion = 0x7f0a0031;
		public static final int UMNotNow = 0x7f0a0038;
		public static final int UMTargetSize = 0x7f0a0034;
		public static final int UMToast_IsUpdating = 0x7f0a003a;
		public static final int UMUpdateCheck = 0x7f0a003c;
		public static final int UMUpdateContent = 0x7f0a0032;
		public static final int UMUpdateNow = 0x7f0a0036;

		public static final int UMUpdateSize = 0x7f0a0033;
		public static final int UMUpdateTitle = 0x7f0a0030;
		public static final int app_add_gold_success = 0x7f0a000d;
		public static final int app_download = 0x7f0a000f;
		public static final int app_file_size = 0x7f0a000e;
		public static final int app_list_title = 0x7f0a000b;
		public static final int app_msg_download = 0x7f0a0011;
		public static final int app_msg_nodata = 0x7f0a000c;
		public static final int app_name = 0x7f0a0000;
		public static final int complete_home = 0x7f0a0006;
		public static final int complete_msg = 0x7f0a0007;
		public static final int complete_share = 0x7f0a0005;
		public static final int menu_msg_noUnlock = 0x7f0a0012;
		public static final int msg_exit = 0x7f0a0013;
		public static final int msg_noglod = 0x7f0a0010;
		public static final int success_next = 0x7f0a0002;
		public static final int success_share = 0x7f0a0003;
		public static final int success_title = 0x7f0a0001;
        public static final int success_txt = 0x7f0a0004;
        public static final int tips_button = 0x7f0a000a;
		public static final int tips_msg = 0x7f0a0009;
		public static final int tips_title = 0x7f0a0008;
		public static final int umeng_common_action_cancel = 0x7f0a0018;
		public static final int umeng_common_action_continue = 0x7f0a0017;
		public static final int umeng_common_action_info_exist = 0x7f0a0014;
		public static final int umeng_common_action_pause = 0x7f0a0016;
		public static final int umeng_common_download_failed = 0x7f0a001d;
		public static final int umeng_common_download_finish = 0x7f0a001e;
		public static final int umeng_common_download_notification_prefix = 0x7f0a0019;
		public static final int umeng_common_icon = 0x7f0a0020;
		public static final int umeng_common_info_interrupt = 0x7f0a0015;
		public static final int umeng_common_network_break_alert = 0x7f0a001c;
		public static final int umeng_common_patch_finish = 0x7f0a001f;
		public static final int umeng_common_start_download_notification = 0x7f0a001a;
		public static final int umeng_common_start_patch_notification = 0x7f0a001b;
		public static final int umeng_fb_back = 0x7f0a0023;
		public static final int umeng_fb_contact_info = 0x7f0a0026;

		public static final int umeng_fb_contact_info_hint = 0x7f0a0021;
		public static final int umeng_fb_contact_title = 0x7f0a0025;
		public static final int umeng_fb_contact_update_at = 0x7f0a0022;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f0a002e;
		public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f0a002d;
		public static final int umeng_fb_notification_ticker_text = 0x7f0a002c;
		public static final int umeng_fb_powered_by = 0x7f0a002b;
		public static final int umeng_fb_reply_content_default = 0x7f0a0029;
		public static final int umeng_fb_reply_content_hint = 0x7f0a0027;
		public static final int umeng_fb_reply_date_default = 0x7f0a002a;
		public static final int umeng_fb_send = 0x7f0a0028;
		public static final int umeng_fb_title = 0x7f0a0024;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0b0000;
		public static final int AppTheme = 0x7f0b0001;
		public static final int AppinfoDesc = 0x7f0b0008;
		public static final int AppinfoDownload = 0x7f0b000a;

		public static final int AppinfoMemo = 0x7f0b0009;
		public static final int AppinfoTitle = 0x7f0b0007;
		public static final int AppstoreTitle = 0x7f0b0006;
		public static final int Font_black = 0x7f0b0003;
		public static final int Font_tips = 0x7f0b0004;
		public static final int Font_wihte = 0x7f0b0002;
		public static final int MyDialog = 0x7f0b0005;
	}
	public static final class styleable {
		public static final int[] GridLayout = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006 };
		public static final int GridLayout_alignmentMode = 4;

		public static final int GridLayout_columnCount = 2;

		public static final int GridLayout_columnOrderPreserved = 6;
		public static final int GridLayout_orientation = 0;
		public static final int GridLayout_rowCount = 1;
		public static final int GridLayout_rowOrderPreserved = 5;
		public static final int GridLayout_useDefaultMargins = 3;
		public static final int[] GridLayout_Layout = { 0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8,
				0x010100f9, 0x010100fa, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };

		public static final int GridLayout_Layout_android_layout_height = 1;
		public static final int GridLayout_Layout_android_layout_margin = 2;
		public static final int GridLayout_Layout_android_layout_marginBottom = 6;
		public static final int GridLayout_Layout_android_layout_marginLeft = 3;
		public static final int GridLayout_Layout_android_layout_marginRight = 5;
		public static final int GridLayout_Layout_android_layout_marginTop = 4;
		public static final int GridLayout_Layout_android_layout_width = 0;
		public static final int GridLayout_Layout_layout_column = 9;
		public static final int GridLayout_Layout_layout_columnSpan = 10;
		public static final int GridLayout_Layout_layout_gravity = 11;
		public static final int GridLayout_Layout_layout_row = 7;
		public static final int GridLayout_Layout_layout_rowSpan = 8;
	}

	public static final class xml {
		public static final int question = 0x7f050000;
	}

}
