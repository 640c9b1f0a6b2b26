// Stand-in for the B4A runtime's StringUtils (only the text height measurement is used).
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** Height in pixels of the text laid out as the TextView lays it out, over the width the view
	 * was given (its layout params) less its padding. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int width = Math.max(0, view.getLayoutParams().width - view.getTotalPaddingLeft() - view.getTotalPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL)
				.setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
				.setIncludePad(view.getIncludeFontPadding())
				.build().getHeight();
	}
}
