/*
 * Holds a table of integer constants grouped into nested classes: attributes, booleans, colors,
 * dimensions, drawables, ids, integers, menus, layouts, strings, styles and styleable data. It has
 * no methods and no behavior beyond static field initialization. Every field outside Styleable is
 * a public static int set from its own literal when its nested class is first initialized, so no
 * value depends on another and source order has no effect on any value. The hexadecimal suffix in
 * a field name matches its value: attr7f04028f holds 2130969231, which is 0x7f04028f. Because no
 * field is final, Java does not inline these values into other classes; readers load the field at
 * run time, and any assignment is seen by every later reader.
 */
package app.resource;

/**
 * Declared final and holding only static nested classes, so an instance carries no state; Java
 * still supplies a public no-argument constructor because none is declared. Callers reach values
 * through the nested class, as in Resources2.Color.color7f060403. The nested classes appear in
 * ascending order of the second hex byte of their values: 04 Attr, 05 Bool, 06 Color, 07
 * Dimension, 08 Drawable, 0b Id, 0c Integer, 0d Menu, 0e Layout, 13 String, 14 Style.
 */
public final class Resources2 {
    /**
     * Every Attr value lies between 0x7f040000 and 0x7f04ffff, from 2130969231 (0x7f04028f) up to
     * 2130969748 (0x7f040494). Three of these values are copied as literals into
     * Styleable.attributeIds, so editing a field here does not change that array.
     */
    public static final class Attr {
        /**
         * This field's value and the next one, 2130969231 and 2130969232, are the third and fourth
         * entries of Styleable.attributeIds.
         */
        public static int attr7f04028f = 2130969231;
        public static int attr7f040290 = 2130969232;
        /**
         * Values jump here from 0x7f040290 to 0x7f040484, so Attr is not one contiguous run. From
         * this line to the end of the class each value is one more than the one before, 2130969732
         * through 2130969748, seventeen fields in all.
         */
        public static int attr7f040484 = 2130969732;
        public static int attr7f040485 = 2130969733;
        public static int attr7f040486 = 2130969734;
        /**
         * 2130969735 is the fifth and last entry of Styleable.attributeIds, which reaches it as
         * attributeIds[valueFour].
         */
        public static int attr7f040487 = 2130969735;
        public static int attr7f040488 = 2130969736;
        public static int attr7f040489 = 2130969737;
        public static int attr7f04048a = 2130969738;
        public static int attr7f04048b = 2130969739;
        public static int attr7f04048c = 2130969740;
        public static int attr7f04048d = 2130969741;
        public static int attr7f04048e = 2130969742;
        public static int attr7f04048f = 2130969743;
        public static int attr7f040490 = 2130969744;
        public static int attr7f040491 = 2130969745;
        public static int attr7f040492 = 2130969746;
        public static int attr7f040493 = 2130969747;
        public static int attr7f040494 = 2130969748;
    }

    public static final class Bool {
        /**
         * The only Bool entry: 2131034118 is 0x7f050006, the sole value in the 0x7f05 block.
         */
        public static int bool7f050006 = 2131034118;
    }

    /**
     * Seventeen consecutive values, 2131100675 (0x7f060403) through 2131100691 (0x7f060413),
     * rising by one per line in source order.
     */
    public static final class Color {
        public static int color7f060403 = 2131100675;
        public static int color7f060404 = 2131100676;
        public static int color7f060405 = 2131100677;
        public static int color7f060406 = 2131100678;
        public static int color7f060407 = 2131100679;
        public static int color7f060408 = 2131100680;
        public static int color7f060409 = 2131100681;
        public static int color7f06040a = 2131100682;
        public static int color7f06040b = 2131100683;
        public static int color7f06040c = 2131100684;
        public static int color7f06040d = 2131100685;
        public static int color7f06040e = 2131100686;
        public static int color7f06040f = 2131100687;
        public static int color7f060410 = 2131100688;
        public static int color7f060411 = 2131100689;
        public static int color7f060412 = 2131100690;
        public static int color7f060413 = 2131100691;
    }

    /**
     * Twenty consecutive values, 2131166389 (0x7f0704b5) through 2131166408 (0x7f0704c8), rising
     * by one per line.
     */
    public static final class Dimension {
        public static int dimen7f0704b5 = 2131166389;
        public static int dimen7f0704b6 = 2131166390;
        public static int dimen7f0704b7 = 2131166391;
        public static int dimen7f0704b8 = 2131166392;
        public static int dimen7f0704b9 = 2131166393;
        public static int dimen7f0704ba = 2131166394;
        public static int dimen7f0704bb = 2131166395;
        public static int dimen7f0704bc = 2131166396;
        public static int dimen7f0704bd = 2131166397;
        public static int dimen7f0704be = 2131166398;
        public static int dimen7f0704bf = 2131166399;
        public static int dimen7f0704c0 = 2131166400;
        public static int dimen7f0704c1 = 2131166401;
        public static int dimen7f0704c2 = 2131166402;
        public static int dimen7f0704c3 = 2131166403;
        public static int dimen7f0704c4 = 2131166404;
        public static int dimen7f0704c5 = 2131166405;
        public static int dimen7f0704c6 = 2131166406;
        public static int dimen7f0704c7 = 2131166407;
        public static int dimen7f0704c8 = 2131166408;
    }

    /**
     * Lines are interleaved from separate runs rather than sorted. The first four give 0x7f080221,
     * 0x7f08027b, 0x7f0802af and 0x7f080325, and each following group of lines advances every run
     * by one. Since every initializer is its own literal, moving a line changes no value. The
     * smallest value is 2131231163 (0x7f0801bb) and the largest 2131231645 (0x7f08039d).
     */
    public static final class Drawable {
        public static int drawable7f080221 = 2131231265;
        public static int drawable7f08027b = 2131231355;
        public static int drawable7f0802af = 2131231407;
        public static int drawable7f080325 = 2131231525;
        /**
         * Second group: each run from the line group above has advanced by one, with the fourth
         * run now at 0x7f080380 = 2131231616 instead of continuing from 0x7f080325.
         */
        public static int drawable7f080222 = 2131231266;
        public static int drawable7f08027c = 2131231356;
        public static int drawable7f0802b0 = 2131231408;
        public static int drawable7f080380 = 2131231616;
        public static int drawable7f080223 = 2131231267;
        public static int drawable7f08027d = 2131231357;
        public static int drawable7f0802b1 = 2131231409;
        public static int drawable7f080381 = 2131231617;
        public static int drawable7f080224 = 2131231268;
        public static int drawable7f08027e = 2131231358;
        public static int drawable7f0802b2 = 2131231410;
        public static int drawable7f080382 = 2131231618;
        public static int drawable7f080225 = 2131231269;
        public static int drawable7f08027f = 2131231359;
        public static int drawable7f0802b3 = 2131231411;
        public static int drawable7f080383 = 2131231619;
        public static int drawable7f080226 = 2131231270;
        public static int drawable7f080280 = 2131231360;
        public static int drawable7f0802b4 = 2131231412;
        public static int drawable7f080384 = 2131231620;
        public static int drawable7f080227 = 2131231271;
        public static int drawable7f080281 = 2131231361;
        public static int drawable7f0802b5 = 2131231413;
        public static int drawable7f080385 = 2131231621;
        public static int drawable7f080228 = 2131231272;
        public static int drawable7f080282 = 2131231362;
        public static int drawable7f0802b6 = 2131231414;
        public static int drawable7f080386 = 2131231622;
        public static int drawable7f080229 = 2131231273;
        public static int drawable7f080283 = 2131231363;
        public static int drawable7f0802b7 = 2131231415;
        public static int drawable7f080387 = 2131231623;
        public static int drawable7f08022a = 2131231274;
        public static int drawable7f080284 = 2131231364;
        public static int drawable7f0802b8 = 2131231416;
        public static int drawable7f080388 = 2131231624;
        public static int drawable7f08022b = 2131231275;
        public static int drawable7f080285 = 2131231365;
        public static int drawable7f0802b9 = 2131231417;
        public static int drawable7f080389 = 2131231625;
        /**
         * The first run skips from 0x7f08022b to 0x7f08024c, a gap of 33 values, while the other
         * three runs keep counting by one (285 to 286, 2b9 to 2ba, 389 to 38a).
         */
        public static int drawable7f08024c = 2131231308;
        public static int drawable7f080286 = 2131231366;
        public static int drawable7f0802ba = 2131231418;
        public static int drawable7f08038a = 2131231626;
        public static int drawable7f08024d = 2131231309;
        public static int drawable7f080287 = 2131231367;
        public static int drawable7f0802bb = 2131231419;
        public static int drawable7f08038b = 2131231627;
        public static int drawable7f08024e = 2131231310;
        public static int drawable7f080288 = 2131231368;
        public static int drawable7f0802bc = 2131231420;
        public static int drawable7f08038c = 2131231628;
        public static int drawable7f08024f = 2131231311;
        public static int drawable7f080289 = 2131231369;
        public static int drawable7f0802bd = 2131231421;
        public static int drawable7f08038d = 2131231629;
        public static int drawable7f080250 = 2131231312;
        public static int drawable7f08028a = 2131231370;
        public static int drawable7f0802be = 2131231422;
        public static int drawable7f08038e = 2131231630;
        public static int drawable7f080251 = 2131231313;
        public static int drawable7f08028b = 2131231371;
        public static int drawable7f0802bf = 2131231423;
        public static int drawable7f08038f = 2131231631;
        /**
         * The first run skips again, from 0x7f080251 to 0x7f080258.
         */
        public static int drawable7f080258 = 2131231320;
        public static int drawable7f08028c = 2131231372;
        public static int drawable7f0802c0 = 2131231424;
        public static int drawable7f080390 = 2131231632;
        public static int drawable7f080259 = 2131231321;
        public static int drawable7f08028d = 2131231373;
        public static int drawable7f0802c1 = 2131231425;
        public static int drawable7f080391 = 2131231633;
        public static int drawable7f08025a = 2131231322;
        public static int drawable7f08028e = 2131231374;
        public static int drawable7f0802c2 = 2131231426;
        public static int drawable7f080392 = 2131231634;
        public static int drawable7f08025b = 2131231323;
        public static int drawable7f08028f = 2131231375;
        public static int drawable7f0802c3 = 2131231427;
        public static int drawable7f080393 = 2131231635;
        public static int drawable7f08025c = 2131231324;
        public static int drawable7f080290 = 2131231376;
        public static int drawable7f0802c4 = 2131231428;
        public static int drawable7f080394 = 2131231636;
        public static int drawable7f08025d = 2131231325;
        public static int drawable7f080291 = 2131231377;
        public static int drawable7f0802c5 = 2131231429;
        public static int drawable7f080395 = 2131231637;
        public static int drawable7f08025e = 2131231326;
        public static int drawable7f080292 = 2131231378;
        public static int drawable7f0802c6 = 2131231430;
        public static int drawable7f080396 = 2131231638;
        public static int drawable7f08025f = 2131231327;
        public static int drawable7f080293 = 2131231379;
        public static int drawable7f0802c7 = 2131231431;
        public static int drawable7f080397 = 2131231639;
        public static int drawable7f080260 = 2131231328;
        public static int drawable7f080294 = 2131231380;
        public static int drawable7f0802c8 = 2131231432;
        public static int drawable7f080398 = 2131231640;
        /**
         * A lower run starting at 0x7f0801bb = 2131231163 joins here, so for a few groups each
         * group holds five lines instead of four.
         */
        public static int drawable7f0801bb = 2131231163;
        public static int drawable7f080261 = 2131231329;
        public static int drawable7f080295 = 2131231381;
        public static int drawable7f0802c9 = 2131231433;
        public static int drawable7f080399 = 2131231641;
        public static int drawable7f0801bc = 2131231164;
        public static int drawable7f080262 = 2131231330;
        public static int drawable7f080296 = 2131231382;
        public static int drawable7f0802ca = 2131231434;
        public static int drawable7f08039a = 2131231642;
        public static int drawable7f0801c5 = 2131231173;
        public static int drawable7f080263 = 2131231331;
        public static int drawable7f080297 = 2131231383;
        public static int drawable7f0802cb = 2131231435;
        public static int drawable7f08039b = 2131231643;
        public static int drawable7f0801e7 = 2131231207;
        public static int drawable7f080264 = 2131231332;
        public static int drawable7f080298 = 2131231384;
        public static int drawable7f0802cc = 2131231436;
        public static int drawable7f08039c = 2131231644;
        public static int drawable7f0801e8 = 2131231208;
        public static int drawable7f080265 = 2131231333;
        public static int drawable7f080299 = 2131231385;
        public static int drawable7f0802cd = 2131231437;
        public static int drawable7f08039d = 2131231645;
        /**
         * The 0x7f0803xx run ended at 0x7f08039d just above, so groups shrink back to four lines,
         * now led by 0x7f08020c = 2131231244.
         */
        public static int drawable7f08020c = 2131231244;
        public static int drawable7f080266 = 2131231334;
        public static int drawable7f08029a = 2131231386;
        public static int drawable7f0802ce = 2131231438;
        public static int drawable7f08020d = 2131231245;
        public static int drawable7f080267 = 2131231335;
        public static int drawable7f08029b = 2131231387;
        public static int drawable7f0802cf = 2131231439;
        public static int drawable7f08020e = 2131231246;
        public static int drawable7f080268 = 2131231336;
        public static int drawable7f08029c = 2131231388;
        public static int drawable7f0802d0 = 2131231440;
        public static int drawable7f08020f = 2131231247;
        public static int drawable7f080269 = 2131231337;
        public static int drawable7f08029d = 2131231389;
        public static int drawable7f0802d1 = 2131231441;
        public static int drawable7f080210 = 2131231248;
        public static int drawable7f08026a = 2131231338;
        public static int drawable7f08029e = 2131231390;
        public static int drawable7f0802d2 = 2131231442;
        public static int drawable7f080211 = 2131231249;
        public static int drawable7f08026b = 2131231339;
        public static int drawable7f08029f = 2131231391;
        public static int drawable7f0802d3 = 2131231443;
        public static int drawable7f080212 = 2131231250;
        public static int drawable7f08026c = 2131231340;
        public static int drawable7f0802a0 = 2131231392;
        public static int drawable7f0802d4 = 2131231444;
        public static int drawable7f080213 = 2131231251;
        public static int drawable7f08026d = 2131231341;
        public static int drawable7f0802a1 = 2131231393;
        public static int drawable7f0802d5 = 2131231445;
        public static int drawable7f080214 = 2131231252;
        public static int drawable7f08026e = 2131231342;
        public static int drawable7f0802a2 = 2131231394;
        public static int drawable7f0802d6 = 2131231446;
        public static int drawable7f080215 = 2131231253;
        public static int drawable7f08026f = 2131231343;
        public static int drawable7f0802a3 = 2131231395;
        public static int drawable7f0802d7 = 2131231447;
        public static int drawable7f080216 = 2131231254;
        public static int drawable7f080270 = 2131231344;
        public static int drawable7f0802a4 = 2131231396;
        public static int drawable7f0802d8 = 2131231448;
        public static int drawable7f080217 = 2131231255;
        public static int drawable7f080271 = 2131231345;
        public static int drawable7f0802a5 = 2131231397;
        public static int drawable7f0802d9 = 2131231449;
        public static int drawable7f080218 = 2131231256;
        public static int drawable7f080272 = 2131231346;
        public static int drawable7f0802a6 = 2131231398;
        public static int drawable7f0802da = 2131231450;
        public static int drawable7f080219 = 2131231257;
        public static int drawable7f080273 = 2131231347;
        public static int drawable7f0802a7 = 2131231399;
        /**
         * The fourth column resumes at 0x7f08031a = 2131231514 and, after skipping 31b to 31d,
         * counts up to 0x7f080324 at the end of the class, one below drawable7f080325 declared
         * near the top.
         */
        public static int drawable7f08031a = 2131231514;
        public static int drawable7f08021a = 2131231258;
        public static int drawable7f080274 = 2131231348;
        public static int drawable7f0802a8 = 2131231400;
        public static int drawable7f08031e = 2131231518;
        public static int drawable7f08021b = 2131231259;
        public static int drawable7f080275 = 2131231349;
        public static int drawable7f0802a9 = 2131231401;
        public static int drawable7f08031f = 2131231519;
        public static int drawable7f08021c = 2131231260;
        public static int drawable7f080276 = 2131231350;
        public static int drawable7f0802aa = 2131231402;
        public static int drawable7f080320 = 2131231520;
        public static int drawable7f08021d = 2131231261;
        public static int drawable7f080277 = 2131231351;
        public static int drawable7f0802ab = 2131231403;
        public static int drawable7f080321 = 2131231521;
        public static int drawable7f08021e = 2131231262;
        public static int drawable7f080278 = 2131231352;
        public static int drawable7f0802ac = 2131231404;
        public static int drawable7f080322 = 2131231522;
        public static int drawable7f08021f = 2131231263;
        public static int drawable7f080279 = 2131231353;
        public static int drawable7f0802ad = 2131231405;
        public static int drawable7f080323 = 2131231523;
        /**
         * drawable7f080220 is the last line, and drawable7f080221, the next value up, is the first
         * line of the class, so the first run wraps around the whole listing.
         */
        public static int drawable7f080220 = 2131231264;
        public static int drawable7f08027a = 2131231354;
        public static int drawable7f0802ae = 2131231406;
        public static int drawable7f080324 = 2131231524;
    }

    /**
     * Apart from one outlier, the Id values cover every number from 2131428639 (0x7f0b051f) to
     * 2131428699 (0x7f0b055b) exactly once, though not in source order.
     */
    public static final class Id {
        /**
         * The class opens mid-range at 0x7f0b0539; the lower values 0x7f0b051f through 0x7f0b0538
         * appear further down.
         */
        public static int id7f0b0539 = 2131428665;
        public static int id7f0b053a = 2131428666;
        public static int id7f0b053b = 2131428667;
        public static int id7f0b053c = 2131428668;
        public static int id7f0b053d = 2131428669;
        public static int id7f0b053e = 2131428670;
        public static int id7f0b053f = 2131428671;
        public static int id7f0b0540 = 2131428672;
        public static int id7f0b0541 = 2131428673;
        public static int id7f0b0542 = 2131428674;
        public static int id7f0b0543 = 2131428675;
        public static int id7f0b0544 = 2131428676;
        public static int id7f0b0545 = 2131428677;
        public static int id7f0b0546 = 2131428678;
        public static int id7f0b0547 = 2131428679;
        public static int id7f0b0548 = 2131428680;
        public static int id7f0b0549 = 2131428681;
        public static int id7f0b054a = 2131428682;
        public static int id7f0b054b = 2131428683;
        public static int id7f0b054c = 2131428684;
        public static int id7f0b054d = 2131428685;
        public static int id7f0b054e = 2131428686;
        public static int id7f0b054f = 2131428687;
        public static int id7f0b0550 = 2131428688;
        public static int id7f0b0551 = 2131428689;
        public static int id7f0b0552 = 2131428690;
        /**
         * From here two runs alternate line by line, one counting up from 0x7f0b051f and the other
         * from 0x7f0b0553, until the second run ends at 0x7f0b055b.
         */
        public static int id7f0b051f = 2131428639;
        public static int id7f0b0553 = 2131428691;
        public static int id7f0b0520 = 2131428640;
        public static int id7f0b0554 = 2131428692;
        public static int id7f0b0521 = 2131428641;
        public static int id7f0b0555 = 2131428693;
        public static int id7f0b0522 = 2131428642;
        public static int id7f0b0556 = 2131428694;
        public static int id7f0b0523 = 2131428643;
        public static int id7f0b0557 = 2131428695;
        public static int id7f0b0524 = 2131428644;
        public static int id7f0b0558 = 2131428696;
        public static int id7f0b0525 = 2131428645;
        public static int id7f0b0559 = 2131428697;
        public static int id7f0b0526 = 2131428646;
        public static int id7f0b055a = 2131428698;
        public static int id7f0b0527 = 2131428647;
        public static int id7f0b055b = 2131428699;
        public static int id7f0b0528 = 2131428648;
        /**
         * The one Id outside the contiguous block: 0x7f0b090e is 2131429646, which is 947 above
         * the highest other Id value, 2131428699.
         */
        public static int id7f0b090e = 2131429646;
        public static int id7f0b0529 = 2131428649;
        public static int id7f0b052a = 2131428650;
        public static int id7f0b052b = 2131428651;
        public static int id7f0b052c = 2131428652;
        public static int id7f0b052d = 2131428653;
        public static int id7f0b052e = 2131428654;
        public static int id7f0b052f = 2131428655;
        public static int id7f0b0530 = 2131428656;
        public static int id7f0b0531 = 2131428657;
        public static int id7f0b0532 = 2131428658;
        public static int id7f0b0533 = 2131428659;
        public static int id7f0b0534 = 2131428660;
        public static int id7f0b0535 = 2131428661;
        public static int id7f0b0536 = 2131428662;
        public static int id7f0b0537 = 2131428663;
        public static int id7f0b0538 = 2131428664;
    }

    /**
     * Because this class is named Integer, the simple name Integer anywhere inside Resources2
     * refers to this class, not java.lang.Integer, so code added in this file must write
     * java.lang.Integer to reach the library type. The int field types are unaffected. The five
     * values run 2131492955 (0x7f0c005b) through 2131492959.
     */
    public static final class Integer {
        public static int integer7f0c005b = 2131492955;
        public static int integer7f0c005c = 2131492956;
        public static int integer7f0c005d = 2131492957;
        public static int integer7f0c005e = 2131492958;
        public static int integer7f0c005f = 2131492959;
    }

    public static final class Menu {
        /**
         * The two Menu values are consecutive, 2131558414 (0x7f0d000e) and 2131558415.
         */
        public static int menu7f0d000e = 2131558414;
        public static int menu7f0d000f = 2131558415;
    }

    /**
     * Declared after Menu because its block, 0x7f0e, is one above Menu's. It holds fifteen
     * consecutive values, 2131624221 (0x7f0e011d) through 2131624235 (0x7f0e012b).
     */
    public static final class Layout {
        public static int layout7f0e011d = 2131624221;
        public static int layout7f0e011e = 2131624222;
        public static int layout7f0e011f = 2131624223;
        public static int layout7f0e0120 = 2131624224;
        public static int layout7f0e0121 = 2131624225;
        public static int layout7f0e0122 = 2131624226;
        public static int layout7f0e0123 = 2131624227;
        public static int layout7f0e0124 = 2131624228;
        public static int layout7f0e0125 = 2131624229;
        public static int layout7f0e0126 = 2131624230;
        public static int layout7f0e0127 = 2131624231;
        public static int layout7f0e0128 = 2131624232;
        public static int layout7f0e0129 = 2131624233;
        public static int layout7f0e012a = 2131624234;
        public static int layout7f0e012b = 2131624235;
    }

    /**
     * Because this class is named String, the simple name String inside Resources2 resolves here
     * instead of to java.lang.String, so any text field or method signature added in this file
     * must write java.lang.String.
     */
    public static final class String {
        /**
         * The first nine lines, 0x7f130409 through 0x7f130411, are the top of a run that continues
         * further down from 0x7f1303f0.
         */
        public static int string7f130409 = 2131952649;
        public static int string7f13040a = 2131952650;
        public static int string7f13040b = 2131952651;
        public static int string7f13040c = 2131952652;
        public static int string7f13040d = 2131952653;
        public static int string7f13040e = 2131952654;
        public static int string7f13040f = 2131952655;
        public static int string7f130410 = 2131952656;
        public static int string7f130411 = 2131952657;
        /**
         * string7f1302cd = 2131952333 stands apart. The other 34 fields together cover 2131952624
         * (0x7f1303f0) through 2131952657 (0x7f130411) without a gap, with that run split so that
         * its top nine values are listed first.
         */
        public static int string7f1302cd = 2131952333;
        public static int string7f1303f0 = 2131952624;
        public static int string7f1303f1 = 2131952625;
        public static int string7f1303f2 = 2131952626;
        public static int string7f1303f3 = 2131952627;
        public static int string7f1303f4 = 2131952628;
        public static int string7f1303f5 = 2131952629;
        public static int string7f1303f6 = 2131952630;
        public static int string7f1303f7 = 2131952631;
        public static int string7f1303f8 = 2131952632;
        public static int string7f1303f9 = 2131952633;
        public static int string7f1303fa = 2131952634;
        public static int string7f1303fb = 2131952635;
        public static int string7f1303fc = 2131952636;
        public static int string7f1303fd = 2131952637;
        public static int string7f1303fe = 2131952638;
        public static int string7f1303ff = 2131952639;
        public static int string7f130400 = 2131952640;
        public static int string7f130401 = 2131952641;
        public static int string7f130402 = 2131952642;
        public static int string7f130403 = 2131952643;
        public static int string7f130404 = 2131952644;
        public static int string7f130405 = 2131952645;
        public static int string7f130406 = 2131952646;
        public static int string7f130407 = 2131952647;
        public static int string7f130408 = 2131952648;
    }

    /**
     * Style values form four separate runs: 0x7f1402e9 to 0x7f1402f1 (2132017897 to 2132017905),
     * then 0x7f1403fa and 0x7f1403fb, then 0x7f140378 to 0x7f14037b, then 0x7f1405e8 and
     * 0x7f1405e9.
     */
    public static final class Style {
        public static int style7f1402e9 = 2132017897;
        public static int style7f1402ea = 2132017898;
        public static int style7f1402eb = 2132017899;
        public static int style7f1402ec = 2132017900;
        public static int style7f1402ed = 2132017901;
        public static int style7f1402ee = 2132017902;
        public static int style7f1402ef = 2132017903;
        public static int style7f1402f0 = 2132017904;
        public static int style7f1402f1 = 2132017905;
        public static int style7f1403fa = 2132018170;
        public static int style7f1403fb = 2132018171;
        public static int style7f140378 = 2132018040;
        public static int style7f140379 = 2132018041;
        /**
         * Listed before style7f14037a even though its value, 2132018043, is one higher; the order
         * of the lines has no effect because each value is its own literal.
         */
        public static int style7f14037b = 2132018043;
        public static int style7f14037a = 2132018042;
        /**
         * The highest Style values, 2132018664 and 2132018665 (0x7f1405e8 and 0x7f1405e9).
         */
        public static int style7f1405e8 = 2132018664;
        public static int style7f1405e9 = 2132018665;
    }

    /**
     * Unlike the other groups, holds one array of values plus five small ints, none of which
     * follow the name-to-hex pattern.
     */
    public static final class Styleable {
        /**
         * 16843071 and 16843072 fall outside every block used in this class. The last three
         * entries equal attr7f04028f, attr7f040290 and attr7f040487, written as literals, so
         * changing those Attr fields leaves this array unchanged. Any class can replace this
         * reference or its elements, and all readers share the one array.
         */
        public static int[] attributeIds = {16843071, 16843072, 2130969231, 2130969232, 2130969735};
        /**
         * No initializer, so Java gives it the default 0, the position of the first attributeIds
         * entry, 16843071.
         */
        public static int valueZero;
        /**
         * valueOne through valueFour hold 1 to 4, the remaining positions of the five-element
         * attributeIds. For example, attributeIds[valueOne] is 16843072 and
         * attributeIds[valueFour] is 2130969735, the same value as Attr.attr7f040487.
         */
        public static int valueOne = 1;
        public static int valueTwo = 2;
        public static int valueThree = 3;
        public static int valueFour = 4;
    }
}
