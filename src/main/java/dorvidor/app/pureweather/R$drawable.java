/*
 * Assigns each of 456 names a distinct int constant, with values running without gaps from
 * 0x7f070006 to 0x7f0701cd. The fields are declared in ascending order of name, compared character
 * code by character code, and each value is exactly one more than the value of the field before
 * it. So a field's value equals 0x7f070006 plus its zero-based position in the list. There are no
 * methods and no mutable state, so the only way to use the class is to read its fields.
 */
package dorvidor.app.pureweather;

/**
 * Every field is a static final int with a constant initializer, which makes it a compile-time
 * constant in Java. Any class that names a field gets the number copied into its own code, so a
 * changed value reaches that class only when it is recompiled. The same rule lets these names
 * serve as switch case labels, and because all values differ, no two of them can collide there.
 * The class is final and declares no constructor, so Java supplies a public no-argument one, and
 * an instance holds nothing.
 */
public final class R$drawable {

    /**
     * First and lowest value in the list, at position 0. The next field, at position 1, gets
     * 0x7f070006 + 1 = 0x7f070007, and the same step of one carries on to the end.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

    public static final int abc_action_bar_item_background_material = 0x7f070007;

    public static final int abc_btn_borderless_material = 0x7f070008;

    public static final int abc_btn_check_material = 0x7f070009;

    /**
     * Follows abc_btn_check_material because a name that is a prefix of another sorts first.
     * Because the ordering has no gaps, a name inserted anywhere above would push this value and
     * every later one up by one.
     */
    public static final int abc_btn_check_material_anim = 0x7f07000a;

    /**
     * The _000 and _015 suffixes are compared as text, not as numbers. This pair is adjacent only
     * because no other name sorts between them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

    public static final int abc_btn_colored_material = 0x7f07000d;

    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

    public static final int abc_btn_radio_material = 0x7f07000f;

    public static final int abc_btn_radio_material_anim = 0x7f070010;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

    /**
     * Suffixes _00001 and _00012 compare as text too. They happen to sort in numeric order here
     * only because both have the same length.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

    public static final int abc_cab_background_internal_bg = 0x7f070015;

    public static final int abc_cab_background_top_material = 0x7f070016;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

    public static final int abc_control_background_material = 0x7f070018;

    public static final int abc_dialog_material_background = 0x7f070019;

    public static final int abc_edit_text_material = 0x7f07001a;

    public static final int abc_ic_ab_back_material = 0x7f07001b;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

    public static final int abc_ic_clear_material = 0x7f07001d;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

    public static final int abc_ic_go_search_api_material = 0x7f07001f;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

    public static final int abc_ic_menu_overflow_material = 0x7f070022;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

    public static final int abc_ic_search_api_material = 0x7f070026;

    /**
     * The three black star sizes (16dp, 36dp, 48dp) come before the three star_half sizes, because
     * "b" sorts before "h". That puts a given size and its half-star version three values apart,
     * for example 0x7f070027 and 0x7f07002a.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070027;

    public static final int abc_ic_star_black_36dp = 0x7f070028;

    public static final int abc_ic_star_black_48dp = 0x7f070029;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

    public static final int abc_ic_voice_search_api_material = 0x7f07002d;

    public static final int abc_item_background_holo_dark = 0x7f07002e;

    public static final int abc_item_background_holo_light = 0x7f07002f;

    public static final int abc_list_divider_material = 0x7f070030;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

    public static final int abc_list_focused_holo = 0x7f070032;

    public static final int abc_list_longpressed_holo = 0x7f070033;

    public static final int abc_list_pressed_holo_dark = 0x7f070034;

    public static final int abc_list_pressed_holo_light = 0x7f070035;

    /**
     * The long transition names for dark and light sit right next to each other because they
     * differ only at their final word. The disabled pair follows them, since "b" sorts before "d".
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

    public static final int abc_list_selector_holo_dark = 0x7f07003a;

    public static final int abc_list_selector_holo_light = 0x7f07003b;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

    public static final int abc_ratingbar_indicator_material = 0x7f07003e;

    public static final int abc_ratingbar_material = 0x7f07003f;

    public static final int abc_ratingbar_small_material = 0x7f070040;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

    public static final int abc_seekbar_thumb_material = 0x7f070046;

    public static final int abc_seekbar_tick_mark_material = 0x7f070047;

    public static final int abc_seekbar_track_material = 0x7f070048;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

    public static final int abc_spinner_textfield_background_material = 0x7f07004a;

    public static final int abc_switch_thumb_material = 0x7f07004b;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

    public static final int abc_tab_indicator_material = 0x7f07004d;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

    public static final int abc_text_cursor_material = 0x7f07004f;

    /**
     * The select-handle names come in left, middle, right order, each with dark before light. That
     * gives six consecutive values, 0x7f070050 through 0x7f070055.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

    /**
     * abc_textfield_* sorts after every abc_text_select_* name because "_" (0x5F) has a lower
     * character code than "f". That is why the textfield block starts at 0x7f070056, right after
     * the last handle value.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

    public static final int abc_textfield_search_material = 0x7f07005a;

    /**
     * Last of the abc_ names, at 0x7f07005b. The abc_ prefix therefore covers the 86 values from
     * 0x7f070006 to 0x7f07005b.
     */
    public static final int abc_vector_test = 0x7f07005b;

    public static final int avd_hide_password = 0x7f07005c;

    public static final int avd_show_password = 0x7f07005d;

    /**
     * The bg_share_d_ names and the bg_share_n_ names use the same eight suffixes in the same
     * order, and the two groups are adjacent. So each n value is its d value plus 8, for example
     * clear at 0x7f07005e and 0x7f070066. That offset holds only while both groups keep exactly
     * these eight suffixes.
     */
    public static final int bg_share_d_clear = 0x7f07005e;

    public static final int bg_share_d_cloudy = 0x7f07005f;

    public static final int bg_share_d_fog = 0x7f070060;

    public static final int bg_share_d_haze = 0x7f070061;

    public static final int bg_share_d_overcast = 0x7f070062;

    public static final int bg_share_d_rain = 0x7f070063;

    /**
     * sleet comes before snow because "l" sorts before "n". sleet has no matching *_sky_day name
     * elsewhere in the list, unlike the other seven suffixes.
     */
    public static final int bg_share_d_sleet = 0x7f070064;

    public static final int bg_share_d_snow = 0x7f070065;

    public static final int bg_share_n_clear = 0x7f070066;

    public static final int bg_share_n_cloudy = 0x7f070067;

    public static final int bg_share_n_fog = 0x7f070068;

    public static final int bg_share_n_haze = 0x7f070069;

    public static final int bg_share_n_overcast = 0x7f07006a;

    public static final int bg_share_n_rain = 0x7f07006b;

    public static final int bg_share_n_sleet = 0x7f07006c;

    public static final int bg_share_n_snow = 0x7f07006d;

    /**
     * The checked names sort before the unchecked ones, and within each state the plain _mtrl name
     * comes before the _to_ animation name, because "m" sorts before "t".
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07006e;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07006f;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070070;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070071;

    /**
     * btn_radio_off_* sorts before btn_radio_on_* because "f" sorts before "n". The four radio
     * values therefore run off, off-to-on, on, on-to-off, at 0x7f070072 to 0x7f070075.
     */
    public static final int btn_radio_off_mtrl = 0x7f070072;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070073;

    public static final int btn_radio_on_mtrl = 0x7f070074;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070075;

    /**
     * Each *_sky_day name is directly followed by its *_sky_night partner, because "day" sorts
     * before "night" and nothing falls between them. So night is always day plus one, here
     * 0x7f070076 and 0x7f070077. The seven sky pairs are spread through the list by their first
     * word, not kept in one block.
     */
    public static final int clear_sky_day = 0x7f070076;

    public static final int clear_sky_night = 0x7f070077;

    public static final int cloudy_sky_day = 0x7f070078;

    public static final int cloudy_sky_night = 0x7f070079;

    /**
     * The five cpv_ names form the consecutive range 0x7f07007a to 0x7f07007e. cpv_btn_background
     * comes before cpv_btn_background_pressed because a prefix sorts first.
     */
    public static final int cpv_alpha = 0x7f07007a;

    public static final int cpv_btn_background = 0x7f07007b;

    public static final int cpv_btn_background_pressed = 0x7f07007c;

    public static final int cpv_ic_arrow_right_black_24dp = 0x7f07007d;

    public static final int cpv_preset_checked = 0x7f07007e;

    /**
     * The six design_ names occupy 0x7f07007f to 0x7f070084. design_ic_visibility and
     * design_ic_visibility_off are adjacent because the shorter name is a prefix of the longer
     * one.
     */
    public static final int design_bottom_navigation_item_background = 0x7f07007f;

    public static final int design_fab_background = 0x7f070080;

    public static final int design_ic_visibility = 0x7f070081;

    public static final int design_ic_visibility_off = 0x7f070082;

    public static final int design_password_eye = 0x7f070083;

    public static final int design_snackbar_background = 0x7f070084;

    /**
     * The fog and haze sky pairs sit here, apart from the clear and cloudy pairs, because cpv_ and
     * design_ names sort between them.
     */
    public static final int fog_sky_day = 0x7f070085;

    public static final int fog_sky_night = 0x7f070086;

    public static final int haze_sky_day = 0x7f070087;

    public static final int haze_sky_night = 0x7f070088;

    /**
     * Start of the ic_ names. They run without a break up to ic_top_bar_delete at 0x7f07014d,
     * since img_ is the first name that sorts after every ic_ name.
     */
    public static final int ic_aqi = 0x7f070089;

    public static final int ic_arrow_down_24dp = 0x7f07008a;

    public static final int ic_calendar_black_24dp = 0x7f07008b;

    public static final int ic_clear_black_24dp = 0x7f07008c;

    public static final int ic_common_item_arrow = 0x7f07008d;

    public static final int ic_delete_city = 0x7f07008e;

    public static final int ic_edit_black_24dp = 0x7f07008f;

    public static final int ic_fab_add = 0x7f070090;

    public static final int ic_humidity = 0x7f070091;

    /**
     * The ic_index_ names (air, blood, car, dress, sports, sun) sort before ic_info_ because "d"
     * sorts before "f".
     */
    public static final int ic_index_air = 0x7f070092;

    public static final int ic_index_blood = 0x7f070093;

    public static final int ic_index_car = 0x7f070094;

    public static final int ic_index_dress = 0x7f070095;

    public static final int ic_index_sports = 0x7f070096;

    public static final int ic_index_sun = 0x7f070097;

    public static final int ic_info_alipay = 0x7f070098;

    public static final int ic_info_feedback = 0x7f070099;

    public static final int ic_info_weibo = 0x7f07009a;

    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f07009b;

    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f07009c;

    public static final int ic_launcher_background = 0x7f07009d;

    public static final int ic_limit_car = 0x7f07009e;

    public static final int ic_main_cities = 0x7f07009f;

    public static final int ic_main_more = 0x7f0700a0;

    public static final int ic_menu_arrow_down_black_24dp = 0x7f0700a1;

    public static final int ic_menu_arrow_up_black_24dp = 0x7f0700a2;

    public static final int ic_menu_info = 0x7f0700a3;

    public static final int ic_menu_preview = 0x7f0700a4;

    public static final int ic_menu_settings = 0x7f0700a5;

    public static final int ic_menu_share = 0x7f0700a6;

    /**
     * ic_mtrl_checked_circle sorts before the ic_mtrl_chip_ names because "e" sorts before "i".
     * The three chip values follow it at 0x7f0700a8 to 0x7f0700aa.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0700a7;

    public static final int ic_mtrl_chip_checked_black = 0x7f0700a8;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0700a9;

    public static final int ic_mtrl_chip_close_circle = 0x7f0700aa;

    public static final int ic_nearby_location = 0x7f0700ab;

    public static final int ic_refresh_sun = 0x7f0700ac;

    public static final int ic_search = 0x7f0700ad;

    /**
     * There are 66 ic_stat_temp_ names with numbers 0 to 65, holding 0x7f0700ae to 0x7f0700ef.
     * They are ordered as text, so the number in a name does not give its offset: ic_stat_temp_0,
     * _1 and _10 to _19 come first. As a result, 0x7f0700ae + 2 = 0x7f0700b0 is ic_stat_temp_10,
     * not ic_stat_temp_2. Going from a number to a field means going through the name.
     */
    public static final int ic_stat_temp_0 = 0x7f0700ae;

    public static final int ic_stat_temp_1 = 0x7f0700af;

    public static final int ic_stat_temp_10 = 0x7f0700b0;

    public static final int ic_stat_temp_11 = 0x7f0700b1;

    public static final int ic_stat_temp_12 = 0x7f0700b2;

    public static final int ic_stat_temp_13 = 0x7f0700b3;

    public static final int ic_stat_temp_14 = 0x7f0700b4;

    public static final int ic_stat_temp_15 = 0x7f0700b5;

    public static final int ic_stat_temp_16 = 0x7f0700b6;

    public static final int ic_stat_temp_17 = 0x7f0700b7;

    public static final int ic_stat_temp_18 = 0x7f0700b8;

    public static final int ic_stat_temp_19 = 0x7f0700b9;

    /**
     * Gets 0x7f0700ba because 12 names sort ahead of it from 0x7f0700ae: _0, _1 and the ten names
     * _10 to _19. That gives 0xae + 12 = 0xba.
     */
    public static final int ic_stat_temp_2 = 0x7f0700ba;

    public static final int ic_stat_temp_20 = 0x7f0700bb;

    public static final int ic_stat_temp_21 = 0x7f0700bc;

    public static final int ic_stat_temp_22 = 0x7f0700bd;

    public static final int ic_stat_temp_23 = 0x7f0700be;

    public static final int ic_stat_temp_24 = 0x7f0700bf;

    public static final int ic_stat_temp_25 = 0x7f0700c0;

    public static final int ic_stat_temp_26 = 0x7f0700c1;

    public static final int ic_stat_temp_27 = 0x7f0700c2;

    public static final int ic_stat_temp_28 = 0x7f0700c3;

    public static final int ic_stat_temp_29 = 0x7f0700c4;

    /**
     * Gets 0x7f0700c5 because it comes after _2 (0xba) and the ten names _20 to _29, which gives
     * 0xba + 11 = 0xc5.
     */
    public static final int ic_stat_temp_3 = 0x7f0700c5;

    public static final int ic_stat_temp_30 = 0x7f0700c6;

    public static final int ic_stat_temp_31 = 0x7f0700c7;

    public static final int ic_stat_temp_32 = 0x7f0700c8;

    public static final int ic_stat_temp_33 = 0x7f0700c9;

    public static final int ic_stat_temp_34 = 0x7f0700ca;

    public static final int ic_stat_temp_35 = 0x7f0700cb;

    public static final int ic_stat_temp_36 = 0x7f0700cc;

    public static final int ic_stat_temp_37 = 0x7f0700cd;

    public static final int ic_stat_temp_38 = 0x7f0700ce;

    public static final int ic_stat_temp_39 = 0x7f0700cf;

    /**
     * _4 follows _39, and _40 to _49 follow it. Every single-digit name from 2 upward is preceded
     * by its own ten two-digit names, except _6, which only has _60 to _65 after it.
     */
    public static final int ic_stat_temp_4 = 0x7f0700d0;

    public static final int ic_stat_temp_40 = 0x7f0700d1;

    public static final int ic_stat_temp_41 = 0x7f0700d2;

    public static final int ic_stat_temp_42 = 0x7f0700d3;

    public static final int ic_stat_temp_43 = 0x7f0700d4;

    public static final int ic_stat_temp_44 = 0x7f0700d5;

    public static final int ic_stat_temp_45 = 0x7f0700d6;

    public static final int ic_stat_temp_46 = 0x7f0700d7;

    public static final int ic_stat_temp_47 = 0x7f0700d8;

    public static final int ic_stat_temp_48 = 0x7f0700d9;

    public static final int ic_stat_temp_49 = 0x7f0700da;

    public static final int ic_stat_temp_5 = 0x7f0700db;

    public static final int ic_stat_temp_50 = 0x7f0700dc;

    public static final int ic_stat_temp_51 = 0x7f0700dd;

    public static final int ic_stat_temp_52 = 0x7f0700de;

    public static final int ic_stat_temp_53 = 0x7f0700df;

    public static final int ic_stat_temp_54 = 0x7f0700e0;

    public static final int ic_stat_temp_55 = 0x7f0700e1;

    public static final int ic_stat_temp_56 = 0x7f0700e2;

    public static final int ic_stat_temp_57 = 0x7f0700e3;

    public static final int ic_stat_temp_58 = 0x7f0700e4;

    public static final int ic_stat_temp_59 = 0x7f0700e5;

    public static final int ic_stat_temp_6 = 0x7f0700e6;

    public static final int ic_stat_temp_60 = 0x7f0700e7;

    public static final int ic_stat_temp_61 = 0x7f0700e8;

    public static final int ic_stat_temp_62 = 0x7f0700e9;

    public static final int ic_stat_temp_63 = 0x7f0700ea;

    public static final int ic_stat_temp_64 = 0x7f0700eb;

    public static final int ic_stat_temp_65 = 0x7f0700ec;

    public static final int ic_stat_temp_7 = 0x7f0700ed;

    public static final int ic_stat_temp_8 = 0x7f0700ee;

    /**
     * ic_stat_temp_9 ends the plain numbered names at 0x7f0700ef. The bz names come right after it
     * because "9" (0x39) has a lower character code than "b" (0x62).
     */
    public static final int ic_stat_temp_9 = 0x7f0700ef;

    /**
     * There are 65 ic_stat_temp_bz names, numbered 1 to 65 with no bz0, holding 0x7f0700f0 to
     * 0x7f070130. The same text ordering applies, so bz10 is 0x7f0700f1 and the last value,
     * 0x7f070130, belongs to bz9.
     */
    public static final int ic_stat_temp_bz1 = 0x7f0700f0;

    public static final int ic_stat_temp_bz10 = 0x7f0700f1;

    public static final int ic_stat_temp_bz11 = 0x7f0700f2;

    public static final int ic_stat_temp_bz12 = 0x7f0700f3;

    public static final int ic_stat_temp_bz13 = 0x7f0700f4;

    public static final int ic_stat_temp_bz14 = 0x7f0700f5;

    public static final int ic_stat_temp_bz15 = 0x7f0700f6;

    public static final int ic_stat_temp_bz16 = 0x7f0700f7;

    public static final int ic_stat_temp_bz17 = 0x7f0700f8;

    public static final int ic_stat_temp_bz18 = 0x7f0700f9;

    public static final int ic_stat_temp_bz19 = 0x7f0700fa;

    /**
     * Gets 0x7f0700fb because bz1 and bz10 to bz19 (11 names) come first from 0x7f0700f0. That
     * gives 0xf0 + 11 = 0xfb.
     */
    public static final int ic_stat_temp_bz2 = 0x7f0700fb;

    public static final int ic_stat_temp_bz20 = 0x7f0700fc;

    public static final int ic_stat_temp_bz21 = 0x7f0700fd;

    public static final int ic_stat_temp_bz22 = 0x7f0700fe;

    public static final int ic_stat_temp_bz23 = 0x7f0700ff;

    public static final int ic_stat_temp_bz24 = 0x7f070100;

    public static final int ic_stat_temp_bz25 = 0x7f070101;

    public static final int ic_stat_temp_bz26 = 0x7f070102;

    public static final int ic_stat_temp_bz27 = 0x7f070103;

    public static final int ic_stat_temp_bz28 = 0x7f070104;

    public static final int ic_stat_temp_bz29 = 0x7f070105;

    public static final int ic_stat_temp_bz3 = 0x7f070106;

    public static final int ic_stat_temp_bz30 = 0x7f070107;

    public static final int ic_stat_temp_bz31 = 0x7f070108;

    public static final int ic_stat_temp_bz32 = 0x7f070109;

    public static final int ic_stat_temp_bz33 = 0x7f07010a;

    public static final int ic_stat_temp_bz34 = 0x7f07010b;

    public static final int ic_stat_temp_bz35 = 0x7f07010c;

    public static final int ic_stat_temp_bz36 = 0x7f07010d;

    public static final int ic_stat_temp_bz37 = 0x7f07010e;

    public static final int ic_stat_temp_bz38 = 0x7f07010f;

    public static final int ic_stat_temp_bz39 = 0x7f070110;

    public static final int ic_stat_temp_bz4 = 0x7f070111;

    public static final int ic_stat_temp_bz40 = 0x7f070112;

    public static final int ic_stat_temp_bz41 = 0x7f070113;

    public static final int ic_stat_temp_bz42 = 0x7f070114;

    public static final int ic_stat_temp_bz43 = 0x7f070115;

    public static final int ic_stat_temp_bz44 = 0x7f070116;

    public static final int ic_stat_temp_bz45 = 0x7f070117;

    public static final int ic_stat_temp_bz46 = 0x7f070118;

    public static final int ic_stat_temp_bz47 = 0x7f070119;

    public static final int ic_stat_temp_bz48 = 0x7f07011a;

    public static final int ic_stat_temp_bz49 = 0x7f07011b;

    public static final int ic_stat_temp_bz5 = 0x7f07011c;

    public static final int ic_stat_temp_bz50 = 0x7f07011d;

    public static final int ic_stat_temp_bz51 = 0x7f07011e;

    public static final int ic_stat_temp_bz52 = 0x7f07011f;

    public static final int ic_stat_temp_bz53 = 0x7f070120;

    public static final int ic_stat_temp_bz54 = 0x7f070121;

    public static final int ic_stat_temp_bz55 = 0x7f070122;

    public static final int ic_stat_temp_bz56 = 0x7f070123;

    public static final int ic_stat_temp_bz57 = 0x7f070124;

    public static final int ic_stat_temp_bz58 = 0x7f070125;

    public static final int ic_stat_temp_bz59 = 0x7f070126;

    public static final int ic_stat_temp_bz6 = 0x7f070127;

    public static final int ic_stat_temp_bz60 = 0x7f070128;

    public static final int ic_stat_temp_bz61 = 0x7f070129;

    public static final int ic_stat_temp_bz62 = 0x7f07012a;

    public static final int ic_stat_temp_bz63 = 0x7f07012b;

    public static final int ic_stat_temp_bz64 = 0x7f07012c;

    public static final int ic_stat_temp_bz65 = 0x7f07012d;

    public static final int ic_stat_temp_bz7 = 0x7f07012e;

    public static final int ic_stat_temp_bz8 = 0x7f07012f;

    public static final int ic_stat_temp_bz9 = 0x7f070130;

    /**
     * The 26 ic_stat_w_ names use exactly the same suffixes, in the same order, as the 26 w_ names
     * further down. So each w_ value is its ic_stat_w_ value plus 0x65, for example baoxue at
     * 0x7f070131 and 0x7f070196. That spacing depends on how many names happen to sit between the
     * two groups.
     */
    public static final int ic_stat_w_baoxue = 0x7f070131;

    public static final int ic_stat_w_baoyu = 0x7f070132;

    public static final int ic_stat_w_bingbao = 0x7f070133;

    /**
     * Names with d_ sort before daxue and dayu because "_" sorts before "a", while the n_ names
     * land after longjuanfeng. So a d_/n_ pair is not adjacent: d_duoyun is 0x7f070134 and
     * n_duoyun is 0x7f07013d.
     */
    public static final int ic_stat_w_d_duoyun = 0x7f070134;

    public static final int ic_stat_w_d_qingtian = 0x7f070135;

    public static final int ic_stat_w_d_zhenyu = 0x7f070136;

    public static final int ic_stat_w_daxue = 0x7f070137;

    public static final int ic_stat_w_dayu = 0x7f070138;

    public static final int ic_stat_w_dongyu = 0x7f070139;

    public static final int ic_stat_w_feng = 0x7f07013a;

    public static final int ic_stat_w_leizhenyu = 0x7f07013b;

    public static final int ic_stat_w_longjuanfeng = 0x7f07013c;

    public static final int ic_stat_w_n_duoyun = 0x7f07013d;

    public static final int ic_stat_w_n_qingtian = 0x7f07013e;

    public static final int ic_stat_w_n_zhenyu = 0x7f07013f;

    public static final int ic_stat_w_shachen = 0x7f070140;

    public static final int ic_stat_w_shandian = 0x7f070141;

    public static final int ic_stat_w_wu = 0x7f070142;

    public static final int ic_stat_w_wumai = 0x7f070143;

    public static final int ic_stat_w_xiaoxue = 0x7f070144;

    public static final int ic_stat_w_xiaoyu = 0x7f070145;

    public static final int ic_stat_w_yangchen = 0x7f070146;

    public static final int ic_stat_w_yintian = 0x7f070147;

    public static final int ic_stat_w_yujiaxue = 0x7f070148;

    public static final int ic_stat_w_zhongxue = 0x7f070149;

    public static final int ic_stat_w_zhongyu = 0x7f07014a;

    /**
     * ic_status_white comes after every ic_stat_ name because "_" (0x5F) sorts before "u" (0x75).
     * That puts it right after ic_stat_w_zhongyu, at 0x7f07014b.
     */
    public static final int ic_status_white = 0x7f07014b;

    public static final int ic_time_white = 0x7f07014c;

    public static final int ic_top_bar_delete = 0x7f07014d;

    public static final int img_live_wallpaper_preview = 0x7f07014e;

    public static final int line_button_bg = 0x7f07014f;

    public static final int line_button_normal = 0x7f070150;

    /**
     * The seven mdtp_ names form the consecutive range 0x7f070151 to 0x7f070157. mdtp_material_*
     * sorts before mdtp_month_* because "a" sorts before "o".
     */
    public static final int mdtp_done_background_color = 0x7f070151;

    public static final int mdtp_done_background_color_dark = 0x7f070152;

    public static final int mdtp_ic_chevron_left_black_24dp = 0x7f070153;

    public static final int mdtp_ic_chevron_right_black_24dp = 0x7f070154;

    public static final int mdtp_material_button_background = 0x7f070155;

    public static final int mdtp_material_button_selected = 0x7f070156;

    public static final int mdtp_month_arrow_background = 0x7f070157;

    /**
     * The nine mtrl_ names occupy 0x7f070158 to 0x7f070160. They are kept separate from the
     * ic_mtrl_ names, which sort under ic_.
     */
    public static final int mtrl_dialog_background = 0x7f070158;

    public static final int mtrl_dropdown_arrow = 0x7f070159;

    public static final int mtrl_ic_arrow_drop_down = 0x7f07015a;

    public static final int mtrl_ic_arrow_drop_up = 0x7f07015b;

    public static final int mtrl_ic_cancel = 0x7f07015c;

    public static final int mtrl_ic_error = 0x7f07015d;

    public static final int mtrl_popupmenu_background = 0x7f07015e;

    public static final int mtrl_popupmenu_background_dark = 0x7f07015f;

    public static final int mtrl_tabs_default_indicator = 0x7f070160;

    public static final int navigation_empty_icon = 0x7f070161;

    /**
     * notification_bg is followed by its _low and _low_* variants before notification_bg_normal,
     * because "l" sorts before "n". The notification_template_* names come before
     * notification_tile_bg since "e" sorts before "i".
     */
    public static final int notification_action_background = 0x7f070162;

    public static final int notification_bg = 0x7f070163;

    public static final int notification_bg_low = 0x7f070164;

    public static final int notification_bg_low_normal = 0x7f070165;

    public static final int notification_bg_low_pressed = 0x7f070166;

    public static final int notification_bg_normal = 0x7f070167;

    public static final int notification_bg_normal_pressed = 0x7f070168;

    public static final int notification_icon_background = 0x7f070169;

    public static final int notification_template_icon_bg = 0x7f07016a;

    public static final int notification_template_icon_low_bg = 0x7f07016b;

    public static final int notification_tile_bg = 0x7f07016c;

    /**
     * notify_ sorts after every notification_ name because "i" sorts before "y". That gives it
     * 0x7f07016d, the value just before overcast_sky_day.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f07016d;

    public static final int overcast_sky_day = 0x7f07016e;

    public static final int overcast_sky_night = 0x7f07016f;

    public static final int preference_list_divider_material = 0x7f070170;

    /**
     * The eight preview_widget_ names hold 0x7f070171 to 0x7f070178. The clock_ names sort before
     * cm_style because "l" sorts before "m", and the no_clock_ names come before vertical_clock.
     */
    public static final int preview_widget_clock_ky = 0x7f070171;

    public static final int preview_widget_clock_more = 0x7f070172;

    public static final int preview_widget_clock_simple = 0x7f070173;

    public static final int preview_widget_clock_week = 0x7f070174;

    public static final int preview_widget_cm_style = 0x7f070175;

    public static final int preview_widget_no_clock_simple = 0x7f070176;

    public static final int preview_widget_no_clock_tiny = 0x7f070177;

    public static final int preview_widget_vertical_clock = 0x7f070178;

    public static final int qr_share = 0x7f070179;

    public static final int qt = 0x7f07017a;

    public static final int rain_sky_day = 0x7f07017b;

    public static final int rain_sky_night = 0x7f07017c;

    /**
     * The eight ripple_ names hold 0x7f07017d to 0x7f070184. The ripple_white_corner_5* names sit
     * between ripple_white and ripple_white_normal because "c" sorts before "n". So ripple_white
     * plus one is ripple_white_corner_5, not a normal or pressed variant.
     */
    public static final int ripple_button = 0x7f07017d;

    public static final int ripple_button_normal = 0x7f07017e;

    public static final int ripple_white = 0x7f07017f;

    public static final int ripple_white_corner_5 = 0x7f070180;

    public static final int ripple_white_corner_5_normal = 0x7f070181;

    public static final int ripple_white_corner_5_pressed = 0x7f070182;

    public static final int ripple_white_normal = 0x7f070183;

    public static final int ripple_white_pressed = 0x7f070184;

    /**
     * The twelve shape_ names run from 0x7f070185 to 0x7f070190. Inside the shape_bg_ group,
     * shape_bg_search comes before shape_bg_search_city_info and shape_bg_search_top because a
     * prefix sorts first.
     */
    public static final int shape_bg_added_city = 0x7f070185;

    public static final int shape_bg_app_widgets = 0x7f070186;

    public static final int shape_bg_index_value = 0x7f070187;

    public static final int shape_bg_info_card = 0x7f070188;

    public static final int shape_bg_search = 0x7f070189;

    public static final int shape_bg_search_city_info = 0x7f07018a;

    public static final int shape_bg_search_top = 0x7f07018b;

    public static final int shape_cover_delete_city = 0x7f07018c;

    public static final int shape_indicator_alarm = 0x7f07018d;

    public static final int shape_indicator_pure_bottom = 0x7f07018e;

    public static final int shape_main_label_indicator = 0x7f07018f;

    public static final int shape_scrollbar = 0x7f070190;

    public static final int snow_sky_day = 0x7f070191;

    public static final int snow_sky_night = 0x7f070192;

    public static final int test_custom_background = 0x7f070193;

    public static final int tooltip_frame_dark = 0x7f070194;

    public static final int tooltip_frame_light = 0x7f070195;

    /**
     * The w_ names form 26 consecutive values, 0x7f070196 to 0x7f0701af. Each of them has an
     * ic_stat_w_ twin exactly 0x65 lower.
     */
    public static final int w_baoxue = 0x7f070196;

    public static final int w_baoyu = 0x7f070197;

    public static final int w_bingbao = 0x7f070198;

    public static final int w_d_duoyun = 0x7f070199;

    public static final int w_d_qingtian = 0x7f07019a;

    public static final int w_d_zhenyu = 0x7f07019b;

    public static final int w_daxue = 0x7f07019c;

    public static final int w_dayu = 0x7f07019d;

    public static final int w_dongyu = 0x7f07019e;

    public static final int w_feng = 0x7f07019f;

    public static final int w_leizhenyu = 0x7f0701a0;

    public static final int w_longjuanfeng = 0x7f0701a1;

    public static final int w_n_duoyun = 0x7f0701a2;

    public static final int w_n_qingtian = 0x7f0701a3;

    public static final int w_n_zhenyu = 0x7f0701a4;

    public static final int w_shachen = 0x7f0701a5;

    public static final int w_shandian = 0x7f0701a6;

    public static final int w_wu = 0x7f0701a7;

    public static final int w_wumai = 0x7f0701a8;

    public static final int w_xiaoxue = 0x7f0701a9;

    public static final int w_xiaoyu = 0x7f0701aa;

    public static final int w_yangchen = 0x7f0701ab;

    public static final int w_yintian = 0x7f0701ac;

    public static final int w_yujiaxue = 0x7f0701ad;

    public static final int w_zhongxue = 0x7f0701ae;

    public static final int w_zhongyu = 0x7f0701af;

    /**
     * widget_ sorts after every w_ name because "_" sorts before "i". So the ten widget_ values,
     * 0x7f0701b0 to 0x7f0701b9, sit between the w_ block and the ww_ block.
     */
    public static final int widget_bg_dialog = 0x7f0701b0;

    public static final int widget_bg_tip_toast_error = 0x7f0701b1;

    public static final int widget_bg_tip_toast_success = 0x7f0701b2;

    public static final int widget_ic_loading_toast = 0x7f0701b3;

    public static final int widget_ic_search = 0x7f0701b4;

    public static final int widget_ic_selected = 0x7f0701b5;

    public static final int widget_ic_settings_tips = 0x7f0701b6;

    public static final int widget_ic_top_bar_back = 0x7f0701b7;

    public static final int widget_ic_un_selected = 0x7f0701b8;

    public static final int widget_loading_progress = 0x7f0701b9;

    /**
     * The ww_ block has 20 names, 0x7f0701ba to 0x7f0701cd, and its suffixes differ from those of
     * the w_ block. So there is no fixed offset between the two: baoxue differs by 0x24 (0x196 to
     * 0x1ba) but d_duoyun by 0x23 (0x199 to 0x1bc), because bingbao exists only under w_.
     */
    public static final int ww_baoxue = 0x7f0701ba;

    public static final int ww_baoyu = 0x7f0701bb;

    public static final int ww_d_duoyun = 0x7f0701bc;

    public static final int ww_d_qingtian = 0x7f0701bd;

    public static final int ww_daxue = 0x7f0701be;

    public static final int ww_dayu = 0x7f0701bf;

    public static final int ww_leizhenyu = 0x7f0701c0;

    public static final int ww_n_duoyun = 0x7f0701c1;

    public static final int ww_n_qingtian = 0x7f0701c2;

    /**
     * ww_overcast has no matching w_ name. It falls between n_qingtian and shachen by text order.
     */
    public static final int ww_overcast = 0x7f0701c3;

    public static final int ww_shachen = 0x7f0701c4;

    public static final int ww_wu = 0x7f0701c5;

    public static final int ww_wumai = 0x7f0701c6;

    public static final int ww_xiaoxue = 0x7f0701c7;

    public static final int ww_xiaoyu = 0x7f0701c8;

    public static final int ww_yangchen = 0x7f0701c9;

    public static final int ww_yujiaxue = 0x7f0701ca;

    /**
     * ww_zhenyu carries no d_ or n_ prefix, so it sorts after yujiaxue and before zhongxue instead
     * of sitting beside the day and night names.
     */
    public static final int ww_zhenyu = 0x7f0701cb;

    public static final int ww_zhongxue = 0x7f0701cc;

    /**
     * Last and highest value, at position 455: 0x7f070006 + 455 = 0x7f0701cd. That confirms 456
     * fields with no gaps and no repeated values.
     */
    public static final int ww_zhongyu = 0x7f0701cd;
}
