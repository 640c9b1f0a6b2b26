package it.ritmo.setandgo;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.rootsoft.pdfwriter.PaperSize;

public class module1 {

	private static module1 mostCurrent = new module1();

	public static PdfDocumentWrapper pdfDocument = null;
	public static PaperSize paperSize = null;
	public static String pdfFileName = "";

	public static int lineSpacing = 0;
	public static int _altezzariga_2 = 0;
	public static int pageHeight = 0;
	public static int imageHeight = 0;
	public static int maxRowHeight = 0;
	public static int leftMargin = 0;
	public static int fontSize = 0;

	public static int pageWidth = 0;
	public static int marginLeft = 0;
	public static int colX3 = 0;
	public static int pageWidth2 = 0;
	public static int boxWidth = 0;
	public static int boxHeight = 0;
	public static int chartHeight = 0;
	
	
	public static int _canvas_x = 0;
	public static int _canvas_y = 0;


	public static int _offset_x = 0;
	public static int _bord_x = 0;
	public static int _risc_x = 0;
	public static int _scam_x = 0;
	public static int _ramp_x = 0;
	public static int _sald_x = 0;
	public static int _dual_x = 0;

	public static int _raffr_x_nbn_a = 0;
	public static int _bord_x_nbn_a = 0;
	public static int _risc_x_nbn_a = 0;

	public static int _offset_x_pdf = 0;
	public static int _bord_x_pdf = 0;
	public static int _risc_x_pdf = 0;
	public static int _scam_x_pdf = 0;
	public static int _ramp_x_pdf = 0;
	public static int _sald_x_pdf = 0;
	public static int _dual_x_pdf = 0;

	public static int _raffr_x_pdf_nbn_a = 0;
	public static int _bord_x_pdf_nbn_a = 0;
	public static int _risc_x_pdf_nbn_a = 0;

	public static int _canvas_x_pdf = 0;


	public static int _offset_y = 0;
	public static int _press_y = 0;

	public static String getDeviceId(final BA ba) throws Exception{
		
		File fileLib = Common.File;
		
		File fileLib1 = Common.File;
		// The id is created once and then read back from __id on every later call, so it stays the
		// same until that file is deleted.
		if (File.Exists(File.getDirInternal(), "__id")) {
			File fileLib2 = Common.File;
			File fileLib3 = Common.File;
			return File.ReadString(File.getDirInternal(), "__id");
		} else {
			/* Genera un identificativo formato da tre numeri casuali
			 * separati da "-" e lo salva nel file __id
			 */
			
			int int1 = Common.Rnd(268435456, Integer.MAX_VALUE);
			int int2 = Common.Rnd(268435456, Integer.MAX_VALUE);
			int int3 = Common.Rnd(268435456, Integer.MAX_VALUE);
			// Each part comes from Rnd between 268435456 and Integer.MAX_VALUE, so it has 9 or 10
			// digits.
			String strId = BA.NumberToString(int1) + "-" + BA.NumberToString(int2) + "-" + BA.NumberToString(int3);

			File fileLib2 = Common.File;
			File fileLib3 = Common.File;
			File.WriteString(File.getDirInternal(), "__id", strId);
			
			Common.LogImpl("027525138",strId,0);
			return strId;
		}
	}

	public static String loadSavedMessages(final BA ba) throws Exception{
		
		File fileLib = Common.File;
		
		File fileLib1 = Common.File;
		// If __tosend is missing, main.appListA is left as it is.
		if (File.Exists(File.getDirInternal(), "__tosend") == true) {

			File fileLib2 = Common.File;
			File fileLib3 = Common.File;
			main mainRef = mostCurrent.mainModule;
			main.appListA = File.ReadList(File.getDirInternal(), "__tosend");
			Common.LogImpl("027590662","Caricati "+BA.NumberToString(main.appListA.getSize())+" messaggi",0);
		}
		return "";
	}

	public static String _minuti_e_secondi(final BA ba, int n_seconds)throws Exception{
		// Formatta un intervallo temporale espresso in secondi restituendo una
		// stringa con minuti e secondi se l'unita' impostata e' "minutes",
		// altrimenti con i soli secondi
		String str_seconds = "";

		int secondi = n_seconds;
		// The cast truncates toward zero, e.g. 125 gives 2 minutes and 5 seconds, while -65 gives
		// -1 and -5, so neither part is positive and the result is "".
		double d_minuti = n_seconds / (double)(60);
		int minuti = (int)(d_minuti);
		secondi -= minuti * 60;

		main mainRef = mostCurrent.mainModule;
		if (main.appTextTwelve.equals("minutes") == true) {
			if (minuti > 0) {
				int StringVar = minuti;
				main mainRef2 = mostCurrent.mainModule;
				str_seconds = BA.NumberToString(StringVar)+BA.ObjectToString(main.translations.Get((Object)("m")));
			}
		   	
			// With zero minutes and some seconds the text keeps a leading space, e.g. 45 gives "
			// 45s", while 120 gives "2m" with no seconds part.
			if (secondi > 0) {
				int StringVar = secondi;
				main mainRef2 = mostCurrent.mainModule;
				str_seconds += " "+BA.NumberToString(StringVar)+BA.ObjectToString(main.translations.Get((Object)("s")));
			}
			else {
				// Se i minuti sono zero mostra comunque i secondi, anche se
				//   nulli
				if (minuti == 0) {
					int StringVar = secondi;
					main mainRef2 = mostCurrent.mainModule;
					str_seconds = BA.NumberToString(StringVar)+BA.ObjectToString(main.translations.Get((Object)("s")));
				}
			}
		}
		else {
			// Any other unit shows the full count in seconds, e.g. 125 gives "125s".
			int StringVar = n_seconds;
			main mainRef2 = mostCurrent.mainModule;
			str_seconds = BA.NumberToString(StringVar)+BA.ObjectToString(main.translations.Get((Object)("s")));
		}
		return str_seconds;
	}

	public static String _process_globals() throws Exception{
		
// The fields keep their zero or null defaults until this runs, so it must run before any of them
// are read.
module1.pdfDocument = new PdfDocumentWrapper();
module1.paperSize = new PaperSize();
module1.pdfFileName = "";
module1.lineSpacing = (int) (10);
module1._altezzariga_2 = (int) (15);
// The int casts truncate the decimals: 799.9 becomes 799, 287.5 becomes 287, 307.5 becomes 307 and
// 317.5 becomes 317.
module1.pageHeight = (int) (799.9);
module1.imageHeight = (int) (200);
module1.maxRowHeight = (int) (140);
module1.leftMargin = (int) (20);
module1.fontSize = (int) (30);
module1.pageWidth = (int) (287.5);
module1.marginLeft = (int) (307.5);
module1.colX3 = (int) (317.5);
module1.pageWidth2 = (int) (575);
module1.boxWidth = (int) (125);
module1.boxHeight = (int) (125);
module1._canvas_x = (int) (320);
module1._canvas_y = (int) (200);
module1._offset_x = (int) (10);
module1._bord_x = (int) (27);
module1._risc_x = (int) (81);
module1._scam_x = (int) (27);
module1._ramp_x = (int) (27);
module1._sald_x = (int) (27);
module1._dual_x = (int) (54);
module1._raffr_x_nbn_a = (int) (54);
module1._bord_x_nbn_a = (int) (99);
module1._risc_x_nbn_a = (int) (9);
module1._offset_x_pdf = (int) (0);
module1._bord_x_pdf = (int) (27);
module1._risc_x_pdf = (int) (81);
module1._scam_x_pdf = (int) (27);
module1._ramp_x_pdf = (int) (27);
module1._sald_x_pdf = (int) (27);
module1._dual_x_pdf = (int) (54);
module1._raffr_x_pdf_nbn_a = (int) (54);
module1._bord_x_pdf_nbn_a = (int) (99);
module1._risc_x_pdf_nbn_a = (int) (9);
module1._canvas_x_pdf = (int) (270);
module1._offset_y = (int) (20);
module1._press_y = (int) (120);
module1.chartHeight = (int) (0);
return "";
    }

	public static String saveMessages(final BA ba) throws Exception{
		File fileLib = Common.File;
		File fileLib1 = Common.File;
		main mainRef = mostCurrent.mainModule;
		// The whole list overwrites __tosend, which is what loadSavedMessages reads back.
		File.WriteList(File.getDirInternal(), "__tosend", main.appListA);
		Common.LogImpl("027656197","Salvati "+BA.NumberToString(main.appListA.getSize())+" messaggi",0);
		return "";
	}

	// Imposta come sfondo del pulsante uno StateListDrawable con le risorse
	// drawable indicate per ciascuno stato (i nomi vuoti vengono ignorati)
	public static String setButtonBackground(final BA ba, ButtonWrapper Button1, String Filename, String Filename1, String Filename2, String Filename3, String Filename4) throws Exception{
		Reflection r = new Reflection();
		String package_name = BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
		// The resources come from the process context when there is one, otherwise from the given
		// BA.
		r.Target = r.GetContext(ba.processBA != null ? ba.processBA : ba);
		r.Target = r.RunMethod("getResources");
		StateListDrawable csl = new StateListDrawable();
		csl.Initialize();
		if (Filename4.length()>0) {
			// The name is looked up as a field of the app's R$drawable class, so a name that is
			// not a drawable resource makes this lookup throw.
			int resId = (int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename4));
			// Adding order matters: a StateListDrawable uses the first state that matches, so
			// disabled-and-focused must come before disabled alone, and the catch-all must be
			// added last or it would hide every state after it.
			csl.AddState2(new int[]{-android.R.attr.state_enabled, android.R.attr.state_focused},
					(Drawable) r.RunMethod2("getDrawable", BA.NumberToString(resId), "java.lang.int"));
		}
		if (Filename2.length()>0) {
			csl.AddState(-android.R.attr.state_enabled,
					(Drawable) r.RunMethod2("getDrawable",
					BA.NumberToString((int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename2))),
					"java.lang.int"));
		}
		if (Filename1.length()>0) {
			csl.AddState(android.R.attr.state_pressed,
					(Drawable) r.RunMethod2("getDrawable",
					BA.NumberToString((int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename1))),
					"java.lang.int"));
		}
		if (Filename3.length()>0) {
			csl.AddState(android.R.attr.state_focused,
					(Drawable) r.RunMethod2("getDrawable",
					BA.NumberToString((int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename3))),
					"java.lang.int"));
		}
		if (Filename.length()>0) {
			csl.AddCatchAllState((Drawable) r.RunMethod2("getDrawable",
					BA.NumberToString((int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename))),
					"java.lang.int"));
		}
		Button1.setBackground(csl.getObject());
		return "";
	}

	// Restituisce defaultValue se diverso da "null", altrimenti la somma
	// dei sei valori troncata a intero
	public static String sumOrDefault(BA ba, String value1, String value2, String value3, String value4, String value5, String value6, String defaultValue) throws Exception{
		// Only the exact text "null" leads to the sum, so an empty defaultValue is returned as is.
		if ((defaultValue).equals("null")== false) {
			return defaultValue;
		} else {
			// A value that is not a number throws NumberFormatException. For example, 1.5 and 2.4
			// plus four zeros sum to 3.9 and give "3".
			return BA.NumberToString((int) (Double.parseDouble(value1)+Double.parseDouble(value2)+Double.parseDouble(value3)+Double.parseDouble(value4)+Double.parseDouble(value5)+Double.parseDouble(value6)));
		}
	}

	public static String truncateString(BA ba, String text, int length) throws Exception{
		// The text is kept whole when it has at most length characters, e.g. "3.14159" with length
		// 4 gives "3.14". A negative length makes substring throw.
		if (text.length()<length+1) {
			return text;
		}
		return text.substring(0,length);
	}

	public static String truncateDouble(BA ba, double value, int length) throws Exception{
		String text = BA.NumberToString(value);
		if (text.length()<length+1) {
			return text;
		}
		return text.substring(0,length);
	}

	public static String truncateFloat(BA ba, float value, int length) throws Exception{
		String text = BA.NumberToString(value);
		if (text.length()<length+1) {
			return text;
		}
		return text.substring(0,length);
	}
}
