/*
 * Holds the integer identifiers of the app's resources as public static int fields, sorted into
 * nested holder classes named for resource kinds: layouts, ids, dimensions, colors, drawables and
 * strings. There are no methods and no instances; callers read a field and pass its number
 * wherever a resource identifier is expected. Within each nested class every value shares the same
 * upper 16 bits, and most field names spell their own value in hexadecimal, so a name can be
 * checked against its number by converting it. Because no field is final, none is a compile-time
 * constant, and any code can reassign one at runtime.
 */
package app.vpn;

/**
 * Por esta clase se hacen referencias
 * a elementos en el paquete Resources
 * */
public final class ResourceIds {

    /**
     * Two layout identifiers share the upper half 0x7f03, so they differ only in the low 16 bits.
     * Because the fields are not final, a switch cannot use them as case labels, and neither can
     * an annotation. Compare them with if/else or equals on the int instead.
     */
    public static final class Layouts {

       /**
        * The value in hexadecimal is 0x7f030002. Worked: 2130903042 minus 0x7f000000 (2130706432)
        * leaves 196610, and 196610 is 0x30000 (196608) plus 2. Reading this field always returns
        * its current stored value, not a number inlined at compile time, because the field is not
        * final.
        */
       public static int layoutMain = 2130903042;

       /**
        * This is exactly 9 above layoutMain, which gives 0x7f03000b: 2130903042 + 9 = 2130903051.
        * The two layout values must stay distinct, or code that picks a layout by comparing
        * against them cannot tell the two apart.
        */
       public static int layoutDetail = 2130903051;
    }

    /**
     * Four identifiers, each named res plus the hexadecimal form of its own value, all inside the
     * block that starts at 0x7f080000 (2131230720). If you add a field, keep the name matching the
     * number so a reader can check one against the other without a lookup table.
     */
    public static final class Ids {

        /**
         * Worked: 0x7f080000 is 2131230720, and 0x1cc is 460, so 2131230720 + 460 = 2131231180,
         * which is the value assigned. A mismatch between name and value would make the name
         * misleading, but the compiler would not report it.
         */
        public static int res7f0801cc = 2131231180;

        /**
         * This field and the next two are consecutive. 0x253 is 595, and 2131230720 + 595 =
         * 2131231315. Then 0x254 and 0x255 add 1 and 2, giving 2131231316 and 2131231317.
         */
        public static int res7f080253 = 2131231315;

        public static int res7f080254 = 2131231316;

        public static int res7f080255 = 2131231317;
    }

    /**
     * Ten dimension identifiers in the block based at 0x7f0b0000, which is 2131427328. Every value
     * here falls between 2131427328 and 2131492863, the top of that 16-bit block. The fields
     * appear in ascending order of value, so a new one can be slotted in by its hexadecimal
     * suffix.
     */
    public static final class Dimens {

        /**
         * Worked: 0x80 is 128, so 2131427328 + 128 = 2131427456. This is the smallest of the ten
         * dimension values.
         */
        public static int res7f0b0080 = 2131427456;

        public static int res7f0b019c = 2131427740;

        public static int res7f0b0334 = 2131428148;

        /**
         * 0x5b6 is 1462, and 2131427328 + 1462 = 2131428790. The gaps between neighbouring
         * dimension values are uneven, so no value here can be computed from its neighbour.
         */
        public static int res7f0b05b6 = 2131428790;

        public static int res7f0b05e3 = 2131428835;

        public static int res7f0b061f = 2131428895;

        public static int res7f0b0638 = 2131428920;

        public static int res7f0b0674 = 2131428980;

        public static int res7f0b08b1 = 2131429553;

        /**
         * The largest dimension value. 0x90f is 2319, and 2131427328 + 2319 = 2131429647.
         */
        public static int res7f0b090f = 2131429647;
    }

    /**
     * Four color identifiers in the block based at 0x7f0e0000 (2131623936). Like every field in
     * this file they are mutable statics shared by all callers. A write from one place changes
     * what every other reader sees, with no synchronization between threads.
     */
    public static final class Colors {

        /**
         * Worked: 0x41 is 65, so 2131623936 + 65 = 2131624001.
         */
        public static int res7f0e0041 = 2131624001;

        public static int res7f0e00aa = 2131624106;

        public static int res7f0e00c1 = 2131624129;

        /**
         * 0x19e is 414, and 2131623936 + 414 = 2131624350, the largest of the four color values.
         */
        public static int res7f0e019e = 2131624350;
    }

    /**
     * Four drawable identifiers based at 0x7f110000, which is 2131820544. The first field has a
     * low part of zero, so its value equals the block base itself. The others sit 4, 5 and 6 above
     * it.
     */
    public static final class Drawables {

        public static int res7f110000 = 2131820544;

        /**
         * 2131820544 + 4 = 2131820548. The gap of 4 after the first field shows the entries are
         * not packed.
         */
        public static int res7f110004 = 2131820548;

        public static int res7f110005 = 2131820549;

        /**
         * 2131820544 + 6 = 2131820550, one above the previous field and the last drawable value.
         */
        public static int res7f110006 = 2131820550;
    }

    /**
     * String identifiers in the block based at 0x7f130000 (2131951616). Every value here lies
     * between 2131951619 and 2131953443. The fields are not in numeric order, so find an entry by
     * its name or hexadecimal suffix, not by position. Java rejects two fields with the same name
     * in one class, so names cannot repeat. Values are not checked by the compiler.
     */
    public static final class Strings {

        /**
         * Worked: 0x69 is 105, so 2131951616 + 105 = 2131951721.
         */
        public static int res7f130069 = 2131951721;
        public static int res7f1300d7 = 2131951831;
        public static int res7f130188 = 2131952008;
        public static int res7f1301fb = 2131952123;
        public static int res7f1302b5 = 2131952309;
        public static int res7f130305 = 2131952389;
        public static int res7f130491 = 2131952785;
        public static int res7f130575 = 2131953013;
        /**
         * 0x600 is 1536, and 2131951616 + 1536 = 2131953152. This is exactly one above res7f1305ff
         * further down, even though the two are far apart in the list.
         */
        public static int res7f130600 = 2131953152;
        public static int res7f13066c = 2131953260;
        public static int res7f1306f5 = 2131953397;
        public static int res7f13006d = 2131951725;
        public static int res7f1300d9 = 2131951833;
        public static int res7f13018a = 2131952010;
        public static int res7f1301fc = 2131952124;
        public static int res7f1302b6 = 2131952310;
        public static int res7f130306 = 2131952390;
        public static int res7f130494 = 2131952788;
        public static int res7f130576 = 2131953014;
        public static int res7f130602 = 2131953154;
        public static int res7f13066d = 2131953261;
        public static int res7f1306fa = 2131953402;
        public static int res7f13006f = 2131951727;
        public static int res7f1300da = 2131951834;
        public static int res7f13018b = 2131952011;
        public static int res7f130205 = 2131952133;
        public static int res7f1302b7 = 2131952311;
        public static int res7f130308 = 2131952392;
        public static int res7f130495 = 2131952789;
        public static int res7f130577 = 2131953015;
        public static int res7f130603 = 2131953155;
        public static int res7f13066e = 2131953262;
        public static int res7f1306fb = 2131953403;
        public static int res7f130070 = 2131951728;
        public static int res7f1300db = 2131951835;
        public static int res7f13018c = 2131952012;
        public static int res7f130206 = 2131952134;
        public static int res7f1302b9 = 2131952313;
        public static int res7f130309 = 2131952393;
        public static int res7f130496 = 2131952790;
        public static int res7f130578 = 2131953016;
        public static int res7f130604 = 2131953156;
        public static int res7f130670 = 2131953264;
        public static int res7f1306fc = 2131953404;
        public static int res7f130071 = 2131951729;
        public static int res7f1300e3 = 2131951843;
        public static int res7f13018e = 2131952014;
        public static int res7f130212 = 2131952146;
        public static int res7f1302ba = 2131952314;
        public static int res7f130343 = 2131952451;
        public static int res7f13049b = 2131952795;
        public static int res7f130579 = 2131953017;
        public static int res7f130607 = 2131953159;
        public static int res7f130671 = 2131953265;
        public static int res7f130704 = 2131953412;
        public static int res7f130075 = 2131951733;
        public static int res7f1300e4 = 2131951844;
        public static int res7f13018f = 2131952015;
        public static int res7f130215 = 2131952149;
        public static int res7f1302bf = 2131952319;
        public static int res7f130344 = 2131952452;
        public static int res7f13049c = 2131952796;
        public static int res7f13057d = 2131953021;
        public static int res7f130608 = 2131953160;
        public static int res7f13068f = 2131953295;
        public static int res7f130705 = 2131953413;
        public static int res7f130076 = 2131951734;
        public static int res7f1300e5 = 2131951845;
        public static int res7f130192 = 2131952018;
        public static int res7f130217 = 2131952151;
        public static int res7f1302c3 = 2131952323;
        public static int res7f130345 = 2131952453;
        public static int res7f13049d = 2131952797;
        public static int res7f13057e = 2131953022;
        public static int res7f130609 = 2131953161;
        public static int res7f130690 = 2131953296;
        public static int res7f130706 = 2131953414;
        public static int res7f130078 = 2131951736;
        public static int res7f1300e6 = 2131951846;
        public static int res7f130193 = 2131952019;
        public static int res7f13021b = 2131952155;
        public static int res7f1302c4 = 2131952324;
        public static int res7f130347 = 2131952455;
        public static int res7f1304a1 = 2131952801;
        public static int res7f13057f = 2131953023;
        public static int res7f13060a = 2131953162;
        public static int res7f130691 = 2131953297;
        public static int res7f130707 = 2131953415;
        public static int res7f130079 = 2131951737;
        public static int res7f1300e7 = 2131951847;
        public static int res7f130194 = 2131952020;
        public static int res7f13021c = 2131952156;
        public static int res7f1302c8 = 2131952328;
        public static int res7f130349 = 2131952457;
        public static int res7f1304a2 = 2131952802;
        public static int res7f130580 = 2131953024;
        public static int res7f13060c = 2131953164;
        public static int res7f13069e = 2131953310;
        public static int res7f130709 = 2131953417;
        public static int res7f13007d = 2131951741;
        public static int res7f1300e9 = 2131951849;
        public static int res7f130195 = 2131952021;
        public static int res7f13021d = 2131952157;
        public static int res7f1302cb = 2131952331;
        public static int res7f13034a = 2131952458;
        public static int res7f1304a5 = 2131952805;
        public static int res7f130581 = 2131953025;
        public static int res7f13060d = 2131953165;
        public static int res7f13069f = 2131953311;
        public static int res7f13070a = 2131953418;
        public static int res7f130081 = 2131951745;
        /**
         * 0x123 is 291, and 2131951616 + 291 = 2131951907.
         */
        public static int res7f130123 = 2131951907;
        public static int res7f130196 = 2131952022;
        public static int res7f13021e = 2131952158;
        public static int res7f1302cf = 2131952335;
        public static int res7f13034b = 2131952459;
        public static int res7f1304a6 = 2131952806;
        public static int res7f130582 = 2131953026;
        public static int res7f13060e = 2131953166;
        public static int res7f1306a0 = 2131953312;
        public static int res7f13070b = 2131953419;
        public static int res7f130084 = 2131951748;
        public static int res7f130125 = 2131951909;
        public static int res7f13019a = 2131952026;
        public static int res7f130263 = 2131952227;
        public static int res7f1302d0 = 2131952336;
        public static int res7f13034c = 2131952460;
        public static int res7f1304af = 2131952815;
        public static int res7f130583 = 2131953027;
        public static int res7f13060f = 2131953167;
        public static int res7f1306a4 = 2131953316;
        public static int res7f130710 = 2131953424;
        public static int res7f130085 = 2131951749;
        public static int res7f130126 = 2131951910;
        public static int res7f13019b = 2131952027;
        public static int res7f130264 = 2131952228;
        public static int res7f1302d1 = 2131952337;
        public static int res7f13035d = 2131952477;
        public static int res7f1304b2 = 2131952818;
        public static int res7f130584 = 2131953028;
        public static int res7f130610 = 2131953168;
        public static int res7f1306a7 = 2131953319;
        public static int res7f130711 = 2131953425;
        public static int res7f130086 = 2131951750;
        public static int res7f130127 = 2131951911;
        public static int res7f13019c = 2131952028;
        public static int res7f130266 = 2131952230;
        public static int res7f1302d2 = 2131952338;
        public static int res7f13035e = 2131952478;
        public static int res7f1304b3 = 2131952819;
        public static int res7f13058a = 2131953034;
        public static int res7f130614 = 2131953172;
        public static int res7f1306ac = 2131953324;
        public static int res7f130712 = 2131953426;
        public static int res7f13008d = 2131951757;
        public static int res7f130128 = 2131951912;
        public static int res7f13019d = 2131952029;
        public static int res7f130267 = 2131952231;
        public static int res7f1302d3 = 2131952339;
        /**
         * 0x3ad is 941, and 2131951616 + 941 = 2131952557. Any other suffix check works the same
         * way: convert the last three hexadecimal digits and add the block base.
         */
        public static int res7f1303ad = 2131952557;
        public static int res7f1304b5 = 2131952821;
        public static int res7f13058b = 2131953035;
        public static int res7f130615 = 2131953173;
        public static int res7f1306ad = 2131953325;
        public static int res7f130713 = 2131953427;
        public static int res7f13008e = 2131951758;
        public static int res7f130129 = 2131951913;
        public static int res7f13019e = 2131952030;
        public static int res7f130269 = 2131952233;
        public static int res7f1302d5 = 2131952341;
        public static int res7f1303ae = 2131952558;
        public static int res7f1304b7 = 2131952823;
        public static int res7f130593 = 2131953043;
        public static int res7f130618 = 2131953176;
        public static int res7f1306ae = 2131953326;
        public static int res7f130716 = 2131953430;
        public static int res7f13008f = 2131951759;
        public static int res7f13012a = 2131951914;
        public static int res7f13019f = 2131952031;
        public static int res7f130271 = 2131952241;
        public static int res7f1302d6 = 2131952342;
        public static int res7f1303af = 2131952559;
        public static int res7f1304b8 = 2131952824;
        public static int res7f130594 = 2131953044;
        public static int res7f130624 = 2131953188;
        public static int res7f1306af = 2131953327;
        public static int res7f130717 = 2131953431;
        public static int res7f130092 = 2131951762;
        public static int res7f13012f = 2131951919;
        public static int res7f1301a0 = 2131952032;
        public static int res7f130272 = 2131952242;
        public static int res7f1302d7 = 2131952343;
        public static int res7f1303ca = 2131952586;
        public static int res7f1304b9 = 2131952825;
        public static int res7f1305a8 = 2131953064;
        public static int res7f130627 = 2131953191;
        public static int res7f1306b2 = 2131953330;
        public static int res7f130718 = 2131953432;
        public static int res7f130095 = 2131951765;
        public static int res7f130130 = 2131951920;
        public static int res7f1301a1 = 2131952033;
        public static int res7f130273 = 2131952243;
        public static int res7f1302d8 = 2131952344;
        public static int res7f1303ce = 2131952590;
        public static int res7f1304ba = 2131952826;
        public static int res7f1305a9 = 2131953065;
        public static int res7f130628 = 2131953192;
        public static int res7f1306b3 = 2131953331;
        public static int res7f130719 = 2131953433;
        public static int res7f130096 = 2131951766;
        public static int res7f130133 = 2131951923;
        public static int res7f1301a2 = 2131952034;
        public static int res7f130274 = 2131952244;
        public static int res7f1302d9 = 2131952345;
        public static int res7f1303cf = 2131952591;
        public static int res7f1304bb = 2131952827;
        public static int res7f1305aa = 2131953066;
        public static int res7f130629 = 2131953193;
        public static int res7f1306b4 = 2131953332;
        public static int res7f13071a = 2131953434;
        public static int res7f130097 = 2131951767;
        public static int res7f130134 = 2131951924;
        public static int res7f1301a3 = 2131952035;
        public static int res7f130275 = 2131952245;
        public static int res7f1302da = 2131952346;
        /**
         * 0x3d0 is 976, and 2131951616 + 976 = 2131952592.
         */
        public static int res7f1303d0 = 2131952592;
        public static int res7f1304bc = 2131952828;
        public static int res7f1305ab = 2131953067;
        public static int res7f13062a = 2131953194;
        public static int res7f1306b5 = 2131953333;
        public static int res7f13071b = 2131953435;
        public static int res7f130098 = 2131951768;
        public static int res7f130135 = 2131951925;
        public static int res7f1301a4 = 2131952036;
        public static int res7f130276 = 2131952246;
        public static int res7f1302db = 2131952347;
        public static int res7f1303d2 = 2131952594;
        public static int res7f1304bd = 2131952829;
        public static int res7f1305ac = 2131953068;
        public static int res7f13062b = 2131953195;
        public static int res7f1306b6 = 2131953334;
        public static int res7f13071c = 2131953436;
        public static int res7f130099 = 2131951769;
        public static int res7f130136 = 2131951926;
        public static int res7f1301a6 = 2131952038;
        public static int res7f130277 = 2131952247;
        public static int res7f1302dc = 2131952348;
        public static int res7f1303d3 = 2131952595;
        public static int res7f1304be = 2131952830;
        public static int res7f1305ad = 2131953069;
        public static int res7f13062f = 2131953199;
        public static int res7f1306b7 = 2131953335;
        public static int res7f130722 = 2131953442;
        public static int res7f13009a = 2131951770;
        public static int res7f130137 = 2131951927;
        public static int res7f1301a7 = 2131952039;
        public static int res7f130278 = 2131952248;
        public static int res7f1302dd = 2131952349;
        public static int res7f1303e5 = 2131952613;
        public static int res7f1304bf = 2131952831;
        public static int res7f1305ae = 2131953070;
        public static int res7f130639 = 2131953209;
        public static int res7f1306b8 = 2131953336;
        public static int res7f130723 = 2131953443;
        public static int res7f13009b = 2131951771;
        public static int res7f13013b = 2131951931;
        public static int res7f1301a8 = 2131952040;
        public static int res7f130279 = 2131952249;
        public static int res7f1302de = 2131952350;
        public static int res7f1303e6 = 2131952614;
        public static int res7f1304c0 = 2131952832;
        public static int res7f1305b0 = 2131953072;
        public static int res7f13063a = 2131953210;
        public static int res7f1306b9 = 2131953337;
        public static int res7f13009c = 2131951772;
        public static int res7f13013c = 2131951932;
        public static int res7f1301a9 = 2131952041;
        public static int res7f13027a = 2131952250;
        public static int res7f1302df = 2131952351;
        public static int res7f1303e7 = 2131952615;
        public static int res7f1304c1 = 2131952833;
        public static int res7f1305b1 = 2131953073;
        public static int res7f13063b = 2131953211;
        public static int res7f1306ba = 2131953338;
        /**
         * A low part of only 3: 2131951616 + 3 = 2131951619, the smallest string value in this
         * class.
         */
        public static int res7f130003 = 2131951619;
        public static int res7f13009d = 2131951773;
        public static int res7f130140 = 2131951936;
        public static int res7f1301ab = 2131952043;
        public static int res7f13027b = 2131952251;
        public static int res7f1302e0 = 2131952352;
        public static int res7f1303e8 = 2131952616;
        public static int res7f1304c2 = 2131952834;
        public static int res7f1305b2 = 2131953074;
        public static int res7f130640 = 2131953216;
        public static int res7f1306bb = 2131953339;
        /**
         * 0xa is 10, and 2131951616 + 10 = 2131951626.
         */
        public static int res7f13000a = 2131951626;
        public static int res7f1300a1 = 2131951777;
        public static int res7f130141 = 2131951937;
        public static int res7f1301b0 = 2131952048;
        public static int res7f13027c = 2131952252;
        public static int res7f1302e1 = 2131952353;
        public static int res7f1303ea = 2131952618;
        public static int res7f1304c8 = 2131952840;
        public static int res7f1305b4 = 2131953076;
        public static int res7f13064e = 2131953230;
        public static int res7f1306bc = 2131953340;
        public static int res7f130029 = 2131951657;
        public static int res7f1300a6 = 2131951782;
        public static int res7f130142 = 2131951938;
        public static int res7f1301b1 = 2131952049;
        public static int res7f13027d = 2131952253;
        public static int res7f1302e2 = 2131952354;
        public static int res7f1303eb = 2131952619;
        public static int res7f1304ca = 2131952842;
        public static int res7f1305b5 = 2131953077;
        public static int res7f130651 = 2131953233;
        public static int res7f1306c4 = 2131953348;
        public static int res7f13002a = 2131951658;
        public static int res7f1300a7 = 2131951783;
        public static int res7f130144 = 2131951940;
        public static int res7f1301b2 = 2131952050;
        public static int res7f13027e = 2131952254;
        public static int res7f1302e6 = 2131952358;
        /**
         * 0x413 is 1043, and 2131951616 + 1043 = 2131952659.
         */
        public static int res7f130413 = 2131952659;
        public static int res7f1304cb = 2131952843;
        public static int res7f1305b7 = 2131953079;
        public static int res7f130652 = 2131953234;
        public static int res7f1306c5 = 2131953349;
        public static int res7f13002b = 2131951659;
        public static int res7f1300a8 = 2131951784;
        public static int res7f130148 = 2131951944;
        public static int res7f1301b5 = 2131952053;
        public static int res7f13027f = 2131952255;
        public static int res7f1302e7 = 2131952359;
        public static int res7f130414 = 2131952660;
        public static int res7f1304cc = 2131952844;
        public static int res7f1305b9 = 2131953081;
        public static int res7f130653 = 2131953235;
        public static int res7f1306c8 = 2131953352;
        public static int res7f13002c = 2131951660;
        public static int res7f1300a9 = 2131951785;
        public static int res7f130149 = 2131951945;
        public static int res7f1301c0 = 2131952064;
        public static int res7f130280 = 2131952256;
        public static int res7f1302e8 = 2131952360;
        public static int res7f130415 = 2131952661;
        public static int res7f1304cd = 2131952845;
        public static int res7f1305c2 = 2131953090;
        public static int res7f130654 = 2131953236;
        public static int res7f1306c9 = 2131953353;
        public static int res7f13002d = 2131951661;
        public static int res7f1300aa = 2131951786;
        public static int res7f13014a = 2131951946;
        public static int res7f1301c1 = 2131952065;
        public static int res7f130281 = 2131952257;
        public static int res7f1302e9 = 2131952361;
        public static int res7f130416 = 2131952662;
        public static int res7f1304d2 = 2131952850;
        public static int res7f1305c6 = 2131953094;
        public static int res7f130655 = 2131953237;
        public static int res7f1306ca = 2131953354;
        public static int res7f13002e = 2131951662;
        public static int res7f1300b7 = 2131951799;
        public static int res7f13014b = 2131951947;
        public static int res7f1301c2 = 2131952066;
        public static int res7f130282 = 2131952258;
        public static int res7f1302ec = 2131952364;
        public static int res7f130459 = 2131952729;
        public static int res7f1304d3 = 2131952851;
        public static int res7f1305c7 = 2131953095;
        public static int res7f130656 = 2131953238;
        public static int res7f1306cc = 2131953356;
        public static int res7f13002f = 2131951663;
        public static int res7f1300b8 = 2131951800;
        public static int res7f13014c = 2131951948;
        public static int res7f1301d1 = 2131952081;
        public static int res7f130283 = 2131952259;
        public static int res7f1302ed = 2131952365;
        /**
         * 0x463 is 1123, and 2131951616 + 1123 = 2131952739.
         */
        public static int res7f130463 = 2131952739;
        public static int res7f1304e2 = 2131952866;
        public static int res7f1305c8 = 2131953096;
        public static int res7f130657 = 2131953239;
        public static int res7f1306cd = 2131953357;
        public static int res7f130030 = 2131951664;
        public static int res7f1300b9 = 2131951801;
        public static int res7f130168 = 2131951976;
        public static int res7f1301db = 2131952091;
        public static int res7f130284 = 2131952260;
        public static int res7f1302ee = 2131952366;
        public static int res7f130464 = 2131952740;
        public static int res7f1304e3 = 2131952867;
        public static int res7f1305c9 = 2131953097;
        public static int res7f130658 = 2131953240;
        public static int res7f1306ce = 2131953358;
        public static int res7f130031 = 2131951665;
        public static int res7f1300ba = 2131951802;
        public static int res7f130169 = 2131951977;
        public static int res7f1301dd = 2131952093;
        public static int res7f130285 = 2131952261;
        public static int res7f1302ef = 2131952367;
        public static int res7f130466 = 2131952742;
        public static int res7f1304e7 = 2131952871;
        public static int res7f1305ca = 2131953098;
        public static int res7f130659 = 2131953241;
        public static int res7f1306cf = 2131953359;
        public static int res7f130032 = 2131951666;
        public static int res7f1300bc = 2131951804;
        public static int res7f13016a = 2131951978;
        public static int res7f1301de = 2131952094;
        public static int res7f130286 = 2131952262;
        public static int res7f1302f0 = 2131952368;
        public static int res7f130467 = 2131952743;
        public static int res7f1304e8 = 2131952872;
        public static int res7f1305cb = 2131953099;
        public static int res7f13065a = 2131953242;
        public static int res7f1306d1 = 2131953361;
        public static int res7f130033 = 2131951667;
        public static int res7f1300bd = 2131951805;
        public static int res7f13016b = 2131951979;
        public static int res7f1301df = 2131952095;
        public static int res7f130287 = 2131952263;
        public static int res7f1302f1 = 2131952369;
        public static int res7f130468 = 2131952744;
        public static int res7f1304ea = 2131952874;
        public static int res7f1305cc = 2131953100;
        public static int res7f13065c = 2131953244;
        public static int res7f1306d2 = 2131953362;
        public static int res7f130034 = 2131951668;
        public static int res7f1300c1 = 2131951809;
        public static int res7f13016c = 2131951980;
        public static int res7f1301e0 = 2131952096;
        public static int res7f130288 = 2131952264;
        public static int res7f1302f2 = 2131952370;
        public static int res7f130469 = 2131952745;
        public static int res7f1304eb = 2131952875;
        public static int res7f1305cd = 2131953101;
        public static int res7f13065d = 2131953245;
        public static int res7f1306d5 = 2131953365;
        public static int res7f130035 = 2131951669;
        public static int res7f1300c2 = 2131951810;
        public static int res7f130174 = 2131951988;
        public static int res7f1301e1 = 2131952097;
        public static int res7f130289 = 2131952265;
        public static int res7f1302f3 = 2131952371;
        public static int res7f13046a = 2131952746;
        public static int res7f1304ec = 2131952876;
        public static int res7f1305d6 = 2131953110;
        public static int res7f13065e = 2131953246;
        public static int res7f1306d6 = 2131953366;
        public static int res7f130036 = 2131951670;
        public static int res7f1300c3 = 2131951811;
        public static int res7f130175 = 2131951989;
        public static int res7f1301e2 = 2131952098;
        public static int res7f13028a = 2131952266;
        public static int res7f1302f4 = 2131952372;
        public static int res7f130470 = 2131952752;
        public static int res7f1304f2 = 2131952882;
        public static int res7f1305d7 = 2131953111;
        public static int res7f13065f = 2131953247;
        public static int res7f1306d8 = 2131953368;
        public static int res7f130037 = 2131951671;
        public static int res7f1300c4 = 2131951812;
        public static int res7f130176 = 2131951990;
        public static int res7f1301e4 = 2131952100;
        public static int res7f13029d = 2131952285;
        public static int res7f1302f5 = 2131952373;
        public static int res7f130474 = 2131952756;
        public static int res7f1304f3 = 2131952883;
        public static int res7f1305da = 2131953114;
        public static int res7f130662 = 2131953250;
        public static int res7f1306de = 2131953374;
        public static int res7f130038 = 2131951672;
        public static int res7f1300c5 = 2131951813;
        public static int res7f130177 = 2131951991;
        public static int res7f1301e8 = 2131952104;
        public static int res7f13029e = 2131952286;
        public static int res7f1302f6 = 2131952374;
        public static int res7f130476 = 2131952758;
        public static int res7f1304f5 = 2131952885;
        public static int res7f1305e0 = 2131953120;
        public static int res7f130663 = 2131953251;
        public static int res7f1306e0 = 2131953376;
        public static int res7f130039 = 2131951673;
        public static int res7f1300c7 = 2131951815;
        public static int res7f13017b = 2131951995;
        public static int res7f1301eb = 2131952107;
        public static int res7f13029f = 2131952287;
        public static int res7f1302f7 = 2131952375;
        public static int res7f130478 = 2131952760;
        /**
         * 0x52b is 1323, and 2131951616 + 1323 = 2131952939.
         */
        public static int res7f13052b = 2131952939;
        public static int res7f1305e1 = 2131953121;
        public static int res7f130664 = 2131953252;
        public static int res7f1306e1 = 2131953377;
        public static int res7f13003a = 2131951674;
        public static int res7f1300c9 = 2131951817;
        public static int res7f13017c = 2131951996;
        public static int res7f1301ed = 2131952109;
        public static int res7f1302a0 = 2131952288;
        public static int res7f1302f8 = 2131952376;
        public static int res7f13047a = 2131952762;
        public static int res7f13055d = 2131952989;
        public static int res7f1305e2 = 2131953122;
        public static int res7f130665 = 2131953253;
        public static int res7f1306e2 = 2131953378;
        public static int res7f13003b = 2131951675;
        public static int res7f1300ca = 2131951818;
        public static int res7f13017d = 2131951997;
        public static int res7f1301ee = 2131952110;
        public static int res7f1302a1 = 2131952289;
        public static int res7f1302fc = 2131952380;
        public static int res7f13047c = 2131952764;
        public static int res7f130562 = 2131952994;
        public static int res7f1305e3 = 2131953123;
        public static int res7f130666 = 2131953254;
        public static int res7f1306e6 = 2131953382;
        public static int res7f130057 = 2131951703;
        public static int res7f1300cb = 2131951819;
        public static int res7f13017e = 2131951998;
        public static int res7f1301ef = 2131952111;
        public static int res7f1302a2 = 2131952290;
        public static int res7f1302fd = 2131952381;
        public static int res7f13047e = 2131952766;
        public static int res7f130563 = 2131952995;
        public static int res7f1305ea = 2131953130;
        /**
         * 0x667 is 1639, and 2131951616 + 1639 = 2131953255.
         */
        public static int res7f130667 = 2131953255;
        public static int res7f1306e7 = 2131953383;
        public static int res7f130058 = 2131951704;
        public static int res7f1300d3 = 2131951827;
        public static int res7f13017f = 2131951999;
        public static int res7f1301f3 = 2131952115;
        public static int res7f1302aa = 2131952298;
        public static int res7f1302fe = 2131952382;
        public static int res7f130481 = 2131952769;
        public static int res7f130564 = 2131952996;
        public static int res7f1305ee = 2131953134;
        public static int res7f130668 = 2131953256;
        public static int res7f1306e8 = 2131953384;
        public static int res7f13005d = 2131951709;
        public static int res7f1300d4 = 2131951828;
        public static int res7f130184 = 2131952004;
        public static int res7f1301f4 = 2131952116;
        public static int res7f1302ab = 2131952299;
        public static int res7f130300 = 2131952384;
        public static int res7f130482 = 2131952770;
        public static int res7f130565 = 2131952997;
        public static int res7f1305f3 = 2131953139;
        public static int res7f130669 = 2131953257;
        public static int res7f1306e9 = 2131953385;
        public static int res7f13005e = 2131951710;
        public static int res7f1300d5 = 2131951829;
        public static int res7f130185 = 2131952005;
        public static int res7f1301f9 = 2131952121;
        public static int res7f1302b2 = 2131952306;
        public static int res7f130301 = 2131952385;
        public static int res7f130488 = 2131952776;
        public static int res7f130566 = 2131952998;
        public static int res7f1305f5 = 2131953141;
        public static int res7f13066a = 2131953258;
        public static int res7f1306ea = 2131953386;
        public static int res7f13005f = 2131951711;
        public static int res7f1300d6 = 2131951830;
        public static int res7f130186 = 2131952006;
        public static int res7f1301fa = 2131952122;
        public static int res7f1302b3 = 2131952307;
        public static int res7f130302 = 2131952386;
        public static int res7f13048b = 2131952779;
        public static int res7f130567 = 2131952999;
        /**
         * 0x5ff is 1535, and 2131951616 + 1535 = 2131953151. Adding one carries into 0x600, which
         * is res7f130600, so the next identifier in numeric order is far up the list.
         */
        public static int res7f1305ff = 2131953151;
        public static int res7f13066b = 2131953259;
        /**
         * The three strings SettingActivity reads by name: 0x7f130100 (connect), 0x7f130101 (disconnect) and
         * 0x7f130102 (I7). The build pins these resources to these ids (AndroidRes --stable-ids-from).
         */
        public static int connect = 2131951872;
        /**
         * Exactly one above connect. In hexadecimal the low part is 0x101 (257), and 2131951616 +
         * 257 = 2131951873. Because the field is not final, code that compares against it reads
         * the stored value at that moment.
         */
        public static int disconnect = 2131951873;
        /**
         * Two above connect. The low part is 0x102 (258), and 2131951616 + 258 = 2131951874. The
         * name is used as written; it does not follow the hexadecimal naming of its neighbours.
         */
        public static int I7 = 2131951874;
        /**
         * 0x6f4 is 1780, and 2131951616 + 1780 = 2131953396, the value assigned to this last
         * string field.
         */
        public static int res7f1306f4 = 2131953396;
    }
}
