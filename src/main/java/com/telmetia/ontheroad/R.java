package com.telmetia.ontheroad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int bottomitem_in=0x7f040000;
        public static final int my_alpha_action=0x7f040001;
        public static final int my_translate_action=0x7f040002;
        public static final int nn=0x7f040003;
        public static final int push_left_in=0x7f040004;
        public static final int push_left_out=0x7f040005;
        public static final int push_up_in=0x7f040006;
        public static final int push_up_in1=0x7f040007;
        public static final int push_up_out=0x7f040008;
        public static final int push_up_out1=0x7f040009;
        public static final int rotate=0x7f04000a;
        public static final int topitem_in=0x7f04000b;
    }
    public static final class array {
        public static final int ItemArray=0x7f090002;
        public static final int rc_emoji_code=0x7f090001;
        public static final int rc_emoji_res=0x7f090000;
    }
    public static final class attr {
        public static final int RCActiveColor=0x7f010006;
        public static final int RCActiveType=0x7f01000d;
        public static final int RCCentered=0x7f01000a;
        public static final int RCCornerRadius=0x7f010001;
        public static final int RCDefDrawable=0x7f010003;
        public static final int RCFadeOut=0x7f01000b;
        public static final int RCInactiveColor=0x7f010007;
        public static final int RCInactiveType=0x7f01000c;
        public static final int RCMinShortSideSize=0x7f010000;
        public static final int RCRadius=0x7f010008;
        public static final int RCShape=0x7f010002;
        public static final int RCSideBuffer=0x7f010005;
        public static final int RCSnap=0x7f01000e;
        public static final int RCSpacing=0x7f010009;
        public static final int RCStyle=0x7f010004;
        public static final int border_inside_color=0x7f010010;
        public static final int border_outside_color=0x7f010011;
        public static final int border_thickness=0x7f01000f;
    }
    public static final class bool {
        /**  Whether show a notification when the data connection is not good. 
 */
        public static final int rc_is_show_warning_notification=0x7f070000;
    }
    public static final class color {
        public static final int cityline=0x7f05001c;
        /**  城市名 
         */
        public static final int citytextcolor=0x7f05001d;
        public static final int color_guangbiao=0x7f050012;
        public static final int color_list_item=0x7f050013;
        public static final int color_text_normal=0x7f050011;
        public static final int color_text_selected=0x7f050010;
        public static final int dianjihui=0x7f05001e;
        public static final int gray=0x7f050014;
        public static final int hei=0x7f050021;
        public static final int hui=0x7f050016;
        public static final int listview_item_normal=0x7f050019;
        public static final int listview_item_pressed=0x7f05001a;
        public static final int navhui=0x7f05001f;
        public static final int qianhui=0x7f05001b;
        public static final int qianlan=0x7f050017;
        public static final int red=0x7f050020;
        public static final int transparent=0x7f050018;
        public static final int white=0x7f050015;
        public static final int rc_conversation_top_bg=0x7f050007;
        public static final int rc_draft_color=0x7f05000e;
        public static final int rc_input_bg=0x7f050009;
        public static final int rc_message_user_name=0x7f050005;
        public static final int rc_normal_bg=0x7f050004;
        public static final int rc_notice_normal=0x7f05000c;
        public static final int rc_notice_text=0x7f05000d;
        public static final int rc_notice_warning=0x7f05000b;
        public static final int rc_notification_bg=0x7f050006;
        public static final int rc_plugins_bg=0x7f050008;
        public static final int rc_text_color_primary=0x7f050000;
        public static final int rc_text_color_primary_inverse=0x7f050003;
        public static final int rc_text_color_secondary=0x7f050001;
        public static final int rc_text_color_tertiary=0x7f050002;
        public static final int rc_text_voice=0x7f05000a;
        public static final int rc_voice_color=0x7f05000f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080003;
        public static final int activity_vertical_margin=0x7f080004;
        public static final int rc_conversation_item_data_size=0x7f080001;
        public static final int rc_conversation_item_name_size=0x7f080000;
        public static final int rc_message_send_status_image_size=0x7f080002;
    }
    public static final class drawable {
        public static final int agree=0x7f020000;
        public static final int allback_button_check=0x7f020001;
        public static final int allconfirm_button_check=0x7f020002;
        public static final int allconfirm_button_shape=0x7f020003;
        public static final int allconfirm_button_shapedown=0x7f020004;
        public static final int allmroe_button_check=0x7f020005;
        public static final int alltitle_rightbutton_selector=0x7f020006;
        public static final int appled=0x7f020007;
        public static final int appling=0x7f020008;
        public static final int appraise=0x7f020009;
        public static final int assembly=0x7f02000a;
        public static final int attestation=0x7f02000b;
        public static final int authentication=0x7f02000c;
        public static final int authentication_no=0x7f02000d;
        public static final int backgroud=0x7f02000e;
        public static final int bad=0x7f02000f;
        public static final int biankang=0x7f020010;
        public static final int contentbackground=0x7f020011;
        public static final int dizhi=0x7f020012;
        public static final int down=0x7f020013;
        public static final int effff=0x7f020014;
        public static final int enter=0x7f020015;
        public static final int fankui=0x7f020016;
        public static final int good=0x7f020017;
        public static final int guangbiao=0x7f020018;
        public static final int home_indicator=0x7f020019;
        public static final int home_indicator_focused=0x7f02001a;
        public static final int home_jjh1=0x7f02001b;
        public static final int home_mysc1=0x7f02001c;
        public static final int home_rs=0x7f02001d;
        public static final int homt_rs1=0x7f02001e;
        public static final int hpone=0x7f02001f;
        public static final int hui=0x7f020020;
        public static final int huo=0x7f020021;
        public static final int huo1=0x7f020022;
        public static final int ic_launcher=0x7f020023;
        public static final int icon_back1=0x7f020024;
        public static final int icon_back2=0x7f020025;
        public static final int icon_more1=0x7f020026;
        public static final int icon_more2=0x7f020027;
        public static final int icon_search=0x7f020028;
        public static final int ju1=0x7f020029;
        public static final int ju2=0x7f02002a;
        public static final int kefu_img=0x7f02002b;
        public static final int line=0x7f02002c;
        public static final int list_bottom_round=0x7f02002d;
        public static final int list_center_round=0x7f02002e;
        public static final int list_round=0x7f02002f;
        public static final int list_top_round=0x7f020030;
        public static final int listitem_selector=0x7f020031;
        public static final int load=0x7f020032;
        public static final int loading=0x7f020033;
        public static final int loading01=0x7f020034;
        public static final int login=0x7f020035;
        public static final int logo=0x7f020036;
        public static final int lyanjing=0x7f020037;
        public static final int lyanjing1=0x7f020038;
        public static final int main1=0x7f020039;
        public static final int main2=0x7f02003a;
        public static final int main_diji=0x7f02003b;
        public static final int main_fjjob=0x7f02003c;
        public static final int main_jzsc=0x7f02003d;
        public static final int main_manage_delete=0x7f02003e;
        public static final int main_newptjob=0x7f02003f;
        public static final int main_shape1=0x7f020040;
        public static final int main_shape2=0x7f020041;
        public static final int main_shape3=0x7f020042;
        public static final int main_shape4=0x7f020043;
        public static final int main_shape5=0x7f020044;
        public static final int main_shape6=0x7f020045;
        public static final int main_shape7=0x7f020046;
        public static final int main_zyts=0x7f020047;
        public static final int medium=0x7f020048;
        public static final int message1=0x7f020049;
        public static final int message2=0x7f02004a;
        public static final int message_assembly=0x7f02004b;
        public static final int message_helper=0x7f02004c;
        public static final int message_kefu=0x7f02004d;
        public static final int message_point=0x7f02004e;
        public static final int myc1=0x7f02004f;
        public static final int myc2=0x7f020050;
        public static final int myc_about=0x7f020051;
        public static final int myc_clerdata=0x7f020052;
        public static final int myc_collect=0x7f020053;
        public static final int myc_down=0x7f020054;
        public static final int myc_friend=0x7f020055;
        public static final int myc_instr=0x7f020056;
        public static final int myc_level1=0x7f020057;
        public static final int myc_myfriend_message=0x7f020058;
        public static final int myc_next=0x7f020059;
        public static final int myc_nummanage=0x7f02005a;
        public static final int myc_pushmassage=0x7f02005b;
        public static final int myc_qzone=0x7f02005c;
        public static final int myc_rs=0x7f02005d;
        public static final int myc_setup=0x7f02005e;
        public static final int myc_setupent=0x7f02005f;
        public static final int myc_sina=0x7f020060;
        public static final int myc_tencent=0x7f020061;
        public static final int myc_verupdate=0x7f020062;
        public static final int nav_dialogue=0x7f020063;
        public static final int nav_down=0x7f020064;
        public static final int nav_dz=0x7f020065;
        public static final int nav_fx=0x7f020066;
        public static final int nav_man=0x7f020067;
        public static final int nav_pl=0x7f020068;
        public static final int nav_scan=0x7f020069;
        public static final int nav_types=0x7f02006a;
        public static final int nav_up=0x7f02006b;
        public static final int nav_women=0x7f02006c;
        public static final int noapplyjob=0x7f02006d;
        public static final int nobj=0x7f02006e;
        public static final int nodata=0x7f02006f;
        public static final int nofavorite=0x7f020070;
        public static final int nofriend=0x7f020071;
        public static final int nohtfavorite=0x7f020072;
        public static final int nojob=0x7f020073;
        public static final int nojzfavorite=0x7f020074;
        public static final int nomessage=0x7f020075;
        public static final int nonearbyjob=0x7f020076;
        public static final int nonewjob=0x7f020077;
        public static final int noresume=0x7f020078;
        public static final int norzjob=0x7f020079;
        public static final int notopic=0x7f02007a;
        public static final int over=0x7f02007b;
        public static final int progressbar_circle=0x7f02007c;
        public static final int ptjob1=0x7f02007d;
        public static final int ptjob2=0x7f02007e;
        public static final int ptjob_botton_check=0x7f02007f;
        public static final int ptjob_botton_shape=0x7f020080;
        public static final int ptjob_botton_shapedown=0x7f020081;
        public static final int ptjob_details_selector2=0x7f020082;
        public static final int ptjob_details_selector3=0x7f020083;
        public static final int ptjob_dw=0x7f020084;
        public static final int ptjob_pj1=0x7f020085;
        public static final int ptjob_pj2=0x7f020086;
        public static final int ptjob_shi=0x7f020087;
        public static final int ptjobicon=0x7f020088;
        public static final int ptjobover=0x7f020089;
        public static final int ptjobtype1=0x7f02008a;
        public static final int ptjobtype11=0x7f02008b;
        public static final int ptjobtype16=0x7f02008c;
        public static final int ptjobtype6=0x7f02008d;
        public static final int qq_image=0x7f02008e;
        public static final int quxiao1=0x7f02008f;
        public static final int quxiao2=0x7f020090;
        public static final int quxiaoapply1=0x7f020091;
        public static final int quxiaoapply2=0x7f020092;
        public static final int quxiaowork1=0x7f020093;
        public static final int quxiaowork2=0x7f020094;
        public static final int radiobutton_select=0x7f020095;
        public static final int radiobutton_style=0x7f020096;
        public static final int radiobutton_unselect=0x7f020097;
        public static final int rc_add_people=0x7f020098;
        public static final int rc_an_voice_receive=0x7f020099;
        public static final int rc_an_voice_sent=0x7f02009a;
        public static final int rc_bar_back=0x7f02009b;
        public static final int rc_bar_logo=0x7f02009c;
        public static final int rc_bar_more=0x7f02009d;
        public static final int rc_bg_albums_spinner=0x7f02009e;
        public static final int rc_bg_editinput=0x7f02009f;
        public static final int rc_bg_item=0x7f0200a0;
        public static final int rc_bg_menu=0x7f0200a1;
        public static final int rc_bg_text_hover=0x7f0200a2;
        public static final int rc_bg_text_normal=0x7f0200a3;
        public static final int rc_bg_voice_popup=0x7f0200a4;
        public static final int rc_btn_answer_selector=0x7f0200a5;
        public static final int rc_btn_finish_selector=0x7f0200a6;
        public static final int rc_btn_hands_free_selector=0x7f0200a7;
        public static final int rc_btn_input=0x7f0200a8;
        public static final int rc_btn_over_selector=0x7f0200a9;
        public static final int rc_btn_pub_service_enter_hover=0x7f0200aa;
        public static final int rc_btn_pub_service_enter_normal=0x7f0200ab;
        public static final int rc_btn_pub_service_follow_hover=0x7f0200ac;
        public static final int rc_btn_pub_service_follow_normal=0x7f0200ad;
        public static final int rc_btn_public_service_enter_selector=0x7f0200ae;
        public static final int rc_btn_public_service_unfollow_selector=0x7f0200af;
        public static final int rc_btn_refuse_selector=0x7f0200b0;
        public static final int rc_btn_send=0x7f0200b1;
        public static final int rc_btn_send_hover=0x7f0200b2;
        public static final int rc_btn_send_normal=0x7f0200b3;
        public static final int rc_btn_sound_off_selector=0x7f0200b4;
        public static final int rc_btn_voice=0x7f0200b5;
        public static final int rc_btn_voice_hover=0x7f0200b6;
        public static final int rc_btn_voice_normal=0x7f0200b7;
        public static final int rc_call_answer=0x7f0200b8;
        public static final int rc_call_answer_down=0x7f0200b9;
        public static final int rc_call_over=0x7f0200ba;
        public static final int rc_call_over_down=0x7f0200bb;
        public static final int rc_call_refuse=0x7f0200bc;
        public static final int rc_call_refuse_down=0x7f0200bd;
        public static final int rc_checkbox_normal=0x7f0200be;
        public static final int rc_checkbox_pressed=0x7f0200bf;
        public static final int rc_conversation_list_msg_send_failure=0x7f0200c0;
        public static final int rc_conversation_list_msg_sending=0x7f0200c1;
        public static final int rc_conversation_newmsg=0x7f0200c2;
        public static final int rc_default_discussion_portrait=0x7f0200c3;
        public static final int rc_default_group_portrait=0x7f0200c4;
        public static final int rc_default_portrait=0x7f0200c5;
        public static final int rc_ed_pub_service_search_hover=0x7f0200c6;
        public static final int rc_ed_pub_service_search_normal=0x7f0200c7;
        public static final int rc_ed_public_service_search_selector=0x7f0200c8;
        public static final int rc_group_default_portrait=0x7f0200c9;
        public static final int rc_hands_free=0x7f0200ca;
        public static final int rc_hands_free_disable=0x7f0200cb;
        public static final int rc_hands_free_down=0x7f0200cc;
        public static final int rc_ic_albums_checked=0x7f0200cd;
        public static final int rc_ic_albums_normal=0x7f0200ce;
        public static final int rc_ic_bubble_left=0x7f0200cf;
        public static final int rc_ic_bubble_no_left=0x7f0200d0;
        public static final int rc_ic_bubble_no_right=0x7f0200d1;
        public static final int rc_ic_bubble_right=0x7f0200d2;
        public static final int rc_ic_bubble_white=0x7f0200d3;
        public static final int rc_ic_camera=0x7f0200d4;
        public static final int rc_ic_def_coversation_portrait=0x7f0200d5;
        public static final int rc_ic_def_msg_portrait=0x7f0200d6;
        public static final int rc_ic_def_rich_content=0x7f0200d7;
        public static final int rc_ic_delete=0x7f0200d8;
        public static final int rc_ic_emoji_block=0x7f0200d9;
        public static final int rc_ic_extend=0x7f0200da;
        public static final int rc_ic_extend_normal=0x7f0200db;
        public static final int rc_ic_extend_selected=0x7f0200dc;
        public static final int rc_ic_keyboard=0x7f0200dd;
        public static final int rc_ic_keyboard_normal=0x7f0200de;
        public static final int rc_ic_keyboard_selected=0x7f0200df;
        public static final int rc_ic_location=0x7f0200e0;
        public static final int rc_ic_location_item_default=0x7f0200e1;
        public static final int rc_ic_menu_keyboard=0x7f0200e2;
        public static final int rc_ic_message_block=0x7f0200e3;
        public static final int rc_ic_notice_loading=0x7f0200e4;
        public static final int rc_ic_notice_point=0x7f0200e5;
        public static final int rc_ic_notice_wraning=0x7f0200e6;
        public static final int rc_ic_phone=0x7f0200e7;
        public static final int rc_ic_picture=0x7f0200e8;
        public static final int rc_ic_portrait_voip=0x7f0200e9;
        public static final int rc_ic_setting_friends_add=0x7f0200ea;
        public static final int rc_ic_setting_friends_delete=0x7f0200eb;
        public static final int rc_ic_smiley=0x7f0200ec;
        public static final int rc_ic_smiley_normal=0x7f0200ed;
        public static final int rc_ic_smiley_selected=0x7f0200ee;
        public static final int rc_ic_text=0x7f0200ef;
        public static final int rc_ic_trangle=0x7f0200f0;
        public static final int rc_ic_voice=0x7f0200f1;
        public static final int rc_ic_voice_normal=0x7f0200f2;
        public static final int rc_ic_voice_receive=0x7f0200f3;
        public static final int rc_ic_voice_receive_play1=0x7f0200f4;
        public static final int rc_ic_voice_receive_play2=0x7f0200f5;
        public static final int rc_ic_voice_receive_play3=0x7f0200f6;
        public static final int rc_ic_voice_selected=0x7f0200f7;
        public static final int rc_ic_voice_sent=0x7f0200f8;
        public static final int rc_ic_voice_sent_play1=0x7f0200f9;
        public static final int rc_ic_voice_sent_play2=0x7f0200fa;
        public static final int rc_ic_voice_sent_play3=0x7f0200fb;
        public static final int rc_ic_volume_1=0x7f0200fc;
        public static final int rc_ic_volume_2=0x7f0200fd;
        public static final int rc_ic_volume_3=0x7f0200fe;
        public static final int rc_ic_volume_4=0x7f0200ff;
        public static final int rc_ic_volume_5=0x7f020100;
        public static final int rc_ic_volume_6=0x7f020101;
        public static final int rc_ic_volume_7=0x7f020102;
        public static final int rc_ic_volume_8=0x7f020103;
        public static final int rc_ic_volume_cancel=0x7f020104;
        public static final int rc_ic_volume_wraning=0x7f020105;
        public static final int rc_ic_warning=0x7f020106;
        public static final int rc_img_camera=0x7f020107;
        public static final int rc_item_list_selector=0x7f020108;
        public static final int rc_item_top_list_selector=0x7f020109;
        public static final int rc_mebmer_delete=0x7f02010a;
        public static final int rc_photo_checkbox=0x7f02010b;
        public static final int rc_precheckbox_normal=0x7f02010c;
        public static final int rc_precheckbox_pressed=0x7f02010d;
        public static final int rc_preview_checkbox=0x7f02010e;
        public static final int rc_public_service_menu_bg=0x7f02010f;
        public static final int rc_radio_button_off=0x7f020110;
        public static final int rc_radio_button_on=0x7f020111;
        public static final int rc_receive_voice_one=0x7f020112;
        public static final int rc_receive_voice_three=0x7f020113;
        public static final int rc_receive_voice_two=0x7f020114;
        public static final int rc_send_voice_one=0x7f020115;
        public static final int rc_send_voice_three=0x7f020116;
        public static final int rc_send_voice_two=0x7f020117;
        public static final int rc_sound_off=0x7f020118;
        public static final int rc_sound_off_disable=0x7f020119;
        public static final int rc_sound_off_down=0x7f02011a;
        public static final int rc_switch_btn=0x7f02011b;
        public static final int rc_unread_count_bg=0x7f02011c;
        public static final int rc_unread_message_count=0x7f02011d;
        public static final int rc_voice_icon_left=0x7f02011e;
        public static final int rc_voice_icon_right=0x7f02011f;
        public static final int rc_voice_unread=0x7f020120;
        public static final int rc_voide_message_unread=0x7f020121;
        public static final int rc_volume_four=0x7f020122;
        public static final int rc_volume_one=0x7f020123;
        public static final int rc_volume_three=0x7f020124;
        public static final int rc_volume_two=0x7f020125;
        public static final int rc_volume_zero=0x7f020126;
        public static final int refresh=0x7f020127;
        public static final int refuse=0x7f020128;
        public static final int regist=0x7f020129;
        public static final int resumebackground=0x7f02012a;
        public static final int rmb=0x7f02012b;
        public static final int rs1=0x7f02012c;
        public static final int sanjiao1=0x7f02012d;
        public static final int sanjiao2=0x7f02012e;
        public static final int save1=0x7f02012f;
        public static final int save2=0x7f020130;
        public static final int save_check=0x7f020131;
        public static final int search_bg=0x7f020132;
        public static final int search_puin=0x7f020133;
        public static final int selcitys=0x7f020134;
        public static final int shanchu=0x7f020135;
        public static final int shizitu=0x7f020136;
        public static final int splash=0x7f020137;
        public static final int star=0x7f020138;
        public static final int text=0x7f020139;
        public static final int tu=0x7f02013a;
        public static final int u1f004=0x7f02013b;
        public static final int u1f30f=0x7f02013c;
        public static final int u1f319=0x7f02013d;
        public static final int u1f332=0x7f02013e;
        public static final int u1f339=0x7f02013f;
        public static final int u1f33b=0x7f020140;
        public static final int u1f349=0x7f020141;
        public static final int u1f356=0x7f020142;
        public static final int u1f35a=0x7f020143;
        public static final int u1f366=0x7f020144;
        public static final int u1f36b=0x7f020145;
        public static final int u1f377=0x7f020146;
        public static final int u1f37b=0x7f020147;
        public static final int u1f381=0x7f020148;
        public static final int u1f382=0x7f020149;
        public static final int u1f384=0x7f02014a;
        public static final int u1f389=0x7f02014b;
        public static final int u1f393=0x7f02014c;
        public static final int u1f3a4=0x7f02014d;
        public static final int u1f3b2=0x7f02014e;
        public static final int u1f3b5=0x7f02014f;
        public static final int u1f3c0=0x7f020150;
        public static final int u1f3c2=0x7f020151;
        public static final int u1f3e1=0x7f020152;
        public static final int u1f434=0x7f020153;
        public static final int u1f436=0x7f020154;
        public static final int u1f437=0x7f020155;
        public static final int u1f44a=0x7f020156;
        public static final int u1f44c=0x7f020157;
        public static final int u1f44d=0x7f020158;
        public static final int u1f44e=0x7f020159;
        public static final int u1f44f=0x7f02015a;
        public static final int u1f451=0x7f02015b;
        public static final int u1f46a=0x7f02015c;
        public static final int u1f46b=0x7f02015d;
        public static final int u1f47b=0x7f02015e;
        public static final int u1f47c=0x7f02015f;
        public static final int u1f47d=0x7f020160;
        public static final int u1f47f=0x7f020161;
        public static final int u1f484=0x7f020162;
        public static final int u1f48a=0x7f020163;
        public static final int u1f48b=0x7f020164;
        public static final int u1f48d=0x7f020165;
        public static final int u1f494=0x7f020166;
        public static final int u1f4a1=0x7f020167;
        public static final int u1f4a2=0x7f020168;
        public static final int u1f4a3=0x7f020169;
        public static final int u1f4a4=0x7f02016a;
        public static final int u1f4a9=0x7f02016b;
        public static final int u1f4aa=0x7f02016c;
        public static final int u1f4b0=0x7f02016d;
        public static final int u1f4da=0x7f02016e;
        public static final int u1f4de=0x7f02016f;
        public static final int u1f4e2=0x7f020170;
        public static final int u1f525=0x7f020171;
        public static final int u1f52b=0x7f020172;
        public static final int u1f556=0x7f020173;
        public static final int u1f600=0x7f020174;
        public static final int u1f601=0x7f020175;
        public static final int u1f602=0x7f020176;
        public static final int u1f603=0x7f020177;
        public static final int u1f605=0x7f020178;
        public static final int u1f606=0x7f020179;
        public static final int u1f607=0x7f02017a;
        public static final int u1f608=0x7f02017b;
        public static final int u1f609=0x7f02017c;
        public static final int u1f60a=0x7f02017d;
        public static final int u1f60b=0x7f02017e;
        public static final int u1f60c=0x7f02017f;
        public static final int u1f60d=0x7f020180;
        public static final int u1f60e=0x7f020181;
        public static final int u1f60f=0x7f020182;
        public static final int u1f611=0x7f020183;
        public static final int u1f612=0x7f020184;
        public static final int u1f613=0x7f020185;
        public static final int u1f614=0x7f020186;
        public static final int u1f615=0x7f020187;
        public static final int u1f616=0x7f020188;
        public static final int u1f618=0x7f020189;
        public static final int u1f61a=0x7f02018a;
        public static final int u1f61c=0x7f02018b;
        public static final int u1f61d=0x7f02018c;
        public static final int u1f61e=0x7f02018d;
        public static final int u1f61f=0x7f02018e;
        public static final int u1f621=0x7f02018f;
        public static final int u1f622=0x7f020190;
        public static final int u1f623=0x7f020191;
        public static final int u1f624=0x7f020192;
        public static final int u1f628=0x7f020193;
        public static final int u1f629=0x7f020194;
        public static final int u1f62a=0x7f020195;
        public static final int u1f62b=0x7f020196;
        public static final int u1f62c=0x7f020197;
        public static final int u1f62d=0x7f020198;
        public static final int u1f62e=0x7f020199;
        public static final int u1f62f=0x7f02019a;
        public static final int u1f630=0x7f02019b;
        public static final int u1f631=0x7f02019c;
        public static final int u1f632=0x7f02019d;
        public static final int u1f633=0x7f02019e;
        public static final int u1f634=0x7f02019f;
        public static final int u1f635=0x7f0201a0;
        public static final int u1f636=0x7f0201a1;
        public static final int u1f637=0x7f0201a2;
        public static final int u1f648=0x7f0201a3;
        public static final int u1f649=0x7f0201a4;
        public static final int u1f64a=0x7f0201a5;
        public static final int u1f64f=0x7f0201a6;
        public static final int u1f680=0x7f0201a7;
        public static final int u1f6ab=0x7f0201a8;
        public static final int u1f6b2=0x7f0201a9;
        public static final int u1f6bf=0x7f0201aa;
        public static final int u23f0=0x7f0201ab;
        public static final int u23f3=0x7f0201ac;
        public static final int u2600=0x7f0201ad;
        public static final int u2601=0x7f0201ae;
        public static final int u2614=0x7f0201af;
        public static final int u2615=0x7f0201b0;
        public static final int u261d=0x7f0201b1;
        public static final int u263a=0x7f0201b2;
        public static final int u26a1=0x7f0201b3;
        public static final int u26bd=0x7f0201b4;
        public static final int u26c4=0x7f0201b5;
        public static final int u26c5=0x7f0201b6;
        public static final int u270a=0x7f0201b7;
        public static final int u270b=0x7f0201b8;
        public static final int u270c=0x7f0201b9;
        public static final int u270f=0x7f0201ba;
        public static final int u2744=0x7f0201bb;
        public static final int u2b50=0x7f0201bc;
        public static final int unapply=0x7f0201bd;
        public static final int up=0x7f0201be;
        public static final int updata=0x7f0201bf;
        public static final int upload=0x7f0201c0;
        public static final int weibo_image=0x7f0201c1;
        public static final int working=0x7f0201c2;
        public static final int xueli=0x7f0201c3;
        public static final int yd1=0x7f0201c4;
        public static final int yd2=0x7f0201c5;
        public static final int yd3=0x7f0201c6;
        public static final int ygwt=0x7f0201c7;
        public static final int yuan=0x7f0201c8;
    }
    public static final class id {
        public static final int C=0x7f0a0032;
        public static final int CE=0x7f0a0033;
        public static final int CES=0x7f0a0034;
        public static final int CS=0x7f0a0035;
        public static final int CSE=0x7f0a0036;
        public static final int EC=0x7f0a0037;
        public static final int ECS=0x7f0a0038;
        public static final int Icon=0x7f0a025b;
        public static final int RCFill=0x7f0a003b;
        public static final int RCStroke=0x7f0a003c;
        public static final int SC=0x7f0a0039;
        public static final int SCE=0x7f0a003a;
        public static final int account=0x7f0a027f;
        public static final int action_group=0x7f0a0047;
        public static final int action_home=0x7f0a029a;
        public static final int action_main=0x7f0a0048;
        public static final int action_message=0x7f0a004a;
        public static final int action_myc=0x7f0a004b;
        public static final int action_nav=0x7f0a029b;
        public static final int action_ptjob=0x7f0a0049;
        public static final int aggler=0x7f0a023e;
        public static final int answer_id=0x7f0a026e;
        public static final int back=0x7f0a0065;
        public static final int backTextView=0x7f0a0100;
        public static final int btn_cancel=0x7f0a0265;
        public static final int btn_isOK=0x7f0a0267;
        public static final int button1=0x7f0a00e9;
        public static final int button_search=0x7f0a01bc;
        public static final int buttonlayout=0x7f0a0097;
        public static final int call_finish=0x7f0a026f;
        public static final int calling_state=0x7f0a0273;
        public static final int cancel=0x7f0a025d;
        public static final int chat_contact_name=0x7f0a00e8;
        public static final int chat_title=0x7f0a00e7;
        public static final int check=0x7f0a01f8;
        public static final int checkBox1=0x7f0a0128;
        public static final int checkbox=0x7f0a0148;
        public static final int circle=0x7f0a0030;
        public static final int cityName=0x7f0a0260;
        public static final int cityTitle=0x7f0a01b9;
        public static final int close_guide=0x7f0a0042;
        public static final int collect=0x7f0a0101;
        public static final int collectback=0x7f0a007b;
        public static final int collectext1=0x7f0a0103;
        public static final int collectext2=0x7f0a0104;
        public static final int collectext3=0x7f0a0105;
        public static final int collectjobtab=0x7f0a0102;
        public static final int container=0x7f0a026b;
        public static final int ctback=0x7f0a0142;
        public static final int daohanglayout=0x7f0a004e;
        public static final int datePickerStart=0x7f0a01f5;
        public static final int del=0x7f0a025c;
        public static final int description=0x7f0a0282;
        public static final int dotLayout=0x7f0a01fd;
        public static final int down=0x7f0a023b;
        public static final int effff=0x7f0a01df;
        public static final int enter=0x7f0a0283;
        public static final int fkMessage=0x7f0a0109;
        public static final int follow=0x7f0a0284;
        public static final int framelayout=0x7f0a00ab;
        public static final int func=0x7f0a0281;
        public static final int gridview=0x7f0a00a4;
        public static final int guidePage=0x7f0a003d;
        public static final int hands_off_id=0x7f0a0276;
        public static final int head_picture=0x7f0a013c;
        public static final int home_fj=0x7f0a0054;
        public static final int home_jjh=0x7f0a0057;
        public static final int home_jz=0x7f0a0052;
        public static final int home_layout_fj=0x7f0a0058;
        public static final int home_layout_sc=0x7f0a0053;
        public static final int home_layout_ts=0x7f0a0056;
        public static final int home_layout_zx=0x7f0a0051;
        public static final int home_sc=0x7f0a0059;
        public static final int ideatextView3=0x7f0a010a;
        public static final int imageView1=0x7f0a00a6;
        public static final int imageView2=0x7f0a00a7;
        public static final int imageView3=0x7f0a00a8;
        public static final int imageView4=0x7f0a00a9;
        public static final int imageview=0x7f0a00c1;
        public static final int imagview=0x7f0a00b4;
        public static final int img=0x7f0a00fa;
        public static final int img1=0x7f0a00da;
        public static final int img2=0x7f0a00e2;
        public static final int img3=0x7f0a01b8;
        public static final int infoRowContainer=0x7f0a025f;
        public static final int input_search_query=0x7f0a01bb;
        public static final int introduction=0x7f0a028d;
        public static final int item_radiobutton=0x7f0a01f9;
        public static final int item_radioimg=0x7f0a01fa;
        public static final int item_radiotext=0x7f0a01fb;
        public static final int iv1=0x7f0a0204;
        public static final int iv2=0x7f0a0207;
        public static final int jianli=0x7f0a0193;
        public static final int job_content=0x7f0a023a;
        public static final int job_mobile=0x7f0a0237;
        public static final int job_num=0x7f0a0232;
        public static final int job_salarytitle=0x7f0a0233;
        public static final int job_title=0x7f0a022d;
        public static final int job_type=0x7f0a0230;
        public static final int job_workaddress=0x7f0a0239;
        public static final int job_worktime=0x7f0a0235;
        public static final int layout=0x7f0a00ea;
        public static final int lifeWheelRadarGraph1=0x7f0a0179;
        public static final int linearLayout2=0x7f0a003e;
        public static final int listview=0x7f0a01bd;
        public static final int ll=0x7f0a0046;
        public static final int ll1=0x7f0a00b0;
        public static final int ll2=0x7f0a008d;
        public static final int loading=0x7f0a0062;
        public static final int logcontent=0x7f0a0215;
        public static final int login=0x7f0a0043;
        public static final int main_htmanage_delete=0x7f0a0212;
        public static final int main_htmanage_httime=0x7f0a0214;
        public static final int main_htmanage_title=0x7f0a0213;
        public static final int main_layout=0x7f0a00dc;
        public static final int main_ll1=0x7f0a0050;
        public static final int main_ll2=0x7f0a0055;
        public static final int main_webView=0x7f0a00db;
        public static final int mask_layout=0x7f0a0277;
        public static final int message_assemblypoint=0x7f0a00e3;
        public static final int message_helperpoint=0x7f0a00e0;
        public static final int message_job=0x7f0a0242;
        public static final int message_jobname=0x7f0a0243;
        public static final int message_layout_jjh=0x7f0a00e1;
        public static final int message_layout_jzzs=0x7f0a00df;
        public static final int message_layout_kf=0x7f0a00de;
        public static final int message_lookdetails=0x7f0a0241;
        public static final int message_org=0x7f0a023f;
        public static final int message_orgname=0x7f0a0240;
        public static final int message_state=0x7f0a0244;
        public static final int message_statename=0x7f0a0245;
        public static final int message_time=0x7f0a0246;
        public static final int modfiyheadpic=0x7f0a014b;
        public static final int my_radioButton=0x7f0a00a3;
        public static final int myc_about=0x7f0a018f;
        public static final int myc_aboutImg=0x7f0a018e;
        public static final int myc_agreeimg=0x7f0a024a;
        public static final int myc_appled=0x7f0a00f3;
        public static final int myc_appled_layout=0x7f0a00f2;
        public static final int myc_appled_messag=0x7f0a00f4;
        public static final int myc_appled_messag_num=0x7f0a00f5;
        public static final int myc_appling_messag=0x7f0a00f0;
        public static final int myc_appling_messag_num=0x7f0a00f1;
        public static final int myc_applying=0x7f0a00ef;
        public static final int myc_applying_layout=0x7f0a00ee;
        public static final int myc_applymessage=0x7f0a0247;
        public static final int myc_appraise=0x7f0a00f7;
        public static final int myc_appraise_layout=0x7f0a00f6;
        public static final int myc_appraise_messag=0x7f0a00f8;
        public static final int myc_appraise_messag_num=0x7f0a00f9;
        public static final int myc_auBookImg=0x7f0a011c;
        public static final int myc_auBookImg1=0x7f0a011d;
        public static final int myc_auBookImg2=0x7f0a011e;
        public static final int myc_auBookImg3=0x7f0a011f;
        public static final int myc_birthday=0x7f0a0152;
        public static final int myc_birthdaye=0x7f0a0153;
        public static final int myc_cancel=0x7f0a0125;
        public static final int myc_citytext=0x7f0a0158;
        public static final int myc_ckPushMassage=0x7f0a0186;
        public static final int myc_clierData=0x7f0a0182;
        public static final int myc_cme=0x7f0a0150;
        public static final int myc_collect=0x7f0a00fd;
        public static final int myc_collectimg=0x7f0a00fe;
        public static final int myc_cptext=0x7f0a015b;
        public static final int myc_dataImg=0x7f0a0181;
        public static final int myc_dsbg=0x7f0a010e;
        public static final int myc_dsheadpic=0x7f0a010f;
        public static final int myc_dsname=0x7f0a0112;
        public static final int myc_dstype=0x7f0a0116;
        public static final int myc_dstypetext=0x7f0a0115;
        public static final int myc_dsunit=0x7f0a0118;
        public static final int myc_email=0x7f0a0160;
        public static final int myc_emaile=0x7f0a0161;
        public static final int myc_forpwd=0x7f0a0129;
        public static final int myc_friend=0x7f0a00ff;
        public static final int myc_gzjye=0x7f0a0170;
        public static final int myc_headpic=0x7f0a014a;
        public static final int myc_height=0x7f0a014f;
        public static final int myc_htplpic=0x7f0a021b;
        public static final int myc_idea=0x7f0a010c;
        public static final int myc_imageview1=0x7f0a0141;
        public static final int myc_imageview2=0x7f0a0140;
        public static final int myc_input=0x7f0a0123;
        public static final int myc_inputmobile=0x7f0a0143;
        public static final int myc_jobtime=0x7f0a0162;
        public static final int myc_jobtypee=0x7f0a0167;
        public static final int myc_jobtypes=0x7f0a016b;
        public static final int myc_jobtypetext=0x7f0a0168;
        public static final int myc_jsfs=0x7f0a016c;
        public static final int myc_jsfse=0x7f0a016a;
        public static final int myc_jsfsee=0x7f0a016d;
        public static final int myc_lan=0x7f0a00e5;
        public static final int myc_login=0x7f0a00eb;
        public static final int myc_loginbtn=0x7f0a012a;
        public static final int myc_loginname=0x7f0a0126;
        public static final int myc_logout=0x7f0a013f;
        public static final int myc_maincj=0x7f0a0121;
        public static final int myc_man=0x7f0a00d1;
        public static final int myc_massageImg=0x7f0a0184;
        public static final int myc_mobile=0x7f0a0131;
        public static final int myc_name=0x7f0a014c;
        public static final int myc_namee=0x7f0a014d;
        public static final int myc_newAbout=0x7f0a018d;
        public static final int myc_newClierData=0x7f0a0180;
        public static final int myc_newNumManage=0x7f0a017d;
        public static final int myc_newPushMassage=0x7f0a0183;
        public static final int myc_newVerUpdates=0x7f0a0187;
        public static final int myc_newbirthday=0x7f0a0151;
        public static final int myc_newcity=0x7f0a0156;
        public static final int myc_newcityproper=0x7f0a0159;
        public static final int myc_newdsname=0x7f0a0111;
        public static final int myc_newdstype=0x7f0a0113;
        public static final int myc_newheight=0x7f0a014e;
        public static final int myc_newjobtype=0x7f0a0166;
        public static final int myc_newjobtypes=0x7f0a0169;
        public static final int myc_newmobile=0x7f0a015f;
        public static final int myc_newpasswd=0x7f0a0133;
        public static final int myc_newpassword=0x7f0a0145;
        public static final int myc_newpasswords=0x7f0a0136;
        public static final int myc_newpwd=0x7f0a0134;
        public static final int myc_newqq=0x7f0a015c;
        public static final int myc_newsex=0x7f0a00ce;
        public static final int myc_newsf=0x7f0a0114;
        public static final int myc_newspasswd=0x7f0a0144;
        public static final int myc_newspasswds=0x7f0a0135;
        public static final int myc_newunit=0x7f0a0117;
        public static final int myc_next=0x7f0a013e;
        public static final int myc_numImg=0x7f0a017e;
        public static final int myc_numManage=0x7f0a017f;
        public static final int myc_otherlogincontent=0x7f0a012b;
        public static final int myc_password=0x7f0a0127;
        public static final int myc_protocol=0x7f0a0149;
        public static final int myc_provincetext=0x7f0a0155;
        public static final int myc_pushMassage=0x7f0a0185;
        public static final int myc_qiye=0x7f0a018a;
        public static final int myc_qiyeImg=0x7f0a018b;
        public static final int myc_qiyeabout=0x7f0a018c;
        public static final int myc_qq=0x7f0a010d;
        public static final int myc_qqlogincontent=0x7f0a012c;
        public static final int myc_regbtn=0x7f0a013b;
        public static final int myc_registName=0x7f0a0132;
        public static final int myc_resume_checktext=0x7f0a01f7;
        public static final int myc_rs=0x7f0a00fb;
        public static final int myc_rsdown=0x7f0a017c;
        public static final int myc_rsup=0x7f0a017b;
        public static final int myc_school=0x7f0a011a;
        public static final int myc_selcity=0x7f0a0157;
        public static final int myc_selcityproper=0x7f0a015a;
        public static final int myc_selfinter=0x7f0a016f;
        public static final int myc_selfintere=0x7f0a016e;
        public static final int myc_selprovince=0x7f0a0154;
        public static final int myc_send=0x7f0a0147;
        public static final int myc_send2=0x7f0a013a;
        public static final int myc_setup=0x7f0a007c;
        public static final int myc_sexs=0x7f0a00d0;
        public static final int myc_subok=0x7f0a0122;
        public static final int myc_sure=0x7f0a0124;
        public static final int myc_tableOK=0x7f0a0164;
        public static final int myc_tablehit=0x7f0a0163;
        public static final int myc_tablelayout=0x7f0a0165;
        public static final int myc_telPhone=0x7f0a015d;
        public static final int myc_telphonee=0x7f0a015e;
        public static final int myc_time=0x7f0a0248;
        public static final int myc_title=0x7f0a0066;
        public static final int myc_tutorresume=0x7f0a00fc;
        public static final int myc_ulevel=0x7f0a00ed;
        public static final int myc_uname=0x7f0a00ec;
        public static final int myc_upImg=0x7f0a0110;
        public static final int myc_upImgs=0x7f0a0188;
        public static final int myc_username=0x7f0a013d;
        public static final int myc_vcode=0x7f0a0137;
        public static final int myc_vcode1=0x7f0a0138;
        public static final int myc_vercode=0x7f0a0146;
        public static final int myc_vercode2=0x7f0a0139;
        public static final int myc_verupdates=0x7f0a0189;
        public static final int myc_workHis=0x7f0a0171;
        public static final int myc_wuman=0x7f0a00d2;
        public static final int myc_yjfk=0x7f0a0107;
        public static final int myctitle=0x7f0a0064;
        public static final int name=0x7f0a027e;
        public static final int nav_125=0x7f0a00b8;
        public static final int nav_2575=0x7f0a00b9;
        public static final int nav_75up=0x7f0a00ba;
        public static final int nav_addfriend=0x7f0a019b;
        public static final int nav_address=0x7f0a0199;
        public static final int nav_age=0x7f0a0197;
        public static final int nav_bottom=0x7f0a0096;
        public static final int nav_breNum=0x7f0a0250;
        public static final int nav_cityText=0x7f0a00ca;
        public static final int nav_commentcontent=0x7f0a008b;
        public static final int nav_cpText=0x7f0a00cd;
        public static final int nav_datequey=0x7f0a0176;
        public static final int nav_delFriend=0x7f0a0191;
        public static final int nav_dialogue=0x7f0a0209;
        public static final int nav_dsLevel=0x7f0a006b;
        public static final int nav_dsType=0x7f0a0081;
        public static final int nav_dsheadpic=0x7f0a0216;
        public static final int nav_dshtContent=0x7f0a0219;
        public static final int nav_dshtTitle=0x7f0a0218;
        public static final int nav_dshtbq=0x7f0a0217;
        public static final int nav_dshtfbok=0x7f0a00aa;
        public static final int nav_dsname=0x7f0a0211;
        public static final int nav_dssxxq=0x7f0a00ac;
        public static final int nav_dzs=0x7f0a0099;
        public static final int nav_frheadpic=0x7f0a024b;
        public static final int nav_frname=0x7f0a024e;
        public static final int nav_from=0x7f0a0210;
        public static final int nav_fxs=0x7f0a009c;
        public static final int nav_gender=0x7f0a024f;
        public static final int nav_headPic=0x7f0a0194;
        public static final int nav_high=0x7f0a0198;
        public static final int nav_hotHuati=0x7f0a0076;
        public static final int nav_hotHuati_xian1=0x7f0a0075;
        public static final int nav_hotHuati_xian2=0x7f0a0077;
        public static final int nav_hotHuati_xian3=0x7f0a0079;
        public static final int nav_hotHuatier=0x7f0a0078;
        public static final int nav_hotHuatisan=0x7f0a007a;
        public static final int nav_htContent=0x7f0a0085;
        public static final int nav_htTitle=0x7f0a007f;
        public static final int nav_htcontent=0x7f0a00a2;
        public static final int nav_htfb=0x7f0a00bd;
        public static final int nav_htfbdate=0x7f0a021d;
        public static final int nav_htimg1=0x7f0a0087;
        public static final int nav_htimg2=0x7f0a0088;
        public static final int nav_htimg3=0x7f0a0089;
        public static final int nav_htimg4=0x7f0a008a;
        public static final int nav_htpls=0x7f0a021c;
        public static final int nav_httitle=0x7f0a00a1;
        public static final int nav_im1=0x7f0a00c6;
        public static final int nav_im2=0x7f0a00c9;
        public static final int nav_im3=0x7f0a00cc;
        public static final int nav_imageview=0x7f0a00b6;
        public static final int nav_imglayout=0x7f0a0086;
        public static final int nav_imgnum=0x7f0a0195;
        public static final int nav_istu=0x7f0a021a;
        public static final int nav_jobAdress=0x7f0a0257;
        public static final int nav_jobDate=0x7f0a0259;
        public static final int nav_jobOrg=0x7f0a0256;
        public static final int nav_jobType=0x7f0a01a0;
        public static final int nav_jobsn=0x7f0a0254;
        public static final int nav_jobtype=0x7f0a0255;
        public static final int nav_jsfs=0x7f0a01a2;
        public static final int nav_jzOrg=0x7f0a025a;
        public static final int nav_layout=0x7f0a024c;
        public static final int nav_location=0x7f0a0201;
        public static final int nav_mainCj=0x7f0a006f;
        public static final int nav_message=0x7f0a0208;
        public static final int nav_message1=0x7f0a020c;
        public static final int nav_message2=0x7f0a020d;
        public static final int nav_messageContent=0x7f0a0203;
        public static final int nav_messageid=0x7f0a0202;
        public static final int nav_messageid1=0x7f0a020b;
        public static final int nav_messageid2=0x7f0a020e;
        public static final int nav_moreReply=0x7f0a020f;
        public static final int nav_mroejob=0x7f0a005d;
        public static final int nav_myself=0x7f0a01a4;
        public static final int nav_name=0x7f0a0175;
        public static final int nav_navDzlayout=0x7f0a0098;
        public static final int nav_navOk=0x7f0a00bb;
        public static final int nav_newTuPic=0x7f0a0074;
        public static final int nav_ok=0x7f0a00d3;
        public static final int nav_paixuContent=0x7f0a008e;
        public static final int nav_paixuIv=0x7f0a008f;
        public static final int nav_pllayout=0x7f0a009d;
        public static final int nav_plrheadpic=0x7f0a0200;
        public static final int nav_pls=0x7f0a009b;
        public static final int nav_protext=0x7f0a00c7;
        public static final int nav_pxtxt=0x7f0a0090;
        public static final int nav_qiyepingjia=0x7f0a0258;
        public static final int nav_report=0x7f0a019c;
        public static final int nav_resuCount=0x7f0a00be;
        public static final int nav_resume=0x7f0a0252;
        public static final int nav_resumeDistrict=0x7f0a0253;
        public static final int nav_resumeMenu=0x7f0a019a;
        public static final int nav_resume_ll=0x7f0a00d5;
        public static final int nav_rll=0x7f0a024d;
        public static final int nav_rsScore=0x7f0a0178;
        public static final int nav_scan=0x7f0a0082;
        public static final int nav_scanNumber=0x7f0a0083;
        public static final int nav_scrollview=0x7f0a0192;
        public static final int nav_sctxt=0x7f0a007d;
        public static final int nav_selResum=0x7f0a00bf;
        public static final int nav_selResumdetail=0x7f0a00c2;
        public static final int nav_sex=0x7f0a0196;
        public static final int nav_showHeadPic=0x7f0a00a0;
        public static final int nav_showlayout=0x7f0a009f;
        public static final int nav_textView1=0x7f0a00ae;
        public static final int nav_textView2=0x7f0a00b2;
        public static final int nav_textview3=0x7f0a00b7;
        public static final int nav_time=0x7f0a0084;
        public static final int nav_title=0x7f0a00bc;
        public static final int nav_tuBook1=0x7f0a0071;
        public static final int nav_tuBook2=0x7f0a0072;
        public static final int nav_tuBook3=0x7f0a0073;
        public static final int nav_tuSchool=0x7f0a006e;
        public static final int nav_tutorBg=0x7f0a0067;
        public static final int nav_tutorBooks=0x7f0a0070;
        public static final int nav_tutorImg=0x7f0a0068;
        public static final int nav_tutorName=0x7f0a0069;
        public static final int nav_tutorPicNum=0x7f0a006c;
        public static final int nav_tutorType=0x7f0a006a;
        public static final int nav_unit=0x7f0a006d;
        public static final int nav_userLeve=0x7f0a0174;
        public static final int nav_workHis=0x7f0a01a6;
        public static final int nav_xj=0x7f0a00af;
        public static final int nav_zanPl=0x7f0a0205;
        public static final int navtitle=0x7f0a005e;
        public static final int newbook=0x7f0a011b;
        public static final int newbookimg=0x7f0a00a5;
        public static final int newmaincj=0x7f0a0120;
        public static final int newmessage=0x7f0a004c;
        public static final int newmyc_levelpic=0x7f0a0251;
        public static final int newschool=0x7f0a0119;
        public static final int nofavorite_img=0x7f0a0106;
        public static final int nojob_img=0x7f0a00e4;
        public static final int nomessage_img=0x7f0a00e6;
        public static final int noresume_img=0x7f0a00d6;
        public static final int notopic=0x7f0a00c0;
        public static final int photo1=0x7f0a01a7;
        public static final int photo2=0x7f0a01a8;
        public static final int photo3=0x7f0a01a9;
        public static final int photo4=0x7f0a01aa;
        public static final int pl_list=0x7f0a01e3;
        public static final int point1=0x7f0a003f;
        public static final int point2=0x7f0a0040;
        public static final int point3=0x7f0a0041;
        public static final int portrait=0x7f0a027d;
        public static final int progress=0x7f0a0063;
        public static final int pronum=0x7f0a022c;
        public static final int ptJob_JobType=0x7f0a0220;
        public static final int ptjobAddre=0x7f0a0226;
        public static final int ptjobAddress=0x7f0a0228;
        public static final int ptjobAddressicon=0x7f0a0227;
        public static final int ptjobCity=0x7f0a01ad;
        public static final int ptjobDate=0x7f0a022b;
        public static final int ptjobDateMessage=0x7f0a0225;
        public static final int ptjobMessage=0x7f0a0221;
        public static final int ptjobTitle=0x7f0a0222;
        public static final int ptjob_address=0x7f0a01de;
        public static final int ptjob_addresstitle=0x7f0a01dd;
        public static final int ptjob_apart=0x7f0a0224;
        public static final int ptjob_apply=0x7f0a01e1;
        public static final int ptjob_authen=0x7f0a01ce;
        public static final int ptjob_authen1=0x7f0a01d4;
        public static final int ptjob_back=0x7f0a01ab;
        public static final int ptjob_comment=0x7f0a01e2;
        public static final int ptjob_commentmess=0x7f0a0262;
        public static final int ptjob_content=0x7f0a01d9;
        public static final int ptjob_contenttitle=0x7f0a01d8;
        public static final int ptjob_detail=0x7f0a01be;
        public static final int ptjob_detailDwicon=0x7f0a01c1;
        public static final int ptjob_detailTitle=0x7f0a01c0;
        public static final int ptjob_detaildate=0x7f0a01c3;
        public static final int ptjob_detaildw=0x7f0a01c2;
        public static final int ptjob_details_save=0x7f0a01bf;
        public static final int ptjob_detailydl=0x7f0a01c5;
        public static final int ptjob_detailydlicon=0x7f0a01c4;
        public static final int ptjob_fborg=0x7f0a01cd;
        public static final int ptjob_fborgcontent=0x7f0a01cb;
        public static final int ptjob_fborgtitle=0x7f0a01cc;
        public static final int ptjob_firmEml=0x7f0a01f2;
        public static final int ptjob_firmPhone=0x7f0a01f0;
        public static final int ptjob_firmaddress=0x7f0a01ec;
        public static final int ptjob_firmname=0x7f0a01e8;
        public static final int ptjob_firmscale=0x7f0a01ee;
        public static final int ptjob_firmtype=0x7f0a01ea;
        public static final int ptjob_from=0x7f0a01d3;
        public static final int ptjob_jobtype=0x7f0a01c6;
        public static final int ptjob_layoutEml=0x7f0a01f1;
        public static final int ptjob_layoutaddress=0x7f0a01eb;
        public static final int ptjob_layoutdescribe=0x7f0a01f3;
        public static final int ptjob_layoutname=0x7f0a01e7;
        public static final int ptjob_layoutphone=0x7f0a01ef;
        public static final int ptjob_layoutscale=0x7f0a01ed;
        public static final int ptjob_layouttype=0x7f0a01e9;
        public static final int ptjob_markete=0x7f0a01ac;
        public static final int ptjob_mobile=0x7f0a01dc;
        public static final int ptjob_mobilecontent=0x7f0a01da;
        public static final int ptjob_mobiletitle=0x7f0a01db;
        public static final int ptjob_orgdescribe=0x7f0a01f4;
        public static final int ptjob_peoplecontent=0x7f0a01d7;
        public static final int ptjob_recNum=0x7f0a01c7;
        public static final int ptjob_rwmessage=0x7f0a01ca;
        public static final int ptjob_rwmessagetitle=0x7f0a01c9;
        public static final int ptjob_rzlevel=0x7f0a01d1;
        public static final int ptjob_rzlevelcontent=0x7f0a01cf;
        public static final int ptjob_rzleveltitel=0x7f0a01d0;
        public static final int ptjob_salary=0x7f0a01d6;
        public static final int ptjob_salarytitle=0x7f0a01d5;
        public static final int ptjob_shi=0x7f0a0223;
        public static final int ptjob_source=0x7f0a01d2;
        public static final int ptjob_staff=0x7f0a0261;
        public static final int ptjob_tishi=0x7f0a01e0;
        public static final int ptjob_title=0x7f0a01e6;
        public static final int ptjob_worktime=0x7f0a01c8;
        public static final int ptjobicon=0x7f0a021f;
        public static final int ptjobicon1=0x7f0a021e;
        public static final int ptjobtab=0x7f0a01af;
        public static final int ptjobtable1=0x7f0a01b1;
        public static final int ptjobtable2=0x7f0a01b4;
        public static final int ptjobtable3=0x7f0a01b6;
        public static final int ptjobtabletext1=0x7f0a01b7;
        public static final int ptjobtabletext2=0x7f0a01b5;
        public static final int ptjobtabletext3=0x7f0a01b0;
        public static final int ptjobtabletext4=0x7f0a01b2;
        public static final int ptjobtitle=0x7f0a00dd;
        public static final int ptjobtitletext=0x7f0a005f;
        public static final int ptjobyd=0x7f0a0229;
        public static final int ptjobydl=0x7f0a022a;
        public static final int qq_image=0x7f0a012d;
        public static final int qq_text=0x7f0a012e;
        public static final int quxiao=0x7f0a0249;
        public static final int rc_actionbar=0x7f0a000a;
        public static final int rc_back=0x7f0a0009;
        public static final int rc_btn_cancel=0x7f0a002a;
        public static final int rc_btn_ok=0x7f0a002b;
        public static final int rc_chebox_pictrue=0x7f0a0269;
        public static final int rc_checkbox=0x7f0a0029;
        public static final int rc_content=0x7f0a0005;
        public static final int rc_conversation_content=0x7f0a001f;
        public static final int rc_conversation_msg_block=0x7f0a0021;
        public static final int rc_conversation_time=0x7f0a0020;
        public static final int rc_conversation_title=0x7f0a001e;
        public static final int rc_ext=0x7f0a0298;
        public static final int rc_flow=0x7f0a028f;
        public static final int rc_fragment=0x7f0a002e;
        public static final int rc_frame=0x7f0a002f;
        public static final int rc_icon=0x7f0a0000;
        public static final int rc_img=0x7f0a0004;
        public static final int rc_indicator=0x7f0a0290;
        public static final int rc_input=0x7f0a0279;
        public static final int rc_input_custom_menu=0x7f0a0296;
        public static final int rc_input_extension=0x7f0a0028;
        public static final int rc_input_main=0x7f0a0027;
        public static final int rc_input_menu=0x7f0a0294;
        public static final int rc_input_switch=0x7f0a0026;
        public static final int rc_item0=0x7f0a000f;
        public static final int rc_item1=0x7f0a0010;
        public static final int rc_item2=0x7f0a0011;
        public static final int rc_item3=0x7f0a0012;
        public static final int rc_item4=0x7f0a0013;
        public static final int rc_item5=0x7f0a0014;
        public static final int rc_item6=0x7f0a0015;
        public static final int rc_item7=0x7f0a0016;
        public static final int rc_item8=0x7f0a0017;
        public static final int rc_item9=0x7f0a0018;
        public static final int rc_item_conversation=0x7f0a0024;
        public static final int rc_layout=0x7f0a0006;
        public static final int rc_left=0x7f0a0019;
        public static final int rc_list=0x7f0a0001;
        public static final int rc_logo=0x7f0a000b;
        public static final int rc_menu_item_text=0x7f0a028b;
        public static final int rc_menu_line=0x7f0a028c;
        public static final int rc_menu_switch=0x7f0a0292;
        public static final int rc_message_send_failed=0x7f0a0025;
        public static final int rc_msg=0x7f0a0003;
        public static final int rc_new=0x7f0a000d;
        public static final int rc_new_message_count=0x7f0a027b;
        public static final int rc_new_message_number=0x7f0a027c;
        public static final int rc_pager=0x7f0a002c;
        public static final int rc_plugins=0x7f0a0297;
        public static final int rc_portrait=0x7f0a001c;
        public static final int rc_portrait_right=0x7f0a001d;
        public static final int rc_progress=0x7f0a0007;
        public static final int rc_right=0x7f0a001a;
        public static final int rc_search_btn=0x7f0a0287;
        public static final int rc_search_ed=0x7f0a0286;
        public static final int rc_search_list=0x7f0a0288;
        public static final int rc_send=0x7f0a002d;
        public static final int rc_sent_status=0x7f0a028a;
        public static final int rc_setting_item=0x7f0a0289;
        public static final int rc_switcher=0x7f0a0291;
        public static final int rc_switcher1=0x7f0a0293;
        public static final int rc_switcher2=0x7f0a0295;
        public static final int rc_time=0x7f0a001b;
        public static final int rc_title=0x7f0a000c;
        public static final int rc_title_layout=0x7f0a000e;
        public static final int rc_txt=0x7f0a0002;
        public static final int rc_unread_message=0x7f0a0022;
        public static final int rc_unread_message_count=0x7f0a027a;
        public static final int rc_unread_message_right=0x7f0a0023;
        public static final int rc_voice_unread=0x7f0a028e;
        public static final int rc_voip_called_layout=0x7f0a026c;
        public static final int rc_warning=0x7f0a0008;
        public static final int rc_webview=0x7f0a026a;
        public static final int recTopicList=0x7f0a0095;
        public static final int refuse_id=0x7f0a026d;
        public static final int regist=0x7f0a0044;
        public static final int rel_group_intro=0x7f0a0280;
        public static final int relativeLayout1=0x7f0a01ae;
        public static final int resums=0x7f0a00d4;
        public static final int rfComId1=0x7f0a020a;
        public static final int rll=0x7f0a019d;
        public static final int rll1=0x7f0a0080;
        public static final int rotate=0x7f0a005b;
        public static final int rotate2=0x7f0a0061;
        public static final int rsscroll=0x7f0a0173;
        public static final int rzlayout=0x7f0a005a;
        public static final int save=0x7f0a022e;
        public static final int scrollView=0x7f0a004d;
        public static final int scrollView1=0x7f0a007e;
        public static final int searchBarContainer=0x7f0a01ba;
        public static final int sectionTextView=0x7f0a025e;
        public static final int show_PL=0x7f0a009e;
        public static final int show_pictrue=0x7f0a0266;
        public static final int shownumber=0x7f0a0268;
        public static final int slideshowView=0x7f0a004f;
        public static final int sound_off_container_id=0x7f0a0278;
        public static final int sound_off_id=0x7f0a0275;
        public static final int spinner=0x7f0a00b3;
        public static final int spinner1=0x7f0a00c3;
        public static final int spinner2=0x7f0a00c4;
        public static final int spinner3=0x7f0a00c5;
        public static final int spinner4=0x7f0a00c8;
        public static final int spinner5=0x7f0a00cb;
        public static final int square=0x7f0a0031;
        public static final int star=0x7f0a00ad;
        public static final int statusbar=0x7f0a0045;
        public static final int submit=0x7f0a0172;
        public static final int text1=0x7f0a022f;
        public static final int text2=0x7f0a0231;
        public static final int text3=0x7f0a0234;
        public static final int text4=0x7f0a0236;
        public static final int text5=0x7f0a0238;
        public static final int textView1=0x7f0a00cf;
        public static final int textView11=0x7f0a01a5;
        public static final int textView13=0x7f0a0190;
        public static final int textView2=0x7f0a0108;
        public static final int textView21=0x7f0a019f;
        public static final int textView22=0x7f0a01a3;
        public static final int textView3=0x7f0a01e5;
        public static final int textView4=0x7f0a010b;
        public static final int textView7=0x7f0a019e;
        public static final int textView8=0x7f0a01a1;
        public static final int textViewRs=0x7f0a0177;
        public static final int tiLinear=0x7f0a01f6;
        public static final int title=0x7f0a00d7;
        public static final int toplayout=0x7f0a0060;
        public static final int tv=0x7f0a0093;
        public static final int tv1=0x7f0a0263;
        public static final int tv2=0x7f0a0264;
        public static final int tv_itemOne=0x7f0a0206;
        public static final int tv_one=0x7f0a009a;
        public static final int type=0x7f0a00b1;
        public static final int unfollow=0x7f0a0285;
        public static final int up=0x7f0a023c;
        public static final int user_name=0x7f0a0272;
        public static final int user_photo=0x7f0a0271;
        public static final int user_photo_container=0x7f0a0270;
        public static final int v=0x7f0a01e4;
        public static final int v_dot1=0x7f0a01fe;
        public static final int v_dot2=0x7f0a01ff;
        public static final int view=0x7f0a008c;
        public static final int view1=0x7f0a01b3;
        public static final int view2=0x7f0a0091;
        public static final int view3=0x7f0a0092;
        public static final int view4=0x7f0a0094;
        public static final int viewPager=0x7f0a01fc;
        public static final int vioce_control_container=0x7f0a0274;
        public static final int visonlayout=0x7f0a00d8;
        public static final int visontext=0x7f0a00d9;
        public static final int volume_animation=0x7f0a0299;
        public static final int weibo_image=0x7f0a012f;
        public static final int weibo_text=0x7f0a0130;
        public static final int xuzetextView1=0x7f0a00b5;
        public static final int zListView=0x7f0a005c;
        public static final int zixun=0x7f0a023d;
        public static final int zytsfz=0x7f0a017a;
    }
    public static final class integer {
        /**  The default bit rate of encoding audio. 
 */
        public static final int rc_audio_encoding_bit_rate=0x7f060001;
        /**  The default count of messages you wan to pull when enter a chatroom. 
 */
        public static final int rc_chatroom_first_pull_message_count=0x7f060000;
    }
    public static final class layout {
        public static final int activity_guide=0x7f030000;
        public static final int activity_home=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_main_daoshixiangqing=0x7f030003;
        public static final int activity_main_dshtdetail=0x7f030004;
        public static final int activity_main_dshtfb=0x7f030005;
        public static final int activity_main_jobup=0x7f030006;
        public static final int activity_main_resums=0x7f030007;
        public static final int activity_main_webview=0x7f030008;
        public static final int activity_message=0x7f030009;
        public static final int activity_message_assembly=0x7f03000a;
        public static final int activity_message_helper=0x7f03000b;
        public static final int activity_message_kefu=0x7f03000c;
        public static final int activity_myc=0x7f03000d;
        public static final int activity_myc_collect=0x7f03000e;
        public static final int activity_myc_ideafeedback=0x7f03000f;
        public static final int activity_myc_instr=0x7f030010;
        public static final int activity_myc_instrdialog=0x7f030011;
        public static final int activity_myc_login=0x7f030012;
        public static final int activity_myc_lookpwd=0x7f030013;
        public static final int activity_myc_manageaccount=0x7f030014;
        public static final int activity_myc_myapply=0x7f030015;
        public static final int activity_myc_regist=0x7f030016;
        public static final int activity_myc_resume=0x7f030017;
        public static final int activity_myc_rsquery=0x7f030018;
        public static final int activity_myc_setup=0x7f030019;
        public static final int activity_myc_sume=0x7f03001a;
        public static final int activity_myc_uploadphoto=0x7f03001b;
        public static final int activity_ptjob=0x7f03001c;
        public static final int activity_ptjob_citylist=0x7f03001d;
        public static final int activity_ptjob_details=0x7f03001e;
        public static final int activity_ptjob_firmdetail=0x7f03001f;
        public static final int date_picker_dialog=0x7f030020;
        public static final int firstview=0x7f030021;
        public static final int gridview_item=0x7f030022;
        public static final int headview=0x7f030023;
        public static final int imageview=0x7f030024;
        public static final int item_checboxdialog=0x7f030025;
        public static final int item_radiobutton=0x7f030026;
        public static final int layout_slideshow=0x7f030027;
        public static final int main_dshtdetail_listitem1=0x7f030028;
        public static final int main_dshtdetail_listitem2=0x7f030029;
        public static final int main_htmanage_listitem=0x7f03002a;
        public static final int main_jobup_listitem=0x7f03002b;
        public static final int main_listitem=0x7f03002c;
        public static final int main_progress=0x7f03002d;
        public static final int message_assembly_listitem=0x7f03002e;
        public static final int message_helper_listitem=0x7f03002f;
        public static final int myc_myapply_list=0x7f030030;
        public static final int myc_resume_listitem=0x7f030031;
        public static final int myc_rsquery_item=0x7f030032;
        public static final int myc_upphoto_dialog=0x7f030033;
        public static final int ptjob_citylist_item=0x7f030034;
        public static final int ptjob_listitem=0x7f030035;
        public static final int ptjob_ptjobdetail_listitem=0x7f030036;
        public static final int rc_ac_albums=0x7f030037;
        public static final int rc_ac_camera=0x7f030038;
        public static final int rc_ac_preview=0x7f030039;
        public static final int rc_ac_selected_pictrue=0x7f03003a;
        public static final int rc_ac_webview=0x7f03003b;
        public static final int rc_activity=0x7f03003c;
        public static final int rc_calledside_layout=0x7f03003d;
        public static final int rc_callside_layout=0x7f03003e;
        public static final int rc_fr_conversation=0x7f03003f;
        public static final int rc_fr_conversation_member_list=0x7f030040;
        public static final int rc_fr_conversationlist=0x7f030041;
        public static final int rc_fr_dialog_alter=0x7f030042;
        public static final int rc_fr_messageinput=0x7f030043;
        public static final int rc_fr_messagelist=0x7f030044;
        public static final int rc_fr_photo=0x7f030045;
        public static final int rc_fr_photo2=0x7f030046;
        public static final int rc_fr_public_service_inf=0x7f030047;
        public static final int rc_fr_public_service_search=0x7f030048;
        public static final int rc_fr_public_service_sub_list=0x7f030049;
        public static final int rc_fr_test=0x7f03004a;
        public static final int rc_fragment_base_setting=0x7f03004b;
        public static final int rc_item_albums=0x7f03004c;
        public static final int rc_item_app_service_conversation=0x7f03004d;
        public static final int rc_item_base_conversation=0x7f03004e;
        public static final int rc_item_conversation=0x7f03004f;
        public static final int rc_item_conversation_member=0x7f030050;
        public static final int rc_item_discussion_conversation=0x7f030051;
        public static final int rc_item_discussion_notification_message=0x7f030052;
        public static final int rc_item_group_conversation=0x7f030053;
        public static final int rc_item_image_message=0x7f030054;
        public static final int rc_item_information_notification_message=0x7f030055;
        public static final int rc_item_location_message=0x7f030056;
        public static final int rc_item_message=0x7f030057;
        public static final int rc_item_preview_fragment=0x7f030058;
        public static final int rc_item_progress=0x7f030059;
        public static final int rc_item_public_service_conversation=0x7f03005a;
        public static final int rc_item_public_service_input_menu=0x7f03005b;
        public static final int rc_item_public_service_input_menu_item=0x7f03005c;
        public static final int rc_item_public_service_input_menus=0x7f03005d;
        public static final int rc_item_public_service_list=0x7f03005e;
        public static final int rc_item_public_service_message=0x7f03005f;
        public static final int rc_item_public_service_multi_rich_content_message=0x7f030060;
        public static final int rc_item_public_service_rich_content_message=0x7f030061;
        public static final int rc_item_public_service_search=0x7f030062;
        public static final int rc_item_rich_content_message=0x7f030063;
        public static final int rc_item_system_conversation=0x7f030064;
        public static final int rc_item_text_message=0x7f030065;
        public static final int rc_item_voice_message=0x7f030066;
        public static final int rc_ui_voice_cover=0x7f030067;
        public static final int rc_wi_block=0x7f030068;
        public static final int rc_wi_block_popup=0x7f030069;
        public static final int rc_wi_emoji_grid=0x7f03006a;
        public static final int rc_wi_emoji_txt=0x7f03006b;
        public static final int rc_wi_ext_pager=0x7f03006c;
        public static final int rc_wi_input=0x7f03006d;
        public static final int rc_wi_notice=0x7f03006e;
        public static final int rc_wi_notification_loading=0x7f03006f;
        public static final int rc_wi_plugins=0x7f030070;
        public static final int rc_wi_text_btn=0x7f030071;
        public static final int rc_wi_txt_provider=0x7f030072;
        public static final int rc_wi_vo_popup=0x7f030073;
        public static final int rc_wi_vo_provider=0x7f030074;
        public static final int simple_spinner_notext_item=0x7f030075;
        public static final int splash=0x7f030076;
        public static final int splash1=0x7f030077;
        public static final int splash2=0x7f030078;
        public static final int splash3=0x7f030079;
    }
    public static final class menu {
        public static final int main=0x7f0d0000;
    }
    public static final class string {
        public static final int action_home=0x7f0b006a;
        public static final int action_message=0x7f0b006f;
        public static final int action_myc=0x7f0b006d;
        public static final int action_nav=0x7f0b006b;
        public static final int action_ptjob=0x7f0b006c;
        public static final int app_name=0x7f0b0066;
        public static final int assembly_address=0x7f0b00f4;
        public static final int assembly_details=0x7f0b00f3;
        public static final int back=0x7f0b00db;
        public static final int daoshixiangqing=0x7f0b00d6;
        public static final int hello_world=0x7f0b0068;
        public static final int home_Assembly=0x7f0b0071;
        public static final int home_collect=0x7f0b0072;
        public static final int home_newJob=0x7f0b0070;
        public static final int home_rs=0x7f0b006e;
        public static final int idea=0x7f0b00d9;
        public static final int kefuhuasu=0x7f0b00e2;
        public static final int lianxi=0x7f0b00d8;
        public static final int logout=0x7f0b00e1;
        public static final int media_ejected=0x7f0b00e3;
        public static final int menu_settings=0x7f0b0067;
        public static final int message_assembly=0x7f0b00f1;
        public static final int message_helper=0x7f0b0076;
        public static final int message_kefu=0x7f0b0074;
        public static final int myc_about=0x7f0b00d4;
        public static final int myc_angree=0x7f0b00ab;
        public static final int myc_auBook=0x7f0b00cc;
        public static final int myc_birthday=0x7f0b00ba;
        public static final int myc_clerdata=0x7f0b00d1;
        public static final int myc_clickmodify=0x7f0b00b2;
        public static final int myc_cm=0x7f0b00b9;
        public static final int myc_dstype=0x7f0b00c8;
        public static final int myc_finshSchool=0x7f0b00cb;
        public static final int myc_forexame=0x7f0b00c9;
        public static final int myc_forpwd=0x7f0b00a2;
        public static final int myc_friend=0x7f0b00ae;
        public static final int myc_height=0x7f0b00b8;
        public static final int myc_inputmobile=0x7f0b00aa;
        public static final int myc_inputname=0x7f0b00b4;
        public static final int myc_inputschool=0x7f0b00bf;
        public static final int myc_instr=0x7f0b00b0;
        public static final int myc_jobtype=0x7f0b00c3;
        public static final int myc_login=0x7f0b009d;
        public static final int myc_loginName=0x7f0b009e;
        public static final int myc_lookpwd=0x7f0b00a7;
        public static final int myc_maincj=0x7f0b00cd;
        public static final int myc_man=0x7f0b00b6;
        public static final int myc_mobile=0x7f0b00c1;
        public static final int myc_name=0x7f0b00b3;
        public static final int myc_newpassword=0x7f0b00a0;
        public static final int myc_newpwd=0x7f0b00a5;
        public static final int myc_nowUnit=0x7f0b00ca;
        public static final int myc_nummange=0x7f0b00d0;
        public static final int myc_overhouse=0x7f0b00c2;
        public static final int myc_paidan_cuxiao=0x7f0b00d5;
        public static final int myc_pashmessage=0x7f0b00d2;
        public static final int myc_password=0x7f0b00a1;
        public static final int myc_protocol=0x7f0b00ac;
        public static final int myc_qq=0x7f0b00c0;
        public static final int myc_regist=0x7f0b009f;
        public static final int myc_registName=0x7f0b00a3;
        public static final int myc_repwd=0x7f0b00a9;
        public static final int myc_resume=0x7f0b00af;
        public static final int myc_rsquey=0x7f0b00ad;
        public static final int myc_school=0x7f0b00be;
        public static final int myc_sel=0x7f0b00c7;
        public static final int myc_selcity=0x7f0b00bc;
        public static final int myc_selcityproper=0x7f0b00bd;
        public static final int myc_seldate=0x7f0b00c6;
        public static final int myc_selfinter=0x7f0b00c4;
        public static final int myc_selprovince=0x7f0b00bb;
        public static final int myc_send=0x7f0b00a8;
        public static final int myc_setupp=0x7f0b00b1;
        public static final int myc_sex=0x7f0b00b5;
        public static final int myc_suggest=0x7f0b00a4;
        public static final int myc_sure=0x7f0b00c5;
        public static final int myc_unit=0x7f0b00ce;
        public static final int myc_upimg=0x7f0b00cf;
        public static final int myc_verCode=0x7f0b00a6;
        public static final int myc_verupdate=0x7f0b00d3;
        public static final int myc_wuman=0x7f0b00b7;
        public static final int nav_125=0x7f0b0083;
        public static final int nav_2575=0x7f0b0084;
        public static final int nav_75up=0x7f0b0085;
        public static final int nav_allhf=0x7f0b0088;
        public static final int nav_area=0x7f0b007c;
        public static final int nav_check=0x7f0b0082;
        public static final int nav_dshtdetail=0x7f0b008e;
        public static final int nav_dssx=0x7f0b0081;
        public static final int nav_dstype=0x7f0b00dc;
        public static final int nav_dxpx=0x7f0b008a;
        public static final int nav_htcontent=0x7f0b008c;
        public static final int nav_htfb=0x7f0b007f;
        public static final int nav_htmanage=0x7f0b00f2;
        public static final int nav_httitle=0x7f0b008b;
        public static final int nav_jobUp=0x7f0b007d;
        public static final int nav_jobmarket=0x7f0b00f5;
        public static final int nav_jsfs=0x7f0b007e;
        public static final int nav_jzquery=0x7f0b0079;
        public static final int nav_manageaccount=0x7f0b00dd;
        public static final int nav_question=0x7f0b0075;
        public static final int nav_resums=0x7f0b007a;
        public static final int nav_rqtj=0x7f0b0080;
        public static final int nav_rz=0x7f0b0086;
        public static final int nav_sc=0x7f0b0087;
        public static final int nav_selbq=0x7f0b008d;
        public static final int nav_selcity=0x7f0b00e5;
        public static final int nav_selcityproper=0x7f0b00e6;
        public static final int nav_seljz=0x7f0b0077;
        public static final int nav_selprovince=0x7f0b00e4;
        public static final int nav_selrs=0x7f0b0078;
        public static final int nav_userLevel=0x7f0b007b;
        public static final int nav_zxpx=0x7f0b0089;
        public static final int oneperson=0x7f0b00da;
        public static final int ptjob_address=0x7f0b00f0;
        public static final int ptjob_apply=0x7f0b0098;
        public static final int ptjob_apply2=0x7f0b0099;
        public static final int ptjob_area=0x7f0b0090;
        public static final int ptjob_category=0x7f0b008f;
        public static final int ptjob_comment=0x7f0b009a;
        public static final int ptjob_content=0x7f0b0095;
        public static final int ptjob_detail=0x7f0b009b;
        public static final int ptjob_fborg=0x7f0b0092;
        public static final int ptjob_firmEml=0x7f0b00ec;
        public static final int ptjob_firmPhone=0x7f0b00ed;
        public static final int ptjob_firmaddress=0x7f0b00ea;
        public static final int ptjob_firmdetail=0x7f0b00e7;
        public static final int ptjob_firmname=0x7f0b00e8;
        public static final int ptjob_firmscale=0x7f0b00eb;
        public static final int ptjob_firmsmore=0x7f0b00ee;
        public static final int ptjob_firmtype=0x7f0b00e9;
        public static final int ptjob_mobile=0x7f0b0096;
        public static final int ptjob_recNum=0x7f0b0091;
        public static final int ptjob_rwmessage=0x7f0b009c;
        public static final int ptjob_rzlevel=0x7f0b0094;
        public static final int ptjob_salary=0x7f0b0093;
        public static final int ptjob_source=0x7f0b0073;
        public static final int ptjob_waring=0x7f0b0097;
        public static final int ptjob_worktime=0x7f0b00ef;
        public static final int qq=0x7f0b00e0;
        public static final int rc_called_accept=0x7f0b005e;
        public static final int rc_called_is_calling=0x7f0b005a;
        public static final int rc_called_not_accept=0x7f0b005d;
        public static final int rc_called_on_hook=0x7f0b0059;
        public static final int rc_conversation_List_operation_failure=0x7f0b001a;
        public static final int rc_conversation_list_app_public_service=0x7f0b0013;
        public static final int rc_conversation_list_default_discussion_name=0x7f0b001b;
        public static final int rc_conversation_list_dialog_cancel_top=0x7f0b0016;
        public static final int rc_conversation_list_dialog_remove=0x7f0b0017;
        public static final int rc_conversation_list_dialog_set_top=0x7f0b0015;
        public static final int rc_conversation_list_empty_prompt=0x7f0b001c;
        public static final int rc_conversation_list_my_chatroom=0x7f0b0010;
        public static final int rc_conversation_list_my_customer_service=0x7f0b0011;
        public static final int rc_conversation_list_my_discussion=0x7f0b000f;
        public static final int rc_conversation_list_my_group=0x7f0b000e;
        public static final int rc_conversation_list_my_private_conversation=0x7f0b000d;
        public static final int rc_conversation_list_not_connected=0x7f0b001d;
        public static final int rc_conversation_list_popup_cancel_top=0x7f0b0019;
        public static final int rc_conversation_list_popup_set_top=0x7f0b0018;
        public static final int rc_conversation_list_public_service=0x7f0b0014;
        public static final int rc_conversation_list_system_conversation=0x7f0b0012;
        public static final int rc_dialog_cancel=0x7f0b0031;
        public static final int rc_dialog_item_message_copy=0x7f0b0024;
        public static final int rc_dialog_item_message_delete=0x7f0b0023;
        public static final int rc_dialog_ok=0x7f0b0032;
        public static final int rc_discussion_nt_msg_for_add=0x7f0b0006;
        public static final int rc_discussion_nt_msg_for_added=0x7f0b0005;
        public static final int rc_discussion_nt_msg_for_exit=0x7f0b0007;
        public static final int rc_discussion_nt_msg_for_is_open_invite_close=0x7f0b000c;
        public static final int rc_discussion_nt_msg_for_is_open_invite_open=0x7f0b000b;
        public static final int rc_discussion_nt_msg_for_removed=0x7f0b0008;
        public static final int rc_discussion_nt_msg_for_rename=0x7f0b0004;
        public static final int rc_discussion_nt_msg_for_who_removed=0x7f0b0009;
        public static final int rc_discussion_nt_msg_for_you=0x7f0b000a;
        public static final int rc_exit_calling=0x7f0b005b;
        public static final int rc_file_not_exist=0x7f0b0055;
        public static final int rc_info_forbidden_to_talk=0x7f0b0051;
        public static final int rc_info_not_in_chatroom=0x7f0b004f;
        public static final int rc_info_not_in_discussion=0x7f0b004d;
        public static final int rc_info_not_in_group=0x7f0b004e;
        public static final int rc_input_send=0x7f0b0033;
        public static final int rc_input_voice=0x7f0b0026;
        public static final int rc_message_content_draft=0x7f0b0022;
        public static final int rc_message_content_image=0x7f0b001e;
        public static final int rc_message_content_location=0x7f0b0021;
        public static final int rc_message_content_rich_text=0x7f0b0020;
        public static final int rc_message_content_voice=0x7f0b001f;
        public static final int rc_message_unknown=0x7f0b004c;
        public static final int rc_message_unread_count=0x7f0b0025;
        public static final int rc_name=0x7f0b0000;
        public static final int rc_network_error=0x7f0b0057;
        public static final int rc_network_exception=0x7f0b0058;
        public static final int rc_network_is_busy=0x7f0b0056;
        public static final int rc_notice_connecting=0x7f0b0043;
        public static final int rc_notice_create_discussion=0x7f0b0044;
        public static final int rc_notice_create_discussion_fail=0x7f0b0045;
        public static final int rc_notice_data_is_loading=0x7f0b0048;
        public static final int rc_notice_disconnect=0x7f0b0041;
        public static final int rc_notice_download_fail=0x7f0b004a;
        public static final int rc_notice_enter_chatroom=0x7f0b0046;
        public static final int rc_notice_input_conversation_error=0x7f0b0047;
        public static final int rc_notice_load_data_fail=0x7f0b0049;
        public static final int rc_notice_network_unavailable=0x7f0b0040;
        public static final int rc_notice_select_one_picture_at_last=0x7f0b004b;
        public static final int rc_notice_tick=0x7f0b0042;
        public static final int rc_notification_contact=0x7f0b0064;
        public static final int rc_notification_msg=0x7f0b0063;
        public static final int rc_notification_send=0x7f0b0062;
        public static final int rc_notification_ticker_text=0x7f0b0065;
        public static final int rc_plugins_camera=0x7f0b0036;
        public static final int rc_plugins_image=0x7f0b0035;
        public static final int rc_plugins_location=0x7f0b0034;
        public static final int rc_plugins_voip=0x7f0b005f;
        public static final int rc_pub_service_info_account=0x7f0b003f;
        public static final int rc_pub_service_info_description=0x7f0b003b;
        public static final int rc_pub_service_info_enter=0x7f0b003c;
        public static final int rc_pub_service_info_follow=0x7f0b003d;
        public static final int rc_pub_service_info_unfollow=0x7f0b003e;
        public static final int rc_read_all=0x7f0b0060;
        public static final int rc_rejected_by_blacklist_prompt=0x7f0b0050;
        public static final int rc_send_format=0x7f0b0052;
        public static final int rc_setting_clear_msg_fail=0x7f0b002a;
        public static final int rc_setting_clear_msg_name=0x7f0b0029;
        public static final int rc_setting_clear_msg_prompt=0x7f0b0028;
        public static final int rc_setting_clear_msg_success=0x7f0b002b;
        public static final int rc_setting_conversation_notify=0x7f0b002e;
        public static final int rc_setting_conversation_notify_fail=0x7f0b002f;
        public static final int rc_setting_get_conversation_notify_fail=0x7f0b0030;
        public static final int rc_setting_name=0x7f0b0027;
        public static final int rc_setting_set_top=0x7f0b002c;
        public static final int rc_setting_set_top_fail=0x7f0b002d;
        public static final int rc_voice_cancel=0x7f0b0038;
        public static final int rc_voice_dialog_cancel_send=0x7f0b0002;
        public static final int rc_voice_dialog_swipe=0x7f0b0001;
        public static final int rc_voice_dialog_time_short=0x7f0b0003;
        public static final int rc_voice_failure=0x7f0b003a;
        public static final int rc_voice_rec=0x7f0b0037;
        public static final int rc_voice_short=0x7f0b0039;
        public static final int rc_voip_cpu_error=0x7f0b0061;
        public static final int rc_waiting=0x7f0b0054;
        public static final int rc_yes=0x7f0b005c;
        public static final int rc_yesterday_format=0x7f0b0053;
        public static final int send=0x7f0b0069;
        public static final int sina=0x7f0b00de;
        public static final int tencent=0x7f0b00df;
        public static final int yijianfankui=0x7f0b00d7;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0c000e;
        public static final int AppTheme=0x7f0c000f;
        public static final int MMTabButton=0x7f0c0011;
        public static final int MyRatingBar=0x7f0c0012;
        public static final int MySpinnerStyle=0x7f0c0019;
        public static final int NoActionBarTheme=0x7f0c001c;
        public static final int RCTheme=0x7f0c0002;
        public static final int RCTheme_Message_RichContent_TextView=0x7f0c000d;
        public static final int RCTheme_Message_TextView=0x7f0c000b;
        public static final int RCTheme_Message_Username_TextView=0x7f0c000c;
        public static final int RCTheme_Notification=0x7f0c000a;
        public static final int RCTheme_TextView=0x7f0c0003;
        public static final int RCTheme_TextView_Large=0x7f0c0005;
        public static final int RCTheme_TextView_Large_Inverse=0x7f0c0007;
        public static final int RCTheme_TextView_Medium=0x7f0c0006;
        public static final int RCTheme_TextView_New=0x7f0c0008;
        public static final int RCTheme_TextView_Small=0x7f0c0004;
        public static final int RcDialog=0x7f0c0009;
        public static final int RedStartRatingBar=0x7f0c0013;
        public static final int SpinnerInAppTheme=0x7f0c001a;
        public static final int Theme_AppStartLoadTranslucent=0x7f0c0018;
        public static final int Theme_STATUS=0x7f0c001d;
        public static final int custom_checkbox=0x7f0c0000;
        public static final int dateDialog=0x7f0c0017;
        public static final int dialog=0x7f0c0016;
        public static final int goldenxingRatingBar=0x7f0c0015;
        public static final int mProgress_circle=0x7f0c001b;
        public static final int my_actionbar_style=0x7f0c0010;
        public static final int preview_checkbox=0x7f0c0001;
        public static final int xingxingRatingBar=0x7f0c0014;
    }
    public static final class styleable {
        /**  Attributes that can be used with a AsyncImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AsyncImageView_RCCornerRadius RCCornerRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #AsyncImageView_RCDefDrawable RCDefDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #AsyncImageView_RCMinShortSideSize RCMinShortSideSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AsyncImageView_RCShape RCShape}</code></td><td></td></tr>
           </table>
           @see #AsyncImageView_RCCornerRadius
           @see #AsyncImageView_RCDefDrawable
           @see #AsyncImageView_RCMinShortSideSize
           @see #AsyncImageView_RCShape
         */
        public static final int[] AsyncImageView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCCornerRadius}
          attribute's value can be found in the {@link #AsyncImageView} array.


          <p>May be a dimension value, which is a floating point number appended with a
          unit such as <code>"14.5sp"</code>.
           Available units are: px (pixels), dp (density-independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          <p>This may also be a reference to a
          resource (in the form
          <code>"@[<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"@<i>package</i>[:]:<i>type</i>:<i>name</i>"</code>
          规定图片圆角大小 */
        public static final int AsyncImageView_RCCornerRadius=1;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCDefDrawable}
          attribute's value can be found in the {@link #AsyncImageView} array.


          <p>This may be a reference to a
          resource (in the form
          <code>"@[<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"@<i>package</i>[:]:<i>type</i>:<i>name</i>"</code>
          or theme attribute (in the form
          <code>"?[<i>package</i>:]<i>type</i>:<i>name</i>"</code>
          规定图片默认显示 */
        public static final int AsyncImageView_RCDefDrawable=3;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCMinShortSideSize}
          attribute's value can be found in the {@link #AsyncImageView} array.


          <p>May be a dimension value, which is a floating point number appended with a
          unit such as <code>"14.5sp"</code>.
           Available units are: px (pixels), dp (density-independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          规定图片最小显示边长 */
        public static final int AsyncImageView_RCMinShortSideSize=0;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCShape}
          attribute's value can be found in the {@link #AsyncImageView} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>oval</code></td><td>1</td><td>椭圆形图标</td></tr>
          <tr><td><code>rectangle</code></td><td>0</td><td>方形图标</td></tr>
          </table>
          规定图片显示形状 */
        public static final int AsyncImageView_RCShape=2;
        /**  Attributes that can be used with a InputView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #InputView_RCStyle RCStyle}</code></td><td></td></tr>
           </table>
           @see #InputView_RCStyle
         */
        public static final int[] InputView={
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCStyle}
          attribute's value can be found in the {@link #InputView} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>sidewall</code></td><td>1</td><td></td></tr>
          <tr><td><code>noWall</code></td><td>0</td><td></td></tr>
          </table>
          聊天界面样式 */
        public static final int InputView_RCStyle=0;
        /**  ListView attributes 
             <p>Includes the following attributes:</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <tr><th>Attribute</th><th>Description</th></tr>
             <tr><td><code>{@link #ListView_android_divider android:divider}</code></td><td>
             Drawable or color to draw between list items.</td></tr>
             <tr><td><code>{@link #ListView_android_dividerHeight android:dividerHeight}</code></td><td>
             Height of the divider.</td></tr>
             <tr><td><code>{@link #ListView_android_entries android:entries}</code></td><td>
             Reference to an array resource that will populate the ListView.</td></tr>
             <tr><td><code>{@link #ListView_android_footerDividersEnabled android:footerDividersEnabled}</code></td><td>
             When set to false, the ListView will not draw the divider after each footer
             view.</td></tr>
             <tr><td><code>{@link #ListView_android_headerDividersEnabled android:headerDividersEnabled}</code></td><td>
             When set to false, the ListView will not draw the divider before each header
             view.</td></tr>
             <tr><td><code>{@link #ListView_android_overScrollFooter android:overScrollFooter}</code></td><td>
             Drawable to draw below list content.</td></tr>
             <tr><td><code>{@link #ListView_android_overScrollHeader android:overScrollHeader}</code></td><td>
             Drawable to draw above list content.</td></tr>
             </table>
             @see #ListView_android_divider
             @see #ListView_android_dividerHeight
             @see #ListView_android_entries
             @see #ListView_android_footerDividersEnabled
             @see #ListView_android_headerDividersEnabled
             @see #ListView_android_overScrollFooter
             @see #ListView_android_overScrollHeader
           */
        public static final int[] ListView={
            0x010100b2, 0x01010129, 0x0101012a, 0x0101022e, 0x0101022f,
            0x010102c2, 0x010102c3
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#divider}
          attribute's value can be found in the {@link #ListView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ListView_android_divider=1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#dividerHeight}
          attribute's value can be found in the {@link #ListView} array.

        */
        public static final int ListView_android_dividerHeight=2;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#entries}
          attribute's value can be found in the {@link #ListView} array.

        */
        public static final int ListView_android_entries=0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#footerDividersEnabled}
          attribute's value can be found in the {@link #ListView} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int ListView_android_footerDividersEnabled=4;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#headerDividersEnabled}
          attribute's value can be found in the {@link #ListView} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int ListView_android_headerDividersEnabled=3;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#overScrollFooter}
          attribute's value can be found in the {@link #ListView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ListView_android_overScrollFooter=6;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#overScrollHeader}
          attribute's value can be found in the {@link #ListView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ListView_android_overScrollHeader=5;
        /**  Attributes that can be used with a RCCircleFlowIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCActiveColor RCActiveColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCActiveType RCActiveType}</code></td><td></td></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCCentered RCCentered}</code></td><td></td></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCFadeOut RCFadeOut}</code></td><td></td></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCInactiveColor RCInactiveColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCInactiveType RCInactiveType}</code></td><td></td></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCRadius RCRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCSnap RCSnap}</code></td><td></td></tr>
           <tr><td><code>{@link #RCCircleFlowIndicator_RCSpacing RCSpacing}</code></td><td></td></tr>
           </table>
           @see #RCCircleFlowIndicator_RCActiveColor
           @see #RCCircleFlowIndicator_RCActiveType
           @see #RCCircleFlowIndicator_RCCentered
           @see #RCCircleFlowIndicator_RCFadeOut
           @see #RCCircleFlowIndicator_RCInactiveColor
           @see #RCCircleFlowIndicator_RCInactiveType
           @see #RCCircleFlowIndicator_RCRadius
           @see #RCCircleFlowIndicator_RCSnap
           @see #RCCircleFlowIndicator_RCSpacing
         */
        public static final int[] RCCircleFlowIndicator={
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCActiveColor}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
        */
        public static final int RCCircleFlowIndicator_RCActiveColor=0;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCActiveType}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>Must be a floating point value, such as "<code>1.2</code>".
          */
        public static final int RCCircleFlowIndicator_RCActiveType=7;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCCentered}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int RCCircleFlowIndicator_RCCentered=4;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCFadeOut}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int RCCircleFlowIndicator_RCFadeOut=5;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCInactiveColor}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
        */
        public static final int RCCircleFlowIndicator_RCInactiveColor=1;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCInactiveType}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>Must be a floating point value, such as "<code>1.2</code>".
          */
        public static final int RCCircleFlowIndicator_RCInactiveType=6;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCRadius}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>May be a dimension value, which is a floating point number appended with a
          unit such as <code>"14.5sp"</code>.
           Available units are: px (pixels), dp (density-independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          */
        public static final int RCCircleFlowIndicator_RCRadius=2;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCSnap}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int RCCircleFlowIndicator_RCSnap=8;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCSpacing}
          attribute's value can be found in the {@link #RCCircleFlowIndicator} array.


          <p>May be a dimension value, which is a floating point number appended with a
          unit such as <code>"14.5sp"</code>.
           Available units are: px (pixels), dp (density-independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
          */
        public static final int RCCircleFlowIndicator_RCSpacing=3;
        /**  Attributes that can be used with a RCViewFlow.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RCViewFlow_RCSideBuffer RCSideBuffer}</code></td><td></td></tr>
           </table>
           @see #RCViewFlow_RCSideBuffer
         */
        public static final int[] RCViewFlow={
            0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#RCSideBuffer}
          attribute's value can be found in the {@link #RCViewFlow} array.


          <p>Must be a integer value, such as "<code>100</code>".
          两边缓存页数量 */
        public static final int RCViewFlow_RCSideBuffer=0;
        /**  Attributes that can be used with a ZrcAbsListView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ZrcAbsListView_android_cacheColorHint android:cacheColorHint}</code></td><td>
           Indicates that this list will always be drawn on top of solid, single-color
           opaque background.</td></tr>
           <tr><td><code>{@link #ZrcAbsListView_android_choiceMode android:choiceMode}</code></td><td>
           Defines the choice behavior for the View.</td></tr>
           <tr><td><code>{@link #ZrcAbsListView_android_drawSelectorOnTop android:drawSelectorOnTop}</code></td><td>
           Indicates that the selector will be drawn above the selected item.</td></tr>
           <tr><td><code>{@link #ZrcAbsListView_android_listSelector android:listSelector}</code></td><td>
           Drawable used to indicate the currently selected item in the list.</td></tr>
           <tr><td><code>{@link #ZrcAbsListView_android_scrollingCache android:scrollingCache}</code></td><td>
           When set to true, the list uses a drawing cache during scrolling.</td></tr>
           <tr><td><code>{@link #ZrcAbsListView_android_smoothScrollbar android:smoothScrollbar}</code></td><td>
           When set to true, the list will use a more refined calculation
           method based on the pixels height of the items visible on screen.</td></tr>
           <tr><td><code>{@link #ZrcAbsListView_android_stackFromBottom android:stackFromBottom}</code></td><td>
           When set to true, the list stacks its content from the bottom.</td></tr>
           <tr><td><code>{@link #ZrcAbsListView_android_transcriptMode android:transcriptMode}</code></td><td>
           Sets the transcript mode for the list.</td></tr>
           </table>
           @see #ZrcAbsListView_android_cacheColorHint
           @see #ZrcAbsListView_android_choiceMode
           @see #ZrcAbsListView_android_drawSelectorOnTop
           @see #ZrcAbsListView_android_listSelector
           @see #ZrcAbsListView_android_scrollingCache
           @see #ZrcAbsListView_android_smoothScrollbar
           @see #ZrcAbsListView_android_stackFromBottom
           @see #ZrcAbsListView_android_transcriptMode
         */
        public static final int[] ZrcAbsListView={
            0x010100fb, 0x010100fc, 0x010100fd, 0x010100fe, 0x01010100,
            0x01010101, 0x0101012b, 0x01010231
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#cacheColorHint}
          attribute's value can be found in the {@link #ZrcAbsListView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ZrcAbsListView_android_cacheColorHint=5;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#choiceMode}
          attribute's value can be found in the {@link #ZrcAbsListView} array.


          <p>May be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>none</code></td><td>0</td><td>Normal list that does not indicate choices</td></tr>
          <tr><td><code>singleChoice</code></td><td>1</td><td>The list allows up to one choice</td></tr>
          <tr><td><code>multipleChoice</code></td><td>2</td><td>The list allows multiple choices</td></tr>
          </table>
        */
        public static final int ZrcAbsListView_android_choiceMode=6;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#drawSelectorOnTop}
          attribute's value can be found in the {@link #ZrcAbsListView} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int ZrcAbsListView_android_drawSelectorOnTop=1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#listSelector}
          attribute's value can be found in the {@link #ZrcAbsListView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
        */
        public static final int ZrcAbsListView_android_listSelector=0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#scrollingCache}
          attribute's value can be found in the {@link #ZrcAbsListView} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int ZrcAbsListView_android_scrollingCache=3;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#smoothScrollbar}
          attribute's value can be found in the {@link #ZrcAbsListView} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int ZrcAbsListView_android_smoothScrollbar=7;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#stackFromBottom}
          attribute's value can be found in the {@link #ZrcAbsListView} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
        */
        public static final int ZrcAbsListView_android_stackFromBottom=2;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#transcriptMode}
          attribute's value can be found in the {@link #ZrcAbsListView} array.


          <p>May be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>disabled</code></td><td>0</td><td>Disables transcript mode.
           This is the default value</td></tr>
          <tr><td><code>normal</code></td><td>1</td><td>The list will automatically scroll to the bottom,
           when a data set change notification is received and only if the last item is
           already visible on screen.</td></tr>
          <tr><td><code>alwaysScroll</code></td><td>2</td><td>The list will automatically scroll to the bottom,
           as soon as a data set change notification is received.</td></tr>
          </table>
        */
        public static final int ZrcAbsListView_android_transcriptMode=4;
        /**  Attributes that can be used with a roundedimageview.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #roundedimageview_border_inside_color border_inside_color}</code></td><td></td></tr>
           <tr><td><code>{@link #roundedimageview_border_outside_color border_outside_color}</code></td><td></td></tr>
           <tr><td><code>{@link #roundedimageview_border_thickness border_thickness}</code></td><td></td></tr>
           </table>
           @see #roundedimageview_border_inside_color
           @see #roundedimageview_border_outside_color
           @see #roundedimageview_border_thickness
         */
        public static final int[] roundedimageview={
            0x7f01000f, 0x7f010010, 0x7f010011
        };
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#border_inside_color}
          attribute's value can be found in the {@link #roundedimageview} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
         */
        public static final int roundedimageview_border_inside_color=1;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#border_outside_color}
          attribute's value can be found in the {@link #roundedimageview} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
         */
        public static final int roundedimageview_border_outside_color=2;
        /**
          <p>This symbol is the offset where the {@link com.telmetia.ontheroad.R.attr#border_thickness}
          attribute's value can be found in the {@link #roundedimageview} array.


          <p>May be a dimension value, which is a floating point number appended with a
          unit such as <code>"14.5sp"</code>.
           Available units are: px (pixels), dp (density-independent pixels),
          sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
        */
        public static final int roundedimageview_border_thickness=0;
    }
}
