package cn.evmerix.bsw;

/**
 * Generated table of drawable resource IDs for package cn.evmerix.bsw. Each value follows the Android
 * layout 0xPPTTEEEE: PP = 0x7f is the application's own package, TT = 0x02 is the drawable type,
 * and EEEE is the entry's index within that type. Entries are numbered densely from 0 in ASCII
 * order of their names, so adding, removing or renaming one drawable shifts the ID of every entry
 * that sorts after it. Never store these numbers on disk, send them anywhere, or hard-code them.
 * Resolve them by field name at build time. Every field is a static final int, so javac copies the
 * value into each class that reads it. A class compiled against an older table keeps the old
 * numbers until it is recompiled. Treat this file as build output: edit the resource files and
 * regenerate it, never change values here by hand. All values lie between 0x7f020000 and
 * 0x7f02015c. They are positive ints and never 0, so 0 is free to mean "no drawable".
 */
public final class R$drawable {
    /**
     * Index 0: "arrow" sorts before every other name, so it gets 0x7f020000. A new drawable that
     * sorts before "arrow" would take this ID and move this one to 0x7f020001.
     */
    public static final int arrow=0x7f020000;
    public static final int board_select=0x7f020001;
    public static final int deal_cer_icon=0x7f020002;
    public static final int deal_item_bg=0x7f020003;
    public static final int deal_item_pic_bg=0x7f020004;
    public static final int deal_lookinfo_hadsales_btn=0x7f020005;
    public static final int deal_lookinfo_hadsales_btna=0x7f020006;
    public static final int deal_lookinfo_hadsales_btnb=0x7f020007;
    public static final int deal_lookinfo_sales_btn=0x7f020008;
    public static final int deal_lookinfo_sales_btna=0x7f020009;
    public static final int deal_lookinfo_sales_btnb=0x7f02000a;
    public static final int deal_lookinfo_shopintro_btn=0x7f02000b;
    public static final int deal_lookinfo_shopintro_btna=0x7f02000c;
    public static final int deal_lookinfo_shopintro_btnb=0x7f02000d;
    public static final int deal_main_look_btn=0x7f02000e;
    public static final int deal_main_look_btna=0x7f02000f;
    public static final int deal_main_look_btnb=0x7f020010;
    public static final int deal_main_search_btn=0x7f020011;
    public static final int deal_main_search_btna=0x7f020012;
    public static final int deal_main_search_btnb=0x7f020013;
    public static final int deal_search_btn=0x7f020014;
    public static final int deal_search_input=0x7f020015;
    public static final int deal_search_rank=0x7f020016;
    public static final int deal_search_spinner=0x7f020017;
    public static final int deal_searchinfo_btn=0x7f020018;
    public static final int deal_searchinfo_rank=0x7f020019;
    public static final int deal_searchinfo_rank1=0x7f02001a;
    public static final int deal_searchinfo_rank1a=0x7f02001b;
    public static final int deal_searchinfo_rank1b=0x7f02001c;
    public static final int deal_searchinfo_rank2=0x7f02001d;
    public static final int deal_searchinfo_rank2a=0x7f02001e;
    public static final int deal_searchinfo_rank2b=0x7f02001f;
    public static final int deal_searchinfo_rank3=0x7f020020;
    public static final int deal_searchinfo_rank3a=0x7f020021;
    public static final int deal_searchinfo_rank3b=0x7f020022;
    public static final int deal_searchinfo_rank4=0x7f020023;
    public static final int deal_searchinfo_rank4a=0x7f020024;
    public static final int deal_searchinfo_rank4b=0x7f020025;
    /**
     * In ASCII '4' (0x34) sorts before '_' (0x5F), so rank4b at entry 0x25 comes before
     * rank_normal at 0x26, not after it. Expect the same digit-before-underscore order wherever
     * the generator assigns new IDs.
     */
    public static final int deal_searchinfo_rank_normal=0x7f020026;
    public static final int deal_searchinfo_rank_press=0x7f020027;
    public static final int deal_sub_account_bg=0x7f020028;
    public static final int deal_sub_add_goodsimage=0x7f020029;
    public static final int deal_sub_content_edit_bg=0x7f02002a;
    public static final int deal_sub_input_bg=0x7f02002b;
    public static final int deal_sub_name_edit_bg=0x7f02002c;
    public static final int deal_sub_spinner=0x7f02002d;
    public static final int deal_sub_subimage=0x7f02002e;
    public static final int deal_sub_subimagea=0x7f02002f;
    public static final int deal_sub_subimageb=0x7f020030;
    public static final int deal_sub_submit=0x7f020031;
    public static final int deal_sub_submita=0x7f020032;
    public static final int deal_sub_submitb=0x7f020033;
    public static final int deal_sub_subsave=0x7f020034;
    public static final int deal_top_icon=0x7f020035;
    public static final int default_ptr_flip=0x7f020036;
    public static final int default_ptr_rotate=0x7f020037;
    /**
     * "empty" sorts before "empty_photo" because a name that is a prefix of another comes first.
     * That gives 0x38 and 0x39.
     */
    public static final int empty=0x7f020038;
    public static final int empty_photo=0x7f020039;
    public static final int gem_board_btn=0x7f02003a;
    public static final int gem_board_btna=0x7f02003b;
    public static final int gem_board_btnb=0x7f02003c;
    public static final int gem_board_expand=0x7f02003d;
    public static final int gem_board_expand_down=0x7f02003e;
    public static final int gem_board_expand_up=0x7f02003f;
    public static final int gem_board_icon=0x7f020040;
    public static final int gem_edit_btn=0x7f020041;
    public static final int gem_home_btn=0x7f020042;
    public static final int gem_hot_btn=0x7f020043;
    public static final int gem_hot_btna=0x7f020044;
    public static final int gem_hot_btnb=0x7f020045;
    public static final int gem_hotbar_btn=0x7f020046;
    public static final int gem_hotbar_btna=0x7f020047;
    public static final int gem_hotbar_btnb=0x7f020048;
    public static final int gem_hotinfo_listitem_bg=0x7f020049;
    public static final int gem_info_all_child_icon=0x7f02004a;
    public static final int gem_info_all_parent_icon=0x7f02004b;
    public static final int gem_info_title_botton_bg=0x7f02004c;
    public static final int gem_item_icon=0x7f02004d;
    public static final int gem_more_list_child_bg=0x7f02004e;
    public static final int gem_publish_add=0x7f02004f;
    public static final int gem_publish_adda=0x7f020050;
    public static final int gem_publish_addb=0x7f020051;
    public static final int gem_publish_addtip=0x7f020052;
    public static final int gem_publish_addtipa=0x7f020053;
    public static final int gem_publish_addtipb=0x7f020054;
    public static final int gem_publish_edit_bg=0x7f020055;
    public static final int gem_publish_input_bg=0x7f020056;
    public static final int gem_reply_cancel=0x7f020057;
    public static final int gem_reply_confirm=0x7f020058;
    public static final int gem_reply_edit_bg=0x7f020059;
    public static final int gem_reply_lan=0x7f02005a;
    public static final int gem_user_about_btn=0x7f02005b;
    public static final int gem_user_jing=0x7f02005c;
    public static final int gem_user_publish_btn=0x7f02005d;
    public static final int gem_user_publish_btna=0x7f02005e;
    public static final int gem_user_publish_btnb=0x7f02005f;
    public static final int gem_user_publish_itembg=0x7f020060;
    public static final int gem_user_reply_btn=0x7f020061;
    public static final int gem_user_reply_btna=0x7f020062;
    public static final int gem_user_reply_btnb=0x7f020063;
    public static final int gem_user_send_btn=0x7f020064;
    /**
     * '_' (0x5F) sorts before 'i' (0x69), so every gem_user_* name comes before geminfo_*.
     * gem_user_tip is entry 0x65 and geminfo_all_bg is 0x66, even though "geminfo" is the shorter
     * stem.
     */
    public static final int gem_user_tip=0x7f020065;
    public static final int geminfo_all_bg=0x7f020066;
    public static final int geminfo_all_btn=0x7f020067;
    public static final int geminfo_all_btna=0x7f020068;
    public static final int geminfo_all_btnb=0x7f020069;
    public static final int geminfo_all_child_btn=0x7f02006a;
    public static final int geminfo_all_item_bg=0x7f02006b;
    public static final int geminfo_board_back=0x7f02006c;
    public static final int geminfo_board_edit=0x7f02006d;
    public static final int geminfo_board_last_btn=0x7f02006e;
    public static final int geminfo_board_last_btna=0x7f02006f;
    public static final int geminfo_board_last_btnb=0x7f020070;
    public static final int geminfo_board_new_btn=0x7f020071;
    public static final int geminfo_board_new_btna=0x7f020072;
    public static final int geminfo_board_new_btnb=0x7f020073;
    public static final int geminfo_board_proc=0x7f020074;
    public static final int geminfo_child_btn=0x7f020075;
    public static final int geminfo_feedback_btn=0x7f020076;
    public static final int geminfo_only_btn=0x7f020077;
    public static final int geminfo_only_btna=0x7f020078;
    public static final int geminfo_only_btnb=0x7f020079;
    public static final int geminfo_tab_bg=0x7f02007a;
    public static final int ic_launcher=0x7f02007b;
    public static final int indicator_arrow=0x7f02007c;
    public static final int indicator_bg_bottom=0x7f02007d;
    public static final int indicator_bg_top=0x7f02007e;
    public static final int item_click=0x7f02007f;
    public static final int login_bg=0x7f020080;
    public static final int login_other_bg=0x7f020081;
    public static final int login_qq_icon=0x7f020082;
    public static final int login_register_btna=0x7f020083;
    public static final int login_register_btnb=0x7f020084;
    public static final int login_sina_icon=0x7f020085;
    public static final int login_start_btna=0x7f020086;
    public static final int login_start_btnb=0x7f020087;
    public static final int login_username_bg=0x7f020088;
    public static final int main_bargain_icon=0x7f020089;
    public static final int main_bargain_icona=0x7f02008a;
    public static final int main_bargain_iconb=0x7f02008b;
    public static final int main_bargain_tab_btn=0x7f02008c;
    public static final int main_bg=0x7f02008d;
    public static final int main_forum_icon=0x7f02008e;
    public static final int main_gem_icon=0x7f02008f;
    public static final int main_gem_icona=0x7f020090;
    public static final int main_gem_iconb=0x7f020091;
    public static final int main_gem_tab_btn=0x7f020092;
    public static final int main_gemsays_icon=0x7f020093;
    public static final int main_home_icona=0x7f020094;
    public static final int main_home_iconb=0x7f020095;
    public static final int main_home_tab_btn=0x7f020096;
    public static final int main_more_icon=0x7f020097;
    public static final int main_more_icona=0x7f020098;
    public static final int main_more_iconb=0x7f020099;
    public static final int main_more_tab_btn=0x7f02009a;
    public static final int main_news_icon=0x7f02009b;
    public static final int main_register_btn=0x7f02009c;
    public static final int main_school_icon=0x7f02009d;
    public static final int main_search_icon=0x7f02009e;
    public static final int main_setting_btn=0x7f02009f;
    public static final int main_title_bar=0x7f0200a0;
    public static final int main_title_logo=0x7f0200a1;
    public static final int main_user_btn=0x7f0200a2;
    public static final int main_user_icona=0x7f0200a3;
    public static final int main_user_iconb=0x7f0200a4;
    public static final int main_user_tab_btn=0x7f0200a5;
    public static final int radio_btn=0x7f0200a6;
    public static final int radio_btna=0x7f0200a7;
    public static final int radio_btnb=0x7f0200a8;
    public static final int school_line=0x7f0200a9;
    public static final int school_logo=0x7f0200aa;
    public static final int school_main_news_btn=0x7f0200ab;
    public static final int school_main_news_btna=0x7f0200ac;
    public static final int school_main_news_btnb=0x7f0200ad;
    public static final int school_main_school_btn=0x7f0200ae;
    public static final int school_main_school_btna=0x7f0200af;
    public static final int school_main_school_btnb=0x7f0200b0;
    public static final int school_main_select_arrow=0x7f0200b1;
    public static final int school_main_select_bg=0x7f0200b2;
    public static final int school_main_select_text_bg=0x7f0200b3;
    public static final int start_bg=0x7f0200b4;
    /**
     * From here to entry 0x14a, every name shares one prefix and takes a contiguous block of
     * indices. Because of the alphabetical numbering, adding or removing one of these resources
     * also moves the user_* and zhen_btn IDs that follow.
     */
    public static final int umeng_common_gradient_green=0x7f0200b5;
    public static final int umeng_common_gradient_orange=0x7f0200b6;
    public static final int umeng_common_gradient_red=0x7f0200b7;
    public static final int umeng_fb_arrow_right=0x7f0200b8;
    public static final int umeng_fb_back_normal=0x7f0200b9;
    public static final int umeng_fb_back_selected=0x7f0200ba;
    public static final int umeng_fb_back_selector=0x7f0200bb;
    public static final int umeng_fb_bar_bg=0x7f0200bc;
    public static final int umeng_fb_btn_bg_selector=0x7f0200bd;
    public static final int umeng_fb_conversation_bg=0x7f0200be;
    public static final int umeng_fb_gradient_green=0x7f0200bf;
    public static final int umeng_fb_gradient_orange=0x7f0200c0;
    public static final int umeng_fb_gray_frame=0x7f0200c1;
    public static final int umeng_fb_list_item=0x7f0200c2;
    public static final int umeng_fb_list_item_pressed=0x7f0200c3;
    public static final int umeng_fb_list_item_selector=0x7f0200c4;
    public static final int umeng_fb_logo=0x7f0200c5;
    public static final int umeng_fb_point_new=0x7f0200c6;
    public static final int umeng_fb_point_normal=0x7f0200c7;
    public static final int umeng_fb_reply_left_bg=0x7f0200c8;
    public static final int umeng_fb_reply_right_bg=0x7f0200c9;
    public static final int umeng_fb_see_list_normal=0x7f0200ca;
    public static final int umeng_fb_see_list_pressed=0x7f0200cb;
    public static final int umeng_fb_see_list_selector=0x7f0200cc;
    public static final int umeng_fb_statusbar_icon=0x7f0200cd;
    public static final int umeng_fb_submit_selector=0x7f0200ce;
    public static final int umeng_fb_tick_normal=0x7f0200cf;
    public static final int umeng_fb_tick_selected=0x7f0200d0;
    public static final int umeng_fb_tick_selector=0x7f0200d1;
    public static final int umeng_fb_top_banner=0x7f0200d2;
    public static final int umeng_fb_user_bubble=0x7f0200d3;
    public static final int umeng_fb_write_normal=0x7f0200d4;
    public static final int umeng_fb_write_pressed=0x7f0200d5;
    public static final int umeng_fb_write_selector=0x7f0200d6;
    public static final int umeng_update_button_cancel_bg_focused=0x7f0200d7;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0200d8;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0200d9;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0200da;
    public static final int umeng_update_button_close_bg_selector=0x7f0200db;
    public static final int umeng_update_button_ok_bg_focused=0x7f0200dc;
    public static final int umeng_update_button_ok_bg_normal=0x7f0200dd;
    public static final int umeng_update_button_ok_bg_selector=0x7f0200de;
    public static final int umeng_update_button_ok_bg_tap=0x7f0200df;
    public static final int umeng_update_close_bg_normal=0x7f0200e0;
    public static final int umeng_update_close_bg_tap=0x7f0200e1;
    public static final int umeng_update_dialog_bg=0x7f0200e2;
    public static final int umeng_update_title_bg=0x7f0200e3;
    public static final int umeng_update_wifi_disable=0x7f0200e4;
    public static final int umeng_xp_ad_action_bg=0x7f0200e5;
    public static final int umeng_xp_ad_action_bg_clicked=0x7f0200e6;
    public static final int umeng_xp_ad_action_bg_selector=0x7f0200e7;
    public static final int umeng_xp_ad_action_browse=0x7f0200e8;
    public static final int umeng_xp_ad_action_browse_clicked=0x7f0200e9;
    public static final int umeng_xp_ad_action_browse_selector=0x7f0200ea;
    public static final int umeng_xp_ad_action_download=0x7f0200eb;
    public static final int umeng_xp_ad_action_download_clicked=0x7f0200ec;
    public static final int umeng_xp_ad_action_download_selector=0x7f0200ed;
    public static final int umeng_xp_ad_action_open=0x7f0200ee;
    public static final int umeng_xp_ad_action_open_clicked=0x7f0200ef;
    public static final int umeng_xp_ad_action_open_selector=0x7f0200f0;
    public static final int umeng_xp_ad_action_phone=0x7f0200f1;
    public static final int umeng_xp_ad_action_phone_clicked=0x7f0200f2;
    public static final int umeng_xp_ad_action_phone_selector=0x7f0200f3;
    public static final int umeng_xp_back=0x7f0200f4;
    public static final int umeng_xp_back_button=0x7f0200f5;
    public static final int umeng_xp_back_button_normal=0x7f0200f6;
    public static final int umeng_xp_back_button_selected=0x7f0200f7;
    public static final int umeng_xp_back_click=0x7f0200f8;
    public static final int umeng_xp_banner_grey=0x7f0200f9;
    public static final int umeng_xp_btn_gradient_dark_grey=0x7f0200fa;
    public static final int umeng_xp_btn_gradient_grey=0x7f0200fb;
    public static final int umeng_xp_button_cancel=0x7f0200fc;
    public static final int umeng_xp_button_cancel_click=0x7f0200fd;
    public static final int umeng_xp_button_cancel_selector=0x7f0200fe;
    public static final int umeng_xp_button_download=0x7f0200ff;
    public static final int umeng_xp_button_download_click=0x7f020100;
    public static final int umeng_xp_button_download_selector=0x7f020101;
    public static final int umeng_xp_container_banner_background_selector=0x7f020102;
    public static final int umeng_xp_darkbg=0x7f020103;
    /**
     * detail (0x104), detail365 (0x105) and detail_bg (0x106) are ordered by the same rules:
     * prefix first, then '3' before '_'.
     */
    public static final int umeng_xp_detail=0x7f020104;
    public static final int umeng_xp_detail365=0x7f020105;
    public static final int umeng_xp_detail_bg=0x7f020106;
    public static final int umeng_xp_download_dialog_bg=0x7f020107;
    public static final int umeng_xp_download_dialog_close=0x7f020108;
    public static final int umeng_xp_download_dialog_close_clicked=0x7f020109;
    public static final int umeng_xp_download_dialog_close_selector=0x7f02010a;
    public static final int umeng_xp_download_gradient_grey=0x7f02010b;
    public static final int umeng_xp_gradient_grey=0x7f02010c;
    public static final int umeng_xp_gradient_grey1=0x7f02010d;
    public static final int umeng_xp_gradient_grey2=0x7f02010e;
    public static final int umeng_xp_greenbg_selector=0x7f02010f;
    public static final int umeng_xp_handler_rc=0x7f020110;
    public static final int umeng_xp_highlight_banner_background_selector=0x7f020111;
    public static final int umeng_xp_highlight_banner_bg=0x7f020112;
    public static final int umeng_xp_highlight_footview_dashed_line=0x7f020113;
    public static final int umeng_xp_highlight_footview_loading=0x7f020114;
    public static final int umeng_xp_highlight_item_bg=0x7f020115;
    public static final int umeng_xp_highlight_item_bg_clicked=0x7f020116;
    public static final int umeng_xp_highlight_item_bg_selector=0x7f020117;
    public static final int umeng_xp_horizontal_divider=0x7f020118;
    public static final int umeng_xp_icon_background=0x7f020119;
    public static final int umeng_xp_icon_background_clicked=0x7f02011a;
    public static final int umeng_xp_icon_background_selector=0x7f02011b;
    public static final int umeng_xp_kaijuan_bg=0x7f02011c;
    public static final int umeng_xp_large_gallery_failed=0x7f02011d;
    public static final int umeng_xp_large_gallery_item_bg=0x7f02011e;
    public static final int umeng_xp_link_radius_shape=0x7f02011f;
    public static final int umeng_xp_list_item_text_selector=0x7f020120;
    public static final int umeng_xp_loading=0x7f020121;
    public static final int umeng_xp_loading_seek=0x7f020122;
    public static final int umeng_xp_more_bottom=0x7f020123;
    public static final int umeng_xp_more_top=0x7f020124;
    public static final int umeng_xp_new_tip=0x7f020125;
    public static final int umeng_xp_new_tip_bg=0x7f020126;
    public static final int umeng_xp_new_tip_button=0x7f020127;
    public static final int umeng_xp_normal_banner_background_selector=0x7f020128;
    public static final int umeng_xp_point_normal=0x7f020129;
    public static final int umeng_xp_point_selected=0x7f02012a;
    public static final int umeng_xp_progressbar=0x7f02012b;
    public static final int umeng_xp_radius_shape=0x7f02012c;
    public static final int umeng_xp_recommend_titile_bg=0x7f02012d;
    public static final int umeng_xp_recoright=0x7f02012e;
    public static final int umeng_xp_seek=0x7f02012f;
    public static final int umeng_xp_seek_bg=0x7f020130;
    public static final int umeng_xp_selector_back=0x7f020131;
    public static final int umeng_xp_selector_cancel=0x7f020132;
    public static final int umeng_xp_selector_download=0x7f020133;
    public static final int umeng_xp_shadow_bg=0x7f020134;
    public static final int umeng_xp_shape_conner_blackish_green=0x7f020135;
    public static final int umeng_xp_shape_conner_green=0x7f020136;
    public static final int umeng_xp_shape_gradient_blue=0x7f020137;
    public static final int umeng_xp_shape_gradient_blue_container=0x7f020138;
    public static final int umeng_xp_shape_gradient_blue_v2=0x7f020139;
    public static final int umeng_xp_shape_gradient_gray_stroke=0x7f02013a;
    public static final int umeng_xp_shape_gradient_grey_0=0x7f02013b;
    public static final int umeng_xp_shape_gradient_grey_1=0x7f02013c;
    public static final int umeng_xp_shape_gradient_grey_2=0x7f02013d;
    public static final int umeng_xp_shape_gradient_grey_3=0x7f02013e;
    public static final int umeng_xp_shape_gradient_grey_4=0x7f02013f;
    /**
     * grey_5 is 0x140 and grey_7 is 0x141. The index counts entries that exist, not the digits in
     * their names, so a gap in the name sequence leaves no gap in the IDs. Adding a grey_6 would
     * push grey_7 and every later entry up by one.
     */
    public static final int umeng_xp_shape_gradient_grey_5=0x7f020140;
    public static final int umeng_xp_shape_gradient_grey_7=0x7f020141;
    public static final int umeng_xp_shape_gradient_grey_list=0x7f020142;
    public static final int umeng_xp_shape_grey=0x7f020143;
    public static final int umeng_xp_standalone_bg=0x7f020144;
    public static final int umeng_xp_strock_bg_1=0x7f020145;
    public static final int umeng_xp_vertical_divider=0x7f020146;
    public static final int umeng_xp_x_button=0x7f020147;
    public static final int umeng_xp_x_button_clicked=0x7f020148;
    public static final int umeng_xp_x_button_selector=0x7f020149;
    public static final int umeng_xp_zhanwei=0x7f02014a;
    public static final int user_center_back=0x7f02014b;
    public static final int user_center_setting_btn=0x7f02014c;
    public static final int user_collect_btna=0x7f02014d;
    public static final int user_info_btna=0x7f02014e;
    public static final int user_info_exit_btn=0x7f02014f;
    public static final int user_mynews_btna=0x7f020150;
    public static final int user_mynews_edit_bg=0x7f020151;
    public static final int user_mynews_submit=0x7f020152;
    public static final int user_mynews_tab_btn=0x7f020153;
    public static final int user_mynews_tab_btna=0x7f020154;
    public static final int user_mynews_tab_btnb=0x7f020155;
    public static final int user_mypublic_tab_btn=0x7f020156;
    public static final int user_mypublic_tab_btna=0x7f020157;
    public static final int user_mypublic_tab_btnb=0x7f020158;
    public static final int user_mysay_btna=0x7f020159;
    public static final int user_myshop_btna=0x7f02015a;
    public static final int user_myti_btna=0x7f02015b;
    /**
     * Last entry, index 0x15c = 348. The table therefore holds 349 drawables, indices 0 through
     * 348. The next drawable that sorts after "zhen_btn" would receive 0x7f02015d.
     */
    public static final int zhen_btn=0x7f02015c;
}
