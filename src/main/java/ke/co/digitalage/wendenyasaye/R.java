package ke.co.digitalage.wendenyasaye;

public final class R {
    private R() {}

    public static final class array {
        public static int androidcolors = 0x7f030000;
        private array() {}
    }

    public static final class color {
        public static int LightGreen = 0x7f060000;
        public static int LightGrey = 0x7f060001;
        public static int black = 0x7f060023;
        public static int blue = 0x7f060024;
        public static int darkblue = 0x7f060042;
        public static int darkgreen = 0x7f060043;
        public static int darkorange = 0x7f060044;
        public static int darkpurple = 0x7f060045;
        public static int darkred = 0x7f060046;
        public static int green = 0x7f060075;
        public static int navyblue = 0x7f060306;
        public static int orange = 0x7f060309;
        public static int purple = 0x7f060313;
        public static int red = 0x7f060314;
        public static int white = 0x7f060323;
        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int appbar_padding = 0x7f070053;
        public static int appbar_padding_top = 0x7f070054;
        public static int fab_margin = 0x7f070096;
        private dimen() {}
    }

    public static final class drawable {
        public static int drawer_shadow = 0x7f08009d;
        public static int ic_action = 0x7f0800a0;
        public static int ic_action_arrow_back = 0x7f0800a1;
        public static int ic_action_arrow_forward = 0x7f0800a2;
        public static int ic_action_arrow_left = 0x7f0800a3;
        public static int ic_action_arrow_right = 0x7f0800a4;
        public static int ic_action_attach = 0x7f0800a5;
        public static int ic_action_call = 0x7f0800a6;
        public static int ic_action_copy = 0x7f0800a7;
        public static int ic_action_cut = 0x7f0800a8;
        public static int ic_action_delete = 0x7f0800a9;
        public static int ic_action_done = 0x7f0800aa;
        public static int ic_action_edit = 0x7f0800ab;
        public static int ic_action_favorite = 0x7f0800ac;
        public static int ic_action_favorite_border = 0x7f0800ad;
        public static int ic_action_format_list_numbered = 0x7f0800ae;
        public static int ic_action_grid_view = 0x7f0800af;
        public static int ic_action_info_outline = 0x7f0800b0;
        public static int ic_action_list = 0x7f0800b1;
        public static int ic_action_locate = 0x7f0800b2;
        public static int ic_action_mail = 0x7f0800b3;
        public static int ic_action_mail_add = 0x7f0800b4;
        public static int ic_action_microphone = 0x7f0800b5;
        public static int ic_action_next = 0x7f0800b6;
        public static int ic_action_numbers = 0x7f0800b7;
        public static int ic_action_open = 0x7f0800b8;
        public static int ic_action_overflow = 0x7f0800b9;
        public static int ic_action_paste = 0x7f0800ba;
        public static int ic_action_pause_circle_outline = 0x7f0800bb;
        public static int ic_action_photo = 0x7f0800bc;
        public static int ic_action_play_circle_outline = 0x7f0800bd;
        public static int ic_action_previous = 0x7f0800be;
        public static int ic_action_refresh = 0x7f0800bf;
        public static int ic_action_search = 0x7f0800c0;
        public static int ic_action_select_all = 0x7f0800c1;
        public static int ic_action_send = 0x7f0800c2;
        public static int ic_action_share = 0x7f0800c3;
        public static int ic_action_star = 0x7f0800c4;
        public static int ic_action_user = 0x7f0800c5;
        public static int ic_action_user_add = 0x7f0800c6;
        public static int ic_action_video = 0x7f0800c7;
        public static int ic_action_zoom_in = 0x7f0800c8;
        public static int ic_action_zoom_out = 0x7f0800c9;
        public static int ic_action_zoomin = 0x7f0800ca;
        public static int ic_action_zoomout = 0x7f0800cb;
        public static int ic_drawer = 0x7f0800d6;
        public static int ic_launcher_background = 0x7f0800d8;
        public static int ic_launcher_foreground = 0x7f0800d9;
        public static int ic_shortcut_favorite = 0x7f0800e2;
        public static int ic_shortcut_favorite_border = 0x7f0800e3;
        public static int splash_background = 0x7f080130;
        private drawable() {}
    }

    public static final class id {
        public static int SCROLLER_ID = 0x7f090007;
        public static int action_About = 0x7f090035;
        public static int action_AddToFavorites = 0x7f090036;
        public static int action_Details_Share = 0x7f090037;
        public static int action_List = 0x7f090038;
        public static int action_RemoveFromFavourites = 0x7f090039;
        public static int action_about = 0x7f09003a;
        public static int action_allHymns = 0x7f09003b;
        public static int action_favourite = 0x7f090046;
        public static int action_nos = 0x7f09004d;
        public static int action_share = 0x7f09004e;
        public static int adView = 0x7f090052;
        public static int banner_container = 0x7f090068;
        public static int btnEnglish = 0x7f09007a;
        public static int btnKalenjin = 0x7f09007b;
        public static int btnNext = 0x7f09007c;
        public static int btnPrevious = 0x7f09007d;
        public static int buttonActivate = 0x7f09007e;
        public static int editTextActivationCode = 0x7f0900c9;
        public static int fabFavourite = 0x7f0900d6;
        public static int fabPlayVideo = 0x7f0900d7;
        public static int fabZoomIn = 0x7f0900d8;
        public static int fabZoomOut = 0x7f0900d9;
        public static int grid_item_label = 0x7f0900f0;
        public static int gridview = 0x7f0900f1;
        public static int label = 0x7f09010f;
        public static int layout2 = 0x7f090112;
        public static int lblChapterContent = 0x7f090113;
        public static int lblContent = 0x7f090114;
        public static int lblDetails = 0x7f090115;
        public static int lblHeading = 0x7f090116;
        public static int lblHymnDetails = 0x7f090117;
        public static int lblHymnName = 0x7f090118;
        public static int lblHymnNameEng = 0x7f090119;
        public static int lstAppDetails = 0x7f090124;
        public static int lstHymns = 0x7f090125;
        public static int pbActivate = 0x7f090195;
        public static int splashscreen = 0x7f0901d9;
        public static int tableRow1 = 0x7f0901f1;
        public static int tableRow2 = 0x7f0901f2;
        public static int textViewMsg = 0x7f090207;
        public static int txtLicenceInfo = 0x7f090224;
        public static int txtSearch = 0x7f090225;
        private id() {}
    }

    public static final class layout {
        public static int activity_about = 0x7f0c001c;
        public static int activity_activation_info = 0x7f0c001d;
        public static int activity_hymn_details = 0x7f0c001e;
        public static int activity_hymn_list = 0x7f0c001f;
        public static int activity_hymn_nos = 0x7f0c0020;
        public static int activity_splash_screen = 0x7f0c0021;
        public static int app_details_row = 0x7f0c0023;
        public static int chapter_details_row = 0x7f0c0026;
        public static int items = 0x7f0c003b;
        public static int listview_row = 0x7f0c003c;
        private layout() {}
    }

    public static final class menu {
        public static int menu_about = 0x7f0e0000;
        public static int menu_hymn_details = 0x7f0e0001;
        public static int menu_hymn_list = 0x7f0e0002;
        public static int menu_hymn_nos = 0x7f0e0003;
        public static int menu_test = 0x7f0e0004;
        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_background = 0x7f0f0001;
        public static int ic_launcher_foreground = 0x7f0f0002;
        public static int ic_launcher_monochrome = 0x7f0f0003;
        public static int ic_numbers = 0x7f0f0004;
        private mipmap() {}
    }

    public static final class string {
        public static int action_settings = 0x7f11001b;
        public static int app_name = 0x7f11001d;
        public static int hello_world = 0x7f11004b;
        public static int tab_text_1 = 0x7f1100d7;
        public static int tab_text_2 = 0x7f1100d8;
        public static int title_activity_about = 0x7f1100d9;
        public static int title_activity_hymn_details = 0x7f1100da;
        public static int title_activity_hymn_details2 = 0x7f1100db;
        public static int title_activity_hymn_nos = 0x7f1100dc;
        public static int title_activity_test = 0x7f1100dd;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f12000b;
        public static int AppTheme_AppBarOverlay = 0x7f12000c;
        public static int AppTheme_NoActionBar = 0x7f12000d;
        public static int AppTheme_PopupOverlay = 0x7f12000e;
        public static int MyActionBar = 0x7f12013b;
        private style() {}
    }
}
