package com.galvovex.zlxw;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int scale=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int screen_dark_transparent=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int dot_off=0x7f020001;
        public static final int dot_on=0x7f020002;
        public static final int oobe1=0x7f020003;
        public static final int oobe2=0x7f020004;
        public static final int oobe3=0x7f020005;
        public static final int oobe4=0x7f020006;
        public static final int page_indicator_selector=0x7f020007;
        public static final int splash=0x7f020008;
    }
    public static final class id {
        public static final int contentLayout=0x7f090001;
        public static final int page_indicator=0x7f090005;
        public static final int viewpager=0x7f090003;
        public static final int viewpagerFooter=0x7f090004;
        public static final int viewpagerHeader=0x7f090002;
        public static final int webview=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int oobe_view_pager1=0x7f030001;
        public static final int oobe_view_pager2=0x7f030002;
        public static final int oobe_view_pager3=0x7f030003;
        public static final int oobe_view_pager4=0x7f030004;
        public static final int splash_screen=0x7f030005;
        public static final int viewpage_main_base=0x7f030006;
        public static final int viewpager_indicator_layout=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int url=0x7f070001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;

        public static final int ViewPagerFullScreenDialog=0x7f080000;
    }
}
