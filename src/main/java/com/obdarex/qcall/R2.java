package com.obdarex.qcall;
import android.support.annotation.IdRes;

/**
 * Holds view id constants as a final class of static members, so there is nothing to instantiate
 * or subclass. Each constant is a compile-time int, which lets callers use it in annotation
 * attributes and in switch case labels.
 */
public final class R2 {
	
	/**
	 * The values run up by exactly one per name, in alphabetical order of the names. For example,
	 * avatar_view is 0x7f09004e and barrier is 0x7f09004f. No two names share a value. That
	 * matters because two equal ints used as case labels in one switch fail to compile. A new
	 * entry placed between existing names would shift every later value by one.
	 */
	public static final class id {
		 @IdRes
		  public static final int avatar_view = 0x7f09004e;
		  @IdRes
		  public static final int barrier = 0x7f09004f;
		  @IdRes
		  public static final int baseline = 0x7f090050;
		  @IdRes
		  public static final int beginning = 0x7f090051;
		  @IdRes
		  public static final int big_container = 0x7f090052;
		  @IdRes
		  public static final int big_surface_info = 0x7f090053;
		  @IdRes
		  public static final int bit_rate = 0x7f090054;
		  @IdRes
		  public static final int blocking = 0x7f090055;
		  @IdRes
		  public static final int blog_list = 0x7f090056;
		  @IdRes
		  public static final int bottom = 0x7f090057;
		  @IdRes
		  public static final int bottomUp = 0x7f090058;
		  @IdRes
		  public static final int bt_add = 0x7f090059;
		  @IdRes
		  public static final int bt_delete = 0x7f09005a;
		  @IdRes
		  public static final int btn_cancel = 0x7f09005b;
		  @IdRes
		  public static final int btn_commit = 0x7f09005c;
		  @IdRes
		  public static final int btn_login = 0x7f09005d;
		  @IdRes
		  public static final int btn_neg = 0x7f09005e;
		  @IdRes
		  public static final int btn_next = 0x7f09005f;
		  @IdRes
		  public static final int btn_only_one = 0x7f090060;
		  @IdRes
		  public static final int btn_pos = 0x7f090061;
		  /**
		   * This spelling is an id name in its own right, next to bottom above. Code that looks it
		   * up must use this exact name.
		   */
		  @IdRes
		  public static final int buttom = 0x7f090062;
		  @IdRes
		  public static final int buttonPanel = 0x7f090063;
		  @IdRes
		  public static final int call = 0x7f090064;
		  @IdRes
		  public static final int camera = 0x7f090065;
		  @IdRes
		  public static final int cancel_action = 0x7f090066;
		  @IdRes
		  public static final int cancel_icon = 0x7f090067;
		  @IdRes
		  public static final int center = 0x7f090068;
		  @IdRes
		  public static final int center_horizontal = 0x7f090069;
		  @IdRes
		  public static final int center_vertical = 0x7f09006a;
		  @IdRes
		  public static final int cet_search_content = 0x7f09006b;
		  @IdRes
		  public static final int chains = 0x7f09006c;
		  @IdRes
		  public static final int check = 0x7f09006d;
		  @IdRes
		  public static final int checkbox = 0x7f09006e;
		  @IdRes
		  public static final int chronometer = 0x7f09006f;
		  @IdRes
		  public static final int clamp = 0x7f090070;
		  @IdRes
		  public static final int clip_horizontal = 0x7f090071;
		  @IdRes
		  public static final int clip_vertical = 0x7f090072;
		  @IdRes
		  public static final int collapseActionView = 0x7f090073;
		  @IdRes
		  public static final int complete_noti_title = 0x7f090074;
		  @IdRes
		  public static final int contact_list = 0x7f090075;
		  @IdRes
		  public static final int container = 0x7f090076;
		  @IdRes
		  public static final int contentPanel = 0x7f090077;
		  @IdRes
		  public static final int coordinator = 0x7f090078;
		  @IdRes
		  public static final int custom = 0x7f090079;
		  @IdRes
		  public static final int customPanel = 0x7f09007a;
		  @IdRes
		  public static final int custom_icon = 0x7f09007b;
		  @IdRes
		  public static final int decor_content_parent = 0x7f09007c;
		  @IdRes
		  public static final int default_activity_button = 0x7f09007d;
		  @IdRes
		  public static final int default_avatar = 0x7f09007e;
		  @IdRes
		  public static final int design_bottom_sheet = 0x7f09007f;
		  @IdRes
		  public static final int design_menu_item_action_area = 0x7f090080;
		  @IdRes
		  public static final int design_menu_item_action_area_stub = 0x7f090081;
		  @IdRes
		  public static final int design_menu_item_text = 0x7f090082;
		  @IdRes
		  public static final int design_navigation_view = 0x7f090083;
		  @IdRes
		  public static final int dimensions = 0x7f090084;
		  @IdRes
		  public static final int direct = 0x7f090085;
		  @IdRes
		  public static final int disableHome = 0x7f090086;
		  @IdRes
		  public static final int edit_query = 0x7f090087;
		  @IdRes
		  public static final int emojicon_icon = 0x7f090088;
		  @IdRes
		  public static final int emojis_backspace = 0x7f090089;
		  @IdRes
		  public static final int emojis_pager = 0x7f09008a;
		  @IdRes
		  public static final int emojis_tab = 0x7f09008b;
		  @IdRes
		  public static final int emojis_tab_0_recents = 0x7f09008c;
		  @IdRes
		  public static final int emojis_tab_1_people = 0x7f09008d;
		  @IdRes
		  public static final int emojis_tab_2_nature = 0x7f09008e;
		  @IdRes
		  public static final int emojis_tab_3_objects = 0x7f09008f;
		  @IdRes
		  public static final int emojis_tab_4_cars = 0x7f090090;
		  @IdRes
		  public static final int emojis_tab_5_punctuation = 0x7f090091;
		  @IdRes
		  public static final int empty_view = 0x7f090092;
		  @IdRes
		  public static final int end = 0x7f090093;
		  @IdRes
		  public static final int end_padder = 0x7f090094;
		  @IdRes
		  public static final int enterAlways = 0x7f090095;
		  @IdRes
		  public static final int enterAlwaysCollapsed = 0x7f090096;
		  @IdRes
		  public static final int enter_icon = 0x7f090097;
		  @IdRes
		  public static final int et_contact_name = 0x7f090098;
		  @IdRes
		  public static final int et_nick_name = 0x7f090099;
		  @IdRes
		  public static final int et_phone_number = 0x7f09009a;
		  @IdRes
		  public static final int et_verification = 0x7f09009b;
		  @IdRes
		  public static final int exitUntilCollapsed = 0x7f09009c;
		  @IdRes
		  public static final int expand_activities_button = 0x7f09009d;
		  @IdRes
		  public static final int expanded_menu = 0x7f09009e;
		  @IdRes
		  public static final int fill = 0x7f09009f;
		  @IdRes
		  public static final int fill_horizontal = 0x7f0900a0;
		  @IdRes
		  public static final int fill_vertical = 0x7f0900a1;
		  @IdRes
		  public static final int first_image = 0x7f0900a2;
		  @IdRes
		  public static final int fixed = 0x7f0900a3;
		  @IdRes
		  public static final int fl_content = 0x7f0900a4;
		  @IdRes
		  public static final int folder_list = 0x7f0900a5;
		  @IdRes
		  public static final int forever = 0x7f0900a6;
		  @IdRes
		  public static final int fragment_container = 0x7f0900a7;
		  @IdRes
		  public static final int frame_rate = 0x7f0900a8;
		  @IdRes
		  public static final int ghost_view = 0x7f0900a9;
		  @IdRes
		  public static final int gone = 0x7f0900aa;
		  @IdRes
		  public static final int grid_video_view_container = 0x7f0900ab;
		  @IdRes
		  public static final int group_chat_time = 0x7f0900ac;
		  @IdRes
		  public static final int group_chat_title = 0x7f0900ad;
		  @IdRes
		  public static final int groups = 0x7f0900ae;
		  @IdRes
		  public static final int head_arrowImageView = 0x7f0900af;
		  @IdRes
		  public static final int head_contentLayout = 0x7f0900b0;
		  @IdRes
		  public static final int head_img = 0x7f0900b1;
		  @IdRes
		  public static final int head_img_icon = 0x7f0900b2;
		  @IdRes
		  public static final int head_lastUpdatedTextView = 0x7f0900b3;
		  @IdRes
		  public static final int head_progressBar = 0x7f0900b4;
		  @IdRes
		  public static final int head_tipsTextView = 0x7f0900b5;
		  @IdRes
		  public static final int header_refresh_time_container = 0x7f0900b6;
		  @IdRes
		  public static final int home = 0x7f0900b7;
		  @IdRes
		  public static final int homeAsUp = 0x7f0900b8;
		  @IdRes
		  public static final int icon = 0x7f0900b9;
		  @IdRes
		  public static final int icon_group = 0x7f0900ba;
		  @IdRes
		  public static final int id_ll_ok = 0x7f0900bb;
		  @IdRes
		  public static final int id_ll_root = 0x7f0900bc;
		  @IdRes
		  public static final int id_titleBar = 0x7f0900bd;
		  @IdRes
		  public static final int ifRoom = 0x7f0900be;
		  @IdRes
		  public static final int ignore_btn = 0x7f0900bf;
		  @IdRes
		  public static final int image = 0x7f0900c0;
		  @IdRes
		  public static final int image_num = 0x7f0900c1;
		  @IdRes
		  public static final int image_view_crop = 0x7f0900c2;
		  @IdRes
		  public static final int image_view_state_aspect_ratio = 0x7f0900c3;
		  @IdRes
		  public static final int image_view_state_rotate = 0x7f0900c4;
		  @IdRes
		  public static final int image_view_state_scale = 0x7f0900c5;
		  @IdRes
		  public static final int img_line = 0x7f0900c6;
		  @IdRes
		  public static final int indicator = 0x7f0900c7;
		  @IdRes
		  public static final int info = 0x7f0900c8;
		  @IdRes
		  public static final int invisible = 0x7f0900c9;
		  @IdRes
		  public static final int italic = 0x7f0900ca;
		  @IdRes
		  public static final int item_av = 0x7f0900cb;
		  @IdRes
		  public static final int item_touch_helper_previous_elevation = 0x7f0900cc;
		  @IdRes
		  public static final int ivTopRight = 0x7f0900cd;
		  @IdRes
		  public static final int iv_add_friends = 0x7f0900ce;
		  @IdRes
		  public static final int iv_avatar = 0x7f0900cf;
		  @IdRes
		  public static final int iv_bg_show = 0x7f0900d0;
		  @IdRes
		  public static final int iv_call_type = 0x7f0900d1;
		  @IdRes
		  public static final int iv_close_self = 0x7f0900d2;
		  @IdRes
		  public static final int iv_condition_select = 0x7f0900d3;
		  @IdRes
		  public static final int iv_delete = 0x7f0900d4;
		  @IdRes
		  public static final int iv_dot = 0x7f0900d5;
		  @IdRes
		  public static final int iv_goto = 0x7f0900d6;
		  @IdRes
		  public static final int iv_home = 0x7f0900d7;
		  @IdRes
		  public static final int iv_personal_info = 0x7f0900d8;
		  @IdRes
		  public static final int iv_photo = 0x7f0900d9;
		  @IdRes
		  public static final int iv_picture = 0x7f0900da;
		  @IdRes
		  public static final int iv_play = 0x7f0900db;
		  @IdRes
		  public static final int iv_qr_code = 0x7f0900dc;
		  @IdRes
		  public static final int iv_show_type = 0x7f0900dd;
		  @IdRes
		  public static final int iv_silence = 0x7f0900de;
		  @IdRes
		  public static final int iv_tab_icon = 0x7f0900df;
		  @IdRes
		  public static final int iv_type = 0x7f0900e0;
		  @IdRes
		  public static final int iv_user_head_img = 0x7f0900e1;
		  @IdRes
		  public static final int iv_video_accept = 0x7f0900e2;
		  @IdRes
		  public static final int iv_video_finish = 0x7f0900e3;
		  @IdRes
		  public static final int lLayout_bg = 0x7f0900e4;
		  @IdRes
		  public static final int largeLabel = 0x7f0900e5;
		  @IdRes
		  public static final int last_refresh_time = 0x7f0900e6;
		  @IdRes
		  public static final int layout = 0x7f0900e7;
		  @IdRes
		  public static final int layout_aspect_ratio = 0x7f0900e8;
		  @IdRes
		  public static final int layout_rotate_wheel = 0x7f0900e9;
		  @IdRes
		  public static final int layout_scale_wheel = 0x7f0900ea;
		  @IdRes
		  public static final int layout_voip_video_operation = 0x7f0900eb;
		  @IdRes
		  public static final int left = 0x7f0900ec;
		  @IdRes
		  public static final int leftToRight = 0x7f0900ed;
		  @IdRes
		  public static final int left_back = 0x7f0900ee;
		  /**
		   * The ids jump from line1 to line3 with no line2 between them. Both still take
		   * consecutive values, 0x7f0900ef and 0x7f0900f0.
		   */
		  @IdRes
		  public static final int line1 = 0x7f0900ef;
		  @IdRes
		  public static final int line3 = 0x7f0900f0;
		  @IdRes
		  public static final int listMode = 0x7f0900f1;
		  @IdRes
		  public static final int list_item = 0x7f0900f2;
		  @IdRes
		  public static final int listview_foot_more = 0x7f0900f3;
		  @IdRes
		  public static final int listview_foot_progress = 0x7f0900f4;
		  @IdRes
		  public static final int listview_header_arrow = 0x7f0900f5;
		  @IdRes
		  public static final int listview_header_content = 0x7f0900f6;
		  @IdRes
		  public static final int listview_header_progressbar = 0x7f0900f7;
		  @IdRes
		  public static final int listview_header_text = 0x7f0900f8;
		  @IdRes
		  public static final int ll_add_contact = 0x7f0900f9;
		  @IdRes
		  public static final int ll_check = 0x7f0900fa;
		  @IdRes
		  public static final int ll_delete_contact = 0x7f0900fb;
		  @IdRes
		  public static final int ll_delete_contacts = 0x7f0900fc;
		  @IdRes
		  public static final int ll_friends_video = 0x7f0900fd;
		  @IdRes
		  public static final int ll_home = 0x7f0900fe;
		  @IdRes
		  public static final int ll_item = 0x7f0900ff;
		  @IdRes
		  public static final int ll_personal_info = 0x7f090100;
		  @IdRes
		  public static final int ll_root = 0x7f090101;
		  @IdRes
		  public static final int ll_search = 0x7f090102;
		  @IdRes
		  public static final int ll_show_item = 0x7f090103;
		  @IdRes
		  public static final int ll_tap = 0x7f090104;
		  @IdRes
		  public static final int ll_update_name = 0x7f090105;
		  @IdRes
		  public static final int ll_update_remark = 0x7f090106;
		  @IdRes
		  public static final int ll_video_call = 0x7f090107;
		  @IdRes
		  public static final int loading = 0x7f090108;
		  @IdRes
		  public static final int local_video_view_container = 0x7f090109;
		  @IdRes
		  public static final int longImg = 0x7f09010a;
		  @IdRes
		  public static final int masked = 0x7f09010b;
		  @IdRes
		  public static final int media_actions = 0x7f09010c;
		  @IdRes
		  public static final int menu_crop = 0x7f09010d;
		  @IdRes
		  public static final int menu_loader = 0x7f09010e;
		  @IdRes
		  public static final int message = 0x7f09010f;
		  @IdRes
		  public static final int middle = 0x7f090110;
		  @IdRes
		  public static final int mini = 0x7f090111;
		  @IdRes
		  public static final int mirror = 0x7f090112;
		  @IdRes
		  public static final int miss_call_member_rv = 0x7f090113;
		  @IdRes
		  public static final int miss_call_title_text = 0x7f090114;
		  @IdRes
		  public static final int msg_content = 0x7f090115;
		  @IdRes
		  public static final int multiply = 0x7f090116;
		  @IdRes
		  public static final int musicSeekBar = 0x7f090117;
		  @IdRes
		  public static final int mute_icon = 0x7f090118;
		  @IdRes
		  public static final int name_text = 0x7f090119;
		  @IdRes
		  public static final int navigation_header_container = 0x7f09011a;
		  @IdRes
		  public static final int never = 0x7f09011b;
		  @IdRes
		  public static final int no_surface_layout = 0x7f09011c;
		  @IdRes
		  public static final int no_surface_local_view = 0x7f09011d;
		  @IdRes
		  public static final int no_surface_remote_view = 0x7f09011e;
		  @IdRes
		  public static final int none = 0x7f09011f;
		  @IdRes
		  public static final int normal = 0x7f090120;
		  @IdRes
		  public static final int notification_background = 0x7f090121;
		  @IdRes
		  public static final int notification_main_column = 0x7f090122;
		  @IdRes
		  public static final int notification_main_column_container = 0x7f090123;
		  @IdRes
		  public static final int packed = 0x7f090124;
		  @IdRes
		  public static final int parallax = 0x7f090125;
		  @IdRes
		  public static final int parent = 0x7f090126;
		  @IdRes
		  public static final int parentPanel = 0x7f090127;
		  @IdRes
		  public static final int parent_matrix = 0x7f090128;
		  @IdRes
		  public static final int percent = 0x7f090129;
		  @IdRes
		  public static final int picture_id_preview = 0x7f09012a;
		  @IdRes
		  public static final int picture_left_back = 0x7f09012b;
		  @IdRes
		  public static final int picture_recycler = 0x7f09012c;
		  @IdRes
		  public static final int picture_right = 0x7f09012d;
		  @IdRes
		  public static final int picture_title = 0x7f09012e;
		  @IdRes
		  public static final int picture_tv_cancel = 0x7f09012f;
		  @IdRes
		  public static final int picture_tv_img_num = 0x7f090130;
		  @IdRes
		  public static final int picture_tv_ok = 0x7f090131;
		  @IdRes
		  public static final int picture_tv_photo = 0x7f090132;
		  @IdRes
		  public static final int picture_tv_video = 0x7f090133;
		  @IdRes
		  public static final int pin = 0x7f090134;
		  @IdRes
		  public static final int preview_image = 0x7f090135;
		  @IdRes
		  public static final int preview_pager = 0x7f090136;
		  @IdRes
		  public static final int progressBar = 0x7f090137;
		  @IdRes
		  public static final int progress_circular = 0x7f090138;
		  @IdRes
		  public static final int progress_horizontal = 0x7f090139;
		  @IdRes
		  public static final int qinjian_toast_content = 0x7f09013a;
		  @IdRes
		  public static final int quick_tips_when_use_agora_sdk = 0x7f09013b;
		  @IdRes
		  public static final int radio = 0x7f09013c;
		  @IdRes
		  public static final int recycle_vesion_list = 0x7f09013d;
		  /**
		   * recyclerView and recycler_view are separate ids with different values, 0x7f09013e and
		   * 0x7f09013f. Looking up a view by one will not find a view tagged with the other.
		   */
		  @IdRes
		  public static final int recyclerView = 0x7f09013e;
		  @IdRes
		  public static final int recycler_view = 0x7f09013f;
		  @IdRes
		  public static final int refreshLayout = 0x7f090140;
		  @IdRes
		  public static final int refresh_status_textview = 0x7f090141;
		  @IdRes
		  public static final int remote_video_view_container = 0x7f090142;
		  @IdRes
		  public static final int repeat = 0x7f090143;
		  @IdRes
		  public static final int resolution = 0x7f090144;
		  @IdRes
		  public static final int right = 0x7f090145;
		  @IdRes
		  public static final int rightToLeft = 0x7f090146;
		  @IdRes
		  public static final int right_icon = 0x7f090147;
		  @IdRes
		  public static final int right_side = 0x7f090148;
		  @IdRes
		  public static final int rl_account = 0x7f090149;
		  @IdRes
		  public static final int rl_avatar = 0x7f09014a;
		  @IdRes
		  public static final int rl_bottom = 0x7f09014b;
		  @IdRes
		  public static final int rl_first_image = 0x7f09014c;
		  @IdRes
		  public static final int rl_head = 0x7f09014d;
		  @IdRes
		  public static final int rl_item = 0x7f09014e;
		  @IdRes
		  public static final int rl_log_out = 0x7f09014f;
		  @IdRes
		  public static final int rl_nick_name = 0x7f090150;
		  @IdRes
		  public static final int rl_picture_title = 0x7f090151;
		  @IdRes
		  public static final int rl_title = 0x7f090152;
		  @IdRes
		  public static final int rl_version_code = 0x7f090153;
		  @IdRes
		  public static final int rotate_scroll_wheel = 0x7f090154;
		  @IdRes
		  public static final int rtv_msg_tip = 0x7f090155;
		  @IdRes
		  public static final int save_image_matrix = 0x7f090156;
		  @IdRes
		  public static final int save_non_transition_alpha = 0x7f090157;
		  @IdRes
		  public static final int save_scale_type = 0x7f090158;
		  @IdRes
		  public static final int scale_scroll_wheel = 0x7f090159;
		  @IdRes
		  public static final int screen = 0x7f09015a;
		  @IdRes
		  public static final int scroll = 0x7f09015b;
		  @IdRes
		  public static final int scrollIndicatorDown = 0x7f09015c;
		  @IdRes
		  public static final int scrollIndicatorUp = 0x7f09015d;
		  @IdRes
		  public static final int scrollView = 0x7f09015e;
		  @IdRes
		  public static final int scrollable = 0x7f09015f;
		  @IdRes
		  public static final int search_badge = 0x7f090160;
		  @IdRes
		  public static final int search_bar = 0x7f090161;
		  @IdRes
		  public static final int search_button = 0x7f090162;
		  @IdRes
		  public static final int search_close_btn = 0x7f090163;
		  @IdRes
		  public static final int search_edit_frame = 0x7f090164;
		  @IdRes
		  public static final int search_go_btn = 0x7f090165;
		  @IdRes
		  public static final int search_mag_icon = 0x7f090166;
		  @IdRes
		  public static final int search_plate = 0x7f090167;
		  @IdRes
		  public static final int search_src_text = 0x7f090168;
		  @IdRes
		  public static final int search_voice_btn = 0x7f090169;
		  @IdRes
		  public static final int select_bar_layout = 0x7f09016a;
		  @IdRes
		  public static final int select_dialog_listview = 0x7f09016b;
		  @IdRes
		  public static final int shortcut = 0x7f09016c;
		  @IdRes
		  public static final int showCustom = 0x7f09016d;
		  @IdRes
		  public static final int showHome = 0x7f09016e;
		  @IdRes
		  public static final int showTitle = 0x7f09016f;
		  @IdRes
		  public static final int simple_noti_title = 0x7f090170;
		  @IdRes
		  public static final int single_chat_container = 0x7f090171;
		  @IdRes
		  public static final int smallLabel = 0x7f090172;
		  @IdRes
		  public static final int small_container = 0x7f090173;
		  @IdRes
		  public static final int small_surface_info = 0x7f090174;
		  @IdRes
		  public static final int small_video_view_container = 0x7f090175;
		  @IdRes
		  public static final int small_video_view_dock = 0x7f090176;
		  @IdRes
		  public static final int snackbar_action = 0x7f090177;
		  @IdRes
		  public static final int snackbar_text = 0x7f090178;
		  @IdRes
		  public static final int snap = 0x7f090179;
		  @IdRes
		  public static final int spacer = 0x7f09017a;
		  @IdRes
		  public static final int split_action_bar = 0x7f09017b;
		  @IdRes
		  public static final int spread = 0x7f09017c;
		  @IdRes
		  public static final int spread_inside = 0x7f09017d;
		  @IdRes
		  public static final int src_atop = 0x7f09017e;
		  @IdRes
		  public static final int src_in = 0x7f09017f;
		  @IdRes
		  public static final int src_over = 0x7f090180;
		  @IdRes
		  public static final int standard = 0x7f090181;
		  @IdRes
		  public static final int start = 0x7f090182;
		  @IdRes
		  public static final int state_aspect_ratio = 0x7f090183;
		  @IdRes
		  public static final int state_rotate = 0x7f090184;
		  @IdRes
		  public static final int state_scale = 0x7f090185;
		  @IdRes
		  public static final int status_bar_latest_event_content = 0x7f090186;
		  @IdRes
		  public static final int submenuarrow = 0x7f090187;
		  @IdRes
		  public static final int submit_area = 0x7f090188;
		  @IdRes
		  public static final int surface_container = 0x7f090189;
		  @IdRes
		  public static final int tabMode = 0x7f09018a;
		  /**
		   * The capital L is part of the id name, so a lookup by tab_layout in lower case would
		   * not compile against this class.
		   */
		  @IdRes
		  public static final int tab_Layout = 0x7f09018b;
		  @IdRes
		  public static final int tag_transition_group = 0x7f09018c;
		  @IdRes
		  public static final int text = 0x7f09018d;
		  @IdRes
		  public static final int text2 = 0x7f09018e;
		  @IdRes
		  public static final int textSpacerNoButtons = 0x7f09018f;
		  @IdRes
		  public static final int textSpacerNoTitle = 0x7f090190;
		  @IdRes
		  public static final int text_input_password_toggle = 0x7f090191;
		  @IdRes
		  public static final int text_view_rotate = 0x7f090192;
		  @IdRes
		  public static final int text_view_scale = 0x7f090193;
		  @IdRes
		  public static final int textinput_counter = 0x7f090194;
		  @IdRes
		  public static final int textinput_error = 0x7f090195;
		  @IdRes
		  public static final int time = 0x7f090196;
		  @IdRes
		  public static final int time_text = 0x7f090197;
		  @IdRes
		  public static final int title = 0x7f090198;
		  @IdRes
		  public static final int titleDividerNoCustom = 0x7f090199;
		  @IdRes
		  public static final int title_template = 0x7f09019a;
		  @IdRes
		  public static final int title_text = 0x7f09019b;
		  @IdRes
		  public static final int toolbar = 0x7f09019c;
		  @IdRes
		  public static final int toolbar_title = 0x7f09019d;
		  @IdRes
		  public static final int top = 0x7f09019e;
		  @IdRes
		  public static final int topDown = 0x7f09019f;
		  @IdRes
		  public static final int topPanel = 0x7f0901a0;
		  @IdRes
		  public static final int touch_outside = 0x7f0901a1;
		  @IdRes
		  public static final int transition_current_scene = 0x7f0901a2;
		  @IdRes
		  public static final int transition_layout_save = 0x7f0901a3;
		  @IdRes
		  public static final int transition_position = 0x7f0901a4;
		  @IdRes
		  public static final int transition_scene_layoutid_cache = 0x7f0901a5;
		  @IdRes
		  public static final int transition_transform = 0x7f0901a6;
		  @IdRes
		  public static final int tvTopBack = 0x7f0901a7;
		  @IdRes
		  public static final int tvTopTitle = 0x7f0901a8;
		  /**
		   * tv_PlayPause, tv_Quit and tv_Stop use capitals after the prefix. They sort before
		   * tv_account because upper-case letters come before lower-case ones in plain string
		   * order. That order is what keeps their values below tv_account, which is 0x7f0901ac.
		   */
		  @IdRes
		  public static final int tv_PlayPause = 0x7f0901a9;
		  @IdRes
		  public static final int tv_Quit = 0x7f0901aa;
		  @IdRes
		  public static final int tv_Stop = 0x7f0901ab;
		  @IdRes
		  public static final int tv_account = 0x7f0901ac;
		  @IdRes
		  public static final int tv_add = 0x7f0901ad;
		  /**
		   * This is the highest value in the class, 0x7f0901ae. An id added after it in sort order
		   * would take 0x7f0901af.
		   */
		  @IdRes
		  public static final int tv_add_contact = 0x7f0901ae;
	}

	

}
