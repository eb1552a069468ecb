package com.lorbedex.metrofashion182browser;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int thumbpadding=0x7f040000;
    }
    public static final class drawable {
        public static final int __im__2befree009968full__001__dpi300w236h380=0x7f020000;
        public static final int ic_action_search=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int icon_32x32_logophoto_1000=0x7f020004;
        public static final int icon_48x48_galleryslider_1000=0x7f020005;
        public static final int icon_48x48_logophoto_1000=0x7f020006;
        public static final int icon_512x512_logorunway_1000=0x7f020007;
        public static final int icon_72x72_logophoto_1000=0x7f020008;
        public static final int prop_houseicon1_64x64_1000=0x7f020009;
        public static final int prop_houseicon2_64x64_1000=0x7f02000a;
        public static final int prop_houseicon3_64x64_1000=0x7f02000b;
        public static final int splash_logo_1024x1024_1000=0x7f02000c;
        public static final int turtle1005=0x7f02000d;
        public static final int turtle1006=0x7f02000e;
    }
    public static final class id {
        public static final int SplashImageView=0x7f08000f;
        public static final int button1=0x7f08000c;
        public static final int button2=0x7f08000d;
        public static final int doexit=0x7f080011;
        public static final int editText1=0x7f08000e;
        public static final int gridView1=0x7f080001;
        public static final int grid_item_image=0x7f080004;
        public static final int grid_item_label=0x7f080005;
        public static final int icon=0x7f080009;
        public static final int label=0x7f080006;
        public static final int listView1=0x7f080000;
        public static final int menu_settings=0x7f080010;
        public static final int myFirstImage=0x7f08000a;
        public static final int photoImage=0x7f080003;
        public static final int previewImage=0x7f080002;
        public static final int rowStateName=0x7f080007;
        public static final int rowTextView=0x7f080008;
        public static final int textView1=0x7f08000b;
    }
    public static final class layout {
        public static final int activity_hello_world_touch_me=0x7f030000;
        public static final int activity_select_photo=0x7f030001;
        public static final int browser_show_image_preview=0x7f030002;
        public static final int browser_show_image_simple=0x7f030003;
        public static final int grid_cell=0x7f030004;
        public static final int grid_cell_thumb_only=0x7f030005;
        public static final int listview_row_statename=0x7f030006;
        public static final int listview_simple_row=0x7f030007;
        public static final int listview_simple_row_with_icon=0x7f030008;
        public static final int myfirstimage=0x7f030009;
        public static final int splash=0x7f03000a;
        public static final int us_states_list=0x7f03000b;
    }
    public static final class menu {
        public static final int activity_hello_world_touch_me=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int doexit=0x7f050003;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int output_message=0x7f050004;
        public static final int title_activity_hello_world_touch_me=0x7f050005;
        public static final int title_activity_state_list=0x7f050006;
        public static final int title_grid_view=0x7f050007;
        public static final int title_photo_view=0x7f050008;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
