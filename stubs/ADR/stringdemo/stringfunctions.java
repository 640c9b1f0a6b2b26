// Stand-in for the string-functions class module used by the app (its member names are the
// obfuscated ones the callers use): index of, mid, right and numeric value of a text.
package ADR.stringdemo;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	/** Nothing to prepare. */
	public String _initialize(BA ba) {
		return "";
	}

	/** 0-based position of sub in s, -1 when missing. */
	public int _v7(String s, String sub) {
		return s.indexOf(sub);
	}

	/** length characters of s from the 1-based position start. */
	public String _vvv0(String s, int start, int length) {
		return s.substring(start - 1, start - 1 + length);
	}

	/** The last count characters of s. */
	public String _vvvv6(String s, int count) {
		return s.substring(s.length() - count);
	}

	/** The number that the text states, 0 when it states none. */
	public double _vvvvvv1(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
