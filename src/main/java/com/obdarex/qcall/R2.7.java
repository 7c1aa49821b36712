package com.obdarex.qcall;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Each field is a public static final int, so it is a compile-time constant and can be used where
 * Java requires one, such as annotation arguments and switch case labels. The values follow the
 * Android resource ID layout 0xPPTTEEEE: PP is the package, TT the resource type, and EEEE the
 * entry index within that type. Every value in this class starts with 0x7f, so all entries share
 * one package byte, and each nested class uses a single type byte. If one of these numbers is
 * changed by hand, it will no longer match the entry it names in the packaged resource table. A
 * lookup would then return a different resource, or fail.
 */
public final class R2 {
  /**
   * Attribute IDs all use type byte 0x04. Entries are numbered from 0x0000 in alphabetical order
   * of name, so 0x7f04002d is entry 45 of this type. Adding or removing an attribute shifts the
   * index of every later name, which is why these numbers cannot be kept fixed across resource
   * changes.
   */
  public static final class attr {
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
    @AttrRes public static final int background = 0x7f040039;
    @AttrRes public static final int backgroundImage = 0x7f04003a;
    @AttrRes public static final int backgroundSplit = 0x7f04003b;
    @AttrRes public static final int backgroundStacked = 0x7f04003c;
    @AttrRes public static final int backgroundTint = 0x7f04003d;
    @AttrRes public static final int backgroundTintMode = 0x7f04003e;
    @AttrRes public static final int barLength = 0x7f04003f;
    @AttrRes public static final int barrierAllowsGoneWidgets = 0x7f040040;
    @AttrRes public static final int barrierDirection = 0x7f040041;
    /**
     * Names with an underscore keep it exactly as written, so behavior_peekHeight and similar
     * names must be referenced with the same spelling.
     */
    @AttrRes public static final int behavior_autoHide = 0x7f040042;
    @AttrRes public static final int behavior_hideable = 0x7f040043;
    @AttrRes public static final int behavior_overlapTop = 0x7f040044;
    @AttrRes public static final int behavior_peekHeight = 0x7f040045;
    @AttrRes public static final int behavior_skipCollapsed = 0x7f040046;
  }

  /**
   * Boolean resource IDs use type byte 0x05 and start again at entry 0x0000. An index therefore
   * identifies an entry only within its own type: entry 0 here, 0x7f050000, is a different
   * resource from entry 0 of attr, 0x7f040000.
   */
  public static final class bool {
    @BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050000;
    @BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050001;
    @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050003;
  }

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
    /**
     * These names sort among the others character by character, which places alpha20g1 before
     * alphag1 because the digit '2' sorts below the letter 'g'.
     */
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
     * Names with a letter followed by digits sort as text, not as numbers, which is why color10,
     * color20 and color22 come before color4 below.
     */
    @ColorRes public static final int c1 = 0x7f060032;
    @ColorRes public static final int c2 = 0x7f060033;
    @ColorRes public static final int c3 = 0x7f060034;
    @ColorRes public static final int c8 = 0x7f060035;
    @ColorRes public static final int cardview_dark_background = 0x7f060036;
    @ColorRes public static final int cardview_light_background = 0x7f060037;
    @ColorRes public static final int cardview_shadow_end_color = 0x7f060038;
    @ColorRes public static final int cardview_shadow_start_color = 0x7f060039;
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
     * color_30AD37 and color_30ad37 are two separate fields with different IDs, 0x7f060049 and
     * 0x7f06004a, because Java names are case-sensitive. Upper-case letters sort before lower-case
     * ones, which is why the upper-case spelling gets the lower index. Choosing one in place of
     * the other selects a different resource entry.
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
     * Names sort as text, not as numbers: g10 through g13 come before g2, so each index follows
     * alphabetical order rather than the numeric part of the name.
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
    /**
     * material_grey_50 comes after material_grey_300 because the names are compared character by
     * character: '5' sorts after '3'. Its index, 0x7f0600a1, reflects that text order and not the
     * number 50.
     */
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
    @ColorRes public static final int tint = 0x7f0600c4;
    @ColorRes public static final int tooltip_background_dark = 0x7f0600c5;
    @ColorRes public static final int tooltip_background_light = 0x7f0600c6;
    @ColorRes public static final int touxiang_stroke = 0x7f0600c7;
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
     * This is the last color entry, index 0x00e4. A new color whose name sorts after
     * white_text_color would take 0x00e5, while one sorting earlier would move this and every
     * later entry up by one.
     */
    @ColorRes public static final int white_text_color = 0x7f0600e4;
  }
}
