/*
 * Holds integer resource identifiers as static int fields in nested classes, one class per
 * resource kind, and holds static int arrays as well in Styleable. The attr, bool, color,
 * drawable, id, layout, menu, plurals, string and style groups are flat lists of IDs; within each
 * group every value shares its first two bytes, such as 0x7f04 for every attr value. Styleable
 * links the groups: its arrays list IDs, many equal to attr fields, and its plain int fields are
 * positions into those arrays. Nothing is computed, so correctness rests entirely on the literals
 * staying consistent across groups.
 */
package app.resources;

/**
 *
 * 这个类包含资源id
 *
 * This class holds the resource IDs.
 *
 */
public final class ResourceIds extends Object
{

	/** Attribute 资源id集合 */
	public static final class attr
	{
		/**
		 * attr_A sorts first by name but holds the largest value in the group, so uppercase names
		 * here continue after attr_z in value order rather than coming before attr_a. It is also
		 * the last entry of Styleable.styleable_A.
		 */
		public static int attr_A = 0x7f040727;
		/**
		 * The lowercase fields ascend in value from attr_a to attr_z, with gaps; attr_f is
		 * 0x7f0402db and attr_g is 0x7f0402dd, so 0x7f0402dc has no field. attr_a is the fourth
		 * entry of Styleable.styleable_a.
		 */
		public static int attr_a = 0x7f04003a;
		public static int attr_b = 0x7f0400bd;
		public static int attr_c = 0x7f040132;
		public static int attr_d = 0x7f040185;
		public static int attr_e = 0x7f0401ca;
		public static int attr_f = 0x7f0402db;
		public static int attr_g = 0x7f0402dd;
		public static int attr_h = 0x7f0402de;
		/**
		 * attr_g through attr_l all appear, in the same order, inside Styleable.styleable_r.
		 */
		public static int attr_i = 0x7f0402e0;
		public static int attr_j = 0x7f0402e1;
		public static int attr_k = 0x7f0402e2;
		public static int attr_l = 0x7f0402e3;
		public static int attr_m = 0x7f0402e5;
		public static int attr_n = 0x7f0402e6;
		public static int attr_o = 0x7f0402e7;
		public static int attr_p = 0x7f04035f;
		public static int attr_q = 0x7f040360;
		/**
		 * attr_r and attr_z together make up Styleable.styleable_g, and attr_s through attr_x
		 * follow the first entry of Styleable.styleable_j.
		 */
		public static int attr_r = 0x7f0403af;
		public static int attr_s = 0x7f0403be;
		public static int attr_t = 0x7f0403bf;
		public static int attr_u = 0x7f0403c0;
		public static int attr_v = 0x7f0403f1;
		public static int attr_w = 0x7f0403fb;
		public static int attr_x = 0x7f0403fc;
		public static int attr_y = 0x7f04058d;
		public static int attr_z = 0x7f040627;
	}


	/**  Boolean value for bool资源id集合 */
	public static final class bool
	{
		/**
		 * bool_a through bool_k are consecutive values, then the run breaks before bool_l; no
		 * Styleable array contains any bool value.
		 */
		public static int bool_a = 0x7f060063;
		public static int bool_b = 0x7f060064;
		public static int bool_c = 0x7f060065;
		public static int bool_d = 0x7f060066;
		public static int bool_e = 0x7f060067;
		public static int bool_f = 0x7f060068;
		public static int bool_g = 0x7f060069;
		public static int bool_h = 0x7f06006a;
		public static int bool_i = 0x7f06006b;
		public static int bool_j = 0x7f06006c;
		public static int bool_k = 0x7f06006d;
		public static int bool_l = 0x7f06044b;
		public static int bool_m = 0x7f06044c;
		public static int bool_n = 0x7f060470;
		public static int bool_o = 0x7f060472;
	}


	/**  Color值type资源id集合 */
	public static final class color
	{
		/**
		 * Two consecutive runs, color_a to color_g and color_h to color_v; the jump between
		 * color_g and color_h means name order alone does not tell which values are adjacent.
		 */
		public static int color_a = 0x7f070080;
		public static int color_b = 0x7f070081;
		public static int color_c = 0x7f070082;
		public static int color_d = 0x7f070083;
		public static int color_e = 0x7f070084;
		public static int color_f = 0x7f070085;
		public static int color_g = 0x7f070086;
		public static int color_h = 0x7f07058e;
		public static int color_i = 0x7f07058f;
		public static int color_j = 0x7f070590;
		public static int color_k = 0x7f070591;
		public static int color_l = 0x7f070592;
		public static int color_m = 0x7f070593;
		public static int color_n = 0x7f070594;
		public static int color_o = 0x7f070595;
		public static int color_p = 0x7f070596;
		public static int color_q = 0x7f070597;
		public static int color_r = 0x7f070598;
		public static int color_s = 0x7f070599;
		public static int color_t = 0x7f07059a;
		public static int color_u = 0x7f07059b;
		public static int color_v = 0x7f07059c;
	}


	/**  resource type  drawable 的资源id */
	public static final class drawable
	{
		/**
		 * As in attr, drawable_A to drawable_G continue in value after drawable_z rather than
		 * preceding drawable_a. Between drawable_C and drawable_D the value 0x7f0803ce is skipped.
		 */
		public static int drawable_A = 0x7f0803cb;
		public static int drawable_B = 0x7f0803cc;
		public static int drawable_C = 0x7f0803cd;
		public static int drawable_D = 0x7f0803cf;
		public static int drawable_E = 0x7f0803d0;
		public static int drawable_F = 0x7f0803d1;
		public static int drawable_G = 0x7f0803d2;
		public static int drawable_a = 0x7f080129;
		public static int drawable_b = 0x7f08012a;
		public static int drawable_c = 0x7f08012b;
		public static int drawable_d = 0x7f08012c;
		public static int drawable_e = 0x7f08012d;
		public static int drawable_f = 0x7f08012e;
		public static int drawable_g = 0x7f08012f;
		public static int drawable_h = 0x7f080130;
		public static int drawable_i = 0x7f080131;
		public static int drawable_j = 0x7f080132;
		public static int drawable_k = 0x7f080133;
		public static int drawable_l = 0x7f080134;
		public static int drawable_m = 0x7f080135;
		public static int drawable_n = 0x7f080136;
		public static int drawable_o = 0x7f080137;
		public static int drawable_p = 0x7f080138;
		public static int drawable_q = 0x7f080139;
		public static int drawable_r = 0x7f08013a;
		public static int drawable_s = 0x7f08013b;
		public static int drawable_t = 0x7f0801a7;
		public static int drawable_u = 0x7f0801a8;
		public static int drawable_v = 0x7f0803c6;
		public static int drawable_w = 0x7f0803c7;
		public static int drawable_x = 0x7f0803c8;
		public static int drawable_y = 0x7f0803c9;
		public static int drawable_z = 0x7f0803ca;
	}


	/**  Id  **/
	public static final class id
	{
		/**
		 * Fields are declared in name order, which interleaves two value ranges: single-letter
		 * names form a consecutive run from id_a (0x7f0b0015) through id_z and on through id_G
		 * (0x7f0b0035), while names ending in 0 hold much higher, scattered values, so id_a and
		 * id_a0 differ by 0x3cf.
		 */
		public static int id_A = 0x7f0b002f;
		public static int id_A0 = 0x7f0b071e;
		public static int id_B = 0x7f0b0030;
		public static int id_B0 = 0x7f0b071f;
		public static int id_C = 0x7f0b0031;
		public static int id_C0 = 0x7f0b072c;
		public static int id_D = 0x7f0b0032;
		public static int id_D0 = 0x7f0b0915;
		public static int id_E = 0x7f0b0033;
		public static int id_F = 0x7f0b0034;
		public static int id_G = 0x7f0b0035;
		public static int id_H = 0x7f0b0042;
		public static int id_I = 0x7f0b0044;
		public static int id_J = 0x7f0b0048;
		public static int id_K = 0x7f0b004e;
		public static int id_L = 0x7f0b004f;
		public static int id_M = 0x7f0b006b;
		public static int id_N = 0x7f0b006c;
		public static int id_O = 0x7f0b0081;
		public static int id_P = 0x7f0b0083;
		public static int id_Q = 0x7f0b00ad;
		public static int id_R = 0x7f0b00b0;
		public static int id_S = 0x7f0b01a3;
		public static int id_T = 0x7f0b01ed;
		public static int id_U = 0x7f0b020c;
		public static int id_V = 0x7f0b026a;
		public static int id_W = 0x7f0b02dc;
		public static int id_X = 0x7f0b0334;
		public static int id_Y = 0x7f0b0336;
		public static int id_Z = 0x7f0b0337;
		public static int id_a = 0x7f0b0015;
		public static int id_a0 = 0x7f0b03e4;
		public static int id_b = 0x7f0b0016;
		public static int id_b0 = 0x7f0b03ee;
		public static int id_c = 0x7f0b0017;
		public static int id_c0 = 0x7f0b0490;
		public static int id_d = 0x7f0b0018;
		public static int id_d0 = 0x7f0b0494;
		public static int id_e = 0x7f0b0019;
		public static int id_e0 = 0x7f0b0495;
		public static int id_f = 0x7f0b001a;
		public static int id_f0 = 0x7f0b0496;
		public static int id_g = 0x7f0b001b;
		public static int id_g0 = 0x7f0b0589;
		public static int id_h = 0x7f0b001c;
		public static int id_h0 = 0x7f0b058a;
		public static int id_i = 0x7f0b001d;
		public static int id_i0 = 0x7f0b058c;
		public static int id_j = 0x7f0b001e;
		public static int id_j0 = 0x7f0b058d;
		public static int id_k = 0x7f0b001f;
		public static int id_k0 = 0x7f0b058e;
		public static int id_l = 0x7f0b0020;
		public static int id_l0 = 0x7f0b0624;
		public static int id_m = 0x7f0b0021;
		public static int id_m0 = 0x7f0b0627;
		public static int id_n = 0x7f0b0022;
		public static int id_n0 = 0x7f0b0628;
		public static int id_o = 0x7f0b0023;
		public static int id_o0 = 0x7f0b0692;
		public static int id_p = 0x7f0b0024;
		public static int id_p0 = 0x7f0b0693;
		public static int id_q = 0x7f0b0025;
		public static int id_q0 = 0x7f0b06b8;
		public static int id_r = 0x7f0b0026;
		public static int id_r0 = 0x7f0b06b9;
		public static int id_s = 0x7f0b0027;
		public static int id_s0 = 0x7f0b06ba;
		public static int id_t = 0x7f0b0028;
		public static int id_t0 = 0x7f0b06bb;
		public static int id_u = 0x7f0b0029;
		public static int id_u0 = 0x7f0b06c0;
		public static int id_v = 0x7f0b002a;
		public static int id_v0 = 0x7f0b06c3;
		public static int id_w = 0x7f0b002b;
		public static int id_w0 = 0x7f0b06c4;
		public static int id_x = 0x7f0b002c;
		public static int id_x0 = 0x7f0b06c5;
		public static int id_y = 0x7f0b002d;
		public static int id_y0 = 0x7f0b06c7;
		public static int id_z = 0x7f0b002e;
		public static int id_z0 = 0x7f0b06cb;
	}



	/**
	 *  Layout 类型的 资源id
	 */
	public static final class layout
	{
		public static int layout_a = 0x7f0c0010;
		public static int layout_b = 0x7f0c007a;
	}


	/**
	 *  Menu类型的资源id
	 */
	public static final class menu
	{
		public static int menu_a = 0x7f0e004c;
		public static int menu_b = 0x7f0e014c;
		public static int menu_c = 0x7f0e014d;
		public static int menu_d = 0x7f0e0154;
		public static int menu_e = 0x7f0e0155;
		public static int menu_f = 0x7f0e0159;
		public static int menu_g = 0x7f0e015a;
	}



	/**
	 *  Plurals类型的资源id
	 */
	public static final class plurals
	{
		public static int plurals_a = 0x7f120003;
	}



	/**
	 *  String 类型的资源id
	 */
	public static final class string
	{
		/**
		 * string_a stands alone at the start of the range, string_b to string_s are consecutive,
		 * and string_t lies far above them.
		 */
		public static int string_a = 0x7f130000;
		public static int string_b = 0x7f130156;
		public static int string_c = 0x7f130157;
		public static int string_d = 0x7f130158;
		public static int string_e = 0x7f130159;
		public static int string_f = 0x7f13015a;
		public static int string_g = 0x7f13015b;
		public static int string_h = 0x7f13015c;
		public static int string_i = 0x7f13015d;
		public static int string_j = 0x7f13015e;
		public static int string_k = 0x7f13015f;
		public static int string_l = 0x7f130160;
		public static int string_m = 0x7f130161;
		public static int string_n = 0x7f130162;
		public static int string_o = 0x7f130163;
		public static int string_p = 0x7f130164;
		public static int string_q = 0x7f130165;
		public static int string_r = 0x7f130166;
		public static int string_s = 0x7f130167;
		public static int string_t = 0x7f13066f;
	}



	/**
	 *  Style 类型的资源id
	 */
	public static final class style
	{
		public static int style_a = 0x7f140269;
		public static int style_b = 0x7f14026a;
		public static int style_c = 0x7f14026c;
		public static int style_d = 0x7f14026f;
		public static int style_e = 0x7f140271;
		public static int style_f = 0x7f140445;
		public static int style_g = 0x7f140446;
		public static int style_h = 0x7f1405ea;
	}



	/**
	 * Styleable 类型的资源id
	 */
	public static final class Styleable {
		/**
		 * The Styleable int fields are positions, not IDs, and each group belongs to the array
		 * whose name precedes the group alphabetically. styleable_B through styleable_K count 0 to
		 * 9, covering the ten entries of styleable_A, so styleable_A[styleable_K] is 0x7f040727,
		 * the value of attr_A.
		 */
		public static int styleable_B = 0;

		public static int styleable_C = 1;

		public static int styleable_D = 2;

		public static int styleable_E = 3;

		public static int styleable_F = 4;

		public static int styleable_G = 5;

		public static int styleable_H = 6;

		public static int styleable_I = 7;

		public static int styleable_J = 8;

		public static int styleable_K = 9;

		/**
		 * styleable_M through styleable_X count 0 to 11, one per entry of the twelve-entry
		 * styleable_L.
		 */
		public static int styleable_M = 0;

		public static int styleable_N = 1;

		public static int styleable_O = 2;

		public static int styleable_P = 3;

		public static int styleable_Q = 4;

		public static int styleable_R = 5;

		public static int styleable_S = 6;

		public static int styleable_T = 7;

		public static int styleable_U = 8;

		public static int styleable_V = 9;

		public static int styleable_W = 10;

		public static int styleable_X = 11;

		/**
		 * styleable_Z and styleable_a0 are 0 and 1, the two positions of styleable_Y.
		 */
		public static int styleable_Z = 0;

		public static int styleable_a0 = 1;

		/**
		 * styleable_b through styleable_f index the five entries of styleable_a; for example
		 * styleable_a[styleable_e] is styleable_a[3], which is 0x7f04003a, the value of attr_a.
		 */
		public static int styleable_b = 0;

		public static int styleable_c = 1;

		/**
		 * styleable_c0, styleable_d0 and styleable_e0 index styleable_b0 and are interleaved by
		 * name with the styleable_a group; styleable_b0[styleable_d0] is styleable_b0[1], equal to
		 * attr_p.
		 */
		public static int styleable_c0 = 0;

		public static int styleable_d = 2;

		public static int styleable_d0 = 1;

		public static int styleable_e = 3;

		public static int styleable_e0 = 2;

		public static int styleable_f = 4;

		/**
		 * styleable_g0 to styleable_i0 index the three entries of styleable_f0.
		 */
		public static int styleable_g0 = 0;

		/**
		 * styleable_h and styleable_i index styleable_g, so styleable_g[styleable_i] equals
		 * attr_z.
		 */
		public static int styleable_h = 0;

		public static int styleable_h0 = 1;

		public static int styleable_i = 1;

		public static int styleable_i0 = 2;

		/**
		 * styleable_k through styleable_q index the seven entries of styleable_j;
		 * styleable_j[styleable_m] is styleable_j[2], which is 0x7f0403bf, the value of attr_t.
		 */
		public static int styleable_k = 0;

		public static int styleable_l = 1;

		public static int styleable_m = 2;

		public static int styleable_n = 3;

		public static int styleable_o = 4;

		public static int styleable_p = 5;

		public static int styleable_q = 6;

		/**
		 * styleable_s through styleable_z index the eight entries of styleable_r.
		 */
		public static int styleable_s = 0;

		public static int styleable_t = 1;

		public static int styleable_u = 2;

		public static int styleable_v = 3;

		public static int styleable_w = 4;

		public static int styleable_x = 5;

		public static int styleable_y = 6;

		public static int styleable_z = 7;

		/**
		 * Every array lists its entries in ascending numeric order. Inserting an entry shifts all
		 * later positions, so the matching index fields must be renumbered at the same time. Here
		 * 0x7f04003a is attr_a, while 0x7f0403b0 and the 0x0101 values match no field of this
		 * class.
		 */
		public static int[] styleable_a = {
			0x010101a5, 0x0101031f, 0x01010647, 0x7f04003a,
			0x7f0403b0
		};

		/**
		 * Both entries equal attr fields, attr_r and attr_z, in that order.
		 */
		public static int[] styleable_g = {
			0x7f0403af, 0x7f040627
		};

		/**
		 * After the single 0x0101 entry come attr_s through attr_x exactly, so the positions 1 to
		 * 6 correspond to those fields.
		 */
		public static int[] styleable_j = {
			0x010100b3, 0x7f0403be, 0x7f0403bf, 0x7f0403c0,
			0x7f0403f1, 0x7f0403fb, 0x7f0403fc
		};

		/**
		 * Holds attr_g through attr_l plus 0x7f0402df and 0x7f0402e4, which no attr field holds.
		 */
		public static int[] styleable_r = {
			0x7f0402dd, 0x7f0402de, 0x7f0402df, 0x7f0402e0,
			0x7f0402e1, 0x7f0402e2, 0x7f0402e3, 0x7f0402e4
		};

		/**
		 * The five 0x0101 entries come first; the rest are attr_f, attr_m, attr_n, attr_o and
		 * attr_A, kept ascending by value.
		 */
		public static int[] styleable_A = {
			0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
			0x01010570, 0x7f0402db, 0x7f0402e5, 0x7f0402e6,
			0x7f0402e7, 0x7f040727
		};

		/**
		 * Contains no 0x7f entries, so none of its twelve positions corresponds to a field of this
		 * class.
		 */
		public static int[] styleable_L = {
			0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
			0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
			0x01010510, 0x01010511, 0x01010512, 0x01010513
		};

		/**
		 * Its first entry, 0x010101a5, is also the first entry of styleable_a.
		 */
		public static int[] styleable_Y = {
			0x010101a5, 0x01010514
		};

		/**
		 * Equal to attr_c, attr_p and attr_q in that order.
		 */
		public static int[] styleable_b0 = {
			0x7f040132, 0x7f04035f, 0x7f040360
		};

		/**
		 * Equal to attr_b, attr_d and attr_y in that order.
		 */
		public static int[] styleable_f0 = {
			0x7f0400bd, 0x7f040185, 0x7f04058d
		};

	}
}
