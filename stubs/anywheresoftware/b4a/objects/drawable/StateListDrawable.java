// Stand-in for the B4A runtime's StateListDrawable: an Android StateListDrawable. The first added
// state that matches the view's state is drawn.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.util.StateSet;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	/** state: a state attribute such as android.R.attr.state_pressed, negative for "not". */
	public void AddState(int state, Drawable drawable) {
		getObject().addState(new int[] {state}, drawable);
	}

	public void AddState2(int[] states, Drawable drawable) {
		getObject().addState(states, drawable);
	}

	public void AddCatchAllState(Drawable drawable) {
		getObject().addState(StateSet.WILD_CARD, drawable);
	}
}
