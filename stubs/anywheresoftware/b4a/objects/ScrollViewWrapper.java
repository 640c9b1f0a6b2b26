// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView whose content is a panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView newView(Context context) {
		return new ScrollView(context);
	}

	/** The inner panel is innerHeight pixels high (see PanelWrapper.setHeight). */
	public void Initialize2(BA ba, int innerHeight, String eventName) {
		Initialize(ba, eventName);
		getObject().addView(new BALayout(ba.context),
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
	}

	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((BALayout) getObject().getChildAt(0));
		return panel;
	}
}
