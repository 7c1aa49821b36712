package com.obdarex.qcall;

import android.support.annotation.DrawableRes;

/**
 * Drawable resource ids, declared as constant fields of a nested class.
 */
public final class R2 {

    /**
     * Every value here sits in one contiguous run that rises by exactly one per field, in name
     * order. Adding, removing or renaming a drawable therefore shifts the ids of every field after
     * it, so these numbers should be regenerated together rather than edited by hand.
     */
    public static final class drawable {
        /**
         * Each field is a compile-time constant, so code that reads it gets the number copied in
         * at compile time. Changing a value here only reaches callers once they are recompiled.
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
         * The order of the emoji fields follows their names as text, not as numbers. That is why
         * emoji_1f6c5 comes before emoji_203c and takes the smaller id, even though its suffix is
         * longer.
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

        @DrawableRes
        public static final int emoji_3299 = 0x7f0803ce;

        /**
         * From here on, the non-emoji drawables continue the same rising sequence. The first one
         * takes the id right after the last emoji, so any emoji added or removed moves all of
         * these too.
         */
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
         * Each category appears as three ids: a plain name plus _activated and _normal variants.
         * Code that swaps a tab's icon by state has to keep all three names in step, or one state
         * will point at a missing field.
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
         * The twelve loading frames are zero-padded to two digits so that text order and numeric
         * order agree. A thirteenth frame should keep the width, as loading_13, so it sorts, and
         * gets its id, after loading_12.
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

        /**
         * loading_12 carries over into the next hex digit (0x...3ff to 0x...400). This is only
         * ordinary counting, and nothing about this field differs from its neighbours.
         */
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
         * Like the category icons, the attach and composer drawables come in _normal and _pressed
         * pairs. Removing one half of a pair leaves any code that names it unable to compile.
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

        /**
         * The backspace and more keys each have a back layer plus front layers for normal and
         * pressed. Any code that stacks them needs all three names to exist together.
         */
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
         * The seekbar thumb is another _normal and _pressed pair. Its ids are adjacent only
         * because the names sort next to each other, so no code should compute one id from the
         * other by adding or subtracting one.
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

        /**
         * The last field closes the run. A drawable whose name sorts after this one would take the
         * next id without changing any id above it.
         */
        @DrawableRes
        public static final int picture_layer_progress = 0x7f08043e;
    }
}
