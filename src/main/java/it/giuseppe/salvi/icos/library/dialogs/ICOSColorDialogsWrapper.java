/*
 * Shows two kinds of Android dialogs and toasts. The outer class shows a grid of color cells in an
 * AlertDialog and returns the picked color as an ARGB int. Initialize must run first. ColorPicker
 * then builds the dialog around a GridView, and the grid's click handler stores the chosen cell's
 * color in a static field and dismisses the dialog. The method returns that field once
 * Msgbox.msgbox hands control back. The nested InfoDetails class collects settings through its
 * setters, turns them into a scrolling text dialog in ShowInfo, and also builds toasts with an
 * optional icon before the text.
 */
package it.giuseppe.salvi.icos.library.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/**
 * Each instance keeps its own title, button text and Initialize state, but the adapter and the
 * result field are static. Every picker in the process therefore shares them.
 */
@BA.ShortName("B4AColorPicker")
public class ICOSColorDialogsWrapper {
	/**
	 * Only Initialize sets this flag. ColorPicker refuses to run while it is false.
	 */
	private boolean isInitialized = false;
	/**
	 * Replaced on each ColorPicker call. The click handler reads the picked color from this
	 * adapter's mColorInt array by grid position.
	 */
	private static ICOSColorAdapterWrapper imageColorAdapter;
	/**
	 * Stored by Initialize. ColorPicker takes its context from its own BA argument instead, so
	 * this field is not read in the outer class.
	 */
	private BA ICOS_BA;
	/**
	 * Holds the lower-cased EventName given to Initialize.
	 */
	private String eventName;
	/**
	 * This is static, so every picker object shares one last-picked color. Each ColorPicker call
	 * clears it to 0 before showing, so a dialog that closes without a pick returns 0.
	 */
	private static int mColor;
	/**
	 * Set once by the constructor through the private setColors and never replaced, so getColors
	 * does not return null.
	 */
	private Colors colors;
	/**
	 * A null or empty value means the dialog gets no button.
	 */
	private CharSequence titleButton;
	/**
	 * A null or empty value leaves the dialog without a title.
	 */
	private CharSequence title;

	/**
	 * Named color constants for callers, reached through getColors. ColorPicker does not read this
	 * table; it takes the grid colors from the adapter's mColorInt.
	 */
	public static class Colors {

		/**
		 * Each value is a packed ARGB int, and every one in this table is negative, so its alpha
		 * byte is 0x80 or above. For example, White = -1 is 0xFFFFFFFF, the same as Color.WHITE.
		 * Some names share a value (Lime and Green1, Snow and GhostWhite, SpringGreen1 and
		 * SpringGreen2), so a value cannot be mapped back to a single name.
		 */
		public static final int AliceBlue = -1049601;
		public static final int AntiqueWhite = -5162;
		public static final int Aqua = -16711938;
		public static final int AquaMarine = -8650794;
		public static final int Azure = -1048577;
		public static final int Beige = -526370;
		public static final int Bisque = -7226;
		public static final int Black = -16777216;
		public static final int BlanchedAlmod = -5170;
		public static final int Blue = -16776961;
		public static final int Brown = -5953495;
		public static final int BurlyWood = -2181500;
		public static final int CadetBlue = -10838372;
		public static final int CadetBlue1 = -8929337;
		public static final int CadetBlue2 = -11765634;
		public static final int Chartreuse = -8651008;
		public static final int Chartreuse1 = -7668969;
		public static final int Chartreuse2 = -8394729;
		public static final int Chartreuse3 = -9649129;
		public static final int Chartreuse4 = -12354537;
		public static final int Chocolate = -3646953;
		public static final int Chocolate1 = -2725608;
		public static final int Coral = -33454;
		public static final int Coral1 = -563903;
		public static final int Coral2 = -1746116;
		public static final int Coral3 = -3978708;
		public static final int CornFlowerBlue = -15393907;
		public static final int CornFlowerBlue1 = -10250513;
		public static final int CornSilk = -1058;
		public static final int Crimson = -2223047;
		public static final int Cyan = -16711681;
		public static final int Cyan1 = -11010305;
		public static final int Cyan2 = -11473940;
		public static final int Cyan3 = -12138553;
		public static final int Cyan4 = -13599362;
		public static final int DarkBlue = -16777076;
		public static final int DarkCyan = -16741748;
		public static final int DarkGoldenRod = -5277673;
		public static final int DarkGoldenRod1 = -4880888;
		public static final int DarkGoldenRod2 = -282345;
		public static final int DarkGoldenRod3 = -1531113;
		public static final int DarkGoldenRod4 = -3831529;
		public static final int DarkGoldenRod5 = -8433129;
		public static final int DarkGray = -5395795;
		public static final int DarkGreen = -16751360;
		public static final int DarkGreen1 = -14335721;
		public static final int DarkOliveGreen = -11376343;
		public static final int DarkOliveGreen1 = -3343523;
		public static final int DarkOliveGreen2 = -4396716;
		public static final int DarkOliveGreen3 = -6240956;
		public static final int DarkOliveGreen4 = -10060762;
		public static final int DarkOrange = -30208;
		public static final int DarkOrange1 = -491497;
		public static final int DarkOrange2 = -495081;
		public static final int DarkOrange3 = -1743081;
		public static final int DarkOrange4 = -8507113;
		public static final int DarkOrange5 = -3975657;
		public static final int DarkOrchid = -8578178;
		public static final int DarkOrchid1 = -5225985;
		public static final int DarkOrchid2 = -6145044;
		public static final int DarkOrchid3 = -7654969;
		public static final int DarkOrchid4 = -11068546;
		public static final int DarkRed = -7602176;
		public static final int DarkSalmon = -1995925;
		public static final int DarkSalmon1 = -1075589;
		public static final int DarkSeaGreen = -7554420;
		public static final int DarkSeaGreen1 = -7621759;
		public static final int DarkSeaGreen2 = -3932744;
		public static final int DarkSeaGreen3 = -4855126;
		public static final int DarkSeaGreen4 = -6699378;
		public static final int DarkSeaGreen5 = -10388392;
		public static final int DarkSlateBlue = -13944746;
		public static final int DarkSlateGray = -14337988;
		public static final int DarkSlateGray1 = -14070454;
		public static final int DarkSlateGray2 = -6619393;
		public static final int DarkSlateGray3 = -7410708;
		public static final int DarkSlateGray4 = -8861753;
		public static final int DarkSlateGray5 = -11764354;
		public static final int DarkTurquoise = -16724010;
		public static final int DarkTurquoise1 = -12870500;
		public static final int DarkViolet = -8114738;
		public static final int DeepPink = -60268;
		public static final int DeepPink1 = -710521;
		public static final int DeepPink2 = -1824644;
		public static final int DeepPink3 = -4119961;
		public static final int DeepPink4 = -8583873;
		public static final int DeepSkyBlue = -16728321;
		public static final int DeepSkyBlue1 = -12862977;
		public static final int DeepSkyBlue2 = -13062932;
		public static final int DeepSkyBlue3 = -13594425;
		public static final int DeepSkyBlue4 = -14329730;
		public static final int DimGray = -9737877;
		public static final int DimGray1 = -12173759;
		public static final int DodgerBlue = -15365633;
		public static final int DodgerBlue2 = -15368724;
		public static final int DodgerBlue3 = -15373881;
		public static final int DodgerBlue4 = -15167745;
		public static final int DodgerBlue5 = -15384962;
		public static final int FireBrick = -4906975;
		public static final int FireBrick1 = -8387305;
		public static final int FireBrick2 = -645097;
		public static final int FireBrick3 = -1826281;
		public static final int FireBrick4 = -4121833;
		public static final int FloralWhite = -1041;
		public static final int ForestGreen = -14579167;
		public static final int ForestGreen1 = -11627944;
		public static final int GainSboro = -2171938;
		public static final int GhostWhite = -1025;
		public static final int Gold = -2842601;
		public static final int Gold1 = -143337;
		public static final int Gold2 = -1392361;
		public static final int Gold3 = -3693801;
		public static final int Gold4 = -8362729;
		public static final int GoldenRod = -2185695;
		public static final int GoldenRod1 = -1189260;
		public static final int GoldenRod2 = -280297;
		public static final int GoldenRod3 = -1463529;
		public static final int GoldenRod4 = -3764713;
		public static final int GoldenRod5 = -8366057;
		public static final int Gray = -8093052;
		public static final int Gray1 = -9212050;
		public static final int Gray10 = -12897999;
		public static final int Gray11 = -12700363;
		public static final int Gray12 = -12502983;
		public static final int Gray13 = -12502980;
		public static final int Gray14 = -12173761;
		public static final int Gray15 = -11910332;
		public static final int Gray16 = -11778490;
		public static final int Gray17 = -11646904;
		public static final int Gray18 = -11515317;
		public static final int Gray19 = -11252145;
		public static final int Gray2 = -15399657;
		public static final int Gray20 = -11120559;
		public static final int Gray21 = -10922924;
		public static final int Gray22 = -10725288;
		public static final int Gray23 = -10528167;
		public static final int Gray24 = -10330787;
		public static final int Gray25 = -10198944;
		public static final int Gray26 = -10067102;
		public static final int Gray27 = -9869979;
		public static final int Gray28 = -9606808;
		public static final int Gray29 = -9541013;
		public static final int Gray3 = -14351081;
		public static final int Gray30 = -9277843;
		public static final int Gray31 = -9146000;
		public static final int Gray4 = -13952233;
		public static final int Gray5 = -13622761;
		public static final int Gray6 = -13622746;
		public static final int Gray7 = -13359066;
		public static final int Gray8 = -13359060;
		public static final int Gray9 = -13095636;
		public static final int Green = -16743936;
		public static final int Green1 = -16711936;
		public static final int Green2 = -10487017;
		public static final int Green3 = -10885097;
		public static final int Green4 = -11746281;
		public static final int Green5 = -13337577;
		public static final int GreenYellow = -5374167;
		public static final int GreenYellow1 = -5113065;
		public static final int Honeydew = -1048593;
		public static final int HotPink = -38475;
		public static final int HotPink1 = -630613;
		public static final int HotPink2 = -629333;
		public static final int HotPink3 = -1810787;
		public static final int HotPink4 = -4042109;
		public static final int HotPink5 = -8576430;
		public static final int IndianRed = -3318692;
		public static final int IndianRed1 = -565927;
		public static final int IndianRed2 = -1747887;
		public static final int IndianRed3 = -4045247;
		public static final int IndianRed4 = -8510953;
		public static final int Ivory = -17;
		public static final int Khaki = -5396114;
		public static final int Khaki1 = -3200;
		public static final int Khaki2 = -1187211;
		public static final int Khaki3 = -3555742;
		public static final int Khaki4 = -8226759;
		public static final int Lavender = -1841926;
		public static final int LavenderBlush = -4105;
		public static final int LavenderBlush1 = -135436;
		public static final int LavenderBlush2 = -1319454;
		public static final int LavenderBlush3 = -3621954;
		public static final int LavenderBlush4 = -8292743;
		public static final int LawnGreen = -7866601;
		public static final int LawnGreen1 = -8652288;
		public static final int LemonChiffon = -1850;
		public static final int LemonChiffon2 = -1251914;
		public static final int LemonChiffon3 = -3554663;
		public static final int LemonChiffon4 = -8225952;
		public static final int LightBlue = -5384217;
		public static final int LightBlue1 = -5382145;
		public static final int LightBlue2 = -4329985;
		public static final int LightBlue3 = -5251860;
		public static final int LightBlue4 = -6964793;
		public static final int LightBlue5 = -10586498;
		public static final int LightCoral = -1080700;
		public static final int LightCoral1 = -1608591;
		public static final int LightCyan = -2162689;
		public static final int LightCyan1 = -2031617;
		public static final int LightCyan2 = -3150612;
		public static final int LightCyan3 = -5257273;
		public static final int LightCyan4 = -9339523;
		public static final int LightGolden2 = -1255822;
		public static final int LightGoldenrod = -1255310;
		public static final int LightGoldenrod1 = -6020;
		public static final int LightGoldenrod3 = -3623584;
		public static final int LightGoldenrod4 = -8293575;
		public static final int LightGoldenrodYellow = -329524;
		public static final int LightGray = -2698282;
		public static final int LightGreen = -7540852;
		public static final int LightPink = -18746;
		public static final int LightPink1 = -348230;
		public static final int LightPink2 = -415824;
		public static final int LightPink3 = -1599069;
		public static final int LightPink4 = -3898999;
		public static final int LightPink5 = -8434094;
		public static final int LightSalmon = -24965;
		public static final int LightSalmon1 = -420245;
		public static final int LightSalmon2 = -1602975;
		public static final int LightSalmon3 = -3902383;
		public static final int LightSalmon4 = -8436180;
		public static final int LightSeaGreen = -12670561;
		public static final int LightSeaGreen1 = -14568787;
		public static final int LightSkyBlue = -8205574;
		public static final int LightSkyBlue2 = -6238228;
		public static final int LightSkyBlue3 = -7884857;
		public static final int LightSkyBlue4 = -11113090;
		public static final int LightSlateBlue = -9213185;
		public static final int LightSlateGray = -9206116;
		public static final int LightSlateGray1 = -9602163;
		public static final int LightSteelBlue = -9269298;
		public static final int LightSteelBlue1 = -3744001;
		public static final int LightSteelBlue2 = -4731156;
		public static final int LightSteelBlue4 = -10195586;
		public static final int LightSteelBlue5 = -5389346;
		public static final int Lime = -16711936;
		public static final int LimeGreen = -13512911;
		public static final int LimeGreen1 = -12475625;
		public static final int Linen = -4121;
		public static final int Magenta = -65281;
		public static final int Magenta1 = -773121;
		public static final int Magenta2 = -1951508;
		public static final int Magenta3 = -4181561;
		public static final int Maroon = -8321727;
		public static final int Maroon1 = -8126464;
		public static final int Maroon2 = -707158;
		public static final int Maroon3 = -1887843;
		public static final int Maroon4 = -4119933;
		public static final int Maroon5 = -8583854;
		public static final int MediumAquaMarine = -13334655;
		public static final int MediumAquaMarine1 = -10235987;
		public static final int MediumBlue = -16777010;
		public static final int MediumForestGreen = -13340107;
		public static final int MediumOrchid = -5224267;
		public static final int MediumOrchid1 = -2858241;
		public static final int MediumOrchid2 = -3908884;
		public static final int MediumOrchid3 = -5813561;
		public static final int MediumOrchid4 = -9820034;
		public static final int MediumPurple = -8099881;
		public static final int MediumPurple1 = -6390785;
		public static final int MediumPurple2 = -7245076;
		public static final int MediumPurple3 = -8757817;
		public static final int MediumPurple4 = -11650946;
		public static final int MediumSeaGreen = -12995981;
		public static final int MediumSeaGreen1 = -13605036;
		public static final int MediumSlateBlue = -10593664;
		public static final int MediumSpringGreen = -16712804;
		public static final int MediumSpringGreen1 = -13336553;
		public static final int MediumTurquoise = -11873330;
		public static final int MediumTurquoise1 = -12006195;
		public static final int MediumVioletRed = -3795836;
		public static final int MediumVioletRed1 = -3530133;
		public static final int MidnightBlue = -15393964;
		public static final int MintCream = -524289;
		public static final int MistyRose = -7193;
		public static final int NavajoWhite = -8275;
		public static final int Navy = -16777084;
		public static final int OldLace = -2073;
		public static final int Olive = -8093184;
		public static final int OliveDrab = -9728479;
		public static final int Orange = -23040;
		public static final int OrangeRed = -47872;
		public static final int PaleGreen = -7013484;
		public static final int PaleTorquoise = -5378065;
		public static final int PaleTurquoise1 = -7157817;
		public static final int PaleTurquoise2 = -10584706;
		public static final int PaleVioletRed = -2199148;
		public static final int PaleVioletRed1 = -3054201;
		public static final int PaleVioletRed2 = -558943;
		public static final int PaleVioletRed3 = -1741164;
		public static final int PaleVioletRed4 = -4040068;
		public static final int PaleVioletRed5 = -8506035;
		public static final int Peru = -3242439;
		public static final int Pink = -16690;
		public static final int Pink1 = -348226;
		public static final int Pink2 = -1597008;
		public static final int Pink3 = -3897453;
		public static final int Pink4 = -8433059;
		public static final int Plum = -4637809;
		public static final int Plum1 = -411649;
		public static final int Plum2 = -1660436;
		public static final int Plum3 = -3961145;
		public static final int Plum4 = -8497026;
		public static final int PowderBlue = -5382169;
		public static final int Purple = -7457297;
		public static final int Purple1 = -7783425;
		public static final int Purple2 = -8439572;
		public static final int Purple3 = -9687609;
		public static final int Purple4 = -12182658;
		public static final int Red = -65536;
		public static final int Red1 = -646633;
		public static final int Red2 = -1828073;
		public static final int RosyBrown = -4354420;
		public static final int RosyBrown1 = -5012351;
		public static final int RosyBrown2 = -279623;
		public static final int RosyBrown3 = -1528406;
		public static final int RosyBrown4 = -3829618;
		public static final int RosyBrown5 = -8431016;
		public static final int RoyalBlue = -13934370;
		public static final int RoyalBlue1 = -13603073;
		public static final int RoyalBlue2 = -13933076;
		public static final int RoyalBlue3 = -14330681;
		public static final int RoyalBlue4 = -15388290;
		public static final int RoyalBlue5 = -12424729;
		public static final int SaddleBrown = -7584496;
		public static final int Salmon = -32141;
		public static final int Salmon1 = -491176;
		public static final int Salmon2 = -1674159;
		public static final int Salmon3 = -3972543;
		public static final int Salmon4 = -8505321;
		public static final int SandyBrown = -1140147;
		public static final int SandyBrown1 = -548253;
		public static final int SeaGreen = -14054830;
		public static final int SeaGreen1 = -11630219;
		public static final int SeaGreen2 = -9765998;
		public static final int SeaGreen3 = -10163834;
		public static final int SeaGreen4 = -11221647;
		public static final int SeaGreen5 = -13075388;
		public static final int SeaShell = -2065;
		public static final int Sienna = -7716585;
		public static final int Sienna1 = -6532823;
		public static final int Sienna2 = -494543;
		public static final int Sienna3 = -1676244;
		public static final int Sienna4 = -3975145;
		public static final int Sienna5 = -8506089;
		public static final int Silver = -4342083;
		public static final int SkyBlue = -10053377;
		public static final int SkyBlue1 = -8073233;
		public static final int SkyBlue2 = -8205569;
		public static final int SkyBlue3 = -8799508;
		public static final int SkyBlue4 = -10117433;
		public static final int SkyBlue5 = -12492162;
		public static final int SlateBlue = -13271353;
		public static final int SlateBlue1 = -9208671;
		public static final int SlateBlue2 = -9871124;
		public static final int SlateBlue4 = -13357698;
		public static final int SlateGray = -10128509;
		public static final int SlateGray1 = -9207156;
		public static final int SlateGray2 = -4005889;
		public static final int SlateGray3 = -4927508;
		public static final int SlateGray4 = -6770745;
		public static final int SlateGray5 = -10392194;
		public static final int Snow = -1025;
		public static final int SpringGreen = -16711813;
		public static final int SpringGreen1 = -11886548;
		public static final int SpringGreen2 = -11886548;
		public static final int SpringGreen3 = -10552466;
		public static final int SpringGreen4 = -11015836;
		public static final int SpringGreen5 = -11745966;
		public static final int SpringGreen6 = -13337556;
		public static final int SteelBlue = -12418379;
		public static final int SteelBlue1 = -12033120;
		public static final int SteelBlue2 = -10701825;
		public static final int SteelBlue3 = -11098644;
		public static final int SteelBlue4 = -12023097;
		public static final int SteelBlue5 = -13937538;
		public static final int Tan = -2706804;
		public static final int Teal = -16743804;
		public static final int Thistle = -2967085;
		public static final int Thistle1 = -204801;
		public static final int Thistle2 = -1454100;
		public static final int Thistle3 = -3756345;
		public static final int Thistle4 = -8360578;
		public static final int Tomate = -40638;
		public static final int Turquoise = -12394546;
		public static final int Turquoise1 = -12335397;
		public static final int Turquoise2 = -11340801;
		public static final int Turquoise3 = -11607316;
		public static final int Turquoise4 = -12337209;
		public static final int Violet = -7522103;
		public static final int VioletRed = -641654;
		public static final int VioletRed1 = -641654;
		public static final int VioletRed2 = -1822337;
		public static final int VioletRed3 = -4118423;
		public static final int VioletRed4 = -8583871;
		public static final int Wheat = -663885;
		public static final int Wheat1 = -532555;
		public static final int White = -1;
		public static final int WhiteSmoke = -657931;
		public static final int Yellow = -256;
		public static final int Yellow1 = -1001;
		public static final int YellowGreen = -11349993;
		public static final int YellowGreen1 = -6500559;
		public static final int lightSkyBlue1 = -8073217;
	}

	// Constructor Of The Class
	public ICOSColorDialogsWrapper() {
		/*
		 * Set The Class To Private Variable For The Next Call
		 */
		setColors(new Colors());
	}

	// Initialize The Object And Raise The Event
	public void Initialize(BA BA, String EventName) {
		// The flag is set before the event name is read. EventName must be non-null, since
		// toLowerCase is called on it.
		this.isInitialized = true;
		// Lower-casing gives the same stored name whatever case the caller used, e.g. "Picker" and
		// "PICKER" both become "picker".
		this.eventName = EventName.toLowerCase();
		ICOS_BA = BA;
		// The event name is passed during Initialize itself, not after a pick. ColorPicker reports
		// its result by returning it, not through this name.
		BA.raiseEventFromUI(ICOS_BA.eventsTarget, eventName);
	}

	// Get Colors List
	public Colors getColors() {
		// Returns the instance made in the constructor. Its members are static constants, so the
		// instance only serves as a way to reach them.
		return colors;
	}

	// Set The Available Colors
	private void setColors(Colors colors) {
		this.colors = colors;
	}

	// Set The ColorPicker Button Title
	public void setTitleButton(CharSequence titleButton) {
		// ColorPicker reads this on every call, so a change affects the next dialog shown.
		this.titleButton = titleButton;
	}

	// Get The ColorPicker Button Title
	private CharSequence getTitleButton() {
		return titleButton;
	}

	// Set The Title Of The ColorPicker Dialog
	public void setTitle(CharSequence title) {
		// ColorPicker reads this on every call, so a change affects the next dialog shown.
		this.title = title;
	}

	// Get ColorPicker Dialog Title
	private CharSequence getTitle() {
		return title;
	}

	// Color Picker SimpleCall
	public int ColorPicker(BA _BA) {
		
		// Initialize must have been called on this object first. The error is a
		// NullPointerException carrying a message, not a state exception.
		if (!this.isInitialized) {
			throw new NullPointerException(
					"\nYou Should Initialize The Object Before.");
		}

		// This static adapter is the one the click handler indexes. The grid itself is given a
		// second instance built with the same context, and a pick at position n is read from this
		// instance's mColorInt at n.
		imageColorAdapter = new ICOSColorAdapterWrapper(_BA.context);
		// Create a new AlertDialog

		final AlertDialog colorBuilder = new AlertDialog.Builder(_BA.context,android.R.style.Theme_Black).create();

		// Create GridView
		GridView gridView = new GridView(_BA.context);
		
		// Set PickerColor Dialog Title
		if(getTitle() != null && getTitle().length() > 0 ){
			// The title is applied only when it has at least one character, so the dialog shows no
			// title bar text otherwise.
			colorBuilder.setTitle(getTitle());
		}
		
		// Set the number of column of color's list
		gridView.setNumColumns(GridView.AUTO_FIT);
		
		// Set Column Width
		gridView.setColumnWidth(100); 
		
		// set gridView vertical spacing
		gridView.setVerticalSpacing(5);
		
		// set gridView horizontal spacing
		gridView.setHorizontalSpacing(5);
		
		// With AUTO_FIT, a 100-pixel column width and 5-pixel spacing, GridView fits (width + 5) /
		// 105 columns and stretches them to fill the rest. For a 430-pixel grid, (430 + 5) / 105 =
		// 4 columns, and the 15 spare pixels are spread over them.
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH); 
		// set gridView gravity
		gridView.setGravity(Gravity.CENTER);
		
		
		// Create the Panel
		LinearLayout contentPanel = new LinearLayout(_BA.context);
		
		// set panel orientation
		contentPanel.setOrientation(LinearLayout.VERTICAL);
		
		// Set Adapter For The Color Grid
		gridView.setAdapter( new ICOSColorAdapterWrapper( _BA.context ));
		      
		// Add Grid To Content Panel
		contentPanel.addView(gridView);
		  
		// Add Panel To the AlertDialog
		colorBuilder.setView( contentPanel );
		
		// Set Exit Button
		if(getTitleButton() != null && getTitleButton().length() > 0 ){
			// The single button is added only when its text is non-empty. Its listener cancels the
			// dialog without touching mColor.
			colorBuilder.setButton(getTitleButton(),
					new DialogInterface.OnClickListener() {
						// The listener ignores the which argument, since this is the only button
						// set on the dialog.
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The dialog is cancelled here, not dismissed, and mColor is left
							// at 0, so the caller gets 0.
							colorBuilder.cancel();
						}

					});
		}
		
		// Set GridView OnItemClickListener
		gridView.setOnItemClickListener( new AdapterView.OnItemClickListener(){
				
			
		// When The User Select A Color
		@Override
		public void onItemClick( AdapterView<?> parent, View view,int position, long id) {
			// The tapped position indexes the static adapter's color array, e.g. tapping the third
			// cell stores mColorInt[2]. This is the only place a nonzero result is written.
			mColor = imageColorAdapter.mColorInt[ position ];
			// Dismissing closes the dialog, which lets the waiting Msgbox.msgbox call return so
			// ColorPicker can hand back the value just stored.
			colorBuilder.dismiss(); // Hide the AlertDialog 
			}
		});
      
		// Msgbox.msgbox keeps this call waiting until the dialog closes, which is why the next
		// line can return the color stored by the click handler. Only onItemClick assigns a color
		// to mColor, so if the dialog closes without a pick, the caller gets 0, which no cell has
		// (every one is opaque).
		mColor = 0;
		Msgbox.msgbox(colorBuilder, false); // Show AlertDialog
		return mColor; // Return The Picked Color Value
	}

	// Docs
	public void LIBRARY_DOC(){}

	/**
	 * Holds its own settings and its own Initialize state, separate from the picker. ShowInfo and
	 * every toast method use ICOS_BA.context, so Initialize must be called before any of them,
	 * even though only ShowInfo checks the flag.
	 */
	@BA.ShortName("B4ADialogs")
	public static class InfoDetails {
		/**
		 * Set by Initialize. Its context is used to build every dialog, view and toast in this
		 * class.
		 */
		private BA ICOS_BA;
		private String eventName;
		/**
		 * Empty by default. ShowInfo then uses "Information" as the title.
		 */
		private String infoTitle = "";
		/**
		 * Empty by default. ShowInfo then labels the button "Exit".
		 */
		private String infoButton = "";
		/**
		 * Empty by default, giving a dialog with an empty text area.
		 */
		private String InfoText = "";
		/**
		 * Zero means normal. A positive value goes to setTypeface(typeface, style), e.g.
		 * Typeface.BOLD is 1 and Typeface.BOLD_ITALIC is 3.
		 */
		private int infoTypeFaceStyle = 0;
		/**
		 * Passed to TextView.setTextSize, whose unit is scaled pixels. Zero or a negative value is
		 * replaced by 16 in ShowInfo.
		 */
		private int infoTextSize = 18;
		/**
		 * When null, the dialog shows no icon.
		 */
		private Bitmap infoIcon = null;
		/**
		 * When set to null, ShowInfo falls back to Typeface.DEFAULT.
		 */
		private Typeface infoTypeFace = Typeface.DEFAULT;
		/**
		 * Checked only by ShowInfo.
		 */
		private boolean isInitialized = false;

		// Initialize The Object And Raise The Event
		public void Initialize(BA BA, String EventName) {
			// Same steps as the outer Initialize. EventName must be non-null.
			this.isInitialized = true;
			this.eventName = EventName.toLowerCase();
			ICOS_BA = BA;
			// Uses eventsTarget from the parameter, which is the same object just stored in
			// ICOS_BA.
			BA.raiseEventFromUI(BA.eventsTarget, eventName);
		}

		private int getInfoTextSize() {
			return infoTextSize;
		}

		/**
		 * Any int is accepted here. ShowInfo maps values of zero or below to 16.
		 */
		public void setInfoTextSize(int infoTextSize) {
			this.infoTextSize = infoTextSize;
		}

		private int getInfoTypeFaceStyle() {
			return infoTypeFaceStyle;
		}

		/**
		 * Expects Typeface style constants. Values of zero or below give the normal style.
		 */
		public void setInfoTypeFaceStyle(int infoTypeFaceStyle) {
			this.infoTypeFaceStyle = infoTypeFaceStyle;
		}

		private Typeface getInfoTypeFace() {
			return infoTypeFace;
		}

		/**
		 * Null is accepted, and ShowInfo then uses Typeface.DEFAULT.
		 */
		public void setInfoTypeFace(Typeface infoTypeFace) {
			this.infoTypeFace = infoTypeFace;
		}

		private Bitmap getInfoIcon() {
			return infoIcon;
		}

		/**
		 * Null is accepted, and removes the icon from later dialogs.
		 */
		public void setInfoIcon(Bitmap infoIcon) {
			this.infoIcon = infoIcon;
		}

		private String getInfoText() {
			return InfoText;
		}

		/**
		 * Must be non-null, since ShowInfo calls length() on this field.
		 */
		public void setInfoText(String text) {
			InfoText = text;
		}

		private String getInfoButton() {
			return infoButton;
		}

		/**
		 * Must be non-null, since ShowInfo calls length() on the value.
		 */
		public void setInfoButton(String infoButton) {
			this.infoButton = infoButton;
		}

		private String getInfoTitle() {
			return infoTitle;
		}

		/**
		 * Must be non-null, since ShowInfo calls length() on the value.
		 */
		public void setInfoTitle(String infoTitle) {
			this.infoTitle = infoTitle;
		}

		// Show The Information Dialog
		public void ShowInfo() {
			// Throws before any view is built if Initialize has not run, so ICOS_BA is not null
			// past this point.
			if (!this.isInitialized) {
				throw new NullPointerException(
						"\nYou Should Initialize The Object Before.");
			}
			// Passes the current settings as arguments, so each call reflects the setters called
			// so far. showInfo also reads InfoText and infoButton from the fields, which hold the
			// same values here.
			showInfo(getInfoTitle(), getInfoButton(), getInfoText(), getInfoIcon(), getInfoTextSize(),
					getInfoTypeFace(), getInfoTypeFaceStyle());
		}

		private void showInfo(String title, String button, String text, Bitmap icon, int textSize,
				Typeface typeface, int typefaceStyle) {
			// Unlike the color picker, this dialog uses the context's default theme.
			final AlertDialog infoBuilder = new AlertDialog.Builder(ICOS_BA.context).create();

			// Create the Panel
			LinearLayout contentPanel = new LinearLayout(ICOS_BA.context);
			contentPanel.setOrientation(LinearLayout.VERTICAL);
			contentPanel.setGravity(Gravity.CENTER);

			ScrollView scrollView = new ScrollView(ICOS_BA.context);
			TextView textView = new TextView(ICOS_BA.context);
			// Letting the ScrollView fill the dialog makes long text scroll. A ScrollView takes a
			// single child, the TextView added below.
			scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			// Text size, 16 when not set
			if (textSize > 0) {
				// Example: the default 18 is used as is, while setInfoTextSize(0) or a negative
				// value gives 16.
				textView.setTextSize(textSize);
			} else {
				textView.setTextSize(16.0F);
			}

			// A null typeface falls back to Typeface.DEFAULT.
			if (typeface != null) {
				textView.setTypeface(typeface);
			} else {
				textView.setTypeface(Typeface.DEFAULT);
			}

			// This block runs after the one above and applies the style to the same typeface,
			// Typeface.DEFAULT when none is set. With a positive style and a null typeface,
			// TextView uses the default family in that style.
			if (typefaceStyle > 0) {
				// Uses the caller's typeface and style, e.g. a null typeface with style 1 gives
				// bold text in the default family.
				textView.setTypeface(typeface, typefaceStyle);
			} else {
				// With style zero or below, the normal style is applied to the set typeface or to
				// Typeface.DEFAULT.
				textView.setTypeface(typeface != null ? typeface : Typeface.DEFAULT, Typeface.NORMAL);
			}

			// Dialog title, default when empty
			if (title.length() > 0) {
				// An empty title gives "Information" instead.
				infoBuilder.setTitle(title);
			} else {
				infoBuilder.setTitle("Information");
			}

			// Button title, default when empty
			String buttonTitle = button.length() > 0 ? getInfoButton() : "Exit";

			// Reads the field directly rather than the text argument, which holds the same value.
			// Both branches leave the TextView showing InfoText, since the else case sets the
			// empty string InfoText already is.
			if (InfoText.length() > 0) {
				textView.setText(InfoText);
			} else {
				textView.setText("");
			}

			if (icon != null) {
				// Wraps the bitmap so it can be used as the dialog's title icon. Without an icon
				// the title shows alone.
				infoBuilder.setIcon(new BitmapDrawable(icon));
			}

			// The ScrollView, not contentPanel, becomes the dialog's view, so the text fills the
			// dialog body.
			scrollView.addView(textView);
			infoBuilder.setView(scrollView);
			// The button is always present, because buttonTitle falls back to "Exit" when the
			// setting is empty.
			infoBuilder.setButton(buttonTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Dismissing only closes the dialog. No value or event is produced by the
					// press.
					infoBuilder.dismiss();
				}
			});
			// show returns at once, so ShowInfo does not wait for the user, unlike ColorPicker.
			infoBuilder.show();
		}

		public void ShowToastLong(CharSequence text, Bitmap icon) {
			// Fixed settings: white text, size 18, long duration, at the bottom with no offset. A
			// null icon gives text only.
			showToast(text, Color.WHITE, 18, Toast.LENGTH_LONG, Gravity.BOTTOM, 0, 0, icon);
		}

		public void ShowToastShort(CharSequence text, Bitmap icon) {
			// Same fixed settings as ShowToastLong but with the short duration.
			showToast(text, Color.WHITE, 18, Toast.LENGTH_SHORT, Gravity.BOTTOM, 0, 0, icon);
		}

		public void ShowToast(CharSequence text, int textColor, int textSize, int duration, int gravity,
				int xOffset, int yOffset) {
			// Passes a null icon, so the toast shows text only.
			showToast(text, textColor, textSize, duration, gravity, xOffset, yOffset, null);
		}

		public void ShowToast2(CharSequence text, int textColor, int textSize, int duration, int gravity,
				int xOffset, int yOffset, Bitmap icon) {
			// Exposes every toast setting plus an icon. A textSize of zero or below becomes 18.
			showToast(text, textColor, textSize, duration, gravity, xOffset, yOffset, icon);
		}

		// Show A Toast With An Optional Icon Before The Text
		private void showToast(CharSequence text, int textColor, int textSize, int duration, int gravity,
				int xOffset, int yOffset, Bitmap icon) {
			// ICOS_BA must have been set by Initialize. The toast methods do not check the flag.
			Context context = ICOS_BA.context;
			// Creates a standard toast with empty text only to get its default view, which this
			// method then fills with its own icon and text views.
			Toast toast = Toast.makeText(context, "", duration);
			// The offsets are in pixels from the edge chosen by gravity, e.g. Gravity.BOTTOM with
			// yOffset 0 sits at the default bottom position.
			toast.setGravity(gravity, xOffset, yOffset);

			// Relies on the default toast view being a LinearLayout. Its own empty text view stays
			// inside after the two views are added.
			LinearLayout toastLayout = (LinearLayout) toast.getView();
			// Horizontal orientation places the icon to the left of the text.
			toastLayout.setOrientation(LinearLayout.HORIZONTAL);

			ImageView iconView = new ImageView(context);
			// The ImageView is added even without an icon, and an empty one takes no space.
			iconView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// Without a bitmap the ImageView stays empty and takes no width under WRAP_CONTENT.
			if (icon != null) {
				iconView.setImageBitmap(icon);
			}

			TextView textView = new TextView(context);
			// The 8-pixel start padding keeps the text off the icon, and it sits on the start side
			// in right-to-left layouts too.
			textView.setPaddingRelative(8, 0, 0, 0);
			textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			textView.setText(text);
			textView.setTextColor(textColor);
			// Example: ShowToast with textSize 0 shows 18-sized text, the same as the fixed size
			// of the short and long variants.
			if (textSize > 0) {
				textView.setTextSize(textSize);
			} else {
				textView.setTextSize(18.0F);
			}
			// The same gravity positions the text inside its own view, e.g. Gravity.BOTTOM moves
			// the text to the bottom of its box.
			textView.setGravity(gravity);

			// Index 0 puts the icon first and index 1 the text second, pushing the toast's
			// original empty text view to the end.
			toastLayout.addView(iconView, 0);
			toastLayout.addView(textView, 1);
			// Sets back the same layout that getView returned, now holding the added views.
			toast.setView(toastLayout);
			toast.show();
		}
	}
	
}
