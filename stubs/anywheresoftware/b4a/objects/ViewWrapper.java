// Stand-in for the B4A runtime's ViewWrapper: base of the wrappers of Android views. Sizes and
// positions are those given to AddView and the setters (the layout params), so they can be read
// before any layout pass.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Id of the last view made; reset when an activity is created. */
	public static int lastId;
	protected BA ba;
	protected String eventName;

	protected abstract T newView(Context context);

	/** Makes the view; a click raises {@code <eventname>_click} where the module has that sub. */
	public void Initialize(final BA ba, String eventName) {
		setObject(newView(ba.context));
		getObject().setId(++lastId);
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		if (ba.subExists(this.eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, this.eventName + "_click"));
	}

	public int getTop() {
		return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
	}

	public void setTop(int top) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) getObject().getLayoutParams();
		lp.top = top;
		getObject().setLayoutParams(lp);
	}

	public void setLeft(int left) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) getObject().getLayoutParams();
		lp.left = left;
		getObject().setLayoutParams(lp);
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
