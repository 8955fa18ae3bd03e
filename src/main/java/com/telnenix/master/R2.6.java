package com.telnenix.master;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Resource identifier constants, grouped by resource type into nested classes.
 */
public final class R2 {
    /**
     * The values below are compile-time constants, so javac copies each number into every class
     * that reads it rather than loading this field at run time. A class compiled against an older
     * copy of this file keeps the old number until it is rebuilt, so any change here has to go
     * together with rebuilding every class that uses these fields. Being constant is also what
     * lets these fields appear in annotation attributes and switch case labels, which a non-final
     * or computed int could not.
     */
    public static final class dimen {
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f06007f;
        /**
         * Entries here rise by exactly one per name in alphabetical order, from 0x7f06007f up to
         * 0x7f060164 on the last field, which makes 230 dimension IDs. Because each value depends
         * on its position, inserting or removing a name earlier in the list shifts the ID of every
         * name after it. Change the numbers as a set so they keep matching the packaged resources.
         * A mismatched ID resolves to the wrong dimension or makes Resources throw
         * NotFoundException.
         */
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f060080;
        /**
         * These ints are IDs, not sizes. They must go through Resources, for example
         * getDimensionPixelSize, before being used as a length. Used directly as pixels,
         * 0x7f06007f would be 2,131,099,775, because 0x7f000000 is 2,130,706,432, 0x060000 is
         * 393,216 and 0x7f is 127.
         */
        @DimenRes
        public static final int compat_control_corner_material = 0x7f060081;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 0x7f060082;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 0x7f060083;
        @DimenRes
        public static final int contact_item_padding_left = 0x7f060084;
        @DimenRes
        public static final int custom_dialog_padding_vertical = 0x7f060085;
        @DimenRes
        public static final int dark_line_size = 0x7f060086;
        @DimenRes
        public static final int default_btn_radius = 0x7f060087;
        @DimenRes
        public static final int default_circle_indicator_radius = 0x7f060088;
        @DimenRes
        public static final int default_circle_indicator_stroke_width = 0x7f060089;
        @DimenRes
        public static final int default_padding_bottom = 0x7f06008a;
        @DimenRes
        public static final int default_padding_left = 0x7f06008b;
        @DimenRes
        public static final int default_padding_right = 0x7f06008c;
        @DimenRes
        public static final int default_padding_top = 0x7f06008d;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f06008e;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f06008f;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 0x7f060090;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f060091;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f060092;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f060093;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 0x7f060094;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f060095;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f060096;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f060097;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f060098;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f060099;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f06009a;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f06009b;
        @DimenRes
        public static final int design_fab_border_width = 0x7f06009c;
        @DimenRes
        public static final int design_fab_elevation = 0x7f06009d;
        @DimenRes
        public static final int design_fab_image_size = 0x7f06009e;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f06009f;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f0600a0;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 0x7f0600a1;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f0600a2;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f0600a3;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f0600a4;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f0600a5;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 0x7f0600a6;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 0x7f0600a7;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f0600a8;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f0600a9;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f0600aa;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f0600ab;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f0600ac;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f0600ad;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f0600ae;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f0600af;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f0600b0;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f0600b1;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f0600b2;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0600b3;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f0600b4;
        @DimenRes
        public static final int design_tab_max_width = 0x7f0600b5;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f0600b6;
        @DimenRes
        public static final int design_tab_text_size = 0x7f0600b7;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f0600b8;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 0x7f0600b9;
        @DimenRes
        public static final int dialog_padding_vertical = 0x7f0600ba;
        @DimenRes
        public static final int dialog_text_margin_horizontal = 0x7f0600bb;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f0600bc;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f0600bd;
        @DimenRes
        public static final int dividerHeight = 0x7f0600be;
        @DimenRes
        public static final int drop_down_list_header_padding_bottom = 0x7f0600bf;
        @DimenRes
        public static final int drop_down_list_header_padding_top = 0x7f0600c0;
        @DimenRes
        public static final int drop_down_list_header_progress_bar_height = 0x7f0600c1;
        @DimenRes
        public static final int drop_down_list_header_release_min_distance = 0x7f0600c2;
        @DimenRes
        public static final int fab_margin = 0x7f0600c3;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0600c4;
        @DimenRes
        public static final int fastscroll_margin = 0x7f0600c5;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0600c6;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0600c7;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0600c8;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0600c9;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0600ca;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0600cb;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0600cc;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0600cd;
        @DimenRes
        public static final int horizontalspit_view_height = 0x7f0600ce;
        @DimenRes
        public static final int indicator_margin = 0x7f0600cf;
        @DimenRes
        public static final int item_emoticon_size_big = 0x7f0600d0;
        @DimenRes
        public static final int item_emoticon_size_default = 0x7f0600d1;
        @DimenRes
        public static final int item_head_icon_size = 0x7f0600d2;
        @DimenRes
        public static final int item_height = 0x7f0600d3;
        @DimenRes
        public static final int item_margin_end = 0x7f0600d4;
        @DimenRes
        public static final int item_margin_start = 0x7f0600d5;
        @DimenRes
        public static final int item_tip_size = 0x7f0600d6;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600d7;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600d8;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600d9;
        @DimenRes
        public static final int item_value_end = 0x7f0600da;
        @DimenRes
        public static final int item_value_size = 0x7f0600db;
        @DimenRes
        public static final int light_line_size = 0x7f0600dc;
        @DimenRes
        public static final int line = 0x7f0600dd;
        @DimenRes
        public static final int location = 0x7f0600de;
        @DimenRes
        public static final int login_email_txt_size = 0x7f0600df;
        @DimenRes
        public static final int login_regist_head_icon_size = 0x7f0600e0;
        @DimenRes
        public static final int long_image = 0x7f0600e1;
        @DimenRes
        public static final int margin_top = 0x7f0600e2;
        @DimenRes
        public static final int me_head_icon_size = 0x7f0600e3;
        @DimenRes
        public static final int msg_del_offset = 0x7f0600e4;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0600e5;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0600e6;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0600e7;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0600e8;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f0600e9;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0600ea;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0600eb;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0600ec;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0600ed;
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0600ee;
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0600ef;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0600f0;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0600f1;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0600f2;
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0600f3;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0600f4;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0600f5;
        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0600f6;
        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0600f7;
        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0600f8;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0600f9;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0600fa;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0600fb;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0600fc;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0600fd;
        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f0600fe;
        @DimenRes
        public static final int mtrl_btn_z = 0x7f0600ff;
        @DimenRes
        public static final int mtrl_card_elevation = 0x7f060100;
        @DimenRes
        public static final int mtrl_card_spacing = 0x7f060101;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f060102;
        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f060103;
        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f060104;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f060105;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f060106;
        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f060107;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f060108;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f060109;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f06010a;
        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f06010b;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f06010c;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f06010d;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f06010e;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f06010f;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f060110;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f060111;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f060112;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060113;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f060114;
        @DimenRes
        public static final int nick_height = 0x7f060115;
        @DimenRes
        public static final int nick_left = 0x7f060116;
        @DimenRes
        public static final int nick_name_margin_top = 0x7f060117;
        @DimenRes
        public static final int normal_text_size = 0x7f060118;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f060119;
        @DimenRes
        public static final int notification_action_text_size = 0x7f06011a;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f06011b;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f06011c;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f06011d;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f06011e;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f06011f;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f060120;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f060121;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f060122;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f060123;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f060124;
        @DimenRes
        public static final int notification_subtext_size = 0x7f060125;
        @DimenRes
        public static final int notification_top_pad = 0x7f060126;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f060127;
        @DimenRes
        public static final int page_margin = 0x7f060128;
        @DimenRes
        public static final int pc_live_chat_content = 0x7f060129;
        @DimenRes
        public static final int pc_live_chat_name = 0x7f06012a;
        @DimenRes
        public static final int pc_live_infos_tag = 0x7f06012b;
        @DimenRes
        public static final int pc_live_intro_content = 0x7f06012c;
        @DimenRes
        public static final int pc_live_intro_title = 0x7f06012d;
        @DimenRes
        public static final int pc_live_qa_answer = 0x7f06012e;
        @DimenRes
        public static final int pc_live_qa_question_content = 0x7f06012f;
        @DimenRes
        public static final int pc_live_qa_question_name = 0x7f060130;
        @DimenRes
        public static final int pc_live_qa_question_time = 0x7f060131;
        @DimenRes
        public static final int pc_live_top_living_sign = 0x7f060132;
        @DimenRes
        public static final int pc_live_top_title = 0x7f060133;
        @DimenRes
        public static final int prb_drawable_tick_default_spacing = 0x7f060134;
        @DimenRes
        public static final int prb_symbolic_tick_default_text_size = 0x7f060135;
        @DimenRes
        public static final int questiontxtsize = 0x7f060136;
        @DimenRes
        public static final int save_btn_height = 0x7f060137;
        @DimenRes
        public static final int send_file_title_size = 0x7f060138;
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f060139;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f06013a;
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f06013b;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f06013c;
        @DimenRes
        public static final int text_default_size = 0x7f06013d;
        @DimenRes
        public static final int text_large_size = 0x7f06013e;
        @DimenRes
        public static final int text_medium_size = 0x7f06013f;
        @DimenRes
        public static final int text_minimum_size = 0x7f060140;
        @DimenRes
        public static final int text_normal_size = 0x7f060141;
        @DimenRes
        public static final int text_size = 0x7f060142;
        @DimenRes
        public static final int text_small_size = 0x7f060143;
        @DimenRes
        public static final int title_bar_height = 0x7f060144;
        @DimenRes
        public static final int title_bar_txt_size = 0x7f060145;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f060146;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f060147;
        @DimenRes
        public static final int tooltip_margin = 0x7f060148;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f060149;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f06014a;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f06014b;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f06014c;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f06014d;
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 0x7f06014e;
        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 0x7f06014f;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f060150;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f060151;
        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 0x7f060152;
        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 0x7f060153;
        @DimenRes
        public static final int ucrop_height_divider_shadow = 0x7f060154;
        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f060155;
        @DimenRes
        public static final int ucrop_height_wrapper_controls = 0x7f060156;
        @DimenRes
        public static final int ucrop_height_wrapper_states = 0x7f060157;
        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f060158;
        @DimenRes
        public static final int ucrop_margit_top_widget_text = 0x7f060159;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 0x7f06015a;
        @DimenRes
        public static final int ucrop_progress_size = 0x7f06015b;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 0x7f06015c;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 0x7f06015d;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 0x7f06015e;
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f06015f;
        @DimenRes
        public static final int verticalspit_view_width = 0x7f060160;
        @DimenRes
        public static final int very_samll_text_size = 0x7f060161;
        @DimenRes
        public static final int view_left_right_padding = 0x7f060162;
        @DimenRes
        public static final int widget_margin = 0x7f060163;
        /**
         * This is the last dimension entry, at index 0x0164. A new dimension whose name sorts
         * after this one takes 0x0165 and leaves every existing value unchanged. This is the only
         * kind of addition that does not renumber fields already compiled into other classes.
         */
        @DimenRes
        public static final int zxing = 0x7f060164;
    }

    /**
     * Color IDs carry type byte 0x05 instead of 0x06, so a dimen and a color can never share a
     * number even when their names match. The nested class name is what keeps such equal names
     * apart in Java. The same rules apply here as in dimen: the values are inlined constants, and
     * the entry index grows by one per name in sorted order.
     */
    public static final class color {
        /**
         * This first entry, 0x7f050000, has type 0x05 and entry index 0. Entries run from 0x0000
         * to 0x002e, which makes 47 color IDs. An underscore sorts before any lowercase letter
         * ('_' is 0x5F, 'a' is 0x61), which is why the names starting with an underscore take the
         * lowest indices.
         */
        @ColorRes
        public static final int _xpopup_content_color = 0x7f050000;
        @ColorRes
        public static final int _xpopup_list_divider = 0x7f050001;
        @ColorRes
        public static final int _xpopup_title_color = 0x7f050002;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f050003;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f050004;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f050005;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f050006;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f050007;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f050008;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f050009;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f05000a;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f05000b;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f05000c;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f05000d;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f05000e;
        @ColorRes
        public static final int abc_search_url_text = 0x7f05000f;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f050010;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f050011;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f050012;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f050013;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f050014;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f050015;
        @ColorRes
        public static final int abc_tint_default = 0x7f050016;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f050017;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f050018;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f050019;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f05001a;
        /**
         * Here the names move from the abc_ group to the next letters. The index still grows by
         * one, from 0x001a to 0x001b, because ordering is by the whole name and not by any prefix
         * group. A new name added between two groups therefore shifts every ID after it in the
         * same way as one added inside a group.
         */
        @ColorRes
        public static final int accent_material_dark = 0x7f05001b;
        @ColorRes
        public static final int accent_material_light = 0x7f05001c;
        @ColorRes
        public static final int accept_btn_default = 0x7f05001d;
        @ColorRes
        public static final int accept_btn_pressed = 0x7f05001e;
        @ColorRes
        public static final int action_bar_txt_color = 0x7f05001f;
        @ColorRes
        public static final int actionbar_pres_color = 0x7f050020;
        @ColorRes
        public static final int alivc_blue = 0x7f050021;
        @ColorRes
        public static final int alivc_color_rate_item = 0x7f050022;
        @ColorRes
        public static final int alivc_dialog_error_bg = 0x7f050023;
        @ColorRes
        public static final int alivc_dialog_gesture_bg = 0x7f050024;
        @ColorRes
        public static final int alivc_gesture_text_color = 0x7f050025;
        @ColorRes
        public static final int alivc_green = 0x7f050026;
        @ColorRes
        public static final int alivc_info_text_duration = 0x7f050027;
        @ColorRes
        public static final int alivc_orange = 0x7f050028;
        @ColorRes
        public static final int alivc_red = 0x7f050029;
        @ColorRes
        public static final int alivc_speed_text_color_blue = 0x7f05002a;
        @ColorRes
        public static final int alivc_speed_text_color_green = 0x7f05002b;
        @ColorRes
        public static final int alivc_speed_text_color_orange = 0x7f05002c;
        @ColorRes
        public static final int alivc_speed_text_color_red = 0x7f05002d;
        /**
         * This is the last color entry, index 0x002e. Any new color whose name sorts after this
         * one would take index 0x002f. One that sorts earlier would move this field and every
         * field after it.
         */
        @ColorRes
        public static final int alivc_white = 0x7f05002e;
    }
}
