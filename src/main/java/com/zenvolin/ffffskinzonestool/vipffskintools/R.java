package com.zenvolin.ffffskinzonestool.vipffskintools;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int shrink = 0x7f010020;

        private anim() {
        }
    }

    public static final class color {
        public static final int background = 0x7f060037;
        public static final int black = 0x7f06003c;
        public static final int colorPrimary = 0x7f06004f;
        public static final int colorPrimaryDark = 0x7f060050;
        public static final int purple_200 = 0x7f060272;
        public static final int purple_500 = 0x7f060273;
        public static final int purple_700 = 0x7f060274;
        public static final int teal_200 = 0x7f060282;
        public static final int teal_700 = 0x7f060283;
        public static final int white = 0x7f060289;

        private color() {
        }
    }

    public static final class dimen {
        public static final int banner_height = 0x7f070312;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back_button = 0x7f0800e2;
        public static final int backgrond = 0x7f0800e3;
        public static final int bag = 0x7f0800e4;
        public static final int bag1 = 0x7f0800e5;
        public static final int bag10 = 0x7f0800e6;
        public static final int bag11 = 0x7f0800e7;
        public static final int bag2 = 0x7f0800e8;
        public static final int bag3 = 0x7f0800e9;
        public static final int bag4 = 0x7f0800ea;
        public static final int bag5 = 0x7f0800eb;
        public static final int bag6 = 0x7f0800ec;
        public static final int bag7 = 0x7f0800ed;
        public static final int bag8 = 0x7f0800ee;
        public static final int bag9 = 0x7f0800ef;
        public static final int bg = 0x7f0800f0;
        public static final int bg_new = 0x7f0800f1;
        public static final int bgbg = 0x7f0800f2;
        public static final int boards = 0x7f0800f3;
        public static final int btn_charaters = 0x7f0800f4;
        public static final int btn_gloo_wall = 0x7f0800f9;
        public static final int btn_gun_skin = 0x7f0800fd;
        public static final int btn_privacy = 0x7f0800fe;
        public static final int btn_pro_dress = 0x7f0800ff;
        public static final int btn_ripple = 0x7f080104;
        public static final int btn_skin = 0x7f080105;
        public static final int btn_start = 0x7f080106;
        public static final int btn_sticker = 0x7f080107;
        public static final int btn_wallpaper = 0x7f080108;
        public static final int bttn = 0x7f080109;
        public static final int category = 0x7f08010a;
        public static final int character1 = 0x7f08010b;
        public static final int character10 = 0x7f08010c;
        public static final int character11 = 0x7f08010d;
        public static final int character12 = 0x7f08010e;
        public static final int character13 = 0x7f08010f;
        public static final int character14 = 0x7f080110;
        public static final int character15 = 0x7f080111;
        public static final int character16 = 0x7f080112;
        public static final int character17 = 0x7f080113;
        public static final int character18 = 0x7f080114;
        public static final int character19 = 0x7f080115;
        public static final int character2 = 0x7f080116;
        public static final int character20 = 0x7f080117;
        public static final int character21 = 0x7f080118;
        public static final int character22 = 0x7f080119;
        public static final int character23 = 0x7f08011a;
        public static final int character24 = 0x7f08011b;
        public static final int character25 = 0x7f08011c;
        public static final int character26 = 0x7f08011d;
        public static final int character27 = 0x7f08011e;
        public static final int character28 = 0x7f08011f;
        public static final int character29 = 0x7f080120;
        public static final int character3 = 0x7f080121;
        public static final int character30 = 0x7f080122;
        public static final int character31 = 0x7f080123;
        public static final int character32 = 0x7f080124;
        public static final int character33 = 0x7f080125;
        public static final int character34 = 0x7f080126;
        public static final int character35 = 0x7f080127;
        public static final int character36 = 0x7f080128;
        public static final int character37 = 0x7f080129;
        public static final int character38 = 0x7f08012a;
        public static final int character39 = 0x7f08012b;
        public static final int character4 = 0x7f08012c;
        public static final int character40 = 0x7f08012d;
        public static final int character41 = 0x7f08012e;
        public static final int character42 = 0x7f08012f;
        public static final int character43 = 0x7f080130;
        public static final int character44 = 0x7f080131;
        public static final int character45 = 0x7f080132;
        public static final int character46 = 0x7f080133;
        public static final int character47 = 0x7f080134;
        public static final int character48 = 0x7f080135;
        public static final int character49 = 0x7f080136;
        public static final int character5 = 0x7f080137;
        public static final int character50 = 0x7f080138;
        public static final int character51 = 0x7f080139;
        public static final int character52 = 0x7f08013a;
        public static final int character53 = 0x7f08013b;
        public static final int character54 = 0x7f08013c;
        public static final int character55 = 0x7f08013d;
        public static final int character56 = 0x7f08013e;
        public static final int character57 = 0x7f08013f;
        public static final int character58 = 0x7f080140;
        public static final int character59 = 0x7f080141;
        public static final int character6 = 0x7f080142;
        public static final int character60 = 0x7f080143;
        public static final int character61 = 0x7f080144;
        public static final int character62 = 0x7f080145;
        public static final int character63 = 0x7f080146;
        public static final int character64 = 0x7f080147;
        public static final int character65 = 0x7f080148;
        public static final int character66 = 0x7f080149;
        public static final int character67 = 0x7f08014a;
        public static final int character68 = 0x7f08014b;
        public static final int character69 = 0x7f08014c;
        public static final int character7 = 0x7f08014d;
        public static final int character8 = 0x7f08014e;
        public static final int character9 = 0x7f08014f;
        public static final int detail_bg = 0x7f080168;
        public static final int detail_bg_new = 0x7f080169;
        public static final int download_wallpaper = 0x7f08016a;
        public static final int emote1 = 0x7f08016b;
        public static final int emote2 = 0x7f08016c;
        public static final int emote3 = 0x7f08016d;
        public static final int emote4 = 0x7f08016e;
        public static final int emote5 = 0x7f08016f;
        public static final int emote6 = 0x7f080170;
        public static final int emotes = 0x7f080171;
        public static final int gloowall1 = 0x7f080172;
        public static final int gloowall2 = 0x7f080173;
        public static final int gloowall3 = 0x7f080174;
        public static final int gloowall4 = 0x7f080175;
        public static final int gloowall5 = 0x7f080176;
        public static final int gloowall6 = 0x7f080177;
        public static final int gloowall7 = 0x7f080178;
        public static final int gloowall8 = 0x7f080179;
        public static final int gloowall9 = 0x7f08017a;
        public static final int gun1 = 0x7f08017d;
        public static final int gun10 = 0x7f08017e;
        public static final int gun11 = 0x7f08017f;
        public static final int gun12 = 0x7f080180;
        public static final int gun13 = 0x7f080181;
        public static final int gun14 = 0x7f080182;
        public static final int gun15 = 0x7f080183;
        public static final int gun16 = 0x7f080184;
        public static final int gun17 = 0x7f080185;
        public static final int gun18 = 0x7f080186;
        public static final int gun19 = 0x7f080187;
        public static final int gun2 = 0x7f080188;
        public static final int gun20 = 0x7f080189;
        public static final int gun21 = 0x7f08018a;
        public static final int gun22 = 0x7f08018b;
        public static final int gun23 = 0x7f08018c;
        public static final int gun24 = 0x7f08018d;
        public static final int gun25 = 0x7f08018e;
        public static final int gun26 = 0x7f08018f;
        public static final int gun27 = 0x7f080190;
        public static final int gun28 = 0x7f080191;
        public static final int gun29 = 0x7f080192;
        public static final int gun3 = 0x7f080193;
        public static final int gun30 = 0x7f080194;
        public static final int gun31 = 0x7f080195;
        public static final int gun32 = 0x7f080196;
        public static final int gun33 = 0x7f080197;
        public static final int gun34 = 0x7f080198;
        public static final int gun35 = 0x7f080199;
        public static final int gun36 = 0x7f08019a;
        public static final int gun37 = 0x7f08019b;
        public static final int gun38 = 0x7f08019c;
        public static final int gun39 = 0x7f08019d;
        public static final int gun4 = 0x7f08019e;
        public static final int gun40 = 0x7f08019f;
        public static final int gun5 = 0x7f0801a0;
        public static final int gun6 = 0x7f0801a1;
        public static final int gun7 = 0x7f0801a2;
        public static final int gun8 = 0x7f0801a3;
        public static final int gun9 = 0x7f0801a4;
        public static final int ic_arrow_back = 0x7f0801a5;
        public static final int ic_launcher_background = 0x7f0801a8;
        public static final int ic_launcher_foreground = 0x7f0801a9;
        public static final int ios_back_arrow = 0x7f0801b1;
        public static final int lootbox = 0x7f0801b2;
        public static final int lootbox1 = 0x7f0801b3;
        public static final int lootbox2 = 0x7f0801b4;
        public static final int lootbox3 = 0x7f0801b5;
        public static final int lootbox4 = 0x7f0801b6;
        public static final int lootbox5 = 0x7f0801b7;
        public static final int lootbox6 = 0x7f0801b8;
        public static final int lootbox7 = 0x7f0801b9;
        public static final int nade1 = 0x7f0801d6;
        public static final int nade10 = 0x7f0801d7;
        public static final int nade2 = 0x7f0801d8;
        public static final int nade3 = 0x7f0801d9;
        public static final int nade4 = 0x7f0801da;
        public static final int nade5 = 0x7f0801db;
        public static final int nade6 = 0x7f0801dc;
        public static final int nade7 = 0x7f0801dd;
        public static final int nade8 = 0x7f0801de;
        public static final int nade9 = 0x7f0801df;
        public static final int nades = 0x7f0801e0;
        public static final int parachute1 = 0x7f0801ee;
        public static final int parachute2 = 0x7f0801ef;
        public static final int parachute3 = 0x7f0801f0;
        public static final int parachute4 = 0x7f0801f1;
        public static final int parachute5 = 0x7f0801f2;
        public static final int parachute6 = 0x7f0801f3;
        public static final int parachutes = 0x7f0801f4;
        public static final int pets = 0x7f0801f5;
        public static final int pets1 = 0x7f0801f6;
        public static final int pets10 = 0x7f0801f7;
        public static final int pets11 = 0x7f0801f8;
        public static final int pets12 = 0x7f0801f9;
        public static final int pets13 = 0x7f0801fa;
        public static final int pets14 = 0x7f0801fb;
        public static final int pets15 = 0x7f0801fc;
        public static final int pets16 = 0x7f0801fd;
        public static final int pets17 = 0x7f0801fe;
        public static final int pets18 = 0x7f0801ff;
        public static final int pets19 = 0x7f080200;
        public static final int pets2 = 0x7f080201;
        public static final int pets20 = 0x7f080202;
        public static final int pets21 = 0x7f080203;
        public static final int pets22 = 0x7f080204;
        public static final int pets23 = 0x7f080205;
        public static final int pets24 = 0x7f080206;
        public static final int pets25 = 0x7f080207;
        public static final int pets26 = 0x7f080208;
        public static final int pets27 = 0x7f080209;
        public static final int pets28 = 0x7f08020a;
        public static final int pets29 = 0x7f08020b;
        public static final int pets3 = 0x7f08020c;
        public static final int pets30 = 0x7f08020d;
        public static final int pets31 = 0x7f08020e;
        public static final int pets32 = 0x7f08020f;
        public static final int pets33 = 0x7f080210;
        public static final int pets34 = 0x7f080211;
        public static final int pets35 = 0x7f080212;
        public static final int pets36 = 0x7f080213;
        public static final int pets37 = 0x7f080214;
        public static final int pets38 = 0x7f080215;
        public static final int pets39 = 0x7f080216;
        public static final int pets4 = 0x7f080217;
        public static final int pets40 = 0x7f080218;
        public static final int pets41 = 0x7f080219;
        public static final int pets42 = 0x7f08021a;
        public static final int pets43 = 0x7f08021b;
        public static final int pets44 = 0x7f08021c;
        public static final int pets45 = 0x7f08021d;
        public static final int pets46 = 0x7f08021e;
        public static final int pets47 = 0x7f08021f;
        public static final int pets48 = 0x7f080220;
        public static final int pets49 = 0x7f080221;
        public static final int pets5 = 0x7f080222;
        public static final int pets50 = 0x7f080223;
        public static final int pets51 = 0x7f080224;
        public static final int pets52 = 0x7f080225;
        public static final int pets53 = 0x7f080226;
        public static final int pets54 = 0x7f080227;
        public static final int pets55 = 0x7f080228;
        public static final int pets56 = 0x7f080229;
        public static final int pets57 = 0x7f08022a;
        public static final int pets58 = 0x7f08022b;
        public static final int pets6 = 0x7f08022c;
        public static final int pets7 = 0x7f08022d;
        public static final int pets8 = 0x7f08022e;
        public static final int pets9 = 0x7f08022f;
        public static final int set_wallpaper = 0x7f080231;
        public static final int share_wallpaper = 0x7f080233;
        public static final int sticker_icon = 0x7f08023e;
        public static final int surfboard1 = 0x7f08023f;
        public static final int surfboard10 = 0x7f080240;
        public static final int surfboard2 = 0x7f080241;
        public static final int surfboard3 = 0x7f080242;
        public static final int surfboard4 = 0x7f080243;
        public static final int surfboard5 = 0x7f080244;
        public static final int surfboard6 = 0x7f080245;
        public static final int surfboard7 = 0x7f080246;
        public static final int surfboard8 = 0x7f080247;
        public static final int surfboard9 = 0x7f080248;
        public static final int vehicle1 = 0x7f08024e;
        public static final int vehicle10 = 0x7f08024f;
        public static final int vehicle11 = 0x7f080250;
        public static final int vehicle12 = 0x7f080251;
        public static final int vehicle13 = 0x7f080252;
        public static final int vehicle14 = 0x7f080253;
        public static final int vehicle15 = 0x7f080254;
        public static final int vehicle16 = 0x7f080255;
        public static final int vehicle17 = 0x7f080256;
        public static final int vehicle18 = 0x7f080257;
        public static final int vehicle19 = 0x7f080258;
        public static final int vehicle2 = 0x7f080259;
        public static final int vehicle20 = 0x7f08025a;
        public static final int vehicle21 = 0x7f08025b;
        public static final int vehicle22 = 0x7f08025c;
        public static final int vehicle23 = 0x7f08025d;
        public static final int vehicle24 = 0x7f08025e;
        public static final int vehicle25 = 0x7f08025f;
        public static final int vehicle26 = 0x7f080260;
        public static final int vehicle27 = 0x7f080261;
        public static final int vehicle28 = 0x7f080262;
        public static final int vehicle29 = 0x7f080263;
        public static final int vehicle3 = 0x7f080264;
        public static final int vehicle30 = 0x7f080265;
        public static final int vehicle31 = 0x7f080266;
        public static final int vehicle32 = 0x7f080267;
        public static final int vehicle33 = 0x7f080268;
        public static final int vehicle34 = 0x7f080269;
        public static final int vehicle35 = 0x7f08026a;
        public static final int vehicle4 = 0x7f08026b;
        public static final int vehicle5 = 0x7f08026c;
        public static final int vehicle6 = 0x7f08026d;
        public static final int vehicle7 = 0x7f08026e;
        public static final int vehicle8 = 0x7f08026f;
        public static final int vehicle9 = 0x7f080270;
        public static final int vicals = 0x7f080271;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actionbar = 0x7f0a0046;
        public static final int ad = 0x7f0a0049;
        public static final int appName = 0x7f0a0087;
        public static final int banner = 0x7f0a00a2;
        public static final int btnDownload = 0x7f0a00b7;
        public static final int btnPolicy = 0x7f0a00b8;
        public static final int btnSkin = 0x7f0a00b9;
        public static final int btnStart = 0x7f0a00ba;
        public static final int btnStickers = 0x7f0a00bb;
        public static final int btnWallpaper = 0x7f0a00bc;
        public static final int btns = 0x7f0a00bd;
        public static final int button = 0x7f0a00be;
        public static final int button_back = 0x7f0a00c0;
        public static final int buttons = 0x7f0a00c1;
        public static final int download = 0x7f0a0104;
        public static final int drawer_layout = 0x7f0a010d;
        public static final int image = 0x7f0a0159;
        public static final int imageView = 0x7f0a015a;
        public static final int linearLayout = 0x7f0a0171;
        public static final int loading = 0x7f0a0175;
        public static final int name = 0x7f0a01b2;
        public static final int native_ad_container = 0x7f0a01b3;
        public static final int no = 0x7f0a01c1;
        public static final int ok = 0x7f0a01cb;
        public static final int progressBar = 0x7f0a01e3;
        public static final int progressBar1 = 0x7f0a01e4;
        public static final int recyclerview = 0x7f0a01eb;
        public static final int recyclerview2 = 0x7f0a01ec;
        public static final int set_wall = 0x7f0a0210;
        public static final int share = 0x7f0a0211;
        public static final int textView = 0x7f0a0264;
        public static final int wallpaper = 0x7f0a0291;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_detail = 0x7f0d001c;
        public static final int activity_main = 0x7f0d001e;
        public static final int activity_option = 0x7f0d001f;
        public static final int activity_skin_tool = 0x7f0d0020;
        public static final int activity_skin_tool_detail = 0x7f0d0021;
        public static final int activity_start = 0x7f0d0022;
        public static final int activity_starting = 0x7f0d0023;
        public static final int activity_wallpaper_details = 0x7f0d0027;
        public static final int activity_wallpaper_loader = 0x7f0d0028;
        public static final int activity_wallpapers = 0x7f0d0029;
        public static final int dialog_exit = 0x7f0d0049;
        public static final int item_category = 0x7f0d004b;
        public static final int item_detail = 0x7f0d004c;
        public static final int item_skin_tool = 0x7f0d004d;
        public static final int wall_card = 0x7f0d00af;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int admob_app_id = 0x7f12001f;
        public static final int app_name = 0x7f120058;
        public static final int back_button = 0x7f12005b;
        public static final int image_of_skin = 0x7f120085;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_FFSkinZone = 0x7f13023b;
        public static final int Theme_FFTool_NoActionBar = 0x7f13023c;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
        public static final int network_security_config = 0x7f150003;
        public static final int provider_path = 0x7f150004;

        private xml() {
        }
    }
}
