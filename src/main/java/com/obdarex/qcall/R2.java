/*
 * Holds Android resource identifiers as compile-time int constants, sorted into nested classes by
 * kind: view ids, drawables, dimensions, theme attributes, booleans, colors and string arrays.
 * Each value uses the usual Android 0xPPTTEEEE layout: package byte 0x7f, then a type byte that
 * stays the same within a nested class (0x09 id, 0x08 drawable, 0x07 dimen, 0x04 attr, 0x05 bool,
 * 0x06 color, 0x03 array), then an entry index. Nothing here holds state or runs code; callers
 * read the fields directly. Each field is static final with a literal initializer, so the compiler
 * inlines it and accepts it wherever Java requires a constant expression, such as annotation
 * arguments and switch labels. The resource annotations let lint flag a value passed where a
 * different kind of resource is expected.
 */
package com.obdarex.qcall;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * All members are static nested classes of static fields, so code reaches a value as R2.kind.name,
 * for example R2.id.btn_login or R2.color.white, without creating an R2. The nested class is part
 * of each name: R2.id.title and R2.attr.title are two separate constants with different type
 * bytes, 0x7f090198 and 0x7f040239.
 */
public final class R2 {
	
	/**
	 * View identifiers, all with type byte 0x09. Entry indexes rise by one as names go up in ASCII
	 * order. For example, bottom is 0x7f090057 and bottomUp is 0x7f090058. Uppercase letters sort
	 * before lowercase ones, which is why tv_PlayPause, tv_Quit and tv_Stop (0x1a9 to 0x1ab) come
	 * before tv_account (0x1ac). A layout and the Java code that looks up the view must use the
	 * same id, so a renamed or renumbered field here has to match the resource it refers to.
	 */
	public static final class id {
		 /**
		  * The lowest view id in this class. It splits as package 0x7f, type 0x09 and entry 0x004e
		  * (decimal 78). The annotation marks it as a view id and does not change the stored int.
		  */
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
		  /**
		   * bottomUp comes right after bottom, one entry higher. In ASCII 'U' sorts before '_', so
		   * bottomUp also comes before bt_add (0x59).
		   */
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
		   * The name stands as written. It is a separate id from bottom (0x57), nine entries
		   * earlier, so code that uses one of them will not match a view tagged with the other.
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
		  /**
		   * The six emojis_tab_N ids take consecutive entries from 0x8c to 0x91. The digit after
		   * emojis_tab_ keeps them in the order 0 to 5, because the names are sorted as strings.
		   */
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
		  /**
		   * The id_ prefix is part of the name, not a marker added by the generator. This constant
		   * sorts among the other i-names: after icon_group (0xba) and before ifRoom (0xbe).
		   */
		  @IdRes
		  public static final int id_ll_ok = 0x7f0900bb;
		  @IdRes
		  public static final int id_ll_root = 0x7f0900bc;
		  @IdRes
		  public static final int id_titleBar = 0x7f0900bd;
		  /**
		   * ifRoom, like several neighbours (never, withText, collapseActionView), has no prefix.
		   * It is still just a view id constant, and its value here, 0x7f0900be, is all the
		   * constant carries.
		   */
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
		   * Values come from sorted position, not from the digits in a name. line1 gets 0x7f0900ef
		   * and line3 gets the very next entry, 0x7f0900f0, even though no line2 comes between
		   * them.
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
		  /**
		   * The listview_header_* ids (0xf5 to 0xf8) follow listview_foot_* (0xf3, 0xf4), because
		   * "foot" sorts before "header". Grouping by prefix comes only from the sort order.
		   */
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
		  /**
		   * parentPanel (0x127) comes after parent (0x126) and before parent_matrix (0x128),
		   * because 'P' sorts before '_' in ASCII. Code that relies on sort order, such as a
		   * switch over these constants, gets this exact sequence.
		   */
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
		  /**
		   * Like every field in this class, this only names an id; the view it identifies is
		   * whatever a layout attaches the same id to.
		   */
		  @IdRes
		  public static final int qinjian_toast_content = 0x7f09013a;
		  @IdRes
		  public static final int quick_tips_when_use_agora_sdk = 0x7f09013b;
		  @IdRes
		  public static final int radio = 0x7f09013c;
		  @IdRes
		  public static final int recycle_vesion_list = 0x7f09013d;
		  @IdRes
		  public static final int recyclerView = 0x7f09013e;
		  /**
		   * recyclerView (0x13e) and recycler_view (0x13f) are two different ids. Java names are
		   * case- and character-exact, so a lookup with one will not find a view tagged with the
		   * other.
		   */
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
		  /**
		   * rl_version_code is 0x7f090153. It shares its suffix with tv_version_code (0x7f0901d5),
		   * but the two are unrelated ints; only the name ties either one to a view.
		   */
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
		  /**
		   * The same names showCustom, showHome and showTitle also appear under attr.
		   * R2.id.showTitle is 0x7f09016f, while R2.attr.showTitle is 2130969019 (0x7f0401bb), so
		   * the two can never be mixed up by value.
		   */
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
		  /**
		   * Also declared under attr: R2.attr.tabMode is 2130969110, which is 0x7f040216. The id
		   * here, 0x7f09018a, has type byte 0x09 instead of 0x04.
		   */
		  @IdRes
		  public static final int tabMode = 0x7f09018a;
		  @IdRes
		  public static final int tab_Layout = 0x7f09018b;
		  @IdRes
		  public static final int tag_transition_group = 0x7f09018c;
		  @IdRes
		  public static final int text = 0x7f09018d;
		  /**
		   * text is 0x18d and text2 is 0x18e, adjacent entries. No text1 exists in this class,
		   * which again shows that values follow sorted position, not the digits in a name.
		   */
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
		  /**
		   * Also declared under attr as 2130969145 (0x7f040239). Each version is reached only
		   * through its own nested class.
		   */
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
		   * The uppercase tv_ names sort before lowercase ones, so tv_PlayPause, tv_Quit and
		   * tv_Stop take 0x1a9 to 0x1ab, ahead of tv_account at 0x1ac.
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
		  @IdRes
		  public static final int tv_add_contact = 0x7f0901ae;

    /**
     * From here on the annotation sits on the same line as the field. Where the annotation is
     * placed does not change which field it applies to or the value stored.
     */
    @IdRes public static final int tv_back = 0x7f0901af;

    @IdRes public static final int tv_call_count = 0x7f0901b0;

    @IdRes public static final int tv_call_name = 0x7f0901b1;

    @IdRes public static final int tv_condition_name = 0x7f0901b2;

    @IdRes public static final int tv_confirm = 0x7f0901b3;

    @IdRes public static final int tv_content = 0x7f0901b4;

    @IdRes public static final int tv_count_down = 0x7f0901b5;

    @IdRes public static final int tv_custom_content = 0x7f0901b6;

    @IdRes public static final int tv_custom_time = 0x7f0901b7;

    @IdRes public static final int tv_custom_title = 0x7f0901b8;

    @IdRes public static final int tv_delete = 0x7f0901b9;

    @IdRes public static final int tv_description = 0x7f0901ba;

    @IdRes public static final int tv_duration = 0x7f0901bb;

    @IdRes public static final int tv_empty = 0x7f0901bc;

    @IdRes public static final int tv_folder_name = 0x7f0901bd;

    @IdRes public static final int tv_img_num = 0x7f0901be;

    @IdRes public static final int tv_isGif = 0x7f0901bf;

    @IdRes public static final int tv_long_chart = 0x7f0901c0;

    @IdRes public static final int tv_musicStatus = 0x7f0901c1;

    @IdRes public static final int tv_musicTime = 0x7f0901c2;

    @IdRes public static final int tv_musicTotal = 0x7f0901c3;

    @IdRes public static final int tv_name = 0x7f0901c4;

    @IdRes public static final int tv_next = 0x7f0901c5;

    @IdRes public static final int tv_nick_name = 0x7f0901c6;

    @IdRes public static final int tv_ok = 0x7f0901c7;

    /**
     * Only the name links this constant to a view; the value is 0x7f0901c8, one above tv_ok
     * (0x1c7) in sorted order.
     */
    @IdRes public static final int tv_qinjian_code = 0x7f0901c8;

    @IdRes public static final int tv_reacquire = 0x7f0901c9;

    @IdRes public static final int tv_remark = 0x7f0901ca;

    @IdRes public static final int tv_research = 0x7f0901cb;

    @IdRes public static final int tv_right_action = 0x7f0901cc;

    @IdRes public static final int tv_show_search_info = 0x7f0901cd;

    @IdRes public static final int tv_sign = 0x7f0901ce;

    @IdRes public static final int tv_tab_title = 0x7f0901cf;

    @IdRes public static final int tv_time = 0x7f0901d0;

    @IdRes public static final int tv_title = 0x7f0901d1;

    @IdRes public static final int tv_title_camera = 0x7f0901d2;

    @IdRes public static final int tv_user_name = 0x7f0901d3;

    @IdRes public static final int tv_verification = 0x7f0901d4;

    @IdRes public static final int tv_version_code = 0x7f0901d5;

    @IdRes public static final int txt_msg = 0x7f0901d6;

    @IdRes public static final int txt_title = 0x7f0901d7;

    @IdRes public static final int ucrop = 0x7f0901d8;

    @IdRes public static final int ucrop_frame = 0x7f0901d9;

    /**
     * The name is used as written. ucrop_mulit_photobox (0x1da) sorts before ucrop_photobox
     * (0x1db) because 'm' comes before 'p'.
     */
    @IdRes public static final int ucrop_mulit_photobox = 0x7f0901da;

    @IdRes public static final int ucrop_photobox = 0x7f0901db;

    @IdRes public static final int uniform = 0x7f0901dc;

    @IdRes public static final int up = 0x7f0901dd;

    @IdRes public static final int useLogo = 0x7f0901de;

    @IdRes public static final int user_avatar = 0x7f0901df;

    @IdRes public static final int user_control_mask = 0x7f0901e0;

    @IdRes public static final int video_img = 0x7f0901e1;

    @IdRes public static final int video_info_container = 0x7f0901e2;

    @IdRes public static final int video_info_metadata = 0x7f0901e3;

    @IdRes public static final int video_view = 0x7f0901e4;

    @IdRes public static final int video_view_container = 0x7f0901e5;

    @IdRes public static final int view_accept_operation = 0x7f0901e6;

    @IdRes public static final int view_offset_helper = 0x7f0901e7;

    @IdRes public static final int view_overlay = 0x7f0901e8;

    @IdRes public static final int view_pager = 0x7f0901e9;

    @IdRes public static final int view_session_operation = 0x7f0901ea;

    @IdRes public static final int visible = 0x7f0901eb;

    @IdRes public static final int voip_accept = 0x7f0901ec;

    @IdRes public static final int voip_accept_hangup_icon = 0x7f0901ed;

    @IdRes public static final int voip_accept_icon = 0x7f0901ee;

    @IdRes public static final int voip_audio_hangup = 0x7f0901ef;

    @IdRes public static final int voip_audio_session_time = 0x7f0901f0;

    @IdRes public static final int voip_call_wait_change_audio = 0x7f0901f1;

    /**
     * voip_call_wait_change_audio2 (0x1f2) is a separate id from voip_call_wait_change_audio
     * (0x1f1). The trailing digit makes a longer name that sorts directly after its shorter twin.
     */
    @IdRes public static final int voip_call_wait_change_audio2 = 0x7f0901f2;

    @IdRes public static final int voip_call_wait_change_audio_icon = 0x7f0901f3;

    @IdRes public static final int voip_call_wait_change_audio_icon2 = 0x7f0901f4;

    @IdRes public static final int voip_camera_icon = 0x7f0901f5;

    @IdRes public static final int voip_change_audio = 0x7f0901f6;

    @IdRes public static final int voip_change_audio_icon = 0x7f0901f7;

    @IdRes public static final int voip_change_camera = 0x7f0901f8;

    @IdRes public static final int voip_change_camera_icon = 0x7f0901f9;

    @IdRes public static final int voip_user_info_layout = 0x7f0901fa;

    @IdRes public static final int voip_video_hangup = 0x7f0901fb;

    @IdRes public static final int voip_video_hangup_icon = 0x7f0901fc;

    @IdRes public static final int voip_video_mute = 0x7f0901fd;

    @IdRes public static final int voip_video_mute_icon = 0x7f0901fe;

    @IdRes public static final int voip_video_wait = 0x7f0901ff;

    @IdRes public static final int voip_video_wait_user = 0x7f090200;

    @IdRes public static final int voip_video_wait_user_avatar = 0x7f090201;

    @IdRes public static final int voip_video_wait_user_name = 0x7f090202;

    @IdRes public static final int voip_video_wait_user_number = 0x7f090203;

    @IdRes public static final int webview = 0x7f090204;

    @IdRes public static final int withText = 0x7f090205;

    @IdRes public static final int wrap = 0x7f090206;

    @IdRes public static final int wrap_content = 0x7f090207;

    @IdRes public static final int wrapper_controls = 0x7f090208;

    @IdRes public static final int wrapper_reset_rotate = 0x7f090209;

    @IdRes public static final int wrapper_rotate_by_angle = 0x7f09020a;

    /**
     * The highest view id in this class, 0x7f09020b, which is entry 523 in decimal. Each entry in
     * the id class sits between the lowest value, avatar_view 0x7f09004e, and this one.
     */
    @IdRes public static final int wrapper_states = 0x7f09020b;
	}

  /**
   * Autogenerated file.
   * DO NOT MODIFY.
   */

  public static final class drawable {
    /**
     * The lowest drawable id here, 0x7f080007: package 0x7f, type 0x08, entry 7. Drawable values
     * sit in a different type byte from view ids, so the same entry number can appear in both
     * kinds without the ints clashing.
     */
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

    @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f080008;

    @DrawableRes public static final int abc_btn_borderless_material = 0x7f080009;

    @DrawableRes public static final int abc_btn_check_material = 0x7f08000a;

    /**
     * The digits at the end are part of the resource name. abc_btn_check_to_on_mtrl_000 and _015
     * take consecutive entries 0x0b and 0x0c, ordered as strings.
     */
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

    @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

    @DrawableRes public static final int abc_btn_colored_material = 0x7f08000d;

    @DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

    @DrawableRes public static final int abc_btn_radio_material = 0x7f08000f;

    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

    /**
     * _00001 (0x12) sorts before _00012 (0x13) because of the leading zeros. Had the digits been
     * written without them, string order and numeric order could differ; see the dimen t-names
     * further down.
     */
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

    @DrawableRes public static final int abc_cab_background_internal_bg = 0x7f080014;

    @DrawableRes public static final int abc_cab_background_top_material = 0x7f080015;

    @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

    @DrawableRes public static final int abc_control_background_material = 0x7f080017;

    @DrawableRes public static final int abc_dialog_material_background = 0x7f080018;

    @DrawableRes public static final int abc_edit_text_material = 0x7f080019;

    @DrawableRes public static final int abc_ic_ab_back_material = 0x7f08001a;

    @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

    @DrawableRes public static final int abc_ic_clear_material = 0x7f08001c;

    @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

    @DrawableRes public static final int abc_ic_go_search_api_material = 0x7f08001e;

    @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

    @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

    @DrawableRes public static final int abc_ic_menu_overflow_material = 0x7f080021;

    @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

    @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

    @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

    @DrawableRes public static final int abc_ic_search_api_material = 0x7f080025;

    @DrawableRes public static final int abc_ic_star_black_16dp = 0x7f080026;

    @DrawableRes public static final int abc_ic_star_black_36dp = 0x7f080027;

    @DrawableRes public static final int abc_ic_star_black_48dp = 0x7f080028;

    @DrawableRes public static final int abc_ic_star_half_black_16dp = 0x7f080029;

    @DrawableRes public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

    @DrawableRes public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

    @DrawableRes public static final int abc_ic_voice_search_api_material = 0x7f08002c;

    @DrawableRes public static final int abc_item_background_holo_dark = 0x7f08002d;

    @DrawableRes public static final int abc_item_background_holo_light = 0x7f08002e;

    @DrawableRes public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

    @DrawableRes public static final int abc_list_focused_holo = 0x7f080030;

    @DrawableRes public static final int abc_list_longpressed_holo = 0x7f080031;

    @DrawableRes public static final int abc_list_pressed_holo_dark = 0x7f080032;

    @DrawableRes public static final int abc_list_pressed_holo_light = 0x7f080033;

    @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

    @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

    @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

    @DrawableRes public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

    @DrawableRes public static final int abc_list_selector_holo_dark = 0x7f080038;

    @DrawableRes public static final int abc_list_selector_holo_light = 0x7f080039;

    @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

    @DrawableRes public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

    @DrawableRes public static final int abc_ratingbar_indicator_material = 0x7f08003c;

    @DrawableRes public static final int abc_ratingbar_material = 0x7f08003d;

    @DrawableRes public static final int abc_ratingbar_small_material = 0x7f08003e;

    @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

    @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

    @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

    @DrawableRes public static final int abc_seekbar_thumb_material = 0x7f080044;

    @DrawableRes public static final int abc_seekbar_tick_mark_material = 0x7f080045;

    @DrawableRes public static final int abc_seekbar_track_material = 0x7f080046;

    @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

    @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f080048;

    @DrawableRes public static final int abc_switch_thumb_material = 0x7f080049;

    @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

    @DrawableRes public static final int abc_tab_indicator_material = 0x7f08004b;

    @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

    @DrawableRes public static final int abc_text_cursor_material = 0x7f08004d;

    @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

    @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

    @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

    @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

    @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

    @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

    @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

    @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

    @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

    @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

    @DrawableRes public static final int abc_textfield_search_material = 0x7f080058;

    @DrawableRes public static final int abc_vector_test = 0x7f080059;

    /**
     * adaptive_yuyinfuchuang_n_m is 0x7f08005a, the first non-abc drawable. It follows
     * abc_vector_test (0x59) in sorted order.
     */
    @DrawableRes public static final int adaptive_yuyinfuchuang_n_m = 0x7f08005a;

    @DrawableRes public static final int arrow_down = 0x7f08005b;

    @DrawableRes public static final int arrow_up = 0x7f08005c;

    @DrawableRes public static final int audio_placeholder = 0x7f08005d;

    @DrawableRes public static final int avd_hide_password = 0x7f08005e;

    @DrawableRes public static final int avd_show_password = 0x7f08005f;

    @DrawableRes public static final int bg_title_back_selector = 0x7f080060;

    @DrawableRes public static final int border_shadow_shape = 0x7f080061;

    @DrawableRes public static final int bt_bg_react_select = 0x7f080062;

    @DrawableRes public static final int bt_bg_react_select_center = 0x7f080063;

    @DrawableRes public static final int bt_bg_react_select_right = 0x7f080064;

    @DrawableRes public static final int bt_bg_white = 0x7f080065;

    /**
     * The btn_left_* names (0x66 to 0x68) come before btn_right_* (0x69 to 0x6b). Inside each
     * group, _bottom_selector sorts before _false and _true.
     */
    @DrawableRes public static final int btn_left_bottom_selector = 0x7f080066;

    @DrawableRes public static final int btn_left_false = 0x7f080067;

    @DrawableRes public static final int btn_left_true = 0x7f080068;

    @DrawableRes public static final int btn_right_bottom_selector = 0x7f080069;

    @DrawableRes public static final int btn_right_false = 0x7f08006a;

    @DrawableRes public static final int btn_right_true = 0x7f08006b;

    @DrawableRes public static final int btn_voip_changeaudio = 0x7f08006c;

    @DrawableRes public static final int btn_voip_handup = 0x7f08006d;

    /**
     * The names are used as written. button_guaduan_n_m (0x6e) and button_guaduan_s_m (0x6f)
     * differ only in one letter and are still two separate drawable ids.
     */
    @DrawableRes public static final int button_guaduan_n_m = 0x7f08006e;

    @DrawableRes public static final int button_guaduan_s_m = 0x7f08006f;

    @DrawableRes public static final int button_keting_n_m = 0x7f080070;

    @DrawableRes public static final int button_shape = 0x7f080071;

    @DrawableRes public static final int button_yuyinqiehuan_n_m = 0x7f080072;

    @DrawableRes public static final int button_yuyinqiehuan_s_m = 0x7f080073;

    @DrawableRes public static final int buybuybuy = 0x7f080074;

    @DrawableRes public static final int circle_dialog_shape = 0x7f080075;

    @DrawableRes public static final int contact_detail_shape = 0x7f080076;

    @DrawableRes public static final int contact_details_shape = 0x7f080077;

    /**
     * def (0x78) and def_qq (0x79) are separate drawables, and so are sel and sel_qq further down
     * (0x446, 0x447).
     */
    @DrawableRes public static final int def = 0x7f080078;

    @DrawableRes public static final int def_qq = 0x7f080079;

    @DrawableRes public static final int design_bottom_navigation_item_background = 0x7f08007a;

    @DrawableRes public static final int design_fab_background = 0x7f08007b;

    @DrawableRes public static final int design_ic_visibility = 0x7f08007c;

    @DrawableRes public static final int design_ic_visibility_off = 0x7f08007d;

    @DrawableRes public static final int design_password_eye = 0x7f08007e;

    @DrawableRes public static final int design_snackbar_background = 0x7f08007f;

    @DrawableRes public static final int dialog_custom_bg = 0x7f080080;

    @DrawableRes public static final int dialog_shadow = 0x7f080081;

    @DrawableRes public static final int dialog_shape = 0x7f080082;

    /**
     * Each emoji_ drawable is named by a suffix, and the suffix has no effect on the int.
     * emoji_0023 takes entry 0x83 and emoji_0030 takes the next one, 0x84, from sorted position
     * alone.
     */
    @DrawableRes public static final int emoji_0023 = 0x7f080083;

    @DrawableRes public static final int emoji_0030 = 0x7f080084;

    @DrawableRes public static final int emoji_0031 = 0x7f080085;

    @DrawableRes public static final int emoji_0032 = 0x7f080086;

    @DrawableRes public static final int emoji_0033 = 0x7f080087;

    @DrawableRes public static final int emoji_0034 = 0x7f080088;

    @DrawableRes public static final int emoji_0035 = 0x7f080089;

    @DrawableRes public static final int emoji_0036 = 0x7f08008a;

    @DrawableRes public static final int emoji_0037 = 0x7f08008b;

    @DrawableRes public static final int emoji_0038 = 0x7f08008c;

    @DrawableRes public static final int emoji_0039 = 0x7f08008d;

    @DrawableRes public static final int emoji_00a9 = 0x7f08008e;

    @DrawableRes public static final int emoji_00ae = 0x7f08008f;

    /**
     * The first emoji_1... name, 0x7f080090. It directly follows emoji_00ae (0x8f) because "00"
     * sorts before "1f".
     */
    @DrawableRes public static final int emoji_1f004 = 0x7f080090;

    @DrawableRes public static final int emoji_1f0cf = 0x7f080091;

    @DrawableRes public static final int emoji_1f170 = 0x7f080092;

    @DrawableRes public static final int emoji_1f171 = 0x7f080093;

    @DrawableRes public static final int emoji_1f17e = 0x7f080094;

    @DrawableRes public static final int emoji_1f17f = 0x7f080095;

    @DrawableRes public static final int emoji_1f18e = 0x7f080096;

    @DrawableRes public static final int emoji_1f191 = 0x7f080097;

    @DrawableRes public static final int emoji_1f192 = 0x7f080098;

    @DrawableRes public static final int emoji_1f193 = 0x7f080099;

    @DrawableRes public static final int emoji_1f194 = 0x7f08009a;

    @DrawableRes public static final int emoji_1f195 = 0x7f08009b;

    @DrawableRes public static final int emoji_1f196 = 0x7f08009c;

    @DrawableRes public static final int emoji_1f197 = 0x7f08009d;

    @DrawableRes public static final int emoji_1f198 = 0x7f08009e;

    @DrawableRes public static final int emoji_1f199 = 0x7f08009f;

    @DrawableRes public static final int emoji_1f19a = 0x7f0800a0;

    /**
     * An underscore inside the suffix still makes a single field. emoji_1f1e8_1f1f3 sorts by the
     * full string and lands at 0xa1, between emoji_1f19a (0xa0) and emoji_1f1e9_1f1ea (0xa2).
     */
    @DrawableRes public static final int emoji_1f1e8_1f1f3 = 0x7f0800a1;

    @DrawableRes public static final int emoji_1f1e9_1f1ea = 0x7f0800a2;

    @DrawableRes public static final int emoji_1f1ea_1f1f8 = 0x7f0800a3;

    @DrawableRes public static final int emoji_1f1eb_1f1f7 = 0x7f0800a4;

    @DrawableRes public static final int emoji_1f1ec_1f1e7 = 0x7f0800a5;

    @DrawableRes public static final int emoji_1f1ee_1f1f9 = 0x7f0800a6;

    @DrawableRes public static final int emoji_1f1ef_1f1f5 = 0x7f0800a7;

    @DrawableRes public static final int emoji_1f1f0_1f1f7 = 0x7f0800a8;

    @DrawableRes public static final int emoji_1f1f7_1f1fa = 0x7f0800a9;

    @DrawableRes public static final int emoji_1f1fa_1f1f8 = 0x7f0800aa;

    @DrawableRes public static final int emoji_1f201 = 0x7f0800ab;

    @DrawableRes public static final int emoji_1f202 = 0x7f0800ac;

    @DrawableRes public static final int emoji_1f21a = 0x7f0800ad;

    @DrawableRes public static final int emoji_1f22f = 0x7f0800ae;

    @DrawableRes public static final int emoji_1f232 = 0x7f0800af;

    @DrawableRes public static final int emoji_1f233 = 0x7f0800b0;

    @DrawableRes public static final int emoji_1f234 = 0x7f0800b1;

    @DrawableRes public static final int emoji_1f235 = 0x7f0800b2;

    @DrawableRes public static final int emoji_1f236 = 0x7f0800b3;

    @DrawableRes public static final int emoji_1f237 = 0x7f0800b4;

    @DrawableRes public static final int emoji_1f238 = 0x7f0800b5;

    @DrawableRes public static final int emoji_1f239 = 0x7f0800b6;

    @DrawableRes public static final int emoji_1f23a = 0x7f0800b7;

    @DrawableRes public static final int emoji_1f250 = 0x7f0800b8;

    @DrawableRes public static final int emoji_1f251 = 0x7f0800b9;

    @DrawableRes public static final int emoji_1f300 = 0x7f0800ba;

    @DrawableRes public static final int emoji_1f301 = 0x7f0800bb;

    @DrawableRes public static final int emoji_1f302 = 0x7f0800bc;

    @DrawableRes public static final int emoji_1f303 = 0x7f0800bd;

    @DrawableRes public static final int emoji_1f304 = 0x7f0800be;

    @DrawableRes public static final int emoji_1f305 = 0x7f0800bf;

    @DrawableRes public static final int emoji_1f306 = 0x7f0800c0;

    @DrawableRes public static final int emoji_1f307 = 0x7f0800c1;

    @DrawableRes public static final int emoji_1f308 = 0x7f0800c2;

    @DrawableRes public static final int emoji_1f309 = 0x7f0800c3;

    @DrawableRes public static final int emoji_1f30a = 0x7f0800c4;

    @DrawableRes public static final int emoji_1f30b = 0x7f0800c5;

    @DrawableRes public static final int emoji_1f30c = 0x7f0800c6;

    /**
     * Last of the same-line declarations before the layout changes. Values carry on without a
     * break: this is 0xc7 and the next field is 0xc8.
     */
    @DrawableRes public static final int emoji_1f30d = 0x7f0800c7;



        /**
         * The annotation moves back to its own line. As before, this affects layout only; the
         * field still gets the next entry, 0xc8.
         */
        @DrawableRes
        public static final int emoji_1f30e = 0x7f0800c8;
        @DrawableRes
        public static final int emoji_1f30f = 0x7f0800c9;
        @DrawableRes
        public static final int emoji_1f310 = 0x7f0800ca;
        @DrawableRes
        public static final int emoji_1f311 = 0x7f0800cb;
        @DrawableRes
        public static final int emoji_1f312 = 0x7f0800cc;
        @DrawableRes
        public static final int emoji_1f313 = 0x7f0800cd;
        @DrawableRes
        public static final int emoji_1f314 = 0x7f0800ce;
        @DrawableRes
        public static final int emoji_1f315 = 0x7f0800cf;
        @DrawableRes
        public static final int emoji_1f316 = 0x7f0800d0;
        @DrawableRes
        public static final int emoji_1f317 = 0x7f0800d1;
        @DrawableRes
        public static final int emoji_1f318 = 0x7f0800d2;
        @DrawableRes
        public static final int emoji_1f319 = 0x7f0800d3;
        @DrawableRes
        public static final int emoji_1f31a = 0x7f0800d4;
        @DrawableRes
        public static final int emoji_1f31b = 0x7f0800d5;
        @DrawableRes
        public static final int emoji_1f31c = 0x7f0800d6;
        @DrawableRes
        public static final int emoji_1f31d = 0x7f0800d7;
        @DrawableRes
        public static final int emoji_1f31e = 0x7f0800d8;
        @DrawableRes
        public static final int emoji_1f31f = 0x7f0800d9;
        @DrawableRes
        public static final int emoji_1f330 = 0x7f0800da;
        @DrawableRes
        public static final int emoji_1f331 = 0x7f0800db;
        @DrawableRes
        public static final int emoji_1f332 = 0x7f0800dc;
        @DrawableRes
        public static final int emoji_1f333 = 0x7f0800dd;
        @DrawableRes
        public static final int emoji_1f334 = 0x7f0800de;
        @DrawableRes
        public static final int emoji_1f335 = 0x7f0800df;
        /**
         * Values depend only on the names that are actually declared. emoji_1f335 is 0xdf and
         * emoji_1f337 is 0xe0, the next entry, even though the suffix skips a step.
         */
        @DrawableRes
        public static final int emoji_1f337 = 0x7f0800e0;
        @DrawableRes
        public static final int emoji_1f338 = 0x7f0800e1;
        @DrawableRes
        public static final int emoji_1f339 = 0x7f0800e2;
        @DrawableRes
        public static final int emoji_1f33a = 0x7f0800e3;
        @DrawableRes
        public static final int emoji_1f33b = 0x7f0800e4;
        @DrawableRes
        public static final int emoji_1f33c = 0x7f0800e5;
        @DrawableRes
        public static final int emoji_1f33d = 0x7f0800e6;
        @DrawableRes
        public static final int emoji_1f33e = 0x7f0800e7;
        @DrawableRes
        public static final int emoji_1f33f = 0x7f0800e8;
        @DrawableRes
        public static final int emoji_1f340 = 0x7f0800e9;
        @DrawableRes
        public static final int emoji_1f341 = 0x7f0800ea;
        @DrawableRes
        public static final int emoji_1f342 = 0x7f0800eb;
        @DrawableRes
        public static final int emoji_1f343 = 0x7f0800ec;
        @DrawableRes
        public static final int emoji_1f344 = 0x7f0800ed;
        @DrawableRes
        public static final int emoji_1f345 = 0x7f0800ee;
        @DrawableRes
        public static final int emoji_1f346 = 0x7f0800ef;
        @DrawableRes
        public static final int emoji_1f347 = 0x7f0800f0;
        @DrawableRes
        public static final int emoji_1f348 = 0x7f0800f1;
        @DrawableRes
        public static final int emoji_1f349 = 0x7f0800f2;
        @DrawableRes
        public static final int emoji_1f34a = 0x7f0800f3;
        @DrawableRes
        public static final int emoji_1f34b = 0x7f0800f4;
        @DrawableRes
        public static final int emoji_1f34c = 0x7f0800f5;
        @DrawableRes
        public static final int emoji_1f34d = 0x7f0800f6;
        @DrawableRes
        public static final int emoji_1f34e = 0x7f0800f7;
        @DrawableRes
        public static final int emoji_1f34f = 0x7f0800f8;
        @DrawableRes
        public static final int emoji_1f350 = 0x7f0800f9;
        @DrawableRes
        public static final int emoji_1f351 = 0x7f0800fa;
        @DrawableRes
        public static final int emoji_1f352 = 0x7f0800fb;
        @DrawableRes
        public static final int emoji_1f353 = 0x7f0800fc;
        @DrawableRes
        public static final int emoji_1f354 = 0x7f0800fd;
        @DrawableRes
        public static final int emoji_1f355 = 0x7f0800fe;
        @DrawableRes
        public static final int emoji_1f356 = 0x7f0800ff;
        @DrawableRes
        public static final int emoji_1f357 = 0x7f080100;
        @DrawableRes
        public static final int emoji_1f358 = 0x7f080101;
        @DrawableRes
        public static final int emoji_1f359 = 0x7f080102;
        @DrawableRes
        public static final int emoji_1f35a = 0x7f080103;
        @DrawableRes
        public static final int emoji_1f35b = 0x7f080104;
        @DrawableRes
        public static final int emoji_1f35c = 0x7f080105;
        @DrawableRes
        public static final int emoji_1f35d = 0x7f080106;
        @DrawableRes
        public static final int emoji_1f35e = 0x7f080107;
        @DrawableRes
        public static final int emoji_1f35f = 0x7f080108;
        @DrawableRes
        public static final int emoji_1f360 = 0x7f080109;
        @DrawableRes
        public static final int emoji_1f361 = 0x7f08010a;
        @DrawableRes
        public static final int emoji_1f362 = 0x7f08010b;
        @DrawableRes
        public static final int emoji_1f363 = 0x7f08010c;
        @DrawableRes
        public static final int emoji_1f364 = 0x7f08010d;
        @DrawableRes
        public static final int emoji_1f365 = 0x7f08010e;
        @DrawableRes
        public static final int emoji_1f366 = 0x7f08010f;
        @DrawableRes
        public static final int emoji_1f367 = 0x7f080110;
        @DrawableRes
        public static final int emoji_1f368 = 0x7f080111;
        @DrawableRes
        public static final int emoji_1f369 = 0x7f080112;
        @DrawableRes
        public static final int emoji_1f36a = 0x7f080113;
        @DrawableRes
        public static final int emoji_1f36b = 0x7f080114;
        @DrawableRes
        public static final int emoji_1f36c = 0x7f080115;
        @DrawableRes
        public static final int emoji_1f36d = 0x7f080116;
        @DrawableRes
        public static final int emoji_1f36e = 0x7f080117;
        @DrawableRes
        public static final int emoji_1f36f = 0x7f080118;
        @DrawableRes
        public static final int emoji_1f370 = 0x7f080119;
        @DrawableRes
        public static final int emoji_1f371 = 0x7f08011a;
        @DrawableRes
        public static final int emoji_1f372 = 0x7f08011b;
        @DrawableRes
        public static final int emoji_1f373 = 0x7f08011c;
        @DrawableRes
        public static final int emoji_1f374 = 0x7f08011d;
        @DrawableRes
        public static final int emoji_1f375 = 0x7f08011e;
        @DrawableRes
        public static final int emoji_1f376 = 0x7f08011f;
        @DrawableRes
        public static final int emoji_1f377 = 0x7f080120;
        @DrawableRes
        public static final int emoji_1f378 = 0x7f080121;
        @DrawableRes
        public static final int emoji_1f379 = 0x7f080122;
        @DrawableRes
        public static final int emoji_1f37a = 0x7f080123;
        @DrawableRes
        public static final int emoji_1f37b = 0x7f080124;
        @DrawableRes
        public static final int emoji_1f37c = 0x7f080125;
        /**
         * emoji_1f37c (0x125) is followed by emoji_1f380 (0x126). The gap in the suffix leaves no
         * gap in the entry index.
         */
        @DrawableRes
        public static final int emoji_1f380 = 0x7f080126;
        @DrawableRes
        public static final int emoji_1f381 = 0x7f080127;
        @DrawableRes
        public static final int emoji_1f382 = 0x7f080128;
        @DrawableRes
        public static final int emoji_1f383 = 0x7f080129;
        @DrawableRes
        public static final int emoji_1f384 = 0x7f08012a;
        @DrawableRes
        public static final int emoji_1f385 = 0x7f08012b;
        @DrawableRes
        public static final int emoji_1f386 = 0x7f08012c;
        @DrawableRes
        public static final int emoji_1f387 = 0x7f08012d;
        @DrawableRes
        public static final int emoji_1f388 = 0x7f08012e;
        @DrawableRes
        public static final int emoji_1f389 = 0x7f08012f;
        @DrawableRes
        public static final int emoji_1f38a = 0x7f080130;
        @DrawableRes
        public static final int emoji_1f38b = 0x7f080131;
        @DrawableRes
        public static final int emoji_1f38c = 0x7f080132;
        @DrawableRes
        public static final int emoji_1f38d = 0x7f080133;
        @DrawableRes
        public static final int emoji_1f38e = 0x7f080134;
        @DrawableRes
        public static final int emoji_1f38f = 0x7f080135;
        @DrawableRes
        public static final int emoji_1f390 = 0x7f080136;
        @DrawableRes
        public static final int emoji_1f391 = 0x7f080137;
        @DrawableRes
        public static final int emoji_1f392 = 0x7f080138;
        @DrawableRes
        public static final int emoji_1f393 = 0x7f080139;
        @DrawableRes
        public static final int emoji_1f3a0 = 0x7f08013a;
        @DrawableRes
        public static final int emoji_1f3a1 = 0x7f08013b;
        @DrawableRes
        public static final int emoji_1f3a2 = 0x7f08013c;
        @DrawableRes
        public static final int emoji_1f3a3 = 0x7f08013d;
        @DrawableRes
        public static final int emoji_1f3a4 = 0x7f08013e;
        @DrawableRes
        public static final int emoji_1f3a5 = 0x7f08013f;
        @DrawableRes
        public static final int emoji_1f3a6 = 0x7f080140;
        @DrawableRes
        public static final int emoji_1f3a7 = 0x7f080141;
        @DrawableRes
        public static final int emoji_1f3a8 = 0x7f080142;
        @DrawableRes
        public static final int emoji_1f3a9 = 0x7f080143;
        @DrawableRes
        public static final int emoji_1f3aa = 0x7f080144;
        @DrawableRes
        public static final int emoji_1f3ab = 0x7f080145;
        @DrawableRes
        public static final int emoji_1f3ac = 0x7f080146;
        @DrawableRes
        public static final int emoji_1f3ad = 0x7f080147;
        @DrawableRes
        public static final int emoji_1f3ae = 0x7f080148;
        @DrawableRes
        public static final int emoji_1f3af = 0x7f080149;
        @DrawableRes
        public static final int emoji_1f3b0 = 0x7f08014a;
        @DrawableRes
        public static final int emoji_1f3b1 = 0x7f08014b;
        @DrawableRes
        public static final int emoji_1f3b2 = 0x7f08014c;
        @DrawableRes
        public static final int emoji_1f3b3 = 0x7f08014d;
        @DrawableRes
        public static final int emoji_1f3b4 = 0x7f08014e;
        @DrawableRes
        public static final int emoji_1f3b5 = 0x7f08014f;
        @DrawableRes
        public static final int emoji_1f3b6 = 0x7f080150;
        @DrawableRes
        public static final int emoji_1f3b7 = 0x7f080151;
        @DrawableRes
        public static final int emoji_1f3b8 = 0x7f080152;
        @DrawableRes
        public static final int emoji_1f3b9 = 0x7f080153;
        @DrawableRes
        public static final int emoji_1f3ba = 0x7f080154;
        @DrawableRes
        public static final int emoji_1f3bb = 0x7f080155;
        @DrawableRes
        public static final int emoji_1f3bc = 0x7f080156;
        @DrawableRes
        public static final int emoji_1f3bd = 0x7f080157;
        @DrawableRes
        public static final int emoji_1f3be = 0x7f080158;
        @DrawableRes
        public static final int emoji_1f3bf = 0x7f080159;
        @DrawableRes
        public static final int emoji_1f3c0 = 0x7f08015a;
        @DrawableRes
        public static final int emoji_1f3c1 = 0x7f08015b;
        @DrawableRes
        public static final int emoji_1f3c2 = 0x7f08015c;
        @DrawableRes
        public static final int emoji_1f3c3 = 0x7f08015d;
        @DrawableRes
        public static final int emoji_1f3c4 = 0x7f08015e;
        /**
         * emoji_1f3c4 (0x15e) is followed by emoji_1f3c6 (0x15f). Entries stay consecutive
         * whatever the suffixes are.
         */
        @DrawableRes
        public static final int emoji_1f3c6 = 0x7f08015f;
        @DrawableRes
        public static final int emoji_1f3c7 = 0x7f080160;
        @DrawableRes
        public static final int emoji_1f3c8 = 0x7f080161;
        @DrawableRes
        public static final int emoji_1f3c9 = 0x7f080162;
        @DrawableRes
        public static final int emoji_1f3ca = 0x7f080163;
        @DrawableRes
        public static final int emoji_1f3e0 = 0x7f080164;
        @DrawableRes
        public static final int emoji_1f3e1 = 0x7f080165;
        @DrawableRes
        public static final int emoji_1f3e2 = 0x7f080166;
        @DrawableRes
        public static final int emoji_1f3e3 = 0x7f080167;
        @DrawableRes
        public static final int emoji_1f3e4 = 0x7f080168;
        @DrawableRes
        public static final int emoji_1f3e5 = 0x7f080169;
        @DrawableRes
        public static final int emoji_1f3e6 = 0x7f08016a;
        @DrawableRes
        public static final int emoji_1f3e7 = 0x7f08016b;
        @DrawableRes
        public static final int emoji_1f3e8 = 0x7f08016c;
        @DrawableRes
        public static final int emoji_1f3e9 = 0x7f08016d;
        @DrawableRes
        public static final int emoji_1f3ea = 0x7f08016e;
        @DrawableRes
        public static final int emoji_1f3eb = 0x7f08016f;
        @DrawableRes
        public static final int emoji_1f3ec = 0x7f080170;
        @DrawableRes
        public static final int emoji_1f3ed = 0x7f080171;
        @DrawableRes
        public static final int emoji_1f3ee = 0x7f080172;
        @DrawableRes
        public static final int emoji_1f3ef = 0x7f080173;
        @DrawableRes
        public static final int emoji_1f3f0 = 0x7f080174;
        @DrawableRes
        public static final int emoji_1f400 = 0x7f080175;
        @DrawableRes
        public static final int emoji_1f401 = 0x7f080176;
        @DrawableRes
        public static final int emoji_1f402 = 0x7f080177;
        @DrawableRes
        public static final int emoji_1f403 = 0x7f080178;
        @DrawableRes
        public static final int emoji_1f404 = 0x7f080179;
        @DrawableRes
        public static final int emoji_1f405 = 0x7f08017a;
        @DrawableRes
        public static final int emoji_1f406 = 0x7f08017b;
        @DrawableRes
        public static final int emoji_1f407 = 0x7f08017c;
        @DrawableRes
        public static final int emoji_1f408 = 0x7f08017d;
        @DrawableRes
        public static final int emoji_1f409 = 0x7f08017e;
        @DrawableRes
        public static final int emoji_1f40a = 0x7f08017f;
        @DrawableRes
        public static final int emoji_1f40b = 0x7f080180;
        @DrawableRes
        public static final int emoji_1f40c = 0x7f080181;
        @DrawableRes
        public static final int emoji_1f40d = 0x7f080182;
        @DrawableRes
        public static final int emoji_1f40e = 0x7f080183;
        @DrawableRes
        public static final int emoji_1f40f = 0x7f080184;
        @DrawableRes
        public static final int emoji_1f410 = 0x7f080185;
        @DrawableRes
        public static final int emoji_1f411 = 0x7f080186;
        @DrawableRes
        public static final int emoji_1f412 = 0x7f080187;
        @DrawableRes
        public static final int emoji_1f413 = 0x7f080188;
        @DrawableRes
        public static final int emoji_1f414 = 0x7f080189;
        @DrawableRes
        public static final int emoji_1f415 = 0x7f08018a;
        @DrawableRes
        public static final int emoji_1f416 = 0x7f08018b;
        @DrawableRes
        public static final int emoji_1f417 = 0x7f08018c;
        @DrawableRes
        public static final int emoji_1f418 = 0x7f08018d;
        @DrawableRes
        public static final int emoji_1f419 = 0x7f08018e;
        @DrawableRes
        public static final int emoji_1f41a = 0x7f08018f;
        @DrawableRes
        public static final int emoji_1f41b = 0x7f080190;
        @DrawableRes
        public static final int emoji_1f41c = 0x7f080191;
        @DrawableRes
        public static final int emoji_1f41d = 0x7f080192;
        @DrawableRes
        public static final int emoji_1f41e = 0x7f080193;
        @DrawableRes
        public static final int emoji_1f41f = 0x7f080194;
        @DrawableRes
        public static final int emoji_1f420 = 0x7f080195;
        @DrawableRes
        public static final int emoji_1f421 = 0x7f080196;
        @DrawableRes
        public static final int emoji_1f422 = 0x7f080197;
        @DrawableRes
        public static final int emoji_1f423 = 0x7f080198;
        @DrawableRes
        public static final int emoji_1f424 = 0x7f080199;
        @DrawableRes
        public static final int emoji_1f425 = 0x7f08019a;
        @DrawableRes
        public static final int emoji_1f426 = 0x7f08019b;
        @DrawableRes
        public static final int emoji_1f427 = 0x7f08019c;
        @DrawableRes
        public static final int emoji_1f428 = 0x7f08019d;
        @DrawableRes
        public static final int emoji_1f429 = 0x7f08019e;
        @DrawableRes
        public static final int emoji_1f42a = 0x7f08019f;
        @DrawableRes
        public static final int emoji_1f42b = 0x7f0801a0;
        @DrawableRes
        public static final int emoji_1f42c = 0x7f0801a1;
        @DrawableRes
        public static final int emoji_1f42d = 0x7f0801a2;
        @DrawableRes
        public static final int emoji_1f42e = 0x7f0801a3;
        @DrawableRes
        public static final int emoji_1f42f = 0x7f0801a4;
        @DrawableRes
        public static final int emoji_1f430 = 0x7f0801a5;
        @DrawableRes
        public static final int emoji_1f431 = 0x7f0801a6;
        @DrawableRes
        public static final int emoji_1f432 = 0x7f0801a7;
        @DrawableRes
        public static final int emoji_1f433 = 0x7f0801a8;
        @DrawableRes
        public static final int emoji_1f434 = 0x7f0801a9;
        @DrawableRes
        public static final int emoji_1f435 = 0x7f0801aa;
        @DrawableRes
        public static final int emoji_1f436 = 0x7f0801ab;
        @DrawableRes
        public static final int emoji_1f437 = 0x7f0801ac;
        @DrawableRes
        public static final int emoji_1f438 = 0x7f0801ad;
        @DrawableRes
        public static final int emoji_1f439 = 0x7f0801ae;
        @DrawableRes
        public static final int emoji_1f43a = 0x7f0801af;
        @DrawableRes
        public static final int emoji_1f43b = 0x7f0801b0;
        @DrawableRes
        public static final int emoji_1f43c = 0x7f0801b1;
        @DrawableRes
        public static final int emoji_1f43d = 0x7f0801b2;
        @DrawableRes
        public static final int emoji_1f43e = 0x7f0801b3;
        /**
         * emoji_1f43e is 0x1b3 and emoji_1f440 is 0x1b4, so one entry apart. Suffix arithmetic
         * cannot be used to work out a drawable id.
         */
        @DrawableRes
        public static final int emoji_1f440 = 0x7f0801b4;
        @DrawableRes
        public static final int emoji_1f442 = 0x7f0801b5;
        @DrawableRes
        public static final int emoji_1f443 = 0x7f0801b6;
        @DrawableRes
        public static final int emoji_1f444 = 0x7f0801b7;
        @DrawableRes
        public static final int emoji_1f445 = 0x7f0801b8;
        @DrawableRes
        public static final int emoji_1f446 = 0x7f0801b9;
        @DrawableRes
        public static final int emoji_1f447 = 0x7f0801ba;
        @DrawableRes
        public static final int emoji_1f448 = 0x7f0801bb;
        @DrawableRes
        public static final int emoji_1f449 = 0x7f0801bc;
        @DrawableRes
        public static final int emoji_1f44a = 0x7f0801bd;
        @DrawableRes
        public static final int emoji_1f44b = 0x7f0801be;
        @DrawableRes
        public static final int emoji_1f44c = 0x7f0801bf;
        @DrawableRes
        public static final int emoji_1f44d = 0x7f0801c0;
        @DrawableRes
        public static final int emoji_1f44e = 0x7f0801c1;
        @DrawableRes
        public static final int emoji_1f44f = 0x7f0801c2;
        @DrawableRes
        public static final int emoji_1f450 = 0x7f0801c3;
        @DrawableRes
        public static final int emoji_1f451 = 0x7f0801c4;
        @DrawableRes
        public static final int emoji_1f452 = 0x7f0801c5;
        @DrawableRes
        public static final int emoji_1f453 = 0x7f0801c6;
        @DrawableRes
        public static final int emoji_1f454 = 0x7f0801c7;
        @DrawableRes
        public static final int emoji_1f455 = 0x7f0801c8;
        @DrawableRes
        public static final int emoji_1f456 = 0x7f0801c9;
        @DrawableRes
        public static final int emoji_1f457 = 0x7f0801ca;
        @DrawableRes
        public static final int emoji_1f458 = 0x7f0801cb;
        @DrawableRes
        public static final int emoji_1f459 = 0x7f0801cc;
        @DrawableRes
        public static final int emoji_1f45a = 0x7f0801cd;
        @DrawableRes
        public static final int emoji_1f45b = 0x7f0801ce;
        @DrawableRes
        public static final int emoji_1f45c = 0x7f0801cf;
        @DrawableRes
        public static final int emoji_1f45d = 0x7f0801d0;
        @DrawableRes
        public static final int emoji_1f45e = 0x7f0801d1;
        @DrawableRes
        public static final int emoji_1f45f = 0x7f0801d2;
        @DrawableRes
        public static final int emoji_1f460 = 0x7f0801d3;
        @DrawableRes
        public static final int emoji_1f461 = 0x7f0801d4;
        @DrawableRes
        public static final int emoji_1f462 = 0x7f0801d5;
        @DrawableRes
        public static final int emoji_1f463 = 0x7f0801d6;
        @DrawableRes
        public static final int emoji_1f464 = 0x7f0801d7;
        @DrawableRes
        public static final int emoji_1f465 = 0x7f0801d8;
        @DrawableRes
        public static final int emoji_1f466 = 0x7f0801d9;
        @DrawableRes
        public static final int emoji_1f467 = 0x7f0801da;
        @DrawableRes
        public static final int emoji_1f468 = 0x7f0801db;
        @DrawableRes
        public static final int emoji_1f469 = 0x7f0801dc;
        @DrawableRes
        public static final int emoji_1f46a = 0x7f0801dd;
        @DrawableRes
        public static final int emoji_1f46b = 0x7f0801de;
        @DrawableRes
        public static final int emoji_1f46c = 0x7f0801df;
        @DrawableRes
        public static final int emoji_1f46d = 0x7f0801e0;
        @DrawableRes
        public static final int emoji_1f46e = 0x7f0801e1;
        @DrawableRes
        public static final int emoji_1f46f = 0x7f0801e2;
        @DrawableRes
        public static final int emoji_1f470 = 0x7f0801e3;
        @DrawableRes
        public static final int emoji_1f471 = 0x7f0801e4;
        @DrawableRes
        public static final int emoji_1f472 = 0x7f0801e5;
        @DrawableRes
        public static final int emoji_1f473 = 0x7f0801e6;
        @DrawableRes
        public static final int emoji_1f474 = 0x7f0801e7;
        @DrawableRes
        public static final int emoji_1f475 = 0x7f0801e8;
        @DrawableRes
        public static final int emoji_1f476 = 0x7f0801e9;
        @DrawableRes
        public static final int emoji_1f477 = 0x7f0801ea;
        @DrawableRes
        public static final int emoji_1f478 = 0x7f0801eb;
        @DrawableRes
        public static final int emoji_1f479 = 0x7f0801ec;
        @DrawableRes
        public static final int emoji_1f47a = 0x7f0801ed;
        @DrawableRes
        public static final int emoji_1f47b = 0x7f0801ee;
        @DrawableRes
        public static final int emoji_1f47c = 0x7f0801ef;

		/**
		 * Same-line declarations again, indented with tabs. These fields belong to the same
		 * drawable class, and entries carry on from 0x1ef at emoji_1f47c.
		 */
		@DrawableRes public static final int emoji_1f47d = 0x7f0801f0;
		@DrawableRes public static final int emoji_1f47e = 0x7f0801f1;
		@DrawableRes public static final int emoji_1f47f = 0x7f0801f2;
		@DrawableRes public static final int emoji_1f480 = 0x7f0801f3;
		@DrawableRes public static final int emoji_1f481 = 0x7f0801f4;
		@DrawableRes public static final int emoji_1f482 = 0x7f0801f5;
		@DrawableRes public static final int emoji_1f483 = 0x7f0801f6;
		@DrawableRes public static final int emoji_1f484 = 0x7f0801f7;
		@DrawableRes public static final int emoji_1f485 = 0x7f0801f8;
		@DrawableRes public static final int emoji_1f486 = 0x7f0801f9;
		@DrawableRes public static final int emoji_1f487 = 0x7f0801fa;
		@DrawableRes public static final int emoji_1f488 = 0x7f0801fb;
		@DrawableRes public static final int emoji_1f489 = 0x7f0801fc;
		@DrawableRes public static final int emoji_1f48a = 0x7f0801fd;
		@DrawableRes public static final int emoji_1f48b = 0x7f0801fe;
		@DrawableRes public static final int emoji_1f48c = 0x7f0801ff;
		@DrawableRes public static final int emoji_1f48d = 0x7f080200;
		@DrawableRes public static final int emoji_1f48e = 0x7f080201;
		@DrawableRes public static final int emoji_1f48f = 0x7f080202;
		@DrawableRes public static final int emoji_1f490 = 0x7f080203;
		@DrawableRes public static final int emoji_1f491 = 0x7f080204;
		@DrawableRes public static final int emoji_1f492 = 0x7f080205;
		@DrawableRes public static final int emoji_1f493 = 0x7f080206;
		@DrawableRes public static final int emoji_1f494 = 0x7f080207;
		@DrawableRes public static final int emoji_1f495 = 0x7f080208;
		@DrawableRes public static final int emoji_1f496 = 0x7f080209;
		@DrawableRes public static final int emoji_1f497 = 0x7f08020a;
		@DrawableRes public static final int emoji_1f498 = 0x7f08020b;
		@DrawableRes public static final int emoji_1f499 = 0x7f08020c;
		@DrawableRes public static final int emoji_1f49a = 0x7f08020d;
		@DrawableRes public static final int emoji_1f49b = 0x7f08020e;
		@DrawableRes public static final int emoji_1f49c = 0x7f08020f;
		@DrawableRes public static final int emoji_1f49d = 0x7f080210;
		@DrawableRes public static final int emoji_1f49e = 0x7f080211;
		@DrawableRes public static final int emoji_1f49f = 0x7f080212;
		@DrawableRes public static final int emoji_1f4a0 = 0x7f080213;
		@DrawableRes public static final int emoji_1f4a1 = 0x7f080214;
		@DrawableRes public static final int emoji_1f4a2 = 0x7f080215;
		@DrawableRes public static final int emoji_1f4a3 = 0x7f080216;
		@DrawableRes public static final int emoji_1f4a4 = 0x7f080217;
		@DrawableRes public static final int emoji_1f4a5 = 0x7f080218;
		@DrawableRes public static final int emoji_1f4a6 = 0x7f080219;
		@DrawableRes public static final int emoji_1f4a7 = 0x7f08021a;
		@DrawableRes public static final int emoji_1f4a8 = 0x7f08021b;
		@DrawableRes public static final int emoji_1f4a9 = 0x7f08021c;
		@DrawableRes public static final int emoji_1f4aa = 0x7f08021d;
		@DrawableRes public static final int emoji_1f4ab = 0x7f08021e;
		@DrawableRes public static final int emoji_1f4ac = 0x7f08021f;
		@DrawableRes public static final int emoji_1f4ad = 0x7f080220;
		@DrawableRes public static final int emoji_1f4ae = 0x7f080221;
		@DrawableRes public static final int emoji_1f4af = 0x7f080222;
		@DrawableRes public static final int emoji_1f4b0 = 0x7f080223;
		@DrawableRes public static final int emoji_1f4b1 = 0x7f080224;
		@DrawableRes public static final int emoji_1f4b2 = 0x7f080225;
		@DrawableRes public static final int emoji_1f4b3 = 0x7f080226;
		@DrawableRes public static final int emoji_1f4b4 = 0x7f080227;
		@DrawableRes public static final int emoji_1f4b5 = 0x7f080228;
		@DrawableRes public static final int emoji_1f4b6 = 0x7f080229;
		@DrawableRes public static final int emoji_1f4b7 = 0x7f08022a;
		@DrawableRes public static final int emoji_1f4b8 = 0x7f08022b;
		@DrawableRes public static final int emoji_1f4b9 = 0x7f08022c;
		@DrawableRes public static final int emoji_1f4ba = 0x7f08022d;
		@DrawableRes public static final int emoji_1f4bb = 0x7f08022e;
		@DrawableRes public static final int emoji_1f4bc = 0x7f08022f;
		@DrawableRes public static final int emoji_1f4bd = 0x7f080230;
		@DrawableRes public static final int emoji_1f4be = 0x7f080231;
		@DrawableRes public static final int emoji_1f4bf = 0x7f080232;
		@DrawableRes public static final int emoji_1f4c0 = 0x7f080233;
		@DrawableRes public static final int emoji_1f4c1 = 0x7f080234;
		@DrawableRes public static final int emoji_1f4c2 = 0x7f080235;
		@DrawableRes public static final int emoji_1f4c3 = 0x7f080236;
		@DrawableRes public static final int emoji_1f4c4 = 0x7f080237;
		@DrawableRes public static final int emoji_1f4c5 = 0x7f080238;
		@DrawableRes public static final int emoji_1f4c6 = 0x7f080239;
		@DrawableRes public static final int emoji_1f4c7 = 0x7f08023a;
		@DrawableRes public static final int emoji_1f4c8 = 0x7f08023b;
		@DrawableRes public static final int emoji_1f4c9 = 0x7f08023c;
		@DrawableRes public static final int emoji_1f4ca = 0x7f08023d;
		@DrawableRes public static final int emoji_1f4cb = 0x7f08023e;
		@DrawableRes public static final int emoji_1f4cc = 0x7f08023f;
		@DrawableRes public static final int emoji_1f4cd = 0x7f080240;
		@DrawableRes public static final int emoji_1f4ce = 0x7f080241;
		@DrawableRes public static final int emoji_1f4cf = 0x7f080242;
		@DrawableRes public static final int emoji_1f4d0 = 0x7f080243;
		@DrawableRes public static final int emoji_1f4d1 = 0x7f080244;
		@DrawableRes public static final int emoji_1f4d2 = 0x7f080245;
		@DrawableRes public static final int emoji_1f4d3 = 0x7f080246;
		@DrawableRes public static final int emoji_1f4d4 = 0x7f080247;
		@DrawableRes public static final int emoji_1f4d5 = 0x7f080248;
		@DrawableRes public static final int emoji_1f4d6 = 0x7f080249;
		@DrawableRes public static final int emoji_1f4d7 = 0x7f08024a;
		@DrawableRes public static final int emoji_1f4d8 = 0x7f08024b;
		@DrawableRes public static final int emoji_1f4d9 = 0x7f08024c;
		@DrawableRes public static final int emoji_1f4da = 0x7f08024d;
		@DrawableRes public static final int emoji_1f4db = 0x7f08024e;
		@DrawableRes public static final int emoji_1f4dc = 0x7f08024f;
		@DrawableRes public static final int emoji_1f4dd = 0x7f080250;
		@DrawableRes public static final int emoji_1f4de = 0x7f080251;
		@DrawableRes public static final int emoji_1f4df = 0x7f080252;
		@DrawableRes public static final int emoji_1f4e0 = 0x7f080253;
		@DrawableRes public static final int emoji_1f4e1 = 0x7f080254;
		@DrawableRes public static final int emoji_1f4e2 = 0x7f080255;
		@DrawableRes public static final int emoji_1f4e3 = 0x7f080256;
		@DrawableRes public static final int emoji_1f4e4 = 0x7f080257;
		@DrawableRes public static final int emoji_1f4e5 = 0x7f080258;
		@DrawableRes public static final int emoji_1f4e6 = 0x7f080259;
		@DrawableRes public static final int emoji_1f4e7 = 0x7f08025a;
		@DrawableRes public static final int emoji_1f4e8 = 0x7f08025b;
		@DrawableRes public static final int emoji_1f4e9 = 0x7f08025c;
		@DrawableRes public static final int emoji_1f4ea = 0x7f08025d;
		@DrawableRes public static final int emoji_1f4eb = 0x7f08025e;
		@DrawableRes public static final int emoji_1f4ec = 0x7f08025f;
		@DrawableRes public static final int emoji_1f4ed = 0x7f080260;
		@DrawableRes public static final int emoji_1f4ee = 0x7f080261;
		@DrawableRes public static final int emoji_1f4ef = 0x7f080262;
		@DrawableRes public static final int emoji_1f4f0 = 0x7f080263;
		@DrawableRes public static final int emoji_1f4f1 = 0x7f080264;
		@DrawableRes public static final int emoji_1f4f2 = 0x7f080265;
		@DrawableRes public static final int emoji_1f4f3 = 0x7f080266;
		@DrawableRes public static final int emoji_1f4f4 = 0x7f080267;
		@DrawableRes public static final int emoji_1f4f5 = 0x7f080268;
		@DrawableRes public static final int emoji_1f4f6 = 0x7f080269;
		@DrawableRes public static final int emoji_1f4f7 = 0x7f08026a;
		/**
		 * emoji_1f4f7 (0x26a) is followed by emoji_1f4f9 (0x26b). Entries count the declared
		 * names, so any lookup table keyed by suffix would have to be built by name, not by
		 * offset.
		 */
		@DrawableRes public static final int emoji_1f4f9 = 0x7f08026b;
		@DrawableRes public static final int emoji_1f4fa = 0x7f08026c;
		@DrawableRes public static final int emoji_1f4fb = 0x7f08026d;
		@DrawableRes public static final int emoji_1f4fc = 0x7f08026e;
		@DrawableRes public static final int emoji_1f500 = 0x7f08026f;
		@DrawableRes public static final int emoji_1f501 = 0x7f080270;
		@DrawableRes public static final int emoji_1f502 = 0x7f080271;
		@DrawableRes public static final int emoji_1f503 = 0x7f080272;
		@DrawableRes public static final int emoji_1f504 = 0x7f080273;
		@DrawableRes public static final int emoji_1f505 = 0x7f080274;
		@DrawableRes public static final int emoji_1f506 = 0x7f080275;
		@DrawableRes public static final int emoji_1f507 = 0x7f080276;
		@DrawableRes public static final int emoji_1f508 = 0x7f080277;
		@DrawableRes public static final int emoji_1f509 = 0x7f080278;
		@DrawableRes public static final int emoji_1f50a = 0x7f080279;
		@DrawableRes public static final int emoji_1f50b = 0x7f08027a;
		@DrawableRes public static final int emoji_1f50c = 0x7f08027b;
		@DrawableRes public static final int emoji_1f50d = 0x7f08027c;
		@DrawableRes public static final int emoji_1f50e = 0x7f08027d;
		@DrawableRes public static final int emoji_1f50f = 0x7f08027e;
		@DrawableRes public static final int emoji_1f510 = 0x7f08027f;
		@DrawableRes public static final int emoji_1f511 = 0x7f080280;
		@DrawableRes public static final int emoji_1f512 = 0x7f080281;
		@DrawableRes public static final int emoji_1f513 = 0x7f080282;
		@DrawableRes public static final int emoji_1f514 = 0x7f080283;
		@DrawableRes public static final int emoji_1f515 = 0x7f080284;
		@DrawableRes public static final int emoji_1f516 = 0x7f080285;
		@DrawableRes public static final int emoji_1f517 = 0x7f080286;
		@DrawableRes public static final int emoji_1f518 = 0x7f080287;
		@DrawableRes public static final int emoji_1f519 = 0x7f080288;
		@DrawableRes public static final int emoji_1f51a = 0x7f080289;
		@DrawableRes public static final int emoji_1f51b = 0x7f08028a;
		@DrawableRes public static final int emoji_1f51c = 0x7f08028b;
		@DrawableRes public static final int emoji_1f51d = 0x7f08028c;
		@DrawableRes public static final int emoji_1f51e = 0x7f08028d;
		@DrawableRes public static final int emoji_1f51f = 0x7f08028e;
		@DrawableRes public static final int emoji_1f520 = 0x7f08028f;
		@DrawableRes public static final int emoji_1f521 = 0x7f080290;
		@DrawableRes public static final int emoji_1f522 = 0x7f080291;
		@DrawableRes public static final int emoji_1f523 = 0x7f080292;
		@DrawableRes public static final int emoji_1f524 = 0x7f080293;
		@DrawableRes public static final int emoji_1f525 = 0x7f080294;
		@DrawableRes public static final int emoji_1f526 = 0x7f080295;
		@DrawableRes public static final int emoji_1f527 = 0x7f080296;
		@DrawableRes public static final int emoji_1f528 = 0x7f080297;
		@DrawableRes public static final int emoji_1f529 = 0x7f080298;
		@DrawableRes public static final int emoji_1f52a = 0x7f080299;
		@DrawableRes public static final int emoji_1f52b = 0x7f08029a;
		@DrawableRes public static final int emoji_1f52c = 0x7f08029b;
		@DrawableRes public static final int emoji_1f52d = 0x7f08029c;
		@DrawableRes public static final int emoji_1f52e = 0x7f08029d;
		@DrawableRes public static final int emoji_1f52f = 0x7f08029e;
		@DrawableRes public static final int emoji_1f530 = 0x7f08029f;
		@DrawableRes public static final int emoji_1f531 = 0x7f0802a0;
		@DrawableRes public static final int emoji_1f532 = 0x7f0802a1;
		@DrawableRes public static final int emoji_1f533 = 0x7f0802a2;
		@DrawableRes public static final int emoji_1f534 = 0x7f0802a3;
		@DrawableRes public static final int emoji_1f535 = 0x7f0802a4;
		@DrawableRes public static final int emoji_1f536 = 0x7f0802a5;
		@DrawableRes public static final int emoji_1f537 = 0x7f0802a6;
		@DrawableRes public static final int emoji_1f538 = 0x7f0802a7;
		@DrawableRes public static final int emoji_1f539 = 0x7f0802a8;
		@DrawableRes public static final int emoji_1f53a = 0x7f0802a9;
		@DrawableRes public static final int emoji_1f53b = 0x7f0802aa;
		@DrawableRes public static final int emoji_1f53c = 0x7f0802ab;
		@DrawableRes public static final int emoji_1f53d = 0x7f0802ac;
		@DrawableRes public static final int emoji_1f550 = 0x7f0802ad;
		@DrawableRes public static final int emoji_1f551 = 0x7f0802ae;
		@DrawableRes public static final int emoji_1f552 = 0x7f0802af;
		@DrawableRes public static final int emoji_1f553 = 0x7f0802b0;
		@DrawableRes public static final int emoji_1f554 = 0x7f0802b1;
		@DrawableRes public static final int emoji_1f555 = 0x7f0802b2;
		@DrawableRes public static final int emoji_1f556 = 0x7f0802b3;
		@DrawableRes public static final int emoji_1f557 = 0x7f0802b4;
		@DrawableRes public static final int emoji_1f558 = 0x7f0802b5;
		@DrawableRes public static final int emoji_1f559 = 0x7f0802b6;
		@DrawableRes public static final int emoji_1f55a = 0x7f0802b7;
		@DrawableRes public static final int emoji_1f55b = 0x7f0802b8;
		@DrawableRes public static final int emoji_1f55c = 0x7f0802b9;
		@DrawableRes public static final int emoji_1f55d = 0x7f0802ba;
		@DrawableRes public static final int emoji_1f55e = 0x7f0802bb;
		@DrawableRes public static final int emoji_1f55f = 0x7f0802bc;
		@DrawableRes public static final int emoji_1f560 = 0x7f0802bd;
		@DrawableRes public static final int emoji_1f561 = 0x7f0802be;
		@DrawableRes public static final int emoji_1f562 = 0x7f0802bf;
		@DrawableRes public static final int emoji_1f563 = 0x7f0802c0;
		@DrawableRes public static final int emoji_1f564 = 0x7f0802c1;
		@DrawableRes public static final int emoji_1f565 = 0x7f0802c2;
		@DrawableRes public static final int emoji_1f566 = 0x7f0802c3;
		@DrawableRes public static final int emoji_1f567 = 0x7f0802c4;
		/**
		 * The suffix jumps from emoji_1f567 (0x2c4) to emoji_1f5fb (0x2c5), and the entry index
		 * simply goes up by one.
		 */
		@DrawableRes public static final int emoji_1f5fb = 0x7f0802c5;
		@DrawableRes public static final int emoji_1f5fc = 0x7f0802c6;
		@DrawableRes public static final int emoji_1f5fd = 0x7f0802c7;
		@DrawableRes public static final int emoji_1f5fe = 0x7f0802c8;
		@DrawableRes public static final int emoji_1f5ff = 0x7f0802c9;
		@DrawableRes public static final int emoji_1f600 = 0x7f0802ca;
		@DrawableRes public static final int emoji_1f601 = 0x7f0802cb;
		@DrawableRes public static final int emoji_1f602 = 0x7f0802cc;
		@DrawableRes public static final int emoji_1f603 = 0x7f0802cd;
		@DrawableRes public static final int emoji_1f604 = 0x7f0802ce;
		@DrawableRes public static final int emoji_1f605 = 0x7f0802cf;
		@DrawableRes public static final int emoji_1f606 = 0x7f0802d0;
		@DrawableRes public static final int emoji_1f607 = 0x7f0802d1;
		@DrawableRes public static final int emoji_1f608 = 0x7f0802d2;
		@DrawableRes public static final int emoji_1f609 = 0x7f0802d3;
		@DrawableRes public static final int emoji_1f60a = 0x7f0802d4;
		@DrawableRes public static final int emoji_1f60b = 0x7f0802d5;
		@DrawableRes public static final int emoji_1f60c = 0x7f0802d6;
		@DrawableRes public static final int emoji_1f60d = 0x7f0802d7;
		@DrawableRes public static final int emoji_1f60e = 0x7f0802d8;
		@DrawableRes public static final int emoji_1f60f = 0x7f0802d9;
		@DrawableRes public static final int emoji_1f610 = 0x7f0802da;
		@DrawableRes public static final int emoji_1f611 = 0x7f0802db;
		@DrawableRes public static final int emoji_1f612 = 0x7f0802dc;
		@DrawableRes public static final int emoji_1f613 = 0x7f0802dd;
		@DrawableRes public static final int emoji_1f614 = 0x7f0802de;
		@DrawableRes public static final int emoji_1f615 = 0x7f0802df;
		@DrawableRes public static final int emoji_1f616 = 0x7f0802e0;
		@DrawableRes public static final int emoji_1f617 = 0x7f0802e1;
		@DrawableRes public static final int emoji_1f618 = 0x7f0802e2;
		@DrawableRes public static final int emoji_1f619 = 0x7f0802e3;
		@DrawableRes public static final int emoji_1f61a = 0x7f0802e4;
		@DrawableRes public static final int emoji_1f61b = 0x7f0802e5;
		@DrawableRes public static final int emoji_1f61c = 0x7f0802e6;
		@DrawableRes public static final int emoji_1f61d = 0x7f0802e7;
		@DrawableRes public static final int emoji_1f61e = 0x7f0802e8;
		@DrawableRes public static final int emoji_1f61f = 0x7f0802e9;
		@DrawableRes public static final int emoji_1f620 = 0x7f0802ea;
		@DrawableRes public static final int emoji_1f621 = 0x7f0802eb;
		@DrawableRes public static final int emoji_1f622 = 0x7f0802ec;
		@DrawableRes public static final int emoji_1f623 = 0x7f0802ed;
		@DrawableRes public static final int emoji_1f624 = 0x7f0802ee;
		@DrawableRes public static final int emoji_1f625 = 0x7f0802ef;
		@DrawableRes public static final int emoji_1f626 = 0x7f0802f0;
		@DrawableRes public static final int emoji_1f627 = 0x7f0802f1;
		@DrawableRes public static final int emoji_1f628 = 0x7f0802f2;
		@DrawableRes public static final int emoji_1f629 = 0x7f0802f3;
		@DrawableRes public static final int emoji_1f62a = 0x7f0802f4;
		@DrawableRes public static final int emoji_1f62b = 0x7f0802f5;
		@DrawableRes public static final int emoji_1f62c = 0x7f0802f6;
		@DrawableRes public static final int emoji_1f62d = 0x7f0802f7;
		@DrawableRes public static final int emoji_1f62e = 0x7f0802f8;
		@DrawableRes public static final int emoji_1f62f = 0x7f0802f9;
		@DrawableRes public static final int emoji_1f630 = 0x7f0802fa;
		@DrawableRes public static final int emoji_1f631 = 0x7f0802fb;
		@DrawableRes public static final int emoji_1f632 = 0x7f0802fc;
		@DrawableRes public static final int emoji_1f633 = 0x7f0802fd;
		@DrawableRes public static final int emoji_1f634 = 0x7f0802fe;
		@DrawableRes public static final int emoji_1f635 = 0x7f0802ff;
		@DrawableRes public static final int emoji_1f636 = 0x7f080300;
		@DrawableRes public static final int emoji_1f637 = 0x7f080301;
		@DrawableRes public static final int emoji_1f638 = 0x7f080302;
		@DrawableRes public static final int emoji_1f639 = 0x7f080303;
		@DrawableRes public static final int emoji_1f63a = 0x7f080304;
		@DrawableRes public static final int emoji_1f63b = 0x7f080305;
		@DrawableRes public static final int emoji_1f63c = 0x7f080306;
		@DrawableRes public static final int emoji_1f63d = 0x7f080307;
		@DrawableRes public static final int emoji_1f63e = 0x7f080308;
		@DrawableRes public static final int emoji_1f63f = 0x7f080309;
		@DrawableRes public static final int emoji_1f640 = 0x7f08030a;
		@DrawableRes public static final int emoji_1f645 = 0x7f08030b;
		@DrawableRes public static final int emoji_1f646 = 0x7f08030c;
		@DrawableRes public static final int emoji_1f647 = 0x7f08030d;
		@DrawableRes public static final int emoji_1f648 = 0x7f08030e;
		@DrawableRes public static final int emoji_1f649 = 0x7f08030f;
		@DrawableRes public static final int emoji_1f64a = 0x7f080310;
		@DrawableRes public static final int emoji_1f64b = 0x7f080311;
		@DrawableRes public static final int emoji_1f64c = 0x7f080312;
		@DrawableRes public static final int emoji_1f64d = 0x7f080313;
		@DrawableRes public static final int emoji_1f64e = 0x7f080314;
		@DrawableRes public static final int emoji_1f64f = 0x7f080315;
		/**
		 * emoji_1f680 is 0x316. It is the last field before the doc comment; the field below that
		 * comment continues at 0x317.
		 */
		@DrawableRes public static final int emoji_1f680 = 0x7f080316;

        /**
         * Drawable resource ids, declared as constant fields of a nested class.
         */

        @DrawableRes
        public static final int emoji_1f681 = 0x7f080317;

        @DrawableRes
        public static final int emoji_1f682 = 0x7f080318;

        @DrawableRes
        public static final int emoji_1f683 = 0x7f080319;

        @DrawableRes
        public static final int emoji_1f684 = 0x7f08031a;

        @DrawableRes
        public static final int emoji_1f685 = 0x7f08031b;

        @DrawableRes
        public static final int emoji_1f686 = 0x7f08031c;

        @DrawableRes
        public static final int emoji_1f687 = 0x7f08031d;

        @DrawableRes
        public static final int emoji_1f688 = 0x7f08031e;

        @DrawableRes
        public static final int emoji_1f689 = 0x7f08031f;

        @DrawableRes
        public static final int emoji_1f68a = 0x7f080320;

        @DrawableRes
        public static final int emoji_1f68b = 0x7f080321;

        @DrawableRes
        public static final int emoji_1f68c = 0x7f080322;

        @DrawableRes
        public static final int emoji_1f68d = 0x7f080323;

        @DrawableRes
        public static final int emoji_1f68e = 0x7f080324;

        @DrawableRes
        public static final int emoji_1f68f = 0x7f080325;

        @DrawableRes
        public static final int emoji_1f690 = 0x7f080326;

        @DrawableRes
        public static final int emoji_1f691 = 0x7f080327;

        @DrawableRes
        public static final int emoji_1f692 = 0x7f080328;

        @DrawableRes
        public static final int emoji_1f693 = 0x7f080329;

        @DrawableRes
        public static final int emoji_1f694 = 0x7f08032a;

        @DrawableRes
        public static final int emoji_1f695 = 0x7f08032b;

        @DrawableRes
        public static final int emoji_1f696 = 0x7f08032c;

        @DrawableRes
        public static final int emoji_1f697 = 0x7f08032d;

        @DrawableRes
        public static final int emoji_1f698 = 0x7f08032e;

        @DrawableRes
        public static final int emoji_1f699 = 0x7f08032f;

        @DrawableRes
        public static final int emoji_1f69a = 0x7f080330;

        @DrawableRes
        public static final int emoji_1f69b = 0x7f080331;

        @DrawableRes
        public static final int emoji_1f69c = 0x7f080332;

        @DrawableRes
        public static final int emoji_1f69d = 0x7f080333;

        @DrawableRes
        public static final int emoji_1f69e = 0x7f080334;

        @DrawableRes
        public static final int emoji_1f69f = 0x7f080335;

        @DrawableRes
        public static final int emoji_1f6a0 = 0x7f080336;

        @DrawableRes
        public static final int emoji_1f6a1 = 0x7f080337;

        @DrawableRes
        public static final int emoji_1f6a2 = 0x7f080338;

        @DrawableRes
        public static final int emoji_1f6a3 = 0x7f080339;

        @DrawableRes
        public static final int emoji_1f6a4 = 0x7f08033a;

        @DrawableRes
        public static final int emoji_1f6a5 = 0x7f08033b;

        @DrawableRes
        public static final int emoji_1f6a6 = 0x7f08033c;

        @DrawableRes
        public static final int emoji_1f6a7 = 0x7f08033d;

        @DrawableRes
        public static final int emoji_1f6a8 = 0x7f08033e;

        @DrawableRes
        public static final int emoji_1f6a9 = 0x7f08033f;

        @DrawableRes
        public static final int emoji_1f6aa = 0x7f080340;

        @DrawableRes
        public static final int emoji_1f6ab = 0x7f080341;

        @DrawableRes
        public static final int emoji_1f6ac = 0x7f080342;

        @DrawableRes
        public static final int emoji_1f6ad = 0x7f080343;

        @DrawableRes
        public static final int emoji_1f6ae = 0x7f080344;

        @DrawableRes
        public static final int emoji_1f6af = 0x7f080345;

        @DrawableRes
        public static final int emoji_1f6b0 = 0x7f080346;

        @DrawableRes
        public static final int emoji_1f6b1 = 0x7f080347;

        @DrawableRes
        public static final int emoji_1f6b2 = 0x7f080348;

        @DrawableRes
        public static final int emoji_1f6b3 = 0x7f080349;

        @DrawableRes
        public static final int emoji_1f6b4 = 0x7f08034a;

        @DrawableRes
        public static final int emoji_1f6b5 = 0x7f08034b;

        @DrawableRes
        public static final int emoji_1f6b6 = 0x7f08034c;

        @DrawableRes
        public static final int emoji_1f6b7 = 0x7f08034d;

        @DrawableRes
        public static final int emoji_1f6b8 = 0x7f08034e;

        @DrawableRes
        public static final int emoji_1f6b9 = 0x7f08034f;

        @DrawableRes
        public static final int emoji_1f6ba = 0x7f080350;

        @DrawableRes
        public static final int emoji_1f6bb = 0x7f080351;

        @DrawableRes
        public static final int emoji_1f6bc = 0x7f080352;

        @DrawableRes
        public static final int emoji_1f6bd = 0x7f080353;

        @DrawableRes
        public static final int emoji_1f6be = 0x7f080354;

        @DrawableRes
        public static final int emoji_1f6bf = 0x7f080355;

        @DrawableRes
        public static final int emoji_1f6c0 = 0x7f080356;

        @DrawableRes
        public static final int emoji_1f6c1 = 0x7f080357;

        @DrawableRes
        public static final int emoji_1f6c2 = 0x7f080358;

        @DrawableRes
        public static final int emoji_1f6c3 = 0x7f080359;

        @DrawableRes
        public static final int emoji_1f6c4 = 0x7f08035a;

        @DrawableRes
        public static final int emoji_1f6c5 = 0x7f08035b;

        /**
         * Names sort as strings, not as numbers. emoji_203c (0x35c) comes right after emoji_1f6c5
         * (0x35b) because '2' sorts after '1', even though the first suffix is shorter.
         */
        @DrawableRes
        public static final int emoji_203c = 0x7f08035c;

        @DrawableRes
        public static final int emoji_2049 = 0x7f08035d;

        @DrawableRes
        public static final int emoji_2122 = 0x7f08035e;

        @DrawableRes
        public static final int emoji_2139 = 0x7f08035f;

        @DrawableRes
        public static final int emoji_2194 = 0x7f080360;

        @DrawableRes
        public static final int emoji_2195 = 0x7f080361;

        @DrawableRes
        public static final int emoji_2196 = 0x7f080362;

        @DrawableRes
        public static final int emoji_2197 = 0x7f080363;

        @DrawableRes
        public static final int emoji_2198 = 0x7f080364;

        @DrawableRes
        public static final int emoji_2199 = 0x7f080365;

        @DrawableRes
        public static final int emoji_21a9 = 0x7f080366;

        @DrawableRes
        public static final int emoji_21aa = 0x7f080367;

        @DrawableRes
        public static final int emoji_231a = 0x7f080368;

        @DrawableRes
        public static final int emoji_231b = 0x7f080369;

        @DrawableRes
        public static final int emoji_23e9 = 0x7f08036a;

        @DrawableRes
        public static final int emoji_23ea = 0x7f08036b;

        @DrawableRes
        public static final int emoji_23eb = 0x7f08036c;

        @DrawableRes
        public static final int emoji_23ec = 0x7f08036d;

        @DrawableRes
        public static final int emoji_23f0 = 0x7f08036e;

        @DrawableRes
        public static final int emoji_23f3 = 0x7f08036f;

        @DrawableRes
        public static final int emoji_24c2 = 0x7f080370;

        @DrawableRes
        public static final int emoji_25aa = 0x7f080371;

        @DrawableRes
        public static final int emoji_25ab = 0x7f080372;

        @DrawableRes
        public static final int emoji_25b6 = 0x7f080373;

        @DrawableRes
        public static final int emoji_25c0 = 0x7f080374;

        @DrawableRes
        public static final int emoji_25fb = 0x7f080375;

        @DrawableRes
        public static final int emoji_25fc = 0x7f080376;

        @DrawableRes
        public static final int emoji_25fd = 0x7f080377;

        @DrawableRes
        public static final int emoji_25fe = 0x7f080378;

        @DrawableRes
        public static final int emoji_2600 = 0x7f080379;

        @DrawableRes
        public static final int emoji_2601 = 0x7f08037a;

        @DrawableRes
        public static final int emoji_260e = 0x7f08037b;

        @DrawableRes
        public static final int emoji_2611 = 0x7f08037c;

        @DrawableRes
        public static final int emoji_2614 = 0x7f08037d;

        @DrawableRes
        public static final int emoji_2615 = 0x7f08037e;

        @DrawableRes
        public static final int emoji_261d = 0x7f08037f;

        @DrawableRes
        public static final int emoji_263a = 0x7f080380;

        @DrawableRes
        public static final int emoji_2648 = 0x7f080381;

        @DrawableRes
        public static final int emoji_2649 = 0x7f080382;

        @DrawableRes
        public static final int emoji_264a = 0x7f080383;

        @DrawableRes
        public static final int emoji_264b = 0x7f080384;

        @DrawableRes
        public static final int emoji_264c = 0x7f080385;

        @DrawableRes
        public static final int emoji_264d = 0x7f080386;

        @DrawableRes
        public static final int emoji_264e = 0x7f080387;

        @DrawableRes
        public static final int emoji_264f = 0x7f080388;

        @DrawableRes
        public static final int emoji_2650 = 0x7f080389;

        @DrawableRes
        public static final int emoji_2651 = 0x7f08038a;

        @DrawableRes
        public static final int emoji_2652 = 0x7f08038b;

        @DrawableRes
        public static final int emoji_2653 = 0x7f08038c;

        @DrawableRes
        public static final int emoji_2660 = 0x7f08038d;

        @DrawableRes
        public static final int emoji_2663 = 0x7f08038e;

        @DrawableRes
        public static final int emoji_2665 = 0x7f08038f;

        @DrawableRes
        public static final int emoji_2666 = 0x7f080390;

        @DrawableRes
        public static final int emoji_2668 = 0x7f080391;

        @DrawableRes
        public static final int emoji_267b = 0x7f080392;

        @DrawableRes
        public static final int emoji_267f = 0x7f080393;

        @DrawableRes
        public static final int emoji_2693 = 0x7f080394;

        @DrawableRes
        public static final int emoji_26a0 = 0x7f080395;

        @DrawableRes
        public static final int emoji_26a1 = 0x7f080396;

        @DrawableRes
        public static final int emoji_26aa = 0x7f080397;

        @DrawableRes
        public static final int emoji_26ab = 0x7f080398;

        @DrawableRes
        public static final int emoji_26bd = 0x7f080399;

        @DrawableRes
        public static final int emoji_26be = 0x7f08039a;

        @DrawableRes
        public static final int emoji_26c4 = 0x7f08039b;

        @DrawableRes
        public static final int emoji_26c5 = 0x7f08039c;

        @DrawableRes
        public static final int emoji_26ce = 0x7f08039d;

        @DrawableRes
        public static final int emoji_26d4 = 0x7f08039e;

        @DrawableRes
        public static final int emoji_26ea = 0x7f08039f;

        @DrawableRes
        public static final int emoji_26f2 = 0x7f0803a0;

        @DrawableRes
        public static final int emoji_26f3 = 0x7f0803a1;

        @DrawableRes
        public static final int emoji_26f5 = 0x7f0803a2;

        @DrawableRes
        public static final int emoji_26fa = 0x7f0803a3;

        @DrawableRes
        public static final int emoji_26fd = 0x7f0803a4;

        @DrawableRes
        public static final int emoji_2702 = 0x7f0803a5;

        @DrawableRes
        public static final int emoji_2705 = 0x7f0803a6;

        @DrawableRes
        public static final int emoji_2708 = 0x7f0803a7;

        @DrawableRes
        public static final int emoji_2709 = 0x7f0803a8;

        @DrawableRes
        public static final int emoji_270a = 0x7f0803a9;

        @DrawableRes
        public static final int emoji_270b = 0x7f0803aa;

        @DrawableRes
        public static final int emoji_270c = 0x7f0803ab;

        @DrawableRes
        public static final int emoji_270f = 0x7f0803ac;

        @DrawableRes
        public static final int emoji_2712 = 0x7f0803ad;

        @DrawableRes
        public static final int emoji_2714 = 0x7f0803ae;

        @DrawableRes
        public static final int emoji_2716 = 0x7f0803af;

        @DrawableRes
        public static final int emoji_2728 = 0x7f0803b0;

        @DrawableRes
        public static final int emoji_2733 = 0x7f0803b1;

        @DrawableRes
        public static final int emoji_2734 = 0x7f0803b2;

        @DrawableRes
        public static final int emoji_2744 = 0x7f0803b3;

        @DrawableRes
        public static final int emoji_2747 = 0x7f0803b4;

        @DrawableRes
        public static final int emoji_274c = 0x7f0803b5;

        @DrawableRes
        public static final int emoji_274e = 0x7f0803b6;

        @DrawableRes
        public static final int emoji_2753 = 0x7f0803b7;

        @DrawableRes
        public static final int emoji_2754 = 0x7f0803b8;

        @DrawableRes
        public static final int emoji_2755 = 0x7f0803b9;

        @DrawableRes
        public static final int emoji_2757 = 0x7f0803ba;

        @DrawableRes
        public static final int emoji_2764 = 0x7f0803bb;

        @DrawableRes
        public static final int emoji_2795 = 0x7f0803bc;

        @DrawableRes
        public static final int emoji_2796 = 0x7f0803bd;

        @DrawableRes
        public static final int emoji_2797 = 0x7f0803be;

        @DrawableRes
        public static final int emoji_27a1 = 0x7f0803bf;

        @DrawableRes
        public static final int emoji_27b0 = 0x7f0803c0;

        @DrawableRes
        public static final int emoji_27bf = 0x7f0803c1;

        @DrawableRes
        public static final int emoji_2934 = 0x7f0803c2;

        @DrawableRes
        public static final int emoji_2935 = 0x7f0803c3;

        /**
         * Lowercase hex-style letters sort after digits. So emoji_2935 (0x3c3) comes before
         * emoji_2b05 (0x3c4), and emoji_2b55 (0x3ca) comes before emoji_3030 (0x3cb).
         */
        @DrawableRes
        public static final int emoji_2b05 = 0x7f0803c4;

        @DrawableRes
        public static final int emoji_2b06 = 0x7f0803c5;

        @DrawableRes
        public static final int emoji_2b07 = 0x7f0803c6;

        @DrawableRes
        public static final int emoji_2b1b = 0x7f0803c7;

        @DrawableRes
        public static final int emoji_2b1c = 0x7f0803c8;

        @DrawableRes
        public static final int emoji_2b50 = 0x7f0803c9;

        @DrawableRes
        public static final int emoji_2b55 = 0x7f0803ca;

        @DrawableRes
        public static final int emoji_3030 = 0x7f0803cb;

        @DrawableRes
        public static final int emoji_303d = 0x7f0803cc;

        @DrawableRes
        public static final int emoji_3297 = 0x7f0803cd;

        /**
         * The last emoji_ drawable, 0x7f0803ce. The next name, et_activation_rounded_rectangle,
         * gets 0x3cf because "et" sorts after "emoji".
         */
        @DrawableRes
        public static final int emoji_3299 = 0x7f0803ce;

        @DrawableRes
        public static final int et_activation_rounded_rectangle = 0x7f0803cf;

        @DrawableRes
        public static final int fenggexian = 0x7f0803d0;

        @DrawableRes
        public static final int gif_tag = 0x7f0803d1;

        @DrawableRes
        public static final int horizontal_progress = 0x7f0803d2;

        @DrawableRes
        public static final int ic_camera = 0x7f0803d3;

        @DrawableRes
        public static final int ic_check = 0x7f0803d4;

        @DrawableRes
        public static final int ic_checked = 0x7f0803d5;

        @DrawableRes
        public static final int ic_delete_photo = 0x7f0803d6;

        /**
         * Each ic_emoji_*_light group has three ids: the base name, then _activated, then _normal.
         * For nature these are 0x3d7, 0x3d8 and 0x3d9, in string order.
         */
        @DrawableRes
        public static final int ic_emoji_nature_light = 0x7f0803d7;

        @DrawableRes
        public static final int ic_emoji_nature_light_activated = 0x7f0803d8;

        @DrawableRes
        public static final int ic_emoji_nature_light_normal = 0x7f0803d9;

        @DrawableRes
        public static final int ic_emoji_objects_light = 0x7f0803da;

        @DrawableRes
        public static final int ic_emoji_objects_light_activated = 0x7f0803db;

        @DrawableRes
        public static final int ic_emoji_objects_light_normal = 0x7f0803dc;

        @DrawableRes
        public static final int ic_emoji_people_light = 0x7f0803dd;

        @DrawableRes
        public static final int ic_emoji_people_light_activated = 0x7f0803de;

        @DrawableRes
        public static final int ic_emoji_people_light_normal = 0x7f0803df;

        @DrawableRes
        public static final int ic_emoji_places_light = 0x7f0803e0;

        @DrawableRes
        public static final int ic_emoji_places_light_activated = 0x7f0803e1;

        @DrawableRes
        public static final int ic_emoji_places_light_normal = 0x7f0803e2;

        @DrawableRes
        public static final int ic_emoji_recent_light = 0x7f0803e3;

        @DrawableRes
        public static final int ic_emoji_recent_light_activated = 0x7f0803e4;

        @DrawableRes
        public static final int ic_emoji_recent_light_normal = 0x7f0803e5;

        @DrawableRes
        public static final int ic_emoji_symbols_light = 0x7f0803e6;

        @DrawableRes
        public static final int ic_emoji_symbols_light_activated = 0x7f0803e7;

        @DrawableRes
        public static final int ic_emoji_symbols_light_normal = 0x7f0803e8;

        @DrawableRes
        public static final int ic_launcher = 0x7f0803e9;

        @DrawableRes
        public static final int ic_launcher_background = 0x7f0803ea;

        @DrawableRes
        public static final int ic_launcher_foreground = 0x7f0803eb;

        @DrawableRes
        public static final int ic_loading_rotate = 0x7f0803ec;

        @DrawableRes
        public static final int ic_placeholder = 0x7f0803ed;

        @DrawableRes
        public static final int ic_pulltorefresh_arrow = 0x7f0803ee;

        @DrawableRes
        public static final int ic_video_play = 0x7f0803ef;

        @DrawableRes
        public static final int icon_audio = 0x7f0803f0;

        @DrawableRes
        public static final int image_placeholder = 0x7f0803f1;

        @DrawableRes
        public static final int item_select_bg = 0x7f0803f2;

        @DrawableRes
        public static final int keyboard_background_holo = 0x7f0803f3;

        @DrawableRes
        public static final int kprogresshud_spinner = 0x7f0803f4;

        /**
         * The loading frames use two-digit numbers, so string order and numeric order agree.
         * loading_09 is 0x3fd and loading_10 is 0x3fe, right after it, and all twelve frames take
         * 0x3f5 to 0x400 in frame order.
         */
        @DrawableRes
        public static final int loading_01 = 0x7f0803f5;

        @DrawableRes
        public static final int loading_02 = 0x7f0803f6;

        @DrawableRes
        public static final int loading_03 = 0x7f0803f7;

        @DrawableRes
        public static final int loading_04 = 0x7f0803f8;

        @DrawableRes
        public static final int loading_05 = 0x7f0803f9;

        @DrawableRes
        public static final int loading_06 = 0x7f0803fa;

        @DrawableRes
        public static final int loading_07 = 0x7f0803fb;

        @DrawableRes
        public static final int loading_08 = 0x7f0803fc;

        @DrawableRes
        public static final int loading_09 = 0x7f0803fd;

        @DrawableRes
        public static final int loading_10 = 0x7f0803fe;

        @DrawableRes
        public static final int loading_11 = 0x7f0803ff;

        @DrawableRes
        public static final int loading_12 = 0x7f080400;

        @DrawableRes
        public static final int login_button_bg = 0x7f080401;

        @DrawableRes
        public static final int login_rounded_rectangle = 0x7f080402;

        @DrawableRes
        public static final int logout_button_shape = 0x7f080403;

        @DrawableRes
        public static final int main_background_gradient = 0x7f080404;

        @DrawableRes
        public static final int main_top_rounded_bg = 0x7f080405;

        @DrawableRes
        public static final int menu_pop_bg = 0x7f080406;

        @DrawableRes
        public static final int mobile_login_rounded_rectangle = 0x7f080407;

        @DrawableRes
        public static final int more_1x = 0x7f080408;

        @DrawableRes
        public static final int my_black_cursor = 0x7f080409;

        @DrawableRes
        public static final int my_cursor = 0x7f08040a;

        @DrawableRes
        public static final int navigation_empty_icon = 0x7f08040b;

        @DrawableRes
        public static final int notification_action_background = 0x7f08040c;

        @DrawableRes
        public static final int notification_bg = 0x7f08040d;

        @DrawableRes
        public static final int notification_bg_low = 0x7f08040e;

        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f08040f;

        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f080410;

        @DrawableRes
        public static final int notification_bg_normal = 0x7f080411;

        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f080412;

        @DrawableRes
        public static final int notification_icon_background = 0x7f080413;

        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f080414;

        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f080415;

        @DrawableRes
        public static final int notification_tile_bg = 0x7f080416;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f080417;

        @DrawableRes
        public static final int num_oval = 0x7f080418;

        @DrawableRes
        public static final int orange_oval = 0x7f080419;

        /**
         * The orca_ drawables take a block from 0x41a to 0x437. Within it, *_normal sorts before
         * *_pressed, so each pair is adjacent, for example 0x41a and 0x41b for attach_camera.
         */
        @DrawableRes
        public static final int orca_attach_camera_normal = 0x7f08041a;

        @DrawableRes
        public static final int orca_attach_camera_pressed = 0x7f08041b;

        @DrawableRes
        public static final int orca_attach_location_normal = 0x7f08041c;

        @DrawableRes
        public static final int orca_attach_location_pressed = 0x7f08041d;

        @DrawableRes
        public static final int orca_attach_photo_normal = 0x7f08041e;

        @DrawableRes
        public static final int orca_attach_photo_pressed = 0x7f08041f;

        @DrawableRes
        public static final int orca_attachments_arrow = 0x7f080420;

        @DrawableRes
        public static final int orca_attachments_arrow_reversed = 0x7f080421;

        @DrawableRes
        public static final int orca_composer_divider_horizontal = 0x7f080422;

        @DrawableRes
        public static final int orca_composer_divider_vertical = 0x7f080423;

        @DrawableRes
        public static final int orca_composer_popup_active_normal = 0x7f080424;

        @DrawableRes
        public static final int orca_composer_popup_active_pressed = 0x7f080425;

        @DrawableRes
        public static final int orca_composer_popup_normal = 0x7f080426;

        @DrawableRes
        public static final int orca_composer_popup_pressed = 0x7f080427;

        @DrawableRes
        public static final int orca_composer_tab = 0x7f080428;

        @DrawableRes
        public static final int orca_composer_tab_active = 0x7f080429;

        @DrawableRes
        public static final int orca_composer_tab_dark = 0x7f08042a;

        @DrawableRes
        public static final int orca_composer_tab_pressed = 0x7f08042b;

        @DrawableRes
        public static final int orca_composer_top_divider = 0x7f08042c;

        @DrawableRes
        public static final int orca_emoji_backspace_back_normal = 0x7f08042d;

        @DrawableRes
        public static final int orca_emoji_backspace_front_normal = 0x7f08042e;

        @DrawableRes
        public static final int orca_emoji_backspace_front_pressed = 0x7f08042f;

        @DrawableRes
        public static final int orca_emoji_category_cars = 0x7f080430;

        @DrawableRes
        public static final int orca_emoji_category_nature = 0x7f080431;

        @DrawableRes
        public static final int orca_emoji_category_objects = 0x7f080432;

        @DrawableRes
        public static final int orca_emoji_category_people = 0x7f080433;

        @DrawableRes
        public static final int orca_emoji_category_punctuation = 0x7f080434;

        @DrawableRes
        public static final int orca_emoji_more_back_normal = 0x7f080435;

        @DrawableRes
        public static final int orca_emoji_more_front_normal = 0x7f080436;

        @DrawableRes
        public static final int orca_emoji_more_front_pressed = 0x7f080437;

        /**
         * p_seekbar_thumb_normal (0x438) and _pressed (0x439) come right after the orca_ block,
         * because 'p' follows 'o'.
         */
        @DrawableRes
        public static final int p_seekbar_thumb_normal = 0x7f080438;

        @DrawableRes
        public static final int p_seekbar_thumb_pressed = 0x7f080439;

        @DrawableRes
        public static final int picture_audio = 0x7f08043a;

        @DrawableRes
        public static final int picture_back = 0x7f08043b;

        @DrawableRes
        public static final int picture_btn_music_shape = 0x7f08043c;

        @DrawableRes
        public static final int picture_checkbox_selector = 0x7f08043d;

        @DrawableRes
        public static final int picture_layer_progress = 0x7f08043e;

        /**
         * From here the annotation is written fully qualified. It is the same DrawableRes type as
         * the imported one used above, so lint treats these fields the same way.
         */
        @android.support.annotation.DrawableRes
        public static final int picture_sb_thumb = 0x7f08043f;
        
        @android.support.annotation.DrawableRes
        public static final int picture_warning = 0x7f080440;
        
        @android.support.annotation.DrawableRes
        public static final int progressbar = 0x7f080441;
        
        @android.support.annotation.DrawableRes
        public static final int progressloading = 0x7f080442;
        
        @android.support.annotation.DrawableRes
        public static final int rounded_add_shape = 0x7f080443;
        
        @android.support.annotation.DrawableRes
        public static final int rounded_bg = 0x7f080444;
        
        @android.support.annotation.DrawableRes
        public static final int rounded_bg_blue = 0x7f080445;
        
        @android.support.annotation.DrawableRes
        public static final int sel = 0x7f080446;
        
        @android.support.annotation.DrawableRes
        public static final int sel_qq = 0x7f080447;
        
        @android.support.annotation.DrawableRes
        public static final int sym_keyboard_delete_holo_dark = 0x7f080448;
        
        @android.support.annotation.DrawableRes
        public static final int toast_background = 0x7f080449;
        
        @android.support.annotation.DrawableRes
        public static final int tooltip_frame_dark = 0x7f08044a;
        
        @android.support.annotation.DrawableRes
        public static final int tooltip_frame_light = 0x7f08044b;
        
        /**
         * Also declared under color as 0x7f0600c8. R2.drawable.transparent is 0x7f08044c; both
         * have entry-like low bytes but different type bytes, so each call site needs the one its
         * API expects.
         */
        @android.support.annotation.DrawableRes
        public static final int transparent = 0x7f08044c;
        
        @android.support.annotation.DrawableRes
        public static final int transparent_rounded_rectangle = 0x7f08044d;
        
        @android.support.annotation.DrawableRes
        public static final int tv_bg_enable_disable_selector = 0x7f08044e;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_angle = 0x7f08044f;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_crop = 0x7f080450;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_cross = 0x7f080451;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_delete_photo = 0x7f080452;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_done = 0x7f080453;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_next = 0x7f080454;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_reset = 0x7f080455;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_rotate = 0x7f080456;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_ic_scale = 0x7f080457;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_oval_true = 0x7f080458;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_shadow_upside = 0x7f080459;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_vector_ic_crop = 0x7f08045a;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_vector_loader = 0x7f08045b;
        
        @android.support.annotation.DrawableRes
        public static final int ucrop_vector_loader_animated = 0x7f08045c;
        
        /**
         * ui_icon (0x45d) and ui_tongzhilan (0x45e) follow ucrop_vector_loader_animated (0x45c),
         * because "ui" sorts after "uc".
         */
        @android.support.annotation.DrawableRes
        public static final int ui_icon = 0x7f08045d;
        
        @android.support.annotation.DrawableRes
        public static final int ui_tongzhilan = 0x7f08045e;
        
        @android.support.annotation.DrawableRes
        public static final int update_beizhu_shape = 0x7f08045f;
        
        @android.support.annotation.DrawableRes
        public static final int video_icon = 0x7f080460;
        
        /**
         * The highest drawable id here, 0x7f080461. It sits between the lowest drawable value,
         * 0x7f080007, and the next type byte.
         */
        @android.support.annotation.DrawableRes
        public static final int white_background5 = 0x7f080461;

  }


    /**
     * Dimension resource ids with type byte 0x07, starting at entry 0 with 0x7f070000. DimenRes is
     * not among the imports, so each annotation in this class is written with its full package
     * name. Each field holds only an id; the size itself is read from resources at run time, not
     * from this int.
     */
    public static final class dimen {
        /**
         * The first dimen entry, 0x7f070000. Its low 16 bits are zero, which is a valid entry
         * index and not an unset value.
         */
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f070000;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f070001;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f070002;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f070003;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f070004;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f070005;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070006;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f070007;

         @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f070008;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f070009;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_button_min_height_material = 0x7f07000e;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_material = 0x7f07000f;
        
         @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
        
         @android.support.annotation.DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
        
         @android.support.annotation.DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f070012;
        
         @android.support.annotation.DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f070013;
        
         @android.support.annotation.DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f070014;
        
         @android.support.annotation.DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f070015;
        
         @android.support.annotation.DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f070016;
        
         @android.support.annotation.DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
        
         @android.support.annotation.DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f070018;
        
         @android.support.annotation.DimenRes
        public static final int abc_control_corner_material = 0x7f070019;
        
         @android.support.annotation.DimenRes
        public static final int abc_control_inset_material = 0x7f07001a;

         @android.support.annotation.DimenRes
        public static final int abc_control_padding_material = 0x7f07001b;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f07001c;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f07001d;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f07001e;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f07001f;

         @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070020;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070021;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_major = 0x7f070022;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f070023;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_material = 0x7f070024;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f070025;
        
         @android.support.annotation.DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f070026;
        
         /**
          * The name says alpha, but the constant is still just a dimen id, 0x7f070027. Its value
          * does not depend on what the name suggests.
          */
         @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f070027;

        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f070028;
        
         @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f070029;
        
         @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f07002a;
        
         @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002b;
        
         @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f07002c;

         @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f07002d;
        
         @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f07002e;
        
         @android.support.annotation.DimenRes
        public static final int abc_floating_window_z = 0x7f07002f;

         @android.support.annotation.DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f070030;
        
         @android.support.annotation.DimenRes
        public static final int abc_panel_menu_list_width = 0x7f070031;

         @android.support.annotation.DimenRes
        public static final int abc_progress_bar_height_material = 0x7f070032;
        
         @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_height = 0x7f070033;
        
         @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_width = 0x7f070034;
        
         @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f070035;
        
         @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f070036;
        
         @android.support.annotation.DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f070037;
        
         @android.support.annotation.DimenRes
        public static final int abc_switch_padding = 0x7f070038;

         @android.support.annotation.DimenRes
        public static final int abc_text_size_body_1_material = 0x7f070039;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_body_2_material = 0x7f07003a;

         @android.support.annotation.DimenRes
        public static final int abc_text_size_button_material = 0x7f07003b;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_caption_material = 0x7f07003c;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_display_1_material = 0x7f07003d;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_display_2_material = 0x7f07003e;

         @android.support.annotation.DimenRes
        public static final int abc_text_size_display_3_material = 0x7f07003f;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_display_4_material = 0x7f070040;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_headline_material = 0x7f070041;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_large_material = 0x7f070042;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_medium_material = 0x7f070043;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f070044;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_material = 0x7f070045;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_small_material = 0x7f070046;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_subhead_material = 0x7f070047;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f070048;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material = 0x7f070049;
        
         @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f07004a;
        
         @android.support.annotation.DimenRes
        public static final int activity_horizontal_margin = 0x7f07004b;
        
         @android.support.annotation.DimenRes
        public static final int activity_top_title_height = 0x7f07004c;
    
         @android.support.annotation.DimenRes
        public static final int activity_vertical_margin = 0x7f07004d;
        
         @android.support.annotation.DimenRes
        public static final int album_list_img_height = 0x7f07004e;
        
         @android.support.annotation.DimenRes
        public static final int album_list_img_width = 0x7f07004f;
        
         @android.support.annotation.DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f070050;
        
         @android.support.annotation.DimenRes
        public static final int cardview_default_elevation = 0x7f070051;
        
         @android.support.annotation.DimenRes
        public static final int cardview_default_radius = 0x7f070052;

         @android.support.annotation.DimenRes
        public static final int chat_image_height_dif = 0x7f070053;
        
         @android.support.annotation.DimenRes
        public static final int chat_image_maxbounds_1_1 = 0x7f070054;
        
         @android.support.annotation.DimenRes
        public static final int chat_image_maxbounds_max_size_16_9 = 0x7f070055;
        
         @android.support.annotation.DimenRes
        public static final int chat_image_maxbounds_max_size_4_3 = 0x7f070056;
        
         @android.support.annotation.DimenRes
        public static final int chat_image_maxbounds_min_size_16_9 = 0x7f070057;
        
         @android.support.annotation.DimenRes
        public static final int chat_image_maxbounds_min_size_4_3 = 0x7f070058;
        
         @android.support.annotation.DimenRes
        public static final int chat_image_width_dif = 0x7f070059;
        
         /**
          * The name is used as written. commont_text_size is 0x7f07005a and sorts between
          * chat_image_width_dif (0x59) and compat_button_inset_horizontal_material (0x5b).
          */
         @android.support.annotation.DimenRes
        public static final int commont_text_size = 0x7f07005a;

         @android.support.annotation.DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f07005b;
        
         @android.support.annotation.DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f07005c;
        
         @android.support.annotation.DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f07005d;
        
         @android.support.annotation.DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f07005e;
        
         @android.support.annotation.DimenRes
        public static final int compat_control_corner_material = 0x7f07005f;
        
         @android.support.annotation.DimenRes
        public static final int default_internalPadding = 0x7f070060;
        
         @android.support.annotation.DimenRes
        public static final int default_itemSize = 0x7f070061;
        
         @android.support.annotation.DimenRes
        public static final int default_lineWidth = 0x7f070062;

        @android.support.annotation.DimenRes
        public static final int design_appbar_elevation = 0x7f070063;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f070064;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f070065;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f070066;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_height = 0x7f070067;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f070068;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f070069;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_margin = 0x7f07006a;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f07006b;

        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f07006c;

        @android.support.annotation.DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f07006d;

        @android.support.annotation.DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f07006e;

        @android.support.annotation.DimenRes
        public static final int design_fab_border_width = 0x7f07006f;

        @android.support.annotation.DimenRes
        public static final int design_fab_elevation = 0x7f070070;

        @android.support.annotation.DimenRes
        public static final int design_fab_image_size = 0x7f070071;

        @android.support.annotation.DimenRes
        public static final int design_fab_size_mini = 0x7f070072;

        @android.support.annotation.DimenRes
        public static final int design_fab_size_normal = 0x7f070073;

        @android.support.annotation.DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f070074;

        @android.support.annotation.DimenRes
        public static final int design_navigation_elevation = 0x7f070075;

        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_padding = 0x7f070076;

        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_size = 0x7f070077;

        @android.support.annotation.DimenRes
        public static final int design_navigation_max_width = 0x7f070078;

        @android.support.annotation.DimenRes
        public static final int design_navigation_padding_bottom = 0x7f070079;

        @android.support.annotation.DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f07007a;

        @android.support.annotation.DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f07007b;

        @android.support.annotation.DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f07007c;

        @android.support.annotation.DimenRes
        public static final int design_snackbar_elevation = 0x7f07007d;
        
         @android.support.annotation.DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f07007e;
        
         @android.support.annotation.DimenRes
        public static final int design_snackbar_max_width = 0x7f07007f;
        
         @android.support.annotation.DimenRes
        public static final int design_snackbar_min_width = 0x7f070080;
        
         @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f070081;
        
         @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f070082;
        
         @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f070083;
        
         @android.support.annotation.DimenRes
        public static final int design_snackbar_text_size = 0x7f070084;
        
         @android.support.annotation.DimenRes
        public static final int design_tab_max_width = 0x7f070085;
        
         @android.support.annotation.DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f070086;
        
         @android.support.annotation.DimenRes
        public static final int design_tab_text_size = 0x7f070087;
        
         @android.support.annotation.DimenRes
        public static final int design_tab_text_size_2line = 0x7f070088;
        
         @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_dark = 0x7f070089;
        
         @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_light = 0x7f07008a;
        
         @android.support.annotation.DimenRes
        public static final int dividing_height = 0x7f07008b;
        
         /**
          * The name is a word, not the size. eighteen is 0x7f07008c, and because of string order
          * it sits apart from fifteen (0x90), nineteen (0xa7), seventeen (0xb8), sixteen (0xb9)
          * and twelve (0xd5).
          */
         @android.support.annotation.DimenRes
        public static final int eighteen = 0x7f07008c;
        
         @android.support.annotation.DimenRes
        public static final int fastscroll_default_thickness = 0x7f07008d;
        
         @android.support.annotation.DimenRes
        public static final int fastscroll_margin = 0x7f07008e;
        
         @android.support.annotation.DimenRes
        public static final int fastscroll_minimum_range = 0x7f07008f;
        
         @android.support.annotation.DimenRes
        public static final int fifteen = 0x7f070090;
        
         @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_colored = 0x7f070091;
        
         @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_dark = 0x7f070092;

         @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_light = 0x7f070093;
        
         @android.support.annotation.DimenRes
        public static final int hint_alpha_material_dark = 0x7f070094;
        
         @android.support.annotation.DimenRes
        public static final int hint_alpha_material_light = 0x7f070095;
        
         @android.support.annotation.DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f070096;
        
         @android.support.annotation.DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f070097;
        
         @android.support.annotation.DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070098;
        
         @android.support.annotation.DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070099;
        
         @android.support.annotation.DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f07009a;
        
         @android.support.annotation.DimenRes
        public static final int margin_top = 0x7f07009b;

         @android.support.annotation.DimenRes
        public static final int misscall_call_ignorebtn_marginbottom = 0x7f07009c;
        
         @android.support.annotation.DimenRes
        public static final int misscall_call_trytosay_marginbottom = 0x7f07009d;
        
         @android.support.annotation.DimenRes
        public static final int misscall_callbtn_size = 0x7f07009e;
        
         @android.support.annotation.DimenRes
        public static final int misscall_calllist_margintop = 0x7f07009f;
        
         @android.support.annotation.DimenRes
        public static final int misscall_calllist_title_margintop = 0x7f0700a0;
        
         @android.support.annotation.DimenRes
        public static final int misscall_head_size = 0x7f0700a1;
        
         @android.support.annotation.DimenRes
        public static final int misscall_layout_marginbottom = 0x7f0700a2;
        
         @android.support.annotation.DimenRes
        public static final int misscall_name_marginleft = 0x7f0700a3;
        
         @android.support.annotation.DimenRes
        public static final int misscall_name_textsize = 0x7f0700a4;
        
         @android.support.annotation.DimenRes
        public static final int misscall_time_margintop = 0x7f0700a5;
        
         @android.support.annotation.DimenRes
        public static final int misscall_time_textsize = 0x7f0700a6;
        
         @android.support.annotation.DimenRes
        public static final int nineteen = 0x7f0700a7;

         @android.support.annotation.DimenRes
        public static final int notification_action_icon_size = 0x7f0700a8;
        
         @android.support.annotation.DimenRes
        public static final int notification_action_text_size = 0x7f0700a9;
        
         @android.support.annotation.DimenRes
        public static final int notification_big_circle_margin = 0x7f0700aa;
        
         @android.support.annotation.DimenRes
        public static final int notification_content_margin_start = 0x7f0700ab;
        
         @android.support.annotation.DimenRes
        public static final int notification_large_icon_height = 0x7f0700ac;
        
         @android.support.annotation.DimenRes
        public static final int notification_large_icon_width = 0x7f0700ad;
        
         @android.support.annotation.DimenRes
        public static final int notification_main_column_padding_top = 0x7f0700ae;
        
         @android.support.annotation.DimenRes
        public static final int notification_media_narrow_margin = 0x7f0700af;
        
         @android.support.annotation.DimenRes
        public static final int notification_right_icon_size = 0x7f0700b0;
        
         @android.support.annotation.DimenRes
        public static final int notification_right_side_padding_top = 0x7f0700b1;
        
         @android.support.annotation.DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0700b2;
        
         @android.support.annotation.DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0700b3;

        @android.support.annotation.DimenRes
        public static final int notification_subtext_size = 0x7f0700b4;
        
         @android.support.annotation.DimenRes
        public static final int notification_top_pad = 0x7f0700b5;
        
         @android.support.annotation.DimenRes
        public static final int notification_top_pad_large_text = 0x7f0700b6;

        /**
         * No spaces around the equals sign here; the declaration means the same. setting_size is
         * 0x7f0700b7, just before seventeen (0xb8).
         */
        @android.support.annotation.DimenRes
        public static final int setting_size=0x7f0700b7;
        
         @android.support.annotation.DimenRes
        public static final int seventeen = 0x7f0700b8;

         @android.support.annotation.DimenRes
        public static final int sixteen = 0x7f0700b9;

         /**
          * status_bar_height is 0x7f0700ba. It follows sixteen (0xb9) because "st" sorts after
          * "si".
          */
         @android.support.annotation.DimenRes
        public static final int status_bar_height=0x7f0700ba;
        
         @android.support.annotation.DimenRes
        public static final int systemalbum_list_img_width = 0x7f0700bb;
        
         /**
          * The t-names are sorted as strings, so t1 (0xbc) is followed by t10 (0xbd), t11 (0xbe)
          * and t12 (0xbf), and only then t2 (0xc0). t9 ends the run at 0xc7. The number in a name
          * therefore says nothing about its position.
          */
         @android.support.annotation.DimenRes
        public static final int t1 = 0x7f0700bc;
        
         @android.support.annotation.DimenRes
        public static final int t10 = 0x7f0700bd;
        
         @android.support.annotation.DimenRes
        public static final int t11 = 0x7f0700be;
        
         @android.support.annotation.DimenRes
        public static final int t12 = 0x7f0700bf;
        
         @android.support.annotation.DimenRes
        public static final int t2 = 0x7f0700c0;
        
         @android.support.annotation.DimenRes
        public static final int t3 = 0x7f0700c1;
        
         @android.support.annotation.DimenRes
        public static final int t4 = 0x7f0700c2;
        
         @android.support.annotation.DimenRes
        public static final int t5 = 0x7f0700c3;
        
         @android.support.annotation.DimenRes
        public static final int t6 = 0x7f0700c4;
        
         @android.support.annotation.DimenRes
        public static final int t7 = 0x7f0700c5;
        
         @android.support.annotation.DimenRes
        public static final int t8 = 0x7f0700c6;
        
         @android.support.annotation.DimenRes
        public static final int t9 = 0x7f0700c7;
        
         @android.support.annotation.DimenRes
        public static final int tablayout_height = 0x7f0700c8;
        
         @android.support.annotation.DimenRes
        public static final int tablayout_tab_width_guest = 0x7f0700c9;
        
         @android.support.annotation.DimenRes
        public static final int tablayout_tab_width_reception = 0x7f0700ca;
        
         @android.support.annotation.DimenRes
        public static final int textandiconmargin = 0x7f0700cb;
        
         @android.support.annotation.DimenRes
        public static final int tooltip_corner_radius = 0x7f0700cc;
        
         @android.support.annotation.DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0700cd;
        
         @android.support.annotation.DimenRes
        public static final int tooltip_margin = 0x7f0700ce;
        
         @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0700cf;
        
         @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0700d0;
        
         @android.support.annotation.DimenRes
        public static final int tooltip_vertical_padding = 0x7f0700d1;
        
         @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0700d2;
        
         @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0700d3;

         @android.support.annotation.DimenRes
        public static final int touxiang_stroke = 0x7f0700d4;
        
         @android.support.annotation.DimenRes
        public static final int twelve = 0x7f0700d5;
        
         @android.support.annotation.DimenRes
        public static final int twenty_eight = 0x7f0700d6;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 0x7f0700d7;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 0x7f0700d8;

         @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f0700d9;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f0700da;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_default_crop_rect_min_size = 0x7f0700db;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 0x7f0700dc;

         @android.support.annotation.DimenRes
        public static final int ucrop_height_divider_shadow = 0x7f0700dd;

         @android.support.annotation.DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f0700de;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_height_wrapper_controls = 0x7f0700df;

         @android.support.annotation.DimenRes
        public static final int ucrop_height_wrapper_states = 0x7f0700e0;

         @android.support.annotation.DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f0700e1;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_margit_top_widget_text = 0x7f0700e2;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_padding_crop_frame = 0x7f0700e3;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_progress_size = 0x7f0700e4;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_size_dot_scale_text_view = 0x7f0700e5;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 0x7f0700e6;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_text_size_widget_text = 0x7f0700e7;
        
         @android.support.annotation.DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f0700e8;

         @android.support.annotation.DimenRes
        public static final int video_indicator_bottom_margin = 0x7f0700e9;
        
         @android.support.annotation.DimenRes
        public static final int weather_height = 0x7f0700ea;
        
         @android.support.annotation.DimenRes
        public static final int weather_left = 0x7f0700eb;
        
         @android.support.annotation.DimenRes
        public static final int weather_temp_text = 0x7f0700ec;
        
         /**
          * The trailing underscore makes this a separate name from weather_temp_text. It sorts
          * right after it and takes 0xed, next to 0xec.
          */
         @android.support.annotation.DimenRes
        public static final int weather_temp_text_ = 0x7f0700ed;
        
         @android.support.annotation.DimenRes
        public static final int weather_text = 0x7f0700ee;
        
         @android.support.annotation.DimenRes
        public static final int weather_tomorrow_text = 0x7f0700ef;
        
         /**
          * The highest dimen id here, 0x7f0700f0, which is entry 240.
          */
         @android.support.annotation.DimenRes
        public static final int yingliang_size = 0x7f0700f0;
    }


  /**
   * Theme attribute ids with type byte 0x04. The fields at the top are written in hex, and later
   * ones in decimal. Both forms are ordinary int literals, so 0x7f040000 and 2130968576 stand for
   * the same number.
   */
  public static final class attr {
    /**
     * The first attr entry, 0x7f040000, which is 2130968576 in decimal. Subtracting this base from
     * any decimal value below gives its entry index.
     */
    @AttrRes public static final int actionBarDivider = 0x7f040000;
    @AttrRes public static final int actionBarItemBackground = 0x7f040001;
    @AttrRes public static final int actionBarPopupTheme = 0x7f040002;
    @AttrRes public static final int actionBarSize = 0x7f040003;
    @AttrRes public static final int actionBarSplitStyle = 0x7f040004;
    @AttrRes public static final int actionBarStyle = 0x7f040005;
    @AttrRes public static final int actionBarTabBarStyle = 0x7f040006;
    @AttrRes public static final int actionBarTabStyle = 0x7f040007;
    @AttrRes public static final int actionBarTabTextStyle = 0x7f040008;
    @AttrRes public static final int actionBarTheme = 0x7f040009;
    @AttrRes public static final int actionBarWidgetTheme = 0x7f04000a;
    @AttrRes public static final int actionButtonStyle = 0x7f04000b;
    @AttrRes public static final int actionDropDownStyle = 0x7f04000c;
    @AttrRes public static final int actionLayout = 0x7f04000d;
    @AttrRes public static final int actionMenuTextAppearance = 0x7f04000e;
    @AttrRes public static final int actionMenuTextColor = 0x7f04000f;
    @AttrRes public static final int actionModeBackground = 0x7f040010;
    @AttrRes public static final int actionModeCloseButtonStyle = 0x7f040011;
    @AttrRes public static final int actionModeCloseDrawable = 0x7f040012;
    @AttrRes public static final int actionModeCopyDrawable = 0x7f040013;
    @AttrRes public static final int actionModeCutDrawable = 0x7f040014;
    @AttrRes public static final int actionModeFindDrawable = 0x7f040015;
    @AttrRes public static final int actionModePasteDrawable = 0x7f040016;
    @AttrRes public static final int actionModePopupWindowStyle = 0x7f040017;
    @AttrRes public static final int actionModeSelectAllDrawable = 0x7f040018;
    @AttrRes public static final int actionModeShareDrawable = 0x7f040019;
    @AttrRes public static final int actionModeSplitBackground = 0x7f04001a;
    @AttrRes public static final int actionModeStyle = 0x7f04001b;
    @AttrRes public static final int actionModeWebSearchDrawable = 0x7f04001c;
    @AttrRes public static final int actionOverflowButtonStyle = 0x7f04001d;
    @AttrRes public static final int actionOverflowMenuStyle = 0x7f04001e;
    @AttrRes public static final int actionProviderClass = 0x7f04001f;
    @AttrRes public static final int actionSheetBackground = 0x7f040020;
    @AttrRes public static final int actionSheetPadding = 0x7f040021;
    @AttrRes public static final int actionSheetStyle = 0x7f040022;
    @AttrRes public static final int actionSheetTextSize = 0x7f040023;
    @AttrRes public static final int actionViewClass = 0x7f040024;
    @AttrRes public static final int activityChooserViewStyle = 0x7f040025;
    @AttrRes public static final int actualImageScaleType = 0x7f040026;
    @AttrRes public static final int alertDialogButtonGroupStyle = 0x7f040027;
    @AttrRes public static final int alertDialogCenterButtons = 0x7f040028;
    @AttrRes public static final int alertDialogStyle = 0x7f040029;
    @AttrRes public static final int alertDialogTheme = 0x7f04002a;
    @AttrRes public static final int allowSingleTap = 0x7f04002b;
    @AttrRes public static final int allowStacking = 0x7f04002c;
    @AttrRes public static final int alpha = 0x7f04002d;
    @AttrRes public static final int alphabeticModifiers = 0x7f04002e;
    @AttrRes public static final int animateOnClick = 0x7f04002f;
    @AttrRes public static final int arrowHeadLength = 0x7f040030;
    @AttrRes public static final int arrowShaftLength = 0x7f040031;
    @AttrRes public static final int assetName = 0x7f040032;
    @AttrRes public static final int autoCompleteTextViewStyle = 0x7f040033;
    @AttrRes public static final int autoSizeMaxTextSize = 0x7f040034;
    @AttrRes public static final int autoSizeMinTextSize = 0x7f040035;
    @AttrRes public static final int autoSizePresetSizes = 0x7f040036;
    @AttrRes public static final int autoSizeStepGranularity = 0x7f040037;
    @AttrRes public static final int autoSizeTextType = 0x7f040038;
    /**
     * background is 0x7f040039, inside the attr type byte. View ids live at 0x7f09xxxx, so the
     * same entry index under another type byte is a different resource.
     */
    @AttrRes public static final int background = 0x7f040039;
    @AttrRes public static final int backgroundImage = 0x7f04003a;
    @AttrRes public static final int backgroundSplit = 0x7f04003b;
    @AttrRes public static final int backgroundStacked = 0x7f04003c;
    @AttrRes public static final int backgroundTint = 0x7f04003d;
    @AttrRes public static final int backgroundTintMode = 0x7f04003e;
    @AttrRes public static final int barLength = 0x7f04003f;
    @AttrRes public static final int barrierAllowsGoneWidgets = 0x7f040040;
    @AttrRes public static final int barrierDirection = 0x7f040041;
    @AttrRes public static final int behavior_autoHide = 0x7f040042;
    @AttrRes public static final int behavior_hideable = 0x7f040043;
    @AttrRes public static final int behavior_overlapTop = 0x7f040044;
    @AttrRes public static final int behavior_peekHeight = 0x7f040045;
    @AttrRes public static final int behavior_skipCollapsed = 0x7f040046;


        /**
         * Written in decimal: 2130968949 - 2130968576 = 373 = 0x175, so this is 0x7f040175. It has
         * the same package and type bytes as the hex values above it.
         */
        @AttrRes
        public static final int picture_complete_textColor = 2130968949;
        @AttrRes
        public static final int picture_crop_status_color = 2130968950;
        @AttrRes
        public static final int picture_crop_title_color = 2130968951;
        @AttrRes
        public static final int picture_crop_toolbar_bg = 2130968952;
        @AttrRes
        public static final int picture_folder_checked_dot = 2130968953;
        @AttrRes
        public static final int picture_leftBack_icon = 2130968954;
        @AttrRes
        public static final int picture_num_style = 2130968955;
        @AttrRes
        public static final int picture_preview_leftBack_icon = 2130968956;
        @AttrRes
        public static final int picture_preview_textColor = 2130968957;
        @AttrRes
        public static final int picture_right_textColor = 2130968958;
        @AttrRes
        public static final int picture_status_color = 2130968959;
        @AttrRes
        public static final int picture_statusFontColor = 2130968960;
        @AttrRes
        public static final int picture_style_checkNumMode = 2130968961;
        @AttrRes
        public static final int picture_style_numComplete = 2130968962;
        @AttrRes
        public static final int picture_title_textColor = 2130968963;
        /**
         * placeholderImage is 2130968964, which is 0x7f040184 (entry 388). Like the others, it
         * comes 15 entries after picture_complete_textColor because of sorted position.
         */
        @AttrRes
        public static final int placeholderImage = 2130968964;
        @AttrRes
        public static final int placeholderImageScaleType = 2130968965;
        @AttrRes
        public static final int popupMenuStyle = 2130968966;
        @AttrRes
        public static final int popupTheme = 2130968967;
        @AttrRes
        public static final int popupWindowStyle = 2130968968;
        @AttrRes
        public static final int preserveIconSpacing = 2130968969;
        @AttrRes
        public static final int pressedStateOverlayImage = 2130968970;
        @AttrRes
        public static final int pressedTranslationZ = 2130968971;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 2130968972;
        @AttrRes
        public static final int progressBarImage = 2130968973;
        @AttrRes
        public static final int progressBarImageScaleType = 2130968974;
        @AttrRes
        public static final int progressBarPadding = 2130968975;
        @AttrRes
        public static final int progressBarStyle = 2130968976;
        @AttrRes
        public static final int queryBackground = 2130968977;
        @AttrRes
        public static final int queryHint = 2130968978;
        @AttrRes
        public static final int quickScaleEnabled = 2130968979;
        @AttrRes
        public static final int radioButtonStyle = 2130968980;
        @AttrRes
        public static final int ratingBarStyle = 2130968981;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968982;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968983;
        @AttrRes
        public static final int retryImage = 2130968984;
        @AttrRes
        public static final int retryImageScaleType = 2130968985;
        @AttrRes
        public static final int reverseLayout = 2130968986;
        @AttrRes
        public static final int rippleColor = 2130968987;
        /**
         * The riv_ attributes run from 2130968988 to 2130968995, which is 0x7f04019c to
         * 0x7f0401a3. riv_tile_mode comes before riv_tile_mode_x and _y as the shorter string.
         */
        @AttrRes
        public static final int riv_border_color = 2130968988;
        @AttrRes
        public static final int riv_border_width = 2130968989;
        @AttrRes
        public static final int riv_corner_radius = 2130968990;
        @AttrRes
        public static final int riv_mutate_background = 2130968991;
        @AttrRes
        public static final int riv_oval = 2130968992;
        @AttrRes
        public static final int riv_tile_mode = 2130968993;
        @AttrRes
        public static final int riv_tile_mode_x = 2130968994;
        @AttrRes
        public static final int riv_tile_mode_y = 2130968995;
        @AttrRes
        public static final int roundAsCircle = 2130968996;
        @AttrRes
        public static final int roundBottomLeft = 2130968997;
        @AttrRes
        public static final int roundBottomRight = 2130968998;
        @AttrRes
        public static final int roundColor = 2130968999;
        @AttrRes
        public static final int roundProgressColor = 2130969000;
        @AttrRes
        public static final int roundTopLeft = 2130969001;
        @AttrRes
        public static final int roundTopRight = 2130969002;
        @AttrRes
        public static final int roundWidth = 2130969003;
        @AttrRes
        public static final int roundWithOverlayColor = 2130969004;
        @AttrRes
        public static final int roundedCornerRadius = 2130969005;
        @AttrRes
        public static final int roundingBorderColor = 2130969006;
        @AttrRes
        public static final int roundingBorderWidth = 2130969007;
        @AttrRes
        public static final int scrimAnimationDuration = 2130969008;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130969009;
        @AttrRes
        public static final int searchHintIcon = 2130969010;
        @AttrRes
        public static final int searchIcon = 2130969011;
        @AttrRes
        public static final int searchViewStyle = 2130969012;
        @AttrRes
        public static final int seekBarStyle = 2130969013;
        @AttrRes
        public static final int selectableItemBackground = 2130969014;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130969015;
        @AttrRes
        public static final int showAsAction = 2130969016;
        @AttrRes
        public static final int showDividers = 2130969017;
        @AttrRes
        public static final int showText = 2130969018;
        /**
         * Also declared under id. Here 2130969019 - 2130968576 = 443 = 0x1bb, so R2.attr.showTitle
         * is 0x7f0401bb, while R2.id.showTitle is 0x7f09016f.
         */
        @AttrRes
        public static final int showTitle = 2130969019;
        @AttrRes
        public static final int show_place = 2130969020;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130969021;
        @AttrRes
        public static final int slidingorientation = 2130969022;
        @AttrRes
        public static final int spanCount = 2130969023;
        @AttrRes
        public static final int spinBars = 2130969024;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130969025;
        @AttrRes
        public static final int spinnerStyle = 2130969026;
        @AttrRes
        public static final int splitTrack = 2130969027;
        @AttrRes
        public static final int src = 2130969028;
        @AttrRes
        public static final int srcCompat = 2130969029;
        /**
         * The srl-prefixed attributes run from 2130969030 (0x7f0401c6) at srlAccentColor to
         * 2130969084 (0x7f0401fc) at srlTextTimeMarginTop. Uppercase letters after the prefix
         * decide their order, for example srlDrawableArrow before srlDrawableArrowSize.
         */
        @AttrRes
        public static final int srlAccentColor = 2130969030;
        @AttrRes
        public static final int srlAnimatingColor = 2130969031;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130969032;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130969033;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130969034;
        @AttrRes
        public static final int srlDragRate = 2130969035;
        @AttrRes
        public static final int srlDrawableArrow = 2130969036;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130969037;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130969038;
        @AttrRes
        public static final int srlDrawableProgress = 2130969039;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130969040;
        @AttrRes
        public static final int srlDrawableSize = 2130969041;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 2130969042;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 2130969043;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130969044;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130969045;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130969046;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130969047;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130969048;
        @AttrRes
        public static final int srlEnableLastTime = 2130969049;
        @AttrRes
        public static final int srlEnableLoadMore = 2130969050;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130969051;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130969052;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130969053;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130969054;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130969055;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 2130969056;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130969057;
        @AttrRes
        public static final int srlEnableRefresh = 2130969058;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130969059;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130969060;
        @AttrRes
        public static final int srlEnableTwoLevel = 2130969061;
        @AttrRes
        public static final int srlFinishDuration = 2130969062;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130969063;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130969064;
        @AttrRes
        public static final int srlFloorDuration = 2130969065;
        /**
         * Names such as srlFloorRage, srlMaxRage and srlRefreshRage are used as written.
         * srlFloorRage is 2130969066, one above srlFloorDuration.
         */
        @AttrRes
        public static final int srlFloorRage = 2130969066;
        @AttrRes
        public static final int srlFooterHeight = 2130969067;
        @AttrRes
        public static final int srlFooterInsetStart = 2130969068;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130969069;
        @AttrRes
        public static final int srlFooterTranslationViewId = 2130969070;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130969071;
        @AttrRes
        public static final int srlHeaderHeight = 2130969072;
        @AttrRes
        public static final int srlHeaderInsetStart = 2130969073;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130969074;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 2130969075;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130969076;
        @AttrRes
        public static final int srlMaxRage = 2130969077;
        @AttrRes
        public static final int srlNormalColor = 2130969078;
        @AttrRes
        public static final int srlPrimaryColor = 2130969079;
        @AttrRes
        public static final int srlReboundDuration = 2130969080;
        @AttrRes
        public static final int srlRefreshRage = 2130969081;
        @AttrRes
        public static final int srlTextSizeTime = 2130969082;
        @AttrRes
        public static final int srlTextSizeTitle = 2130969083;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130969084;
        @AttrRes
        public static final int stackFromEnd = 2130969085;
        @AttrRes
        public static final int state_above_anchor = 2130969086;
        @AttrRes
        public static final int state_collapsed = 2130969087;
        @AttrRes
        public static final int state_collapsible = 2130969088;
        @AttrRes
        public static final int statusBarBackground = 2130969089;
        @AttrRes
        public static final int statusBarScrim = 2130969090;
        @AttrRes
        public static final int style = 2130969091;
        @AttrRes
        public static final int subMenuArrow = 2130969092;
        @AttrRes
        public static final int submitBackground = 2130969093;
        @AttrRes
        public static final int subtitle = 2130969094;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969095;
        @AttrRes
        public static final int subtitleTextColor = 2130969096;
        @AttrRes
        public static final int subtitleTextStyle = 2130969097;
        @AttrRes
        public static final int suggestionRowLayout = 2130969098;
        @AttrRes
        public static final int switchMinWidth = 2130969099;
        @AttrRes
        public static final int switchPadding = 2130969100;
        @AttrRes
        public static final int switchStyle = 2130969101;
        @AttrRes
        public static final int switchTextAppearance = 2130969102;
        @AttrRes
        public static final int tabBackground = 2130969103;
        @AttrRes
        public static final int tabContentStart = 2130969104;
        @AttrRes
        public static final int tabGravity = 2130969105;
        @AttrRes
        public static final int tabIndicatorColor = 2130969106;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969107;
        @AttrRes
        public static final int tabMaxWidth = 2130969108;
        @AttrRes
        public static final int tabMinWidth = 2130969109;
        /**
         * Also declared under id. 2130969110 - 2130968576 = 534 = 0x216, so this is 0x7f040216,
         * separate from R2.id.tabMode at 0x7f09018a.
         */
        @AttrRes
        public static final int tabMode = 2130969110;
        @AttrRes
        public static final int tabPadding = 2130969111;
        @AttrRes
        public static final int tabPaddingBottom = 2130969112;
        @AttrRes
        public static final int tabPaddingEnd = 2130969113;
        @AttrRes
        public static final int tabPaddingStart = 2130969114;
        @AttrRes
        public static final int tabPaddingTop = 2130969115;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969116;
        @AttrRes
        public static final int tabTextAppearance = 2130969117;
        @AttrRes
        public static final int tabTextColor = 2130969118;
        @AttrRes
        public static final int textAllCaps = 2130969119;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969120;
        @AttrRes
        public static final int textAppearanceListItem = 2130969121;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969122;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969123;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969124;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969125;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969126;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969127;
        @AttrRes
        public static final int textColor = 2130969128;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969129;
        @AttrRes
        public static final int textColorError = 2130969130;
        @AttrRes
        public static final int textColorSearchUrl = 2130969131;
        @AttrRes
        public static final int textIsDisplayable = 2130969132;
        @AttrRes
        public static final int textSize = 2130969133;
        @AttrRes
        public static final int theme = 2130969134;
        @AttrRes
        public static final int thickness = 2130969135;
        @AttrRes
        public static final int thumbTextPadding = 2130969136;
        @AttrRes
        public static final int thumbTint = 2130969137;
        @AttrRes
        public static final int thumbTintMode = 2130969138;
        @AttrRes
        public static final int tickMark = 2130969139;
        @AttrRes
        public static final int tickMarkTint = 2130969140;
        @AttrRes
        public static final int tickMarkTintMode = 2130969141;
        @AttrRes
        public static final int tileBackgroundColor = 2130969142;
        /**
         * Also declared under color. 2130969143 - 2130968576 = 567 = 0x237 gives 0x7f040237 here,
         * while R2.color.tint is 0x7f0600c4.
         */
        @AttrRes
        public static final int tint = 2130969143;
        @AttrRes
        public static final int tintMode = 2130969144;
        /**
         * The decimal value 2130969145 is 0x7f040239. R2.id.title, 0x7f090198, has the same name
         * under a different type byte.
         */
        @AttrRes
        public static final int title = 2130969145;
        @AttrRes
        public static final int titleEnabled = 2130969146;
        @AttrRes
        public static final int titleMargin = 2130969147;
        @AttrRes
        public static final int titleMarginBottom = 2130969148;
        @AttrRes
        public static final int titleMarginEnd = 2130969149;
        @AttrRes
        public static final int titleMarginStart = 2130969150;
        @AttrRes
        public static final int titleMarginTop = 2130969151;
        @AttrRes
        public static final int titleMargins = 2130969152;
        @AttrRes
        public static final int titleTextAppearance = 2130969153;
        @AttrRes
        public static final int titleTextColor = 2130969154;
        @AttrRes
        public static final int titleTextStyle = 2130969155;
        /**
         * The tl_ attributes run from 2130969156 (0x7f040244) to 2130969191 (0x7f040267). Mixed
         * case sorts the uppercase variants first, for example tl_iconGravity before
         * tl_indicator_anim_duration.
         */
        @AttrRes
        public static final int tl_bar_color = 2130969156;
        @AttrRes
        public static final int tl_bar_stroke_color = 2130969157;
        @AttrRes
        public static final int tl_bar_stroke_width = 2130969158;
        @AttrRes
        public static final int tl_divider_color = 2130969159;
        @AttrRes
        public static final int tl_divider_padding = 2130969160;
        @AttrRes
        public static final int tl_divider_width = 2130969161;
        @AttrRes
        public static final int tl_iconGravity = 2130969162;
        @AttrRes
        public static final int tl_iconHeight = 2130969163;
        @AttrRes
        public static final int tl_iconMargin = 2130969164;
        @AttrRes
        public static final int tl_iconVisible = 2130969165;
        @AttrRes
        public static final int tl_iconWidth = 2130969166;
        @AttrRes
        public static final int tl_indicator_anim_duration = 2130969167;
        @AttrRes
        public static final int tl_indicator_anim_enable = 2130969168;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 2130969169;
        @AttrRes
        public static final int tl_indicator_color = 2130969170;
        @AttrRes
        public static final int tl_indicator_corner_radius = 2130969171;
        @AttrRes
        public static final int tl_indicator_gravity = 2130969172;
        @AttrRes
        public static final int tl_indicator_height = 2130969173;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 2130969174;
        @AttrRes
        public static final int tl_indicator_margin_left = 2130969175;
        @AttrRes
        public static final int tl_indicator_margin_right = 2130969176;
        @AttrRes
        public static final int tl_indicator_margin_top = 2130969177;
        @AttrRes
        public static final int tl_indicator_style = 2130969178;
        @AttrRes
        public static final int tl_indicator_width = 2130969179;
        @AttrRes
        public static final int tl_indicator_width_equal_title = 2130969180;
        @AttrRes
        public static final int tl_tab_padding = 2130969181;
        @AttrRes
        public static final int tl_tab_space_equal = 2130969182;
        @AttrRes
        public static final int tl_tab_width = 2130969183;
        @AttrRes
        public static final int tl_textAllCaps = 2130969184;
        @AttrRes
        public static final int tl_textBold = 2130969185;
        @AttrRes
        public static final int tl_textSelectColor = 2130969186;
        @AttrRes
        public static final int tl_textUnselectColor = 2130969187;
        @AttrRes
        public static final int tl_textsize = 2130969188;
        @AttrRes
        public static final int tl_underline_color = 2130969189;
        @AttrRes
        public static final int tl_underline_gravity = 2130969190;
        @AttrRes
        public static final int tl_underline_height = 2130969191;
        @AttrRes
        public static final int toolbarId = 2130969192;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969193;
        @AttrRes
        public static final int toolbarStyle = 2130969194;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969195;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969196;
        @AttrRes
        public static final int tooltipText = 2130969197;
        @AttrRes
        public static final int track = 2130969198;
        @AttrRes
        public static final int trackTint = 2130969199;
        @AttrRes
        public static final int trackTintMode = 2130969200;
        @AttrRes
        public static final int type_image_size = 2130969201;
        /**
         * The ucrop_ attributes start at 2130969202, which is 0x7f040272. ucrop_artv_* sorts
         * before ucrop_aspect_ratio_* because 'r' comes before 's'.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 2130969202;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 2130969203;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 2130969204;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 2130969205;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 2130969206;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 2130969207;
        @AttrRes
        public static final int ucrop_dimmed_color = 2130969208;
        @AttrRes
        public static final int ucrop_frame_color = 2130969209;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 2130969210;
        @AttrRes
        public static final int ucrop_grid_color = 2130969211;
        @AttrRes
        public static final int ucrop_grid_column_count = 2130969212;
        @AttrRes
        public static final int ucrop_grid_row_count = 2130969213;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 2130969214;
        @AttrRes
        public static final int ucrop_show_frame = 2130969215;
        @AttrRes
        public static final int ucrop_show_grid = 2130969216;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 2130969217;
        @AttrRes
        public static final int useCompatPadding = 2130969218;
        @AttrRes
        public static final int viewAspectRatio = 2130969219;
        @AttrRes
        public static final int viewInflaterClass = 2130969220;
        @AttrRes
        public static final int voiceIcon = 2130969221;
        @AttrRes
        public static final int windowActionBar = 2130969222;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969223;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969224;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969225;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969226;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969227;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969228;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969229;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969230;
        @AttrRes
        public static final int windowNoTitle = 2130969231;
        /**
         * The highest attr value here, 2130969232 - 2130968576 = 656 = 0x290, so zoomEnabled is
         * 0x7f040290.
         */
        @AttrRes
        public static final int zoomEnabled = 2130969232;
  }

  /**
   * Boolean resource ids with type byte 0x05. The class declares four fields, entries 0 to 3,
   * 0x7f050000 to 0x7f050003.
   */
  public static final class bool {
    @BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050000;
    @BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050001;
    @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050003;
  }

  /**
   * Color resource ids with type byte 0x06, starting at 0x7f060000. Each field is an id to resolve
   * into a color, not a color value, even where the name looks like one.
   */
  public static final class color {
    @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    @ColorRes public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
    @ColorRes public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
    @ColorRes public static final int abc_btn_colored_text_material = 0x7f060003;
    @ColorRes public static final int abc_color_highlight_material = 0x7f060004;
    @ColorRes public static final int abc_hint_foreground_material_dark = 0x7f060005;
    @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060006;
    @ColorRes public static final int abc_input_method_navigation_guard = 0x7f060007;
    @ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
    @ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
    @ColorRes public static final int abc_primary_text_material_dark = 0x7f06000a;
    @ColorRes public static final int abc_primary_text_material_light = 0x7f06000b;
    @ColorRes public static final int abc_search_url_text = 0x7f06000c;
    @ColorRes public static final int abc_search_url_text_normal = 0x7f06000d;
    @ColorRes public static final int abc_search_url_text_pressed = 0x7f06000e;
    @ColorRes public static final int abc_search_url_text_selected = 0x7f06000f;
    @ColorRes public static final int abc_secondary_text_material_dark = 0x7f060010;
    @ColorRes public static final int abc_secondary_text_material_light = 0x7f060011;
    @ColorRes public static final int abc_tint_btn_checkable = 0x7f060012;
    @ColorRes public static final int abc_tint_default = 0x7f060013;
    @ColorRes public static final int abc_tint_edittext = 0x7f060014;
    @ColorRes public static final int abc_tint_seek_thumb = 0x7f060015;
    @ColorRes public static final int abc_tint_spinner = 0x7f060016;
    @ColorRes public static final int abc_tint_switch_track = 0x7f060017;
    @ColorRes public static final int accent_material_dark = 0x7f060018;
    @ColorRes public static final int accent_material_light = 0x7f060019;
    @ColorRes public static final int alpha20g1 = 0x7f06001a;
    @ColorRes public static final int alpha50g9 = 0x7f06001b;
    @ColorRes public static final int alphag1 = 0x7f06001c;
    @ColorRes public static final int alphag9 = 0x7f06001d;
    @ColorRes public static final int background_floating_material_dark = 0x7f06001e;
    @ColorRes public static final int background_floating_material_light = 0x7f06001f;
    @ColorRes public static final int background_material_dark = 0x7f060020;
    @ColorRes public static final int background_material_light = 0x7f060021;
    @ColorRes public static final int bar_grey = 0x7f060022;
    @ColorRes public static final int bar_grey_90 = 0x7f060023;
    @ColorRes public static final int black = 0x7f060024;
    @ColorRes public static final int black_4a5261 = 0x7f060025;
    @ColorRes public static final int black_text_color = 0x7f060026;
    @ColorRes public static final int blue = 0x7f060027;
    @ColorRes public static final int blue_text_color = 0x7f060028;
    @ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f060029;
    @ColorRes public static final int bright_foreground_disabled_material_light = 0x7f06002a;
    @ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f06002b;
    @ColorRes public static final int bright_foreground_inverse_material_light = 0x7f06002c;
    @ColorRes public static final int bright_foreground_material_dark = 0x7f06002d;
    @ColorRes public static final int bright_foreground_material_light = 0x7f06002e;
    @ColorRes public static final int button_material_dark = 0x7f06002f;
    @ColorRes public static final int button_material_light = 0x7f060030;
    @ColorRes public static final int button_text_selector = 0x7f060031;
    /**
     * Short names such as c1, c2, c3 and c8 are used as they stand. Sorted as strings they take
     * 0x32 to 0x35, with no gap for missing digits.
     */
    @ColorRes public static final int c1 = 0x7f060032;
    @ColorRes public static final int c2 = 0x7f060033;
    @ColorRes public static final int c3 = 0x7f060034;
    @ColorRes public static final int c8 = 0x7f060035;
    @ColorRes public static final int cardview_dark_background = 0x7f060036;
    @ColorRes public static final int cardview_light_background = 0x7f060037;
    @ColorRes public static final int cardview_shadow_end_color = 0x7f060038;
    @ColorRes public static final int cardview_shadow_start_color = 0x7f060039;
    /**
     * color10, color20 and color22 come before color4 (0x3d) because of string order. color10 is
     * 0x3a, so a number in a name does not predict its value.
     */
    @ColorRes public static final int color10 = 0x7f06003a;
    @ColorRes public static final int color20 = 0x7f06003b;
    @ColorRes public static final int color22 = 0x7f06003c;
    @ColorRes public static final int color4 = 0x7f06003d;
    @ColorRes public static final int color5 = 0x7f06003e;
    @ColorRes public static final int color8 = 0x7f06003f;
    @ColorRes public static final int colorAccent = 0x7f060040;
    @ColorRes public static final int colorBlack = 0x7f060041;
    @ColorRes public static final int colorPrimary = 0x7f060042;
    @ColorRes public static final int colorPrimaryDark = 0x7f060043;
    @ColorRes public static final int colorTabGray = 0x7f060044;
    @ColorRes public static final int color_007aff = 0x7f060045;
    @ColorRes public static final int color_08 = 0x7f060046;
    @ColorRes public static final int color_0f0f0f = 0x7f060047;
    @ColorRes public static final int color_2ecb87 = 0x7f060048;
    /**
     * color_30AD37 (0x49) and color_30ad37 (0x4a) differ only in case. Java names are
     * case-sensitive, so these are two distinct constants with two distinct ids. Uppercase sorts
     * first, so the uppercase one gets the lower entry.
     */
    @ColorRes public static final int color_30AD37 = 0x7f060049;
    @ColorRes public static final int color_30ad37 = 0x7f06004a;
    @ColorRes public static final int color_30d6c7 = 0x7f06004b;
    @ColorRes public static final int color_323232 = 0x7f06004c;
    @ColorRes public static final int color_34495E = 0x7f06004d;
    @ColorRes public static final int color_4d = 0x7f06004e;
    @ColorRes public static final int color_53 = 0x7f06004f;
    @ColorRes public static final int color_63B8FF = 0x7f060050;
    @ColorRes public static final int color_666666 = 0x7f060051;
    @ColorRes public static final int color_69 = 0x7f060052;
    @ColorRes public static final int color_79DCB1 = 0x7f060053;
    @ColorRes public static final int color_804A5261 = 0x7f060054;
    @ColorRes public static final int color_80ffffff = 0x7f060055;
    @ColorRes public static final int color_828283 = 0x7f060056;
    @ColorRes public static final int color_82898f = 0x7f060057;
    @ColorRes public static final int color_8Affffff = 0x7f060058;
    @ColorRes public static final int color_939393 = 0x7f060059;
    @ColorRes public static final int color_999999 = 0x7f06005a;
    @ColorRes public static final int color_a6a6a6 = 0x7f06005b;
    @ColorRes public static final int color_bbbbbb = 0x7f06005c;
    @ColorRes public static final int color_d8d8d8 = 0x7f06005d;
    @ColorRes public static final int color_e5e5e5 = 0x7f06005e;
    @ColorRes public static final int color_e8ac0a = 0x7f06005f;
    @ColorRes public static final int color_ee7b37 = 0x7f060060;
    @ColorRes public static final int color_f0 = 0x7f060061;
    @ColorRes public static final int color_f2 = 0x7f060062;
    @ColorRes public static final int color_f5f6f9 = 0x7f060063;
    @ColorRes public static final int color_fa = 0x7f060064;
    @ColorRes public static final int color_ffa203 = 0x7f060065;
    @ColorRes public static final int color_orange = 0x7f060066;
    @ColorRes public static final int cyan_42dd87 = 0x7f060067;
    @ColorRes public static final int dark_black = 0x7f060068;
    @ColorRes public static final int dark_gray = 0x7f060069;
    @ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f06006a;
    @ColorRes public static final int design_error = 0x7f06006b;
    @ColorRes public static final int design_fab_shadow_end_color = 0x7f06006c;
    @ColorRes public static final int design_fab_shadow_mid_color = 0x7f06006d;
    @ColorRes public static final int design_fab_shadow_start_color = 0x7f06006e;
    @ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f06006f;
    @ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f060070;
    @ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f060071;
    @ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f060072;
    @ColorRes public static final int design_snackbar_background_color = 0x7f060073;
    @ColorRes public static final int design_tint_password_toggle = 0x7f060074;
    @ColorRes public static final int dim_foreground_disabled_material_dark = 0x7f060075;
    @ColorRes public static final int dim_foreground_disabled_material_light = 0x7f060076;
    @ColorRes public static final int dim_foreground_material_dark = 0x7f060077;
    @ColorRes public static final int dim_foreground_material_light = 0x7f060078;
    @ColorRes public static final int div_gray = 0x7f060079;
    @ColorRes public static final int dividingLineColor = 0x7f06007a;
    @ColorRes public static final int error_color_material = 0x7f06007b;
    @ColorRes public static final int font_color = 0x7f06007c;
    @ColorRes public static final int foreground_material_dark = 0x7f06007d;
    @ColorRes public static final int foreground_material_light = 0x7f06007e;
    /**
     * g1, g10 to g13, then g2 to g9: string order again. g1 is 0x7f, g10 is 0x80 and g2 is 0x84.
     */
    @ColorRes public static final int g1 = 0x7f06007f;
    @ColorRes public static final int g10 = 0x7f060080;
    @ColorRes public static final int g11 = 0x7f060081;
    @ColorRes public static final int g12 = 0x7f060082;
    @ColorRes public static final int g13 = 0x7f060083;
    @ColorRes public static final int g2 = 0x7f060084;
    @ColorRes public static final int g3 = 0x7f060085;
    @ColorRes public static final int g4 = 0x7f060086;
    @ColorRes public static final int g5 = 0x7f060087;
    @ColorRes public static final int g6 = 0x7f060088;
    @ColorRes public static final int g7 = 0x7f060089;
    @ColorRes public static final int g8 = 0x7f06008a;
    @ColorRes public static final int g9 = 0x7f06008b;
    @ColorRes public static final int gray_666 = 0x7f06008c;
    @ColorRes public static final int gray_999 = 0x7f06008d;
    @ColorRes public static final int gray_aaa = 0x7f06008e;
    @ColorRes public static final int gray_text_color = 0x7f06008f;
    @ColorRes public static final int gx = 0x7f060090;
    @ColorRes public static final int highlighted_text_material_dark = 0x7f060091;
    @ColorRes public static final int highlighted_text_material_light = 0x7f060092;
    @ColorRes public static final int horizontal_divider = 0x7f060093;
    @ColorRes public static final int horizontal_vertical = 0x7f060094;
    @ColorRes public static final int image_overlay_false = 0x7f060095;
    @ColorRes public static final int image_overlay_true = 0x7f060096;
    @ColorRes public static final int lightColorAccent = 0x7f060097;
    @ColorRes public static final int line = 0x7f060098;
    @ColorRes public static final int line_color = 0x7f060099;
    @ColorRes public static final int material_blue_grey_800 = 0x7f06009a;
    @ColorRes public static final int material_blue_grey_900 = 0x7f06009b;
    @ColorRes public static final int material_blue_grey_950 = 0x7f06009c;
    @ColorRes public static final int material_deep_teal_200 = 0x7f06009d;
    @ColorRes public static final int material_deep_teal_500 = 0x7f06009e;
    @ColorRes public static final int material_grey_100 = 0x7f06009f;
    @ColorRes public static final int material_grey_300 = 0x7f0600a0;
    @ColorRes public static final int material_grey_50 = 0x7f0600a1;
    @ColorRes public static final int material_grey_600 = 0x7f0600a2;
    @ColorRes public static final int material_grey_800 = 0x7f0600a3;
    @ColorRes public static final int material_grey_850 = 0x7f0600a4;
    @ColorRes public static final int material_grey_900 = 0x7f0600a5;
    @ColorRes public static final int notification_action_color_filter = 0x7f0600a6;
    @ColorRes public static final int notification_icon_bg_color = 0x7f0600a7;
    @ColorRes public static final int notification_material_background_media_default_color = 0x7f0600a8;
    @ColorRes public static final int orange_fa5800 = 0x7f0600a9;
    @ColorRes public static final int picture_list_text_color = 0x7f0600aa;
    @ColorRes public static final int picture_preview_text_color = 0x7f0600ab;
    @ColorRes public static final int primary_dark_material_dark = 0x7f0600ac;
    @ColorRes public static final int primary_dark_material_light = 0x7f0600ad;
    @ColorRes public static final int primary_material_dark = 0x7f0600ae;
    @ColorRes public static final int primary_material_light = 0x7f0600af;
    @ColorRes public static final int primary_text_default_material_dark = 0x7f0600b0;
    @ColorRes public static final int primary_text_default_material_light = 0x7f0600b1;
    @ColorRes public static final int primary_text_disabled_material_dark = 0x7f0600b2;
    @ColorRes public static final int primary_text_disabled_material_light = 0x7f0600b3;
    @ColorRes public static final int red = 0x7f0600b4;
    @ColorRes public static final int red_text_color = 0x7f0600b5;
    @ColorRes public static final int ripple_material_dark = 0x7f0600b6;
    @ColorRes public static final int ripple_material_light = 0x7f0600b7;
    @ColorRes public static final int secondary_text_default_material_dark = 0x7f0600b8;
    @ColorRes public static final int secondary_text_default_material_light = 0x7f0600b9;
    @ColorRes public static final int secondary_text_disabled_material_dark = 0x7f0600ba;
    @ColorRes public static final int secondary_text_disabled_material_light = 0x7f0600bb;
    @ColorRes public static final int switch_thumb_disabled_material_dark = 0x7f0600bc;
    @ColorRes public static final int switch_thumb_disabled_material_light = 0x7f0600bd;
    @ColorRes public static final int switch_thumb_material_dark = 0x7f0600be;
    @ColorRes public static final int switch_thumb_material_light = 0x7f0600bf;
    @ColorRes public static final int switch_thumb_normal_material_dark = 0x7f0600c0;
    @ColorRes public static final int switch_thumb_normal_material_light = 0x7f0600c1;
    @ColorRes public static final int tab_color_false = 0x7f0600c2;
    @ColorRes public static final int tab_color_true = 0x7f0600c3;
    /**
     * Also declared under attr as 0x7f040237. The color id here is 0x7f0600c4; each call site gets
     * the kind its API expects.
     */
    @ColorRes public static final int tint = 0x7f0600c4;
    @ColorRes public static final int tooltip_background_dark = 0x7f0600c5;
    @ColorRes public static final int tooltip_background_light = 0x7f0600c6;
    /**
     * Also declared under dimen as 0x7f0700d4. This is the color of the same name, 0x7f0600c7.
     */
    @ColorRes public static final int touxiang_stroke = 0x7f0600c7;
    /**
     * Also declared under drawable as 0x7f08044c. R2.color.transparent is 0x7f0600c8.
     */
    @ColorRes public static final int transparent = 0x7f0600c8;
    @ColorRes public static final int transparent_75_white = 0x7f0600c9;
    @ColorRes public static final int transparent_db = 0x7f0600ca;
    @ColorRes public static final int transparent_grey = 0x7f0600cb;
    @ColorRes public static final int transparent_greys = 0x7f0600cc;
    @ColorRes public static final int transparent_white = 0x7f0600cd;
    @ColorRes public static final int transparent_white_f1f1f1 = 0x7f0600ce;
    @ColorRes public static final int tv_disable_color = 0x7f0600cf;
    @ColorRes public static final int tv_enable_color = 0x7f0600d0;
    @ColorRes public static final int ucrop_color_crop_background = 0x7f0600d1;
    @ColorRes public static final int ucrop_color_default_crop_frame = 0x7f0600d2;
    @ColorRes public static final int ucrop_color_default_crop_grid = 0x7f0600d3;
    @ColorRes public static final int ucrop_color_default_dimmed = 0x7f0600d4;
    @ColorRes public static final int ucrop_color_default_logo = 0x7f0600d5;
    @ColorRes public static final int ucrop_color_grey = 0x7f0600d6;
    @ColorRes public static final int ucrop_color_progress_wheel_line = 0x7f0600d7;
    @ColorRes public static final int ucrop_color_statusbar = 0x7f0600d8;
    @ColorRes public static final int ucrop_color_toolbar = 0x7f0600d9;
    @ColorRes public static final int ucrop_color_toolbar_widget = 0x7f0600da;
    @ColorRes public static final int ucrop_color_widget = 0x7f0600db;
    @ColorRes public static final int ucrop_color_widget_active = 0x7f0600dc;
    @ColorRes public static final int ucrop_color_widget_background = 0x7f0600dd;
    @ColorRes public static final int ucrop_color_widget_text = 0x7f0600de;
    @ColorRes public static final int ucrop_scale_text_view_selector = 0x7f0600df;
    @ColorRes public static final int viewfinder_rectangle = 0x7f0600e0;
    @ColorRes public static final int white = 0x7f0600e1;
    @ColorRes public static final int white_eaeaea = 0x7f0600e2;
    @ColorRes public static final int white_f9f9f9 = 0x7f0600e3;
    /**
     * The highest color id here, 0x7f0600e4.
     */
    @ColorRes public static final int white_text_color = 0x7f0600e4;
  }

    /**
     * String-array resource ids written in decimal. 2130903040 is 0x7f030000: package 0x7f, type
     * 0x03, entry 0. The class declares three fields, entries 0 to 2.
     */
    public static final class array {
        /**
         * The value 2130903040 is 0x7f030000, entry 0. string_array_frame_rate is entry 1 and
         * string_array_resolutions is entry 2, in name order.
         */
        @ArrayRes
        public static final int string_array_bit_rate = 2130903040;
        @ArrayRes
        public static final int string_array_frame_rate = 2130903041;
        @ArrayRes
        public static final int string_array_resolutions = 2130903042;
    }

	

}
