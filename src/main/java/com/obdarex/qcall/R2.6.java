package com.obdarex.qcall;

/**
 * Every field here is a public static final int initialised with a literal, so it is a
 * compile-time constant: the compiler copies the number into each class that reads it. If an ID
 * changes, every user must be recompiled, or it keeps the old number. Being constant expressions,
 * these fields can also appear in annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. Every ID in this class carries type byte 0x07. Example: 0x7f070000 is
     * package 0x7f, type 0x07, entry 0.
     */
    public static final class dimen {
        /**
         * Entries in this class run without gaps from 0x0000 to 0x00f0, which is 241 IDs, in
         * alphabetical order of name. A dimen added in the middle moves the entry index of every
         * later name by one, so all of these literals have to be regenerated together, not edited
         * one by one.
         */
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f070000;
        
         /**
          * The DimenRes annotation lets lint flag this int if it is passed where another resource
          * type, such as a drawable, is expected. It has no effect at runtime.
          */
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
          * The abc_ prefixed entries with alpha in their names are still declared as dimen
          * resources. They must be read through the dimen accessors that match this type, even
          * though their names suggest a fraction rather than a size.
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
        
         /**
          * These alpha entries have no abc_ prefix and get separate IDs from the abc_ ones above,
          * so the two sets cannot be swapped for each other by ID.
          */
         @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_dark = 0x7f070089;
        
         @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_light = 0x7f07008a;
        
         @android.support.annotation.DimenRes
        public static final int dividing_height = 0x7f07008b;
        
         /**
          * Word-named sizes such as eighteen and fifteen are sorted with the other names by
          * spelling, not by numeric value. That is why they are spread through the list rather
          * than grouped.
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
         * Unlike the fields around it, this declaration has no spaces around the equals sign. The
         * value still fits the same sequence, 0x7f0700b7, right after 0x7f0700b6.
         */
        @android.support.annotation.DimenRes
        public static final int setting_size=0x7f0700b7;
        
         @android.support.annotation.DimenRes
        public static final int seventeen = 0x7f0700b8;

         @android.support.annotation.DimenRes
        public static final int sixteen = 0x7f0700b9;

         @android.support.annotation.DimenRes
        public static final int status_bar_height=0x7f0700ba;
        
         @android.support.annotation.DimenRes
        public static final int systemalbum_list_img_width = 0x7f0700bb;
        
         /**
          * t1 through t12 are ordered as strings, so t10, t11 and t12 get entries 0xbd to 0xbf,
          * between t1 at 0xbc and t2 at 0xc0. Do not assume the numeric suffix matches the order
          * of the IDs.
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
          * Because this name differs from the one before it only by a trailing underscore, it is a
          * separate resource with its own ID, one above 0x7f0700ec.
          */
         @android.support.annotation.DimenRes
        public static final int weather_temp_text_ = 0x7f0700ed;
        
         @android.support.annotation.DimenRes
        public static final int weather_text = 0x7f0700ee;
        
         @android.support.annotation.DimenRes
        public static final int weather_tomorrow_text = 0x7f0700ef;
        
         /**
          * Last dimen entry: 0x00f0 is 240, so with entry 0 included the class holds 241 dimens.
          */
         @android.support.annotation.DimenRes
        public static final int yingliang_size = 0x7f0700f0;
    }

    /**
     * Every ID in this class carries type byte 0x08. The entries here run from 0x043f (1087) to
     * 0x0461 (1121), which is 35 consecutive IDs in alphabetical order, so entries 0 to 1086 of
     * the type are not declared in this class. A drawable added or removed anywhere in the full
     * alphabetical list, including before picture_sb_thumb, shifts these numbers, so regenerate
     * them rather than patching them.
     */
    public static final class drawable {
        /**
         * The DrawableRes annotation marks the int for lint type checks only. At runtime it is a
         * plain int with no link to the drawable itself.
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
        
        /**
         * sel and sel_qq are distinct resources that sort next to each other. Their IDs differ by
         * exactly one: 0x446 and 0x447.
         */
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
        
        @android.support.annotation.DrawableRes
        public static final int ui_icon = 0x7f08045d;
        
        @android.support.annotation.DrawableRes
        public static final int ui_tongzhilan = 0x7f08045e;
        
        @android.support.annotation.DrawableRes
        public static final int update_beizhu_shape = 0x7f08045f;
        
        @android.support.annotation.DrawableRes
        public static final int video_icon = 0x7f080460;
        
        /**
         * Last declared drawable, at entry 0x0461. Any new drawable that sorts after this name
         * would take the next value, 0x7f080462.
         */
        @android.support.annotation.DrawableRes
        public static final int white_background5 = 0x7f080461;
    }
}
