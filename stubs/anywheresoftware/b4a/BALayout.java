// Stand-in for the B4A runtime's BALayout: a ViewGroup that places each child at the absolute
// position and size given by its BALayout.LayoutParams (the activity's content view and the panels).
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	/** The display density, kept as Common.Density (text drawn on a canvas is scaled by it). */
	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
					getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
		}
		// Where the parent leaves the size open (the panel of a ScrollView), the own layout size counts.
		ViewGroup.LayoutParams own = getLayoutParams();
		setMeasuredDimension(getDefaultSize(own != null ? Math.max(own.width, 0) : 0, widthMeasureSpec),
				getDefaultSize(own != null ? Math.max(own.height, 0) : 0, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int left = 0, top = 0;
			if (child.getLayoutParams() instanceof LayoutParams) {
				left = ((LayoutParams) child.getLayoutParams()).left;
				top = ((LayoutParams) child.getLayoutParams()).top;
			}
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	/** Position (left, top) and size (width, height) of a child, in pixels. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
