package obdanex.zombiesmasher;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int mycolor1=0x7f050000;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int addimagebottom=0x7f020001;
        public static final int addimagetop=0x7f020002;
        public static final int arrow_left=0x7f020003;
        public static final int arrow_left_press=0x7f020004;
        public static final int arrow_right=0x7f020005;
        public static final int arrow_right_press=0x7f020006;
        public static final int background=0x7f020007;
        public static final int bgtable=0x7f020008;
        public static final int blue_glow=0x7f020009;
        public static final int blue_glowoff=0x7f02000a;
        public static final int brust=0x7f02000b;
        public static final int btn_rating_star_off_normal1=0x7f02000c;
        public static final int btn_rating_star_on_pressed1=0x7f02000d;
        public static final int gametime1=0x7f02000e;
        public static final int gp1=0x7f02000f;
        public static final int gp2=0x7f020010;
        public static final int gp3=0x7f020011;
        public static final int gp4=0x7f020012;
        public static final int gp5=0x7f020013;
        public static final int help=0x7f020014;
        public static final int ic_tab_artists=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int imgctime=0x7f020017;
        public static final int imglevelscore=0x7f020018;
        public static final int imgyourscore=0x7f020019;
        public static final int level=0x7f02001a;
        public static final int level_completed_img=0x7f02001b;
        public static final int level_failed=0x7f02001c;
        public static final int lock_level=0x7f02001d;
        public static final int menu=0x7f02001e;
        public static final int moreapps=0x7f02001f;
        public static final int newgame=0x7f020020;
        public static final int next=0x7f020021;
        public static final int nubmer=0x7f020022;
        public static final int ok=0x7f020023;
        public static final int play=0x7f020024;
        public static final int progress=0x7f020025;
        public static final int scoreboard=0x7f020026;
        public static final int selection=0x7f020027;
        public static final int strike_01=0x7f020028;
        public static final int submit=0x7f020029;
        public static final int textbg=0x7f02002a;
        public static final int tryagian=0x7f02002b;
        public static final int unlock_level=0x7f02002c;
        public static final int vlogo=0x7f02002d;
        public static final int z1=0x7f02002e;
        public static final int z2=0x7f02002f;
        public static final int z3=0x7f020030;
        public static final int z4=0x7f020031;
        public static final int z5=0x7f020032;
        public static final int z6=0x7f020033;
    }
    public static final class id {
        public static final int Button01=0x7f070002;
        public static final int Button02=0x7f070003;
        public static final int Button03=0x7f070009;
        public static final int Congratemsg=0x7f070019;
        public static final int LevelCTime=0x7f070011;
        public static final int Levels=0x7f07000e;
        public static final int Levelscore=0x7f07001c;
        public static final int YourScore=0x7f070010;
        public static final int about_button=0x7f070025;
        public static final int about_content=0x7f070000;
        public static final int babesView1=0x7f07001e;
        public static final int bottomAds=0x7f070021;
        public static final int button_Menu=0x7f070013;
        public static final int button_nextLevel=0x7f070012;
        public static final int enterName=0x7f070007;
        public static final int help_button=0x7f070026;
        public static final int help_content=0x7f070018;
        public static final int hsv=0x7f070028;
        public static final int imgAdsBottom=0x7f07001f;
        public static final int imgYourscore=0x7f07000c;
        public static final int imglCtime=0x7f07000d;
        public static final int imglevel=0x7f07000b;
        public static final int imglevelscore=0x7f07000f;
        public static final int level_completed=0x7f07000a;
        public static final int level_fail=0x7f07001b;
        public static final int moreapps_button=0x7f070024;
        public static final int name_table=0x7f070015;
        public static final int play_button=0x7f070022;
        public static final int progressBar=0x7f07002a;
        public static final int relativeLayout1=0x7f07001d;
        public static final int rl1=0x7f070014;
        public static final int score_button=0x7f070023;
        public static final int score_table=0x7f070017;
        public static final int scrollView1=0x7f070016;
        public static final int splashscreen=0x7f070029;
        public static final int submitButton=0x7f070008;
        public static final int textView=0x7f070001;
        public static final int textView1=0x7f070006;
        public static final int topAds=0x7f070020;
        public static final int tv01=0x7f070004;
        public static final int tv02=0x7f070005;
        public static final int txtmsg=0x7f07001a;
        public static final int webView1=0x7f070027;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int button=0x7f030001;
        public static final int buttoncolor=0x7f030002;
        public static final int changer=0x7f030003;
        public static final int custom=0x7f030004;
        public static final int custom_enter_name=0x7f030005;
        public static final int custom_submit=0x7f030006;
        public static final int customdialog=0x7f030007;
        public static final int first=0x7f030008;
        public static final int help=0x7f030009;
        public static final int level_cleared_dialog=0x7f03000a;
        public static final int level_fail=0x7f03000b;
        public static final int main=0x7f03000c;
        public static final int menu=0x7f03000d;
        public static final int score=0x7f03000e;
        public static final int spinnershape=0x7f03000f;
        public static final int spinnershape2=0x7f030010;
        public static final int splash=0x7f030011;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int help_text=0x7f040002;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
