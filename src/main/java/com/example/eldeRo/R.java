package com.example.eldeRo;

public final class R {
    public static final class anim {
        /** 旋转 向左
         */
        public static final int rotale_left=0x7f040000;
        /** 旋转 向右
         */
        public static final int rotale_right=0x7f040001;
        public static final int slide_in_from_bottom=0x7f040002;
        public static final int slide_in_from_top=0x7f040003;
        public static final int slide_out_to_bottom=0x7f040004;
        public static final int slide_out_to_top=0x7f040005;
        /**  缩放
         */
        public static final int suofang_scale=0x7f040006;
        /** 消失
         */
        public static final int xiaoshi=0x7f040007;
    }
    public static final class array {
        public static final int ChengQu_LOCCITY=0x7f0b0000;
    }
    public static final class attr {
        public static final int bitmap=0x7f01001e;
        public static final int cellSpacing=0x7f01002f;
        public static final int columnCount=0x7f010039;
        public static final int contentPadding=0x7f01002e;
        public static final int divideHeaderItemsEqually=0x7f01001b;
        public static final int dividerWidth=0x7f01003d;
        public static final int dotControl=0x7f010013;
        public static final int drawerLocation=0x7f010026;
        public static final int fontSize=0x7f01004a;
        public static final int hGravity=0x7f01003b;
        public static final int headerBackgroundColor=0x7f010017;
        public static final int headerBackgroundDrawable=0x7f010015;
        public static final int headerItemClass=0x7f01001a;
        public static final int headerLocation=0x7f010019;
        public static final int hitToCollapse=0x7f01002a;
        public static final int image=0x7f010020;
        public static final int imageLocation=0x7f010024;
        public static final int isDraggingEnabled=0x7f01001c;
        public static final int isOpen=0x7f010046;
        public static final int isPaginatable=0x7f010031;
        public static final int isRefreshable=0x7f010030;
        public static final int isToggleEnabled=0x7f010038;
        public static final int layout=0x7f01002d;
        public static final int leftDrawerEffect=0x7f010027;
        public static final int maskColor=0x7f010029;
        public static final int maxProgress=0x7f010054;
        public static final int message=0x7f01001f;
        public static final int orientation=0x7f010034;
        public static final int pageSize=0x7f010032;
        public static final int pressedBackground=0x7f01002c;
        public static final int progress=0x7f010053;
        public static final int progress2WaterWidth=0x7f01004f;
        public static final int progressBgColor=0x7f01004c;
        public static final int progressColor=0x7f01004b;
        public static final int progressWidth=0x7f010049;
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        public static final int releasedBackground=0x7f01002b;
        public static final int resourceID=0x7f010033;
        public static final int rightDrawerEffect=0x7f010028;
        public static final int right_width=0x7f010048;
        public static final int selectMode=0x7f01003a;
        public static final int selectedHeaderBackgroundColor=0x7f010018;
        public static final int selectedHeaderBackgroundDrawable=0x7f010016;
        public static final int selectedImage=0x7f010021;
        public static final int shape1=0x7f010047;
        public static final int showNumerical=0x7f010051;
        public static final int showProgress=0x7f010050;
        public static final int showScrollbar=0x7f01001d;
        public static final int spacing=0x7f010014;
        public static final int spacingAfterLastItem=0x7f010037;
        public static final int spacingBetweenItems=0x7f010036;
        public static final int speed=0x7f010035;
        public static final int sriv_border_color=0x7f010043;
        public static final int sriv_border_width=0x7f010042;
        public static final int sriv_left_bottom_corner_radius=0x7f010040;
        public static final int sriv_left_top_corner_radius=0x7f01003e;
        public static final int sriv_oval=0x7f010044;
        public static final int sriv_right_bottom_corner_radius=0x7f010041;
        public static final int sriv_right_top_corner_radius=0x7f01003f;
        public static final int supportsDragging=0x7f010025;
        public static final int text=0x7f010022;
        public static final int textColor=0x7f010023;
        public static final int textColor2=0x7f010052;
        public static final int themeColor=0x7f010045;
        public static final int vGravity=0x7f01003c;
        public static final int waterWaveBgColor=0x7f01004e;
        public static final int waterWaveColor=0x7f01004d;
    }
    public static final class color {
        /** 蓝色
         */
        public static final int Blue=0x7f09000a;
        public static final int baisewenzi=0x7f090014;
        public static final int beijingbai=0x7f090001;
        public static final int beijinghei=0x7f090002;
        public static final int beijinghui=0x7f090005;
        public static final int beijinghuise=0x7f090012;
        public static final int beijingshenhui=0x7f090006;
        /** 导航标题 黑色
         */
        public static final int daohangbiaotihei=0x7f09000d;
        /** 导航标题 棕色
         */
        public static final int daohangbiaotizong=0x7f09000c;
        public static final int gray=0x7f090000;
        public static final int heise=0x7f090013;
        public static final int huise=0x7f09000f;
        public static final int huisess=0x7f090010;
        public static final int juhongse=0x7f090015;
        public static final int lvseziti=0x7f09000b;
        /** 个人信息 标题
         */
        public static final int mingshi_gerenxinxi_biaoti=0x7f090008;
        /** 个人信息 内容
         */
        public static final int mingshi_gerenxinxi_neirong=0x7f090009;
        public static final int qianlvse=0x7f090004;
        public static final int toumingheise=0x7f090007;
        public static final int wenzihei=0x7f090003;
        public static final int wenzihuise=0x7f09000e;
        public static final int wenziqianse=0x7f090011;
    }
    public static final class dimen {
        public static final int header_footer_internal_padding=0x7f070005;
        public static final int header_footer_left_right_padding=0x7f070003;
        public static final int header_footer_top_bottom_padding=0x7f070004;
        public static final int indicator_corner_radius=0x7f070001;
        public static final int indicator_internal_padding=0x7f070002;
        public static final int indicator_right_padding=0x7f070000;
        public static final int tianjia_gaodu=0x7f070006;
    }
    public static final class drawable {
        /** 白圆角图
         */
        public static final int baise_yuanjiao=0x7f020000;
        public static final int begin001=0x7f020001;
        public static final int begin002=0x7f020002;
        public static final int begin003=0x7f020003;
        public static final int beijing=0x7f020004;
        public static final int bg_title_bar=0x7f020005;
        /** 边角
         */
        public static final int bianjiao=0x7f020006;
        public static final int bj=0x7f020007;
        public static final int ceeeee=0x7f020008;
        public static final int ceshi=0x7f020009;
        public static final int ceshi01=0x7f02000a;
        public static final int ceshi02=0x7f02000b;
        public static final int ceshi03=0x7f02000c;
        public static final int ceshi04=0x7f02000d;
        public static final int ceshi05=0x7f02000e;
        public static final int ceshi06=0x7f02000f;
        public static final int ceshi07=0x7f020010;
        public static final int ceshi09=0x7f020011;
        public static final int ceshi10=0x7f020012;
        public static final int ceshi11=0x7f020013;
        public static final int ceshi12=0x7f020014;
        public static final int ceshi13=0x7f020015;
        public static final int ceshi14=0x7f020016;
        public static final int ceshi15=0x7f020017;
        public static final int ceshi16=0x7f020018;
        public static final int ceshi17=0x7f020019;
        public static final int cjwt=0x7f02001a;
        public static final int cz=0x7f02001b;
        public static final int default_indicator_arrow=0x7f02001c;
        public static final int default_indicator_rotate=0x7f02001d;
        public static final int fanhui=0x7f02001e;
        public static final int fenxiang=0x7f02001f;
        public static final int file=0x7f020020;
        public static final int folder=0x7f020021;
        /**  购物车
         */
        public static final int gouwuche=0x7f020022;
        /** 灰色的圆角
         */
        public static final int huise_yuanjiao=0x7f020023;
        public static final int ic_action_search=0x7f020024;
        public static final int ic_launcher=0x7f020025;
        public static final int icon=0x7f020026;
        public static final int indicator_bg_bottom=0x7f020027;
        public static final int indicator_bg_top=0x7f020028;
        public static final int jiahao=0x7f020029;
        public static final int jianhao=0x7f02002a;
        public static final int jiaozuoyeweixuanzhong=0x7f02002b;
        public static final int jiaozuoyexuanzhong=0x7f02002c;
        public static final int jsf=0x7f02002d;
        /** 橘色  圆角
         */
        public static final int juse_yuanjiao=0x7f02002e;
        public static final int lajixiang=0x7f02002f;
        public static final int logo_72=0x7f020030;
        public static final int new_tu=0x7f020031;
        public static final int pull_down_arrow=0x7f020032;
        public static final int qidong=0x7f020033;
        public static final int queding_beijing=0x7f020034;
        public static final int queding_beijing_hui=0x7f020035;
        public static final int quedinganniu=0x7f020036;
        /** 扫一扫
         */
        public static final int saoyisao=0x7f020037;
        public static final int shurutoupiaoxuanxiang=0x7f020038;
        public static final int shuzibiankuang=0x7f020039;
        public static final int spa=0x7f02003a;
        public static final int sqjl=0x7f02003b;
        public static final int sqtk=0x7f02003c;
        public static final int ssdk_auth_title_back=0x7f02003d;
        public static final int ssdk_back_arr=0x7f02003e;
        public static final int ssdk_logo=0x7f02003f;
        public static final int ssdk_oks_auth_follow_cb_chd=0x7f020040;
        public static final int ssdk_oks_auth_follow_cb_unc=0x7f020041;
        public static final int ssdk_oks_auth_title_back=0x7f020042;
        public static final int ssdk_oks_blue_point=0x7f020043;
        public static final int ssdk_oks_btn_back_nor=0x7f020044;
        public static final int ssdk_oks_classic_platform_corners_bg=0x7f020045;
        public static final int ssdk_oks_edittext_back=0x7f020046;
        public static final int ssdk_oks_img_cancel=0x7f020047;
        public static final int ssdk_oks_light_blue_point=0x7f020048;
        public static final int ssdk_oks_logo_alipay=0x7f020049;
        public static final int ssdk_oks_logo_bluetooth=0x7f02004a;
        public static final int ssdk_oks_logo_douban=0x7f02004b;
        public static final int ssdk_oks_logo_dropbox=0x7f02004c;
        public static final int ssdk_oks_logo_email=0x7f02004d;
        public static final int ssdk_oks_logo_evernote=0x7f02004e;
        public static final int ssdk_oks_logo_facebook=0x7f02004f;
        public static final int ssdk_oks_logo_facebookmessenger=0x7f020050;
        public static final int ssdk_oks_logo_flickr=0x7f020051;
        public static final int ssdk_oks_logo_foursquare=0x7f020052;
        public static final int ssdk_oks_logo_googleplus=0x7f020053;
        public static final int ssdk_oks_logo_instagram=0x7f020054;
        public static final int ssdk_oks_logo_instapaper=0x7f020055;
        public static final int ssdk_oks_logo_kaixin=0x7f020056;
        public static final int ssdk_oks_logo_kakaostory=0x7f020057;
        public static final int ssdk_oks_logo_kakaotalk=0x7f020058;
        public static final int ssdk_oks_logo_laiwang=0x7f020059;
        public static final int ssdk_oks_logo_laiwangmoments=0x7f02005a;
        public static final int ssdk_oks_logo_line=0x7f02005b;
        public static final int ssdk_oks_logo_linkedin=0x7f02005c;
        public static final int ssdk_oks_logo_mingdao=0x7f02005d;
        public static final int ssdk_oks_logo_pinterest=0x7f02005e;
        public static final int ssdk_oks_logo_pocket=0x7f02005f;
        public static final int ssdk_oks_logo_qq=0x7f020060;
        public static final int ssdk_oks_logo_qzone=0x7f020061;
        public static final int ssdk_oks_logo_renren=0x7f020062;
        public static final int ssdk_oks_logo_shortmessage=0x7f020063;
        public static final int ssdk_oks_logo_sinaweibo=0x7f020064;
        public static final int ssdk_oks_logo_sohusuishenkan=0x7f020065;
        public static final int ssdk_oks_logo_tencentweibo=0x7f020066;
        public static final int ssdk_oks_logo_tumblr=0x7f020067;
        public static final int ssdk_oks_logo_twitter=0x7f020068;
        public static final int ssdk_oks_logo_vkontakte=0x7f020069;
        public static final int ssdk_oks_logo_wechat=0x7f02006a;
        public static final int ssdk_oks_logo_wechatfavorite=0x7f02006b;
        public static final int ssdk_oks_logo_wechatmoments=0x7f02006c;
        public static final int ssdk_oks_logo_whatsapp=0x7f02006d;
        public static final int ssdk_oks_logo_yixin=0x7f02006e;
        public static final int ssdk_oks_logo_yixinmoments=0x7f02006f;
        public static final int ssdk_oks_logo_youdao=0x7f020070;
        public static final int ssdk_oks_pin=0x7f020071;
        public static final int ssdk_oks_ptr_ptr=0x7f020072;
        public static final int ssdk_oks_shake_to_share_back=0x7f020073;
        public static final int ssdk_oks_skyblue_actionbar_back_btn=0x7f020074;
        public static final int ssdk_oks_skyblue_actionbar_ok_btn=0x7f020075;
        public static final int ssdk_oks_skyblue_editpage_bg=0x7f020076;
        public static final int ssdk_oks_skyblue_editpage_close=0x7f020077;
        public static final int ssdk_oks_skyblue_editpage_divider=0x7f020078;
        public static final int ssdk_oks_skyblue_editpage_image_bg=0x7f020079;
        public static final int ssdk_oks_skyblue_editpage_image_remove=0x7f02007a;
        public static final int ssdk_oks_skyblue_logo_alipayshare=0x7f02007b;
        public static final int ssdk_oks_skyblue_logo_alipayshare_checked=0x7f02007c;
        public static final int ssdk_oks_skyblue_logo_baidutieba=0x7f02007d;
        public static final int ssdk_oks_skyblue_logo_baidutieba_checked=0x7f02007e;
        public static final int ssdk_oks_skyblue_logo_bluetooth=0x7f02007f;
        public static final int ssdk_oks_skyblue_logo_bluetooth_checked=0x7f020080;
        public static final int ssdk_oks_skyblue_logo_douban=0x7f020081;
        public static final int ssdk_oks_skyblue_logo_douban_checked=0x7f020082;
        public static final int ssdk_oks_skyblue_logo_dropbox=0x7f020083;
        public static final int ssdk_oks_skyblue_logo_dropbox_checked=0x7f020084;
        public static final int ssdk_oks_skyblue_logo_email=0x7f020085;
        public static final int ssdk_oks_skyblue_logo_email_checked=0x7f020086;
        public static final int ssdk_oks_skyblue_logo_evernote=0x7f020087;
        public static final int ssdk_oks_skyblue_logo_evernote_checked=0x7f020088;
        public static final int ssdk_oks_skyblue_logo_facebook=0x7f020089;
        public static final int ssdk_oks_skyblue_logo_facebook_checked=0x7f02008a;
        public static final int ssdk_oks_skyblue_logo_facebookmessenger=0x7f02008b;
        public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked=0x7f02008c;
        public static final int ssdk_oks_skyblue_logo_flickr=0x7f02008d;
        public static final int ssdk_oks_skyblue_logo_flickr_checked=0x7f02008e;
        public static final int ssdk_oks_skyblue_logo_foursquare=0x7f02008f;
        public static final int ssdk_oks_skyblue_logo_foursquare_checked=0x7f020090;
        public static final int ssdk_oks_skyblue_logo_googleplus=0x7f020091;
        public static final int ssdk_oks_skyblue_logo_googleplus_checked=0x7f020092;
        public static final int ssdk_oks_skyblue_logo_instagram=0x7f020093;
        public static final int ssdk_oks_skyblue_logo_instagram_checked=0x7f020094;
        public static final int ssdk_oks_skyblue_logo_instapaper=0x7f020095;
        public static final int ssdk_oks_skyblue_logo_instapaper_checked=0x7f020096;
        public static final int ssdk_oks_skyblue_logo_kaixin=0x7f020097;
        public static final int ssdk_oks_skyblue_logo_kaixin_checked=0x7f020098;
        public static final int ssdk_oks_skyblue_logo_kakaostory=0x7f020099;
        public static final int ssdk_oks_skyblue_logo_kakaostory_checked=0x7f02009a;
        public static final int ssdk_oks_skyblue_logo_kakaotalk=0x7f02009b;
        public static final int ssdk_oks_skyblue_logo_kakaotalk_checked=0x7f02009c;
        public static final int ssdk_oks_skyblue_logo_laiwangmoments=0x7f02009d;
        public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked=0x7f02009e;
        public static final int ssdk_oks_skyblue_logo_line=0x7f02009f;
        public static final int ssdk_oks_skyblue_logo_line_checked=0x7f0200a0;
        public static final int ssdk_oks_skyblue_logo_linkedin=0x7f0200a1;
        public static final int ssdk_oks_skyblue_logo_linkedin_checked=0x7f0200a2;
        public static final int ssdk_oks_skyblue_logo_mingdao=0x7f0200a3;
        public static final int ssdk_oks_skyblue_logo_mingdao_checked=0x7f0200a4;
        public static final int ssdk_oks_skyblue_logo_neteasemicroblog=0x7f0200a5;
        public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked=0x7f0200a6;
        public static final int ssdk_oks_skyblue_logo_pinterest=0x7f0200a7;
        public static final int ssdk_oks_skyblue_logo_pinterest_checked=0x7f0200a8;
        public static final int ssdk_oks_skyblue_logo_pocket=0x7f0200a9;
        public static final int ssdk_oks_skyblue_logo_pocket_checked=0x7f0200aa;
        public static final int ssdk_oks_skyblue_logo_qq=0x7f0200ab;
        public static final int ssdk_oks_skyblue_logo_qq_checked=0x7f0200ac;
        public static final int ssdk_oks_skyblue_logo_qzone=0x7f0200ad;
        public static final int ssdk_oks_skyblue_logo_qzone_checked=0x7f0200ae;
        public static final int ssdk_oks_skyblue_logo_renren=0x7f0200af;
        public static final int ssdk_oks_skyblue_logo_renren_checked=0x7f0200b0;
        public static final int ssdk_oks_skyblue_logo_shortmessage=0x7f0200b1;
        public static final int ssdk_oks_skyblue_logo_shortmessage_checked=0x7f0200b2;
        public static final int ssdk_oks_skyblue_logo_sinaweibo=0x7f0200b3;
        public static final int ssdk_oks_skyblue_logo_sinaweibo_checked=0x7f0200b4;
        public static final int ssdk_oks_skyblue_logo_sohumicroblog=0x7f0200b5;
        public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked=0x7f0200b6;
        public static final int ssdk_oks_skyblue_logo_sohusuishenkan=0x7f0200b7;
        public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked=0x7f0200b8;
        public static final int ssdk_oks_skyblue_logo_tencentweibo=0x7f0200b9;
        public static final int ssdk_oks_skyblue_logo_tencentweibo_checked=0x7f0200ba;
        public static final int ssdk_oks_skyblue_logo_tumblr=0x7f0200bb;
        public static final int ssdk_oks_skyblue_logo_tumblr_checked=0x7f0200bc;
        public static final int ssdk_oks_skyblue_logo_twitter=0x7f0200bd;
        public static final int ssdk_oks_skyblue_logo_twitter_checked=0x7f0200be;
        public static final int ssdk_oks_skyblue_logo_vkontakte=0x7f0200bf;
        public static final int ssdk_oks_skyblue_logo_vkontakte_checked=0x7f0200c0;
        public static final int ssdk_oks_skyblue_logo_wechat=0x7f0200c1;
        public static final int ssdk_oks_skyblue_logo_wechat_checked=0x7f0200c2;
        public static final int ssdk_oks_skyblue_logo_wechatfavorite=0x7f0200c3;
        public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked=0x7f0200c4;
        public static final int ssdk_oks_skyblue_logo_wechatmoments=0x7f0200c5;
        public static final int ssdk_oks_skyblue_logo_wechatmoments_checked=0x7f0200c6;
        public static final int ssdk_oks_skyblue_logo_whatsapp=0x7f0200c7;
        public static final int ssdk_oks_skyblue_logo_whatsapp_checked=0x7f0200c8;
        public static final int ssdk_oks_skyblue_logo_yixin=0x7f0200c9;
        public static final int ssdk_oks_skyblue_logo_yixin_checked=0x7f0200ca;
        public static final int ssdk_oks_skyblue_logo_yixinmoments=0x7f0200cb;
        public static final int ssdk_oks_skyblue_logo_yixinmoments_checked=0x7f0200cc;
        public static final int ssdk_oks_skyblue_logo_youdao=0x7f0200cd;
        public static final int ssdk_oks_skyblue_logo_youdao_checked=0x7f0200ce;
        public static final int ssdk_oks_skyblue_platform_checked=0x7f0200cf;
        public static final int ssdk_oks_skyblue_platform_checked_disabled=0x7f0200d0;
        public static final int ssdk_oks_skyblue_platform_list_item=0x7f0200d1;
        public static final int ssdk_oks_skyblue_platform_list_item_selected=0x7f0200d2;
        public static final int ssdk_oks_skyblue_platform_list_selector=0x7f0200d3;
        public static final int ssdk_oks_title_back=0x7f0200d4;
        public static final int ssdk_oks_title_shadow=0x7f0200d5;
        public static final int ssdk_oks_yaoyiyao=0x7f0200d6;
        public static final int ssdk_title_div=0x7f0200d7;
        public static final int tanchukongjian=0x7f0200d8;
        public static final int taocan=0x7f0200d9;
        public static final int tc_xz=0x7f0200da;
        public static final int tkcl=0x7f0200db;
        public static final int touming_yuanjiao=0x7f0200dc;
        public static final int tx=0x7f0200dd;
        public static final int tx2=0x7f0200de;
        public static final int wd_xz=0x7f0200df;
        public static final int wdkj=0x7f0200e0;
        public static final int weixuanzhong=0x7f0200e1;
        public static final int wode=0x7f0200e2;
        public static final int xfjl=0x7f0200e3;
        /**  向下
         */
        public static final int xiajiantou=0x7f0200e4;
        public static final int xlcd=0x7f0200e5;
        public static final int xuanzhong=0x7f0200e6;
        public static final int y05=0x7f0200e7;
        public static final int y06=0x7f0200e8;
        public static final int y07=0x7f0200e9;
        public static final int y08=0x7f0200ea;
        public static final int ygd=0x7f0200eb;
        public static final int ygq=0x7f0200ec;
        public static final int yj=0x7f0200ed;
        public static final int yjfk=0x7f0200ee;
        public static final int yjk=0x7f0200ef;
        public static final int youjiantou=0x7f0200f0;
        /** 灰色的圆角
         */
        public static final int yuanjiao_huise=0x7f0200f1;
        public static final int yuanjiao_juse=0x7f0200f2;
        public static final int yyc=0x7f0200f3;
        public static final int zf_wxz=0x7f0200f4;
        public static final int zf_xz=0x7f0200f5;
        public static final int zhutou=0x7f0200f6;
    }
    public static final class id {
        public static final int Chongzhi_ShuLV_ED=0x7f060061;
        public static final int Chongzhi_jiner_TV=0x7f06005e;
        public static final int Chongzhi_tishi_TV=0x7f060060;
        public static final int DengLu_LL=0x7f060011;
        public static final int GerenXinxi_NiCheng_ET=0x7f06001d;
        public static final int GerenXinxi_NianLing_ET=0x7f06001f;
        public static final int GerenXinxi_baocun_TV=0x7f060022;
        public static final int GerenXinxi_nan_IV=0x7f060020;
        public static final int GerenXinxi_nv_IV=0x7f060021;
        public static final int Jiudian_Xianqing_xiangiqngTV=0x7f06002d;
        public static final int LijiTiyang_textView=0x7f060058;
        public static final int Shuxian_TV=0x7f060075;
        public static final int XC_Tupian_LL_2=0x7f0600a5;
        public static final int XC_item_IV1=0x7f06008e;
        public static final int XC_item_IV2=0x7f06008f;
        public static final int XC_item_IV3=0x7f060090;
        public static final int XC_item_IV4=0x7f060091;
        public static final int XC_item_Y_IV1=0x7f060092;
        public static final int XC_item_Y_IV2=0x7f060093;
        public static final int XC_item_Y_IV3=0x7f060094;
        public static final int XC_item_Y_IV4=0x7f060095;
        public static final int Xaingqing_IV1=0x7f06009c;
        public static final int Xaingqing_IV2=0x7f0600b4;
        public static final int Xaingqing_IV3=0x7f0600b6;
        public static final int Xaingqing_imageLL=0x7f06009b;
        public static final int YinCang_LL=0x7f06004a;
        public static final int YinCang_Tishi_TV=0x7f06004c;
        public static final int YinCang_Tishi_TV00=0x7f06004b;
        public static final int YinCang_Tishi_TVs=0x7f0600c5;
        public static final int actionbarLayout=0x7f0600d1;
        public static final int atDescTextView=0x7f0600dd;
        public static final int atLayout=0x7f0600d8;
        public static final int atTextView=0x7f0600dc;
        public static final int backImageView=0x7f0600df;
        public static final int biaotiTV=0x7f0600e7;
        public static final int biaotiTextView=0x7f0600bf;
        public static final int both=0x7f060003;
        public static final int bottomBar=0x7f0600cd;
        public static final int bottomTextView=0x7f060109;
        public static final int checkedImageView=0x7f0600e4;
        public static final int chongzhi_queding_TV=0x7f060062;
        public static final int circle=0x7f06000d;
        public static final int closeImageView=0x7f0600d5;
        public static final int container=0x7f0600c0;
        public static final int containerScrollView=0x7f060064;
        public static final int contentContainer=0x7f060077;
        public static final int contentTextView=0x7f0600e5;
        public static final int denglu_jianjing_IV=0x7f060014;
        public static final int denglu_mima_ET=0x7f060013;
        public static final int denglu_queding_TV=0x7f060015;
        public static final int denglu_wangji_TV=0x7f060017;
        public static final int denglu_zhanghao_ET=0x7f060012;
        public static final int denglu_zhuce_TV=0x7f060016;
        public static final int disabled=0x7f060000;
        public static final int discardButton=0x7f0600cf;
        public static final int ditu_Xiangqing_IV=0x7f060031;
        public static final int divider=0x7f0600d6;
        public static final int dotLayout=0x7f0600bc;
        public static final int emptyContainer=0x7f0600c2;
        public static final int emptyImageView=0x7f0600c3;
        public static final int emptyMessageTextView=0x7f0600c4;
        public static final int fdButtonCancel=0x7f060080;
        public static final int fdButtonCreate=0x7f060081;
        public static final int fdButtonSelect=0x7f06007c;
        public static final int fdEditTextFile=0x7f06007f;
        public static final int fdLinearLayoutCreate=0x7f06007d;
        public static final int fdLinearLayoutList=0x7f06007a;
        public static final int fdLinearLayoutSelect=0x7f06007b;
        public static final int fdrowimage=0x7f060083;
        public static final int fdrowtext=0x7f060084;
        public static final int fengexianImageView=0x7f060106;
        public static final int fl_inner=0x7f0600ca;
        public static final int flip=0x7f060008;
        public static final int frameLayout=0x7f060036;
        public static final int gaimima_QRmima_ET=0x7f060041;
        public static final int gaimima_Xmima_ET=0x7f06003f;
        public static final int gaimima_queding_TV=0x7f060042;
        public static final int gouqu_diqu_TV=0x7f06008a;
        public static final int gouwu_Quanxuan_LL=0x7f060024;
        public static final int gouwu_danjia_TV=0x7f060097;
        public static final int gouwu_jia_IV=0x7f060098;
        public static final int gouwu_jian_IV=0x7f06009a;
        public static final int gouwu_jiesuan_TV=0x7f060027;
        public static final int gouwu_jiudian_TV=0x7f06008b;
        public static final int gouwu_miaoshu_TV=0x7f06008c;
        public static final int gouwu_quanxuan_IV=0x7f060025;
        public static final int gouwu_shengyu_TV=0x7f060096;
        public static final int gouwu_shiyog_TV=0x7f0600aa;
        public static final int gouwu_shiyong_TV=0x7f06008d;
        public static final int gouwu_shuliang2_TV=0x7f0600ab;
        public static final int gouwu_shuliang_TV=0x7f060099;
        public static final int gouwu_xuanzhong_IV=0x7f060089;
        public static final int gouwu_zongjia_TV=0x7f060026;
        public static final int gouwuceListView=0x7f060023;
        public static final int gridView=0x7f0600e1;
        public static final int gridview=0x7f060009;
        public static final int hScrollView=0x7f0600da;
        public static final int imageRemoveBtn=0x7f0600de;
        public static final int imageView=0x7f060085;
        public static final int imagesLinearLayout=0x7f0600db;
        public static final int item_TV=0x7f060069;
        public static final int item_image=0x7f060086;
        public static final int item_jine=0x7f060088;
        public static final int item_kaquan_LL=0x7f0600a4;
        public static final int item_riqi=0x7f060087;
        public static final int itemsPresenter=0x7f06005c;
        public static final int jiange_TV1=0x7f0600b3;
        public static final int jiange_TV2=0x7f0600b5;
        public static final int jiaodian_item_didian=0x7f06002e;
        public static final int jiudian_Xiangqing_IV=0x7f06002a;
        public static final int jiudian_Xiangqing_LL=0x7f060029;
        public static final int jiudian_item_dianhua=0x7f060030;
        public static final int jiudian_item_shijian=0x7f06002f;
        public static final int jiudian_tuijian_LL=0x7f060033;
        public static final int jiudian_tuijian_xaingmu_LL=0x7f060034;
        public static final int jiudian_xiangmu_LL=0x7f060035;
        public static final int jiudian_xiangqing_name=0x7f06002c;
        public static final int kuan_LL=0x7f06006d;
        public static final int lastUpdateTimeTextView=0x7f0600e6;
        public static final int linearlayout=0x7f060103;
        public static final int listView=0x7f0600c1;
        public static final int listView1=0x7f06000e;
        public static final int logoImageView=0x7f0600e2;
        public static final int mainRelLayout=0x7f0600d2;
        public static final int manualOnly=0x7f060004;
        public static final int messageTextView=0x7f060078;
        public static final int my_shouye_slide=0x7f06002b;
        public static final int nameTextView=0x7f0600e3;
        public static final int neirong_LL=0x7f060068;
        public static final int okImageView=0x7f0600e0;
        public static final int paizhaoRelativeLayout=0x7f060104;
        public static final int paizhaoTextview=0x7f060105;
        public static final int partContentContainer=0x7f060066;
        public static final int partContentPresenter=0x7f060067;
        public static final int partItemsPresenter=0x7f060065;
        public static final int partPageScrollView=0x7f060063;
        public static final int path=0x7f060082;
        public static final int progressBar=0x7f06005a;
        public static final int pullDownFromTop=0x7f060005;
        public static final int pullFromEnd=0x7f060002;
        public static final int pullFromStart=0x7f060001;
        public static final int pullUpFromBottom=0x7f060006;
        public static final int pull_to_refresh_image=0x7f0600c6;
        public static final int pull_to_refresh_progress=0x7f0600c7;
        public static final int pull_to_refresh_sub_text=0x7f0600c9;
        public static final int pull_to_refresh_text=0x7f0600c8;
        public static final int qidong_image=0x7f060018;
        public static final int quedingIV=0x7f0600e8;
        public static final int queding_tianjiachangyong_TV=0x7f060074;
        public static final int quxiao_tianjiachangyong_TV=0x7f060076;
        public static final int rect=0x7f06000c;
        public static final int relativeLayout01=0x7f060079;
        public static final int rotate=0x7f060007;
        public static final int scrollView=0x7f06005b;
        public static final int scrollView1=0x7f060028;
        public static final int scrollview=0x7f06000b;
        public static final int select_day=0x7f06006a;
        public static final int select_fen=0x7f06006c;
        public static final int select_shi=0x7f06006b;
        public static final int shiyongzhuangtai_TV=0x7f06010a;
        public static final int shouey_item_xiangxineirong=0x7f0600b8;
        public static final int shouyeListView=0x7f0600f5;
        public static final int shouye_Chenshi_TV=0x7f0600f0;
        public static final int shouye_HOT_TV=0x7f0600f2;
        public static final int shouye_Saoyisao_IV=0x7f0600f1;
        public static final int shouye_Xiabiao_TV=0x7f060037;
        public static final int shouye_fujin_TV=0x7f0600f3;
        public static final int shouye_item_danjia=0x7f06004f;
        public static final int shouye_item_dianhua=0x7f0600bb;
        public static final int shouye_item_didian=0x7f0600ba;
        public static final int shouye_item_jia_IV=0x7f060050;
        public static final int shouye_item_jian_IV=0x7f060052;
        public static final int shouye_item_name=0x7f0600ac;
        public static final int shouye_item_neirong=0x7f0600ae;
        public static final int shouye_item_shengyushuliang=0x7f06004e;
        public static final int shouye_item_shijian=0x7f0600b9;
        public static final int shouye_item_shuliang_TV=0x7f060051;
        public static final int shouye_item_time=0x7f0600ad;
        public static final int shouye_shijian_TV=0x7f0600f4;
        public static final int textCounterTextView=0x7f0600d9;
        public static final int textEditText=0x7f0600d7;
        public static final int textView=0x7f060059;
        public static final int textViewFilename=0x7f06007e;
        public static final int tiaojia_neirong_TV=0x7f06006e;
        public static final int tickTextView=0x7f0600cb;
        public static final int timeTextView=0x7f0600d0;
        public static final int titleEditText=0x7f0600d4;
        public static final int titleLayout=0x7f0600d3;
        public static final int titlebarUI=0x7f06000f;
        public static final int topTextView=0x7f060102;
        public static final int touxiangRoundImageView=0x7f0600f7;
        public static final int tuijain_jian_IV=0x7f0600a3;
        public static final int tuijian_LL=0x7f060054;
        public static final int tuijian_danjia_TV=0x7f0600a0;
        public static final int tuijian_jia_IV=0x7f0600a1;
        public static final int tuijian_shengyu_TV=0x7f06009f;
        public static final int tuijian_shuliang_TV=0x7f0600a2;
        public static final int tuikuanListView=0x7f060043;
        public static final int tuikuan_Quanxuan_LL=0x7f060045;
        public static final int tuikuan_bottom_LL=0x7f060044;
        public static final int tuikuan_jiesuan_TV=0x7f060049;
        public static final int tuikuan_quanxuan_IV=0x7f060046;
        public static final int tuikuan_zhekou_TV=0x7f060048;
        public static final int tuikuan_zongjia_TV=0x7f060047;
        public static final int tuikuanzhuangtai_TV=0x7f0600a9;
        public static final int ui_RelativeLayout=0x7f0600e9;
        public static final int useButton=0x7f0600ce;
        public static final int v_dot1=0x7f0600bd;
        public static final int v_dot2=0x7f0600be;
        public static final int viewPager=0x7f060019;
        public static final int volumnMeterContainer=0x7f0600cc;
        public static final int webview=0x7f06000a;
        public static final int webview_WB=0x7f060032;
        public static final int weixin_xuanze_IV=0x7f060071;
        public static final int weixin_xuanze_LL=0x7f060070;
        public static final int wo_Banbengengxin_LL=0x7f060100;
        public static final int wo_NAME_TV=0x7f0600f8;
        public static final int wo_Nickname_TV=0x7f0600f9;
        public static final int wo_ShenqingTuikuan_LL=0x7f0600fa;
        public static final int wo_Tixian_LL=0x7f0600fc;
        public static final int wo_TuikuanChuli_LL=0x7f06001e;
        public static final int wo_XiaofeiJilu_LL=0x7f0600fb;
        public static final int wo_YijianFankui_LL=0x7f0600ff;
        public static final int wo_banben_IV=0x7f060101;
        public static final int wo_changjianWenti_LL=0x7f0600fe;
        public static final int wo_chongzhi_LL=0x7f0600fd;
        public static final int wo_kajuan_LL=0x7f06001c;
        public static final int wode_gerenxinxi_LL=0x7f0600f6;
        public static final int xaingmu_Xiangqing_LL=0x7f06004d;
        public static final int xiabiao_taocanTextView=0x7f06010b;
        public static final int xiabiao_wodeTextView=0x7f06010c;
        public static final int xiangceRelativeLayout=0x7f060107;
        public static final int xiangceTextview=0x7f060108;
        public static final int xiangmu_tuijiantaocan_LL=0x7f060053;
        public static final int xiangmu_xiangqing_SSV=0x7f0600b7;
        public static final int xiangqing_taocan_Title_TV=0x7f06009d;
        public static final int xiangqing_taocan_neirong_TV=0x7f06009e;
        public static final int xiansuotishiImageView=0x7f0600ef;
        public static final int xiaofei_miaoshu_title_TV=0x7f0600a6;
        public static final int xiaofei_riqi_TV=0x7f0600a8;
        public static final int xiaofei_shuliang_TV=0x7f0600a7;
        public static final int xieyi_TV=0x7f060038;
        public static final int xinxi_touxiangRoundImageView=0x7f06001b;
        public static final int xinxi_touxiang_LL=0x7f06001a;
        public static final int xiugai_mima_LL=0x7f06003e;
        public static final int xiugai_mima_LL2=0x7f060040;
        public static final int xiugai_yanzheng_LL=0x7f06003b;
        public static final int xiugai_zhanghao_LL=0x7f060039;
        public static final int xuanze_LL=0x7f06006f;
        public static final int youbianImageView=0x7f0600ee;
        public static final int youbianTextView=0x7f0600ed;
        public static final int yue=0x7f06005f;
        public static final int yue_xuanze_IV=0x7f060073;
        public static final int yue_xuanze_LL=0x7f060072;
        public static final int zhongjianTextView=0x7f0600ec;
        public static final int zhuce_mima_ET=0x7f060055;
        public static final int zhuce_queding_TV=0x7f060056;
        public static final int zhuce_yanzhengma_ET=0x7f06003c;
        public static final int zhuce_yanzhenma_TV=0x7f06003d;
        public static final int zhuce_yonghuxieyi_TV=0x7f060057;
        public static final int zhuce_zhanghao_ET=0x7f06003a;
        public static final int zhutou=0x7f06005d;
        public static final int zhuye_danjia_TV=0x7f0600b2;
        public static final int zhuye_item_diqu_TV=0x7f0600af;
        public static final int zhuye_item_jiudian_TV=0x7f0600b0;
        public static final int zhuye_shengyu_TV=0x7f0600b1;
        public static final int zoomIV=0x7f060010;
        public static final int zuobianImageView=0x7f0600ea;
        public static final int zuobianTextView=0x7f0600eb;
    }
    public static final class layout {
        public static final int a=0x7f030000;
        /** 布局 读图界面
         */
        public static final int activity_datu=0x7f030001;
        /** 登录
         */
        public static final int activity_denglu=0x7f030002;
        /** 个人信息
         */
        public static final int activity_gerenxinxi=0x7f030003;
        /** 购物车
         */
        public static final int activity_gouwuche=0x7f030004;
        /** 酒店详情
         */
        public static final int activity_jiudian_xiangqing=0x7f030005;
        public static final int activity_shouye=0x7f030006;
        /** 忘记密码
         */
        public static final int activity_wangjimima=0x7f030007;
        /** 退款申请
         */
        public static final int activity_wo_shenqingtuikuan=0x7f030008;
        /** 退款处理 activity
         */
        public static final int activity_wo_tuikuanchuli=0x7f030009;
        /** 项目详情
         */
        public static final int activity_xaingmu_xiangqing=0x7f03000a;
        /** 注册
         */
        public static final int activity_zhuce=0x7f03000b;
        /** 启动图
         */
        public static final int begin03=0x7f03000c;
        public static final int bottom_refresh_indicator=0x7f03000d;
        public static final int breadcrumb=0x7f03000e;
        /** 充值
         */
        public static final int chongzhi=0x7f03000f;
        public static final int dandelion_controls_tab_control_bottom=0x7f030010;
        public static final int dandelion_controls_tab_control_bottom_span=0x7f030011;
        public static final int dandelion_controls_tab_control_button=0x7f030012;
        public static final int dandelion_controls_tab_control_left=0x7f030013;
        public static final int dandelion_controls_tab_control_top=0x7f030014;
        public static final int dandelion_controls_tab_control_top_span=0x7f030015;
        /** 首页 热门弹出框
         */
        public static final int dialog_shouye_hot=0x7f030016;
        /** 单行 文字图片 的条目
         */
        public static final int dialog_shouye_hot_item=0x7f030017;
        /** 首页 时间 弹出框
         */
        public static final int dialog_shouye_shijian=0x7f030018;
        /** 弹出框 只有一个按钮的dialog
         */
        public static final int dialog_tishi=0x7f030019;
        public static final int dot_control=0x7f03001a;
        /** 文件内容查看器
         */
        public static final int file_content_viewer=0x7f03001b;
        public static final int file_dialog_main=0x7f03001c;
        public static final int file_dialog_row=0x7f03001d;
        public static final int image_button_image_location_left=0x7f03001e;
        public static final int image_button_image_location_top=0x7f03001f;
        /** 充值 明细 item
         */
        public static final int item_chongzhi=0x7f030020;
        /** 购物车 item
         */
        public static final int item_gouwuche=0x7f030021;
        /** 酒店 的 项目 item
         */
        public static final int item_jiudian_xiangmu=0x7f030022;
        /** 卡券 item
         */
        public static final int item_kajuan=0x7f030023;
        /** 申请退款
         */
        public static final int item_shenqingtuikuan=0x7f030024;
        /** 首页 item
         */
        public static final int item_shouye=0x7f030025;
        /** 项目详情 推荐套餐 item
         */
        public static final int item_xiangqing_taocantuijian=0x7f030026;
        /** 项目详情的 item
         */
        public static final int item_xiangqing_xiangmu=0x7f030027;
        public static final int items_control_section=0x7f030028;
        public static final int layout_slideshow=0x7f030029;
        public static final int list_box=0x7f03002a;
        public static final int list_box_cell=0x7f03002b;
        public static final int list_box_no_scrollbars=0x7f03002c;
        public static final int list_view_section=0x7f03002d;
        /** 无数据
         */
        public static final int null_shuju=0x7f03002e;
        public static final int placeholder=0x7f03002f;
        public static final int pull_to_refresh_header=0x7f030030;
        public static final int pull_to_refresh_header_horizontal=0x7f030031;
        public static final int pull_to_refresh_header_vertical=0x7f030032;
        public static final int record_dialog_overlay=0x7f030033;
        public static final int recording_indicator=0x7f030034;
        public static final int ssdk_oks_skyblue_editpage=0x7f030035;
        public static final int ssdk_oks_skyblue_editpage_at_layout=0x7f030036;
        public static final int ssdk_oks_skyblue_editpage_inc_image_layout=0x7f030037;
        public static final int ssdk_oks_skyblue_share_actionbar=0x7f030038;
        public static final int ssdk_oks_skyblue_share_platform_list=0x7f030039;
        public static final int ssdk_oks_skyblue_share_platform_list_item=0x7f03003a;
        public static final int text_preview=0x7f03003b;
        public static final int toggle_select=0x7f03003c;
        public static final int top_refresh_indicator=0x7f03003d;
        /** 退出登录 diallog
         */
        public static final int tuichu_denglu_dialog=0x7f03003e;
        /** 每个 activity 自定义标题
         */
        public static final int ui_titlebar=0x7f03003f;
        /** Fragment 首页
         */
        public static final int view_shouye=0x7f030040;
        /** Fragment 我
         */
        public static final int view_wo=0x7f030041;
        /**  dialog 相片
         */
        public static final int view_xiangpiandialog=0x7f030042;
        public static final int wait_box=0x7f030043;
        /** 卡卷 中心
         */
        public static final int wo_kaquan=0x7f030044;
        /**  首页 下标
         */
        public static final int zhuyemian_xiabiao=0x7f030045;
    }
    public static final class raw {
        public static final int service_metadata=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f080006;
        public static final int cameraUnavailable=0x7f080012;
        public static final int cancel=0x7f08000c;
        public static final int cancelRecording=0x7f08001a;
        public static final int cant_read_folder=0x7f080008;
        public static final int changjianwenti=0x7f080077;
        public static final int create=0x7f08000d;
        public static final int err=0x7f08000f;
        public static final int file_name=0x7f08000b;
        public static final int location=0x7f080007;
        public static final int nnew=0x7f080009;
        public static final int no_data=0x7f08000e;
        public static final int pay_result_callback_msg=0x7f080079;
        public static final int pay_result_tip=0x7f080078;
        public static final int pdf_viewer_not_installed=0x7f080010;
        public static final int pleaseSpeakToPhone=0x7f08001b;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f080003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f080005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f080004;
        public static final int pull_to_refresh_pull_label=0x7f080000;
        public static final int pull_to_refresh_refreshing_label=0x7f080002;
        public static final int pull_to_refresh_release_label=0x7f080001;
        public static final int recorderUnavailable=0x7f080011;
        public static final int recordingAlreadyStarted=0x7f080013;
        public static final int recordingCancelled=0x7f080017;
        public static final int recordingFail=0x7f080016;
        public static final int recordingSuccess=0x7f080015;
        public static final int recordingTimeExpired=0x7f080018;
        public static final int recordingTooShort=0x7f080014;
        public static final int select=0x7f08000a;
        public static final int ssdk_alipay=0x7f08006c;
        public static final int ssdk_alipay_client_inavailable=0x7f08003c;
        public static final int ssdk_baidutieba=0x7f080069;
        public static final int ssdk_baidutieba_client_inavailable=0x7f08003a;
        public static final int ssdk_bluetooth=0x7f08005f;
        public static final int ssdk_douban=0x7f08004c;
        public static final int ssdk_dropbox=0x7f080056;
        public static final int ssdk_email=0x7f080047;
        public static final int ssdk_evernote=0x7f08004e;
        public static final int ssdk_facebook=0x7f080043;
        public static final int ssdk_facebookmessenger=0x7f080068;
        public static final int ssdk_flickr=0x7f080054;
        public static final int ssdk_foursquare=0x7f080051;
        public static final int ssdk_google_plus_client_inavailable=0x7f080031;
        public static final int ssdk_googleplus=0x7f080050;
        public static final int ssdk_instagram=0x7f080058;
        public static final int ssdk_instagram_client_inavailable=0x7f080034;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f080067;
        public static final int ssdk_instapager_login_html=0x7f08001c;
        public static final int ssdk_instapaper=0x7f080062;
        public static final int ssdk_instapaper_email=0x7f080063;
        public static final int ssdk_instapaper_login=0x7f080065;
        public static final int ssdk_instapaper_logining=0x7f080066;
        public static final int ssdk_instapaper_pwd=0x7f080064;
        public static final int ssdk_kaixin=0x7f080046;
        public static final int ssdk_kakaostory=0x7f08005d;
        public static final int ssdk_kakaostory_client_inavailable=0x7f080038;
        public static final int ssdk_kakaotalk=0x7f08005c;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f080037;
        public static final int ssdk_laiwang=0x7f08006a;
        public static final int ssdk_laiwang_client_inavailable=0x7f08003b;
        public static final int ssdk_laiwangmoments=0x7f08006b;
        public static final int ssdk_line=0x7f08005e;
        public static final int ssdk_line_client_inavailable=0x7f080036;
        public static final int ssdk_linkedin=0x7f08004f;
        public static final int ssdk_mingdao=0x7f08005b;
        public static final int ssdk_mingdao_share_content=0x7f080070;
        public static final int ssdk_neteasemicroblog=0x7f08004b;
        public static final int ssdk_oks_cancel=0x7f08001d;
        public static final int ssdk_oks_finish=0x7f08001e;
        public static final int ssdk_oks_list_friends=0x7f080026;
        public static final int ssdk_oks_multi_share=0x7f080022;
        public static final int ssdk_oks_pull_to_refresh=0x7f080028;
        public static final int ssdk_oks_refreshing=0x7f08002a;
        public static final int ssdk_oks_release_to_refresh=0x7f080029;
        public static final int ssdk_oks_select_a_friend=0x7f08002c;
        public static final int ssdk_oks_select_one_plat_at_least=0x7f080025;
        public static final int ssdk_oks_shake2share=0x7f08002b;
        public static final int ssdk_oks_share=0x7f080021;
        public static final int ssdk_oks_share_canceled=0x7f080024;
        public static final int ssdk_oks_share_completed=0x7f080023;
        public static final int ssdk_oks_share_failed=0x7f080027;
        public static final int ssdk_oks_share_to=0x7f080020;
        public static final int ssdk_oks_sharing=0x7f08001f;
        public static final int ssdk_pinterest=0x7f080053;
        public static final int ssdk_pinterest_client_inavailable=0x7f080033;
        public static final int ssdk_pocket=0x7f080061;
        public static final int ssdk_qq=0x7f080052;
        public static final int ssdk_qq_client_inavailable=0x7f080032;
        public static final int ssdk_qzone=0x7f08003f;
        public static final int ssdk_renren=0x7f080045;
        public static final int ssdk_share_to_baidutieba=0x7f08006d;
        public static final int ssdk_share_to_mingdao=0x7f080071;
        public static final int ssdk_share_to_qq=0x7f08006f;
        public static final int ssdk_share_to_qzone=0x7f08006e;
        public static final int ssdk_share_to_qzone_default=0x7f080072;
        public static final int ssdk_shortmessage=0x7f080048;
        public static final int ssdk_sinaweibo=0x7f08003d;
        public static final int ssdk_sohumicroblog=0x7f080049;
        public static final int ssdk_sohusuishenkan=0x7f08004a;
        public static final int ssdk_tencentweibo=0x7f08003e;
        public static final int ssdk_tumblr=0x7f080055;
        public static final int ssdk_twitter=0x7f080044;
        public static final int ssdk_use_login_button=0x7f080073;
        public static final int ssdk_vkontakte=0x7f080057;
        public static final int ssdk_website=0x7f08002e;
        public static final int ssdk_wechat=0x7f080040;
        public static final int ssdk_wechat_client_inavailable=0x7f080030;
        public static final int ssdk_wechatfavorite=0x7f080042;
        public static final int ssdk_wechatmoments=0x7f080041;
        public static final int ssdk_weibo_oauth_regiseter=0x7f08002d;
        public static final int ssdk_weibo_upload_content=0x7f08002f;
        public static final int ssdk_whatsapp=0x7f080060;
        public static final int ssdk_whatsapp_client_inavailable=0x7f080039;
        public static final int ssdk_yixin=0x7f080059;
        public static final int ssdk_yixin_client_inavailable=0x7f080035;
        public static final int ssdk_yixinmoments=0x7f08005a;
        public static final int ssdk_youdao=0x7f08004d;
        public static final int useRecording=0x7f080019;
        public static final int xiangqing_2=0x7f080074;
        public static final int yingyeshijian=0x7f080075;
        public static final int yonghuxieyi=0x7f080076;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0004;
        public static final int AppTheme=0x7f0a0000;
        public static final int My_editext=0x7f0a0005;
        public static final int context_NEIRONG=0x7f0a0008;
        public static final int fadedInfoText=0x7f0a0002;
        public static final int imageButtonImageView=0x7f0a0003;
        public static final int titleText=0x7f0a0001;
        public static final int title_CUTI=0x7f0a0007;
        public static final int wo_item_LL=0x7f0a0006;
    }
    public static final class styleable {
        public static final int ContentButton_pressedBackground=0x00000001;
        public static final int ContentButton_releasedBackground=0x00000000;
        public static final int DotControl_spacing=0x00000000;
        public static final int DrawerView_drawerLocation=0x00000001;
        public static final int DrawerView_hitToCollapse=0x00000005;
        public static final int DrawerView_leftDrawerEffect=0x00000002;
        public static final int DrawerView_maskColor=0x00000004;
        public static final int DrawerView_rightDrawerEffect=0x00000003;
        public static final int DrawerView_supportsDragging=0x00000000;
        public static final int HorizontalListView_android_divider=0x00000001;
        public static final int HorizontalListView_android_fadingEdgeLength=0x00000000;
        public static final int HorizontalListView_android_requiresFadingEdge=0x00000002;
        public static final int HorizontalListView_dividerWidth=0x00000003;
        public static final int ImageBox_resourceID=0x00000000;
        public static final int ImageButton_image=0x00000000;
        public static final int ImageButton_imageLocation=0x00000004;
        public static final int ImageButton_selectedImage=0x00000001;
        public static final int ImageButton_text=0x00000002;
        public static final int ImageButton_textColor=0x00000003;
        public static final int ItemsControl_cellSpacing=0x00000002;
        public static final int ItemsControl_contentPadding=0x00000001;
        public static final int ItemsControl_isPaginatable=0x00000004;
        public static final int ItemsControl_isRefreshable=0x00000003;
        public static final int ItemsControl_layout=0x00000000;
        public static final int ItemsControl_pageSize=0x00000005;
        public static final int JumpList_columnCount=0x00000001;
        public static final int JumpList_selectMode=0x00000002;
        public static final int JumpList_spacing=0x00000000;
        public static final int ListBox_showScrollbar=0x00000000;
        public static final int Marquee_isToggleEnabled=0x00000004;
        public static final int Marquee_orientation=0x00000000;
        public static final int Marquee_spacingAfterLastItem=0x00000003;
        public static final int Marquee_spacingBetweenItems=0x00000002;
        public static final int Marquee_speed=0x00000001;
        public static final int PageScrollView_dotControl=0x00000000;
        public static final int Placeholder_bitmap=0x00000000;
        public static final int Placeholder_message=0x00000001;
        public static final int PullToRefresh_ptrAdapterViewBackground=0x00000010;
        public static final int PullToRefresh_ptrAnimationStyle=0x0000000c;
        public static final int PullToRefresh_ptrDrawable=0x00000006;
        public static final int PullToRefresh_ptrDrawableBottom=0x00000012;
        public static final int PullToRefresh_ptrDrawableEnd=0x00000008;
        public static final int PullToRefresh_ptrDrawableStart=0x00000007;
        public static final int PullToRefresh_ptrDrawableTop=0x00000011;
        public static final int PullToRefresh_ptrHeaderBackground=0x00000001;
        public static final int PullToRefresh_ptrHeaderSubTextColor=0x00000003;
        public static final int PullToRefresh_ptrHeaderTextAppearance=0x0000000a;
        public static final int PullToRefresh_ptrHeaderTextColor=0x00000002;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=0x0000000e;
        public static final int PullToRefresh_ptrMode=0x00000004;
        public static final int PullToRefresh_ptrOverScroll=0x00000009;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0x00000000;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=0x0000000f;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=0x0000000d;
        public static final int PullToRefresh_ptrShowIndicator=0x00000005;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=0x0000000b;
        public static final int ScrollablePdfViewer_LayoutParams_hGravity=0x00000000;
        public static final int ScrollablePdfViewer_LayoutParams_vGravity=0x00000001;
        public static final int SelectableRoundedImageView_android_scaleType=0x00000000;
        public static final int SelectableRoundedImageView_sriv_border_color=0x00000006;
        public static final int SelectableRoundedImageView_sriv_border_width=0x00000005;
        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius=0x00000003;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius=0x00000001;
        public static final int SelectableRoundedImageView_sriv_oval=0x00000007;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius=0x00000004;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius=0x00000002;
        public static final int TabControl_divideHeaderItemsEqually=0x00000007;
        public static final int TabControl_dotControl=0x00000000;
        public static final int TabControl_headerBackgroundColor=0x00000003;
        public static final int TabControl_headerBackgroundDrawable=0x00000001;
        public static final int TabControl_headerItemClass=0x00000006;
        public static final int TabControl_headerLocation=0x00000005;
        public static final int TabControl_isDraggingEnabled=0x00000008;
        public static final int TabControl_selectedHeaderBackgroundColor=0x00000004;
        public static final int TabControl_selectedHeaderBackgroundDrawable=0x00000002;
        public static final int WaterWaveProgress_fontSize=0x00000001;
        public static final int WaterWaveProgress_maxProgress=0x0000000b;
        public static final int WaterWaveProgress_progress=0x0000000a;
        public static final int WaterWaveProgress_progress2WaterWidth=0x00000006;
        public static final int WaterWaveProgress_progressBgColor=0x00000003;
        public static final int WaterWaveProgress_progressColor=0x00000002;
        public static final int WaterWaveProgress_progressWidth=0x00000000;
        public static final int WaterWaveProgress_showNumerical=0x00000008;
        public static final int WaterWaveProgress_showProgress=0x00000007;
        public static final int WaterWaveProgress_textColor2=0x00000009;
        public static final int WaterWaveProgress_waterWaveBgColor=0x00000005;
        public static final int WaterWaveProgress_waterWaveColor=0x00000004;
        public static final int slideswitch_isOpen=0x00000001;
        public static final int slideswitch_shape1=0x00000002;
        public static final int slideswitch_themeColor=0x00000000;
        public static final int swipelistviewstyle_right_width=0x00000000;
        public static final int[] ContentButton={
            0x7f01002b, 0x7f01002c
        };
        public static final int[] DotControl={
            0x7f010014
        };
        public static final int[] DrawerView={
            0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
            0x7f010029, 0x7f01002a
        };
        public static final int[] HorizontalListView={
            0x010100e0, 0x01010129, 0x010103a5, 0x7f01003d
        };
        public static final int[] ImageBox={
            0x7f010033
        };
        public static final int[] ImageButton={
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024
        };
        public static final int[] ItemsControl={
            0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
            0x7f010031, 0x7f010032
        };
        public static final int[] JumpList={
            0x7f010014, 0x7f010039, 0x7f01003a
        };
        public static final int[] ListBox={
            0x7f01001d
        };
        public static final int[] Marquee={
            0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
            0x7f010038
        };
        public static final int[] PageScrollView={
            0x7f010013
        };
        public static final int[] Placeholder={
            0x7f01001e, 0x7f01001f
        };
        public static final int[] PullToRefresh={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int[] ScrollablePdfViewer_LayoutParams={
            0x7f01003b, 0x7f01003c
        };
        public static final int[] SelectableRoundedImageView={
            0x0101011d, 0x7f01003e, 0x7f01003f, 0x7f010040,
            0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044
        };
        public static final int[] TabControl={
            0x7f010013, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c
        };
        public static final int[] WaterWaveProgress={
            0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c,
            0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050,
            0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054
        };
        public static final int[] slideswitch={
            0x7f010045, 0x7f010046, 0x7f010047
        };
        public static final int[] swipelistviewstyle={
            0x7f010048
        };
    }
}
