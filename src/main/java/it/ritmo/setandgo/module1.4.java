package it.ritmo.setandgo;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class module1 {
	private static module1 mostCurrent = new module1();
	
	/**
	 * Every rectangle and line of text here goes to this document's canvas, so it must be assigned
	 * before the method runs.
	 */
	public static PdfDocumentWrapper pdfDocument = null;
	public static int lineSpacing = 0; // interlinea
	/**
	 * This row height spaces the title rows and offsets the band's top, while lineSpacing steps
	 * the data rows.
	 */
	public static int _altezzariga_2 = 0;
	public static int leftMargin = 0;
	public static int fontSize = 0;
	/**
	 * The frame's right edge is pageWidth + 5, and the band's right edge is pageWidth + 5 -
	 * leftMargin.
	 */
	public static int pageWidth = 0;
	
	/**
	 * Draws the configuration panel on the current pdfDocument canvas, starting at initY, and
	 * returns the y for whatever follows. Every value is read from mConfig as stored, and every
	 * label comes from mainModule.translations. The unit branches follow mainModule._bar_celsius:
	 * bar and Celsius when it is true, psi and Fahrenheit otherwise.
	 */
	public static int _generareportpdf_datiteo_3 (BA ba, int initY, Map mConfig) throws Exception {
		int y = initY;
		CanvasWrapper.RectWrapper bgRect; // Rettangolo del colore/sfondo
		CanvasWrapper.RectWrapper dataRect; // Rettangolo del pannello
		bgRect = new CanvasWrapper.RectWrapper();
		// The band and the frame have fixed heights of three row heights plus 17 lineSpacing
		// steps, whatever rows the branches below print. Take y = 100, _altezzariga_2 = 20,
		// lineSpacing = 15, leftMargin = 20 and pageWidth = 595: the filled band spans x 25..580
		// and y 160..415.
		bgRect.Initialize(leftMargin+5,y+3*_altezzariga_2,pageWidth+5-leftMargin,y+3*_altezzariga_2+lineSpacing*17);
		pdfDocument.getCanvas().DrawRect(bgRect.getObject(),Colors.RGB(181,229,29),true,1);
		
		dataRect = new CanvasWrapper.RectWrapper();
		// The frame is drawn after the band so its outline lies on top of the fill. With the same
		// numbers it spans x 20..600 and y 100..425. It encloses the title rows above the band and
		// reaches 10 below the band's bottom.
		dataRect.Initialize(leftMargin,y,pageWidth+5,+3*_altezzariga_2+y+lineSpacing*17+10);
		pdfDocument.getCanvas().DrawRect(dataRect.getObject(),Colors.Black,false,1);
		
		y+=_altezzariga_2;
		// The title size of 14 is divided by the device Scale, so on a device with Scale 2 it is
		// drawn at 7. The data rows use 10, which is 5 at that scale.
		pdfDocument.getCanvas().DrawText(
				ba,
				BA.ObjectToString(mostCurrent.mainModule.translations.Get("normativa")),
				fontSize,
				y,
				TypefaceWrapper.DEFAULT_BOLD,
				(float)(14.0/Common.GetDeviceLayoutValues(ba).Scale),
				Colors.Black,
				BA.getEnumFromString(Paint.Align.class, "LEFT"));
				y+=_altezzariga_2;
				
				pdfDocument.getCanvas().DrawText(
						ba,
						BA.ObjectToString(mConfig.Get("st_norma")),
						fontSize,
						y,
						TypefaceWrapper.DEFAULT_BOLD,
						(float)(14.0/Common.GetDeviceLayoutValues(ba).Scale),
						Colors.Black,
						BA.getEnumFromString(Paint.Align.class, "LEFT"));
				// Two row heights leave a gap after the norm. The diameter row lands at initY + 4
				// row heights, one row height below the band's top edge at initY + 3 row heights.
				y+=2*_altezzariga_2;
				
				pdfDocument.getCanvas().DrawText(
						ba,
						BA.ObjectToString(mostCurrent.mainModule.translations.Get("diametro"))+
						" = "+BA.ObjectToString(mConfig.Get("di_diametro")),
						fontSize,
						y,
						TypefaceWrapper.DEFAULT_BOLD,
						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
						Colors.Black,
						BA.getEnumFromString(Paint.Align.class, "LEFT"));
						y+=lineSpacing;
						
						pdfDocument.getCanvas().DrawText(
								ba,
								BA.ObjectToString(mostCurrent.mainModule.translations.Get("sdr")) +
								" = " + BA.ObjectToString(mConfig.Get("sd_sdr")),
								fontSize,
								y,
								TypefaceWrapper.DEFAULT_BOLD,
								(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
								Colors.Black,
								BA.getEnumFromString(Paint.Align.class, "LEFT"));
								y+=lineSpacing;
								
								pdfDocument.getCanvas().DrawText(
										ba,
										BA.ObjectToString(mostCurrent.mainModule.translations.Get("spessore")) +
										" = " + BA.ObjectToString(mConfig.Get("en_spessore")),
										fontSize,
										y,
										TypefaceWrapper.DEFAULT_BOLD,
										(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
										Colors.Black,
										BA.getEnumFromString(Paint.Align.class, "LEFT"));
										y+=lineSpacing;
										
										pdfDocument.getCanvas().DrawText(
												ba,
												BA.ObjectToString(mostCurrent.mainModule.translations.Get("materiale")) +
												" = " + BA.ObjectToString(mConfig.Get("ma_materiale")),
												fontSize,
												y,
												TypefaceWrapper.DEFAULT_BOLD,
												(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
												Colors.Black,
												BA.getEnumFromString(Paint.Align.class, "LEFT"));
												y+=lineSpacing;
												
												// The norm is matched with equals against the values
												// held in summaryModule. For NBN T 42-010 both the
												// pi row and its leading line step are skipped, so
												// every row below sits one line higher than for
												// other norms.
												if (!mConfig.Get("st_norma").equals(mostCurrent.summaryModule._nbn_t_42_010_a)) {
													y+=lineSpacing;
													pdfDocument.getCanvas().DrawText(
															ba,
															BA.ObjectToString(mostCurrent.mainModule.translations.Get("pi")) +
															" = " + BA.ObjectToString(mConfig.Get("pi_press_interf")),
															fontSize,
															y,
															TypefaceWrapper.DEFAULT_BOLD,
															(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
															Colors.Black,
															BA.getEnumFromString(Paint.Align.class, "LEFT"));
															
															}
												
												
												// -- Temperature minima, nominale e massima ----------------------------------
												if (mostCurrent.mainModule._bar_celsius) {
													y+=lineSpacing;
													pdfDocument.getCanvas().DrawText(
															ba,
															BA.ObjectToString(mostCurrent.mainModule.translations.Get("tmin")) +
															" = " + BA.ObjectToString(mConfig.Get("cl_tpmin")) +
															BA.ObjectToString(mostCurrent.mainModule.translations.Get("celsius")),
															fontSize,
															y,
															TypefaceWrapper.DEFAULT_BOLD,
															(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
															Colors.Black,
															BA.getEnumFromString(Paint.Align.class, "LEFT"));
															y+=lineSpacing;
															
															int f_tpmin = (int) BA.ObjectToNumber(mConfig.Get("cl_tpmin"));
															int f_tpnom = (int) BA.ObjectToNumber(mConfig.Get("cn_tpnom"));
															int f_tpmax = (int) BA.ObjectToNumber(mConfig.Get("ch_tpmax"));
															
															// The range test uses the stored Celsius values cast
															// to int, which truncates toward zero. A nominal
															// 20.9 against a maximum of 20 still counts as in
															// range. When the nominal is out of range, the
															// translated "operator_choice" text is appended to
															// its line.
															if (f_tpnom >= f_tpmin && f_tpnom <= f_tpmax) { // Valori normali (cl_tpmin <= cn_tpnom <=ch_tpmax)
																pdfDocument.getCanvas().DrawText(
																		ba,
																		BA.ObjectToString(mostCurrent.mainModule.translations.Get("tnom")) +
																		" = " + BA.ObjectToString(mConfig.Get("cn_tpnom")) +
																		BA.ObjectToString(mostCurrent.mainModule.translations.Get("celsius")),
																		fontSize,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
															}
															else { // valori non normali
																
																pdfDocument.getCanvas().DrawText(
																		ba,
																		BA.ObjectToString(mostCurrent.mainModule.translations.Get("tnom")) +
																		" = " + BA.ObjectToString(mConfig.Get("cn_tpnom")) +
																		BA.ObjectToString(mostCurrent.mainModule.translations.Get("celsius")) +
																		BA.ObjectToString(mostCurrent.mainModule.translations.Get("operator_choice")),
																		fontSize,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
															}
															y+=lineSpacing;
															
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("tmax")) +
																	" = " + BA.ObjectToString(mConfig.Get("ch_tpmax")) +
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("celsius")),
																	fontSize,
																	y,
																	TypefaceWrapper.DEFAULT_BOLD,
																	(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																	Colors.Black,
																	BA.getEnumFromString(Paint.Align.class, "LEFT"));
															
														}
												else { // Valori in Fahrenheit
													y+=lineSpacing;
													// Celsius is converted as C * 9 / 5 + 32 and rounded
													// to a whole degree. For example, 21 gives 69.8,
													// which is printed as 70. The same formula is used
													// for the nominal and maximum rows below.
													pdfDocument.getCanvas().DrawText(
															ba,
															BA.ObjectToString(mostCurrent.mainModule.translations.Get("tmin")) +
															" = " + BA.NumberToString(
																	Common.Round((BA.ObjectToNumber(mConfig.Get("cl_tpmin")))*9/5+32)) +
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("fahrenheit")),
																	fontSize,
																	y,
																	TypefaceWrapper.DEFAULT_BOLD,
																	(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																	Colors.Black,
																	BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	y+=lineSpacing;
																	
																	int f_tpmin1 = (int) BA.ObjectToNumber(mConfig.Get("cl_tpmin"));
																	int f_tpnom1 = (int) BA.ObjectToNumber(mConfig.Get("cn_tpnom"));
																	int f_tpmax1 = (int) BA.ObjectToNumber(mConfig.Get("ch_tpmax"));
																	
																	// This is the same test as in the Celsius branch,
																	// made on the stored values before conversion. The
																	// rounding of the Fahrenheit figures therefore never
																	// decides whether "operator_choice" is appended.
																	if (f_tpnom1 >= f_tpmin1 && f_tpnom1 <= f_tpmax1) { // Valori normali (cl_tpmin <= cn_tpnom <=ch_tpmax)
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent.mainModule.translations.Get("tnom")) +
																				" = " + BA.NumberToString(
																						Common.Round((BA.ObjectToNumber(mConfig.Get("cn_tpnom")))*9/5+32)) +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("fahrenheit")),
																						fontSize,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	else { // valori non normali
																		
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent.mainModule.translations.Get("tnom")) +
																				" = " + BA.NumberToString(
																						Common.Round((BA.ObjectToNumber(mConfig.Get("cn_tpnom")))*9/5+32)) +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("fahrenheit")) +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("operator_choice")),
																						fontSize,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	y+=lineSpacing;
																	
																	pdfDocument.getCanvas().DrawText(
																			ba,
																			BA.ObjectToString(mostCurrent.mainModule.translations.Get("tmax")) +
																			" = " + BA.NumberToString(
																					Common.Round(BA.ObjectToNumber(mConfig.Get("ch_tpmax"))*9/5+32)) +
																					BA.ObjectToString(mostCurrent.mainModule.translations.Get("fahrenheit")),
																					fontSize,
																					y,
																					TypefaceWrapper.DEFAULT_BOLD,
																					(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																					Colors.Black,
																					BA.getEnumFromString(Paint.Align.class, "LEFT"));
																			
																}
												
												// -Stampo la pressione p1
												if (!mConfig.Get("st_norma").equals(mostCurrent.summaryModule._nbn_t_42_010_a)) {
													// p1_pbord is divided by 145.0377 for bar and by 10
													// for psi, so the two readings agree only if the
													// stored value is in tenths of psi. For example,
													// 1450 prints as "10" bar or "145" psi. NumberFormat
													// with 0 fraction digits rounds to a whole number,
													// so 9.997 bar shows as 10.
													if (mostCurrent.mainModule._bar_celsius) {
														y+=lineSpacing;
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent.mainModule.translations.Get("p1")) +
																" = " + Common.NumberFormat(
																		BA.ObjectToNumber(mConfig.Get("p1_pbord"))/145.0377, 1,0) +
																		" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")),
																		fontSize,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
													}
													else {
														y+=lineSpacing;
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent.mainModule.translations.Get("p1")) +
																" = " + Common.NumberFormat(
																		BA.ObjectToNumber(mConfig.Get("p1_pbord"))/10.0, 1,0) +
																		" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")),
																		fontSize,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
														
													}
												}
												else { // 'NBN T 42-010': pressione p1 e tempo t1
													if (mostCurrent.mainModule._bar_celsius) {
														y+=lineSpacing;
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent.mainModule.translations.Get("p1")) +
																" = " + Common.NumberFormat(
																		BA.ObjectToNumber(mConfig.Get("p1_pbord"))/145.0377, 1,0) +
																		" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")) +
																		", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t1")) +
																		" = " + BA.ObjectToString(mConfig.Get("t1_tbord")) +
																		BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																		fontSize,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
													}
													else {
														y+=lineSpacing;
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent.mainModule.translations.Get("p1")) +
																" = " + Common.NumberFormat(
																		BA.ObjectToNumber(mConfig.Get("p1_pbord"))/10.0, 1,0) +
																		" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")) +
																		", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t1")) +
																		" = " + BA.ObjectToString(mConfig.Get("t1_tbord")) +
																		BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																		fontSize,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
														
													}
												}
												
												y+=lineSpacing;
												
												// -Stampo la dimensione del bordo (a) ---------------------------------------
												if (!mConfig.Get("st_norma").equals(mostCurrent.summaryModule._nbn_t_42_010_a)) {
													pdfDocument.getCanvas().DrawText(
															ba,
															BA.ObjectToString(mostCurrent.mainModule.translations.Get("a")) +
															" = "+BA.ObjectToString(mConfig.Get("ab_dim_bord")),
															fontSize,
															y,
															TypefaceWrapper.DEFAULT_BOLD,
															(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
															Colors.Black,
															BA.getEnumFromString(Paint.Align.class, "LEFT"));
															
												}
												else { 
													// Under NBN T 42-010 the "a" row becomes an empty
													// line and the p2 row below is skipped. Both paths
													// therefore move y down by the same two lines before
													// the step ahead of t3, and t3 lands at the same
													// offset whichever norm is set.
													y+=lineSpacing;
												}
												
												
												// -Stampo la pressione p2 ed eventualmente il tempo t2 ----
												// --- Con 'ASTM F2620' e t2 uguale a 3600 stampo solo p2
												if (mConfig.Get("st_norma").equals(mostCurrent.summaryModule._astm_f2620)) {
													// This compares text, not numbers. Only a stored t2
													// whose string form is exactly NumberToString(3600)
													// hides t2. Any other spelling of the same number
													// still prints t2 next to p2.
													if (BA.ObjectToString(mConfig.Get("t2_trisc")).equals(BA.NumberToString(3600))) {			
														if (mostCurrent.mainModule._bar_celsius) {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/145.0377, 1,0) +
																			" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")),
																			fontSize,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	
														}
														else {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/10.0, 1,0) +
																			" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")),
																			fontSize,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
														}													
														
													}
													else { // t2 diverso da 3600: stampo anche t2
														if (mostCurrent.mainModule._bar_celsius) {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/145.0377, 1,0) +
																			" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")) +
																			", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t2")) +
																			" = " + BA.ObjectToString(mConfig.Get("t2_trisc")) +
																			BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																			fontSize,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	
														}
														else {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/10.0, 1,0) +
																			" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")) +
																			", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t2")) +
																			" = " + BA.ObjectToString(mConfig.Get("t2_trisc")) +
																			BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																			fontSize,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
														}
														
													}
												}
												else { // Altre norme: p2 e t2, tranne che con 'NBN T 42-010'
													if (!mConfig.Get("st_norma").equals(mostCurrent.summaryModule._nbn_t_42_010_a)) {
														if (mostCurrent.mainModule._bar_celsius) {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/145.0377, 1,0) +
																			" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")) +
																			", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t2")) +
																			" = " + BA.ObjectToString(mConfig.Get("t2_trisc")) +
																			BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																			fontSize,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	
														}
														else {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent.mainModule.translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/10.0, 1,0) +
																			" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")) +
																			", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t2")) +
																			" = " + BA.ObjectToString(mConfig.Get("t2_trisc")) +
																			BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																			fontSize,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
														}
													}
												}
												
												// t3 and t4 are printed for every norm and unit
												// setting. Only the p-rows around them change.
												y+=lineSpacing;
												
												// Stampo t3
												pdfDocument.getCanvas().DrawText(
														ba,
														BA.ObjectToString(mostCurrent.mainModule.translations.Get("t3")) +
														" = " + BA.ObjectToString(mConfig.Get("t3_tscambio")) +
														BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
														fontSize,
														y,
														TypefaceWrapper.DEFAULT_BOLD,
														(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
														Colors.Black,
														BA.getEnumFromString(Paint.Align.class, "LEFT"));
														y+=lineSpacing;
														
														// Stampo t4
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent.mainModule.translations.Get("t4")) +
																" = " + BA.ObjectToString(mConfig.Get("t4_trampa")) +
																BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																fontSize,
																y,
																TypefaceWrapper.DEFAULT_BOLD,
																(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																Colors.Black,
																BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
																// Estraggo Temperatura ambiente da stringa in t5
																String tScald = BA.ObjectToString(mConfig.Get("t5_tsald"));
																// The first '(' must come before the first ')', or
																// substring throws StringIndexOutOfBoundsException.
																// Any text before '(' is dropped, so "x(23)180"
																// gives s = "23" (the ambient temperature) and
																// tScald = "180". Without both brackets the raw t5
																// string is printed as is.
																if (tScald.contains("(") && tScald.contains(")")) { // Tra parentesi c'è la temperatura ambiente, la estraggo
																	String s = tScald.substring(tScald.indexOf("(")+1, tScald.indexOf(")")); // Stringa; temper_amb
																	tScald = tScald.substring(tScald.indexOf(")")+1); // Parte dopo la parentesi chiusa
																	
																	if (mostCurrent.mainModule._bar_celsius) {
																		y+=lineSpacing;
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent.mainModule.translations.Get("p3")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p3_psald"))/145.0377, 1,0) +
																						" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")) +
																						", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t5")) +
																						" = " + tScald +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")) + "   " +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("temper_amb")) +
																						" = " + s,
																						fontSize,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	else {
																		y+=lineSpacing;
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent.mainModule.translations.Get("p3")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p3_psald"))/10.0, 1,0) +
																						" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")) +
																						", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t5")) +
																						" = " + tScald +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")) + "   " +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("temper_amb")) +
																						" = " + s,
																						fontSize,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	}
																}
																else { // Senza temperatura ambiente
																	if (mostCurrent.mainModule._bar_celsius) {
																		y+=lineSpacing;
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent.mainModule.translations.Get("p3")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p3_psald"))/145.0377, 1,0) +
																						" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")) +
																						", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t5")) +
																						" = " + BA.ObjectToString(mConfig.Get("t5_tsald")) +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																						fontSize,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	else {
																		y+=lineSpacing;
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent.mainModule.translations.Get("p3")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p3_psald"))/10.0, 1,0) +
																						" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")) +
																						", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t5")) +
																						" = " + BA.ObjectToString(mConfig.Get("t5_tsald")) +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																						fontSize,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	}
																}
																
																// Pressione p4 e tempo t6, solo se p4_pdual > 0
																if (BA.ObjectToNumber(mConfig.Get("p4_pdual"))>0) {
																	String tDual = BA.ObjectToString(mConfig.Get("t6_tdual")); 
																	// This parses t6 the same way as t5. "(18)90" prints
																	// t6 = 90 followed by an ambient temperature of 18,
																	// and a ')' ahead of the first '(' makes substring
																	// throw.
																	if (tDual.contains("(") && tDual.contains(")")) { // Tra parentesi c'è la temperatura ambiente, la estraggo
																		String s = tDual.substring(tDual.indexOf("(")+1, tDual.indexOf(")")); // Stringa; temper_amb
																		tDual = tDual.substring(tDual.indexOf(")")+1); // Parte dopo la parentesi chiusa
																		
																		if (mostCurrent.mainModule._bar_celsius) {
																			y+=lineSpacing;
																			pdfDocument.getCanvas().DrawText(
																					ba,
																					BA.ObjectToString(mostCurrent.mainModule.translations.Get("p4")) +
																					" = " + Common.NumberFormat(
																							BA.ObjectToNumber(mConfig.Get("p4_pdual"))/145.0377, 1,0) +
																							" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")) +
																							", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t6")) +
																							" = " + tDual +
																							BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")) + "   " +
																							BA.ObjectToString(mostCurrent.mainModule.translations.Get("temper_amb")) +
																							" = " + s,
																							fontSize,
																							y,
																							TypefaceWrapper.DEFAULT_BOLD,
																							(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																							Colors.Black,
																							BA.getEnumFromString(Paint.Align.class, "LEFT"));
																					
																		}
																		else {
																			y+=lineSpacing;
																			pdfDocument.getCanvas().DrawText(
																					ba,
																					BA.ObjectToString(mostCurrent.mainModule.translations.Get("p4")) +
																					" = " + Common.NumberFormat(
																							BA.ObjectToNumber(mConfig.Get("p4_pdual"))/10.0, 1,0) +
																							" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")) +
																							", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t6")) +
																							" = " + tDual +
																							BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")) + "   " +
																							BA.ObjectToString(mostCurrent.mainModule.translations.Get("temper_amb")) +
																							" = " + s,
																							fontSize,
																							y,
																							TypefaceWrapper.DEFAULT_BOLD,
																							(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																							Colors.Black,
																							BA.getEnumFromString(Paint.Align.class, "LEFT"));
																		}
																	}
																	else { // Senza temperatura ambiente
																		if (mostCurrent.mainModule._bar_celsius) {
																			y+=lineSpacing;
																			pdfDocument.getCanvas().DrawText(
																					ba,
																					BA.ObjectToString(mostCurrent.mainModule.translations.Get("p4")) +
																					" = " + Common.NumberFormat(
																							BA.ObjectToNumber(mConfig.Get("p4_pdual"))/145.0377, 1,0) +
																							" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")) +
																							", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t6")) +
																							" = " + BA.ObjectToString(mConfig.Get("t6_tdual")) +
																							BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																							fontSize,
																							y,
																							TypefaceWrapper.DEFAULT_BOLD,
																							(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																							Colors.Black,
																							BA.getEnumFromString(Paint.Align.class, "LEFT"));
																					
																		}
																		else {
																			y+=lineSpacing;
																			pdfDocument.getCanvas().DrawText(
																					ba,
																					BA.ObjectToString(mostCurrent.mainModule.translations.Get("p4")) +
																					" = " + Common.NumberFormat(
																							BA.ObjectToNumber(mConfig.Get("p4_pdual"))/10.0, 1,0) +
																							" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")) +
																							", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t6")) +
																							" = " + BA.ObjectToString(mConfig.Get("t6_tdual")) +
																							BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																							fontSize,
																							y,
																							TypefaceWrapper.DEFAULT_BOLD,
																							(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																							Colors.Black,
																							BA.getEnumFromString(Paint.Align.class, "LEFT"));
																					
																		}
																		
																	}																	
																}
																else {
																	// Without p4 the row is left blank, but y still
																	// moves one line. The p7 row and the returned y are
																	// then the same whether or not p4 is printed.
																	y+=lineSpacing;
																}
																
																if (mConfig.Get("st_norma").equals(mostCurrent.summaryModule._nbn_t_42_010_a)) {
																	// Under NBN T 42-010 the p7 row reuses the p2_prisc
																	// value and takes t7_traffr as its time. Its line
																	// step is taken once, before the unit branch.
																	y+=lineSpacing;
																	if (mostCurrent.mainModule._bar_celsius) {
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent.mainModule.translations.Get("p7")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p2_prisc"))/145.0377, 1,0) +
																						" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("bar")) +
																						", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t7")) +
																						" = " + BA.ObjectToString(mConfig.Get("t7_traffr")) +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																						fontSize,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	else {
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent.mainModule.translations.Get("p7")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p2_prisc"))/10.0, 1,0) +
																						" " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("psi")) +
																						", " + BA.ObjectToString(mostCurrent.mainModule.translations.Get("t7")) +
																						" = " + BA.ObjectToString(mConfig.Get("t7_traffr")) +
																						BA.ObjectToString(mostCurrent.mainModule.translations.Get("s")),
																						fontSize,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	}
																}
																
																// The result is one lineSpacing below the last row
																// drawn, not the bottom of the frame. The frame's
																// bottom depends only on initY, _altezzariga_2 and
																// lineSpacing.
																return y+lineSpacing;
	}
}
