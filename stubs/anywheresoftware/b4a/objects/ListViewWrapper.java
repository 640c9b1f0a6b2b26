// Stand-in for the B4A runtime's ListViewWrapper: a ListView whose rows show two lines of text and
// a bitmap, laid out after the TwoLinesAndBitmap template. A tap raises
// <eventname>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<>();
	private final Adapter adapter = new Adapter();
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;

	@Override
	protected ListView newView(Context context) {
		return new ListView(context);
	}

	@Override
	public void Initialize(BA ba, String eventName) {
		super.Initialize(ba, eventName);
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout(ba);
		getObject().setAdapter(adapter);
		// Only the tap is wired here; B4A's ListView also raises ItemLongClick(Position, Value) on
		// a long press, which this stub never raises.
		getObject().setOnItemClickListener((parent, view, position, id) ->
				ba.raiseEvent(getObject(), this.eventName + "_itemclick", position, items.get(position)[3]));
	}

	/**
	 * This row template is the only one the stub has; B4A's ListView also offers SingleLineLayout
	 * and TwoLinesLayout, with AddSingleLine and AddTwoLines to fill them.
	 */
	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	/** Adds a row; value is given back by the ItemClick event. */
	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Object[] {text1, text2, bitmap, value});
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}

	private class Adapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BALayout row = convertView != null ? (BALayout) convertView : twoLinesAndBitmap.newRow(parent.getContext());
			Object[] item = items.get(position);
			((ImageView) row.getChildAt(0)).setImageBitmap((Bitmap) item[2]);
			((TextView) row.getChildAt(1)).setText((CharSequence) item[0]);
			((TextView) row.getChildAt(2)).setText((CharSequence) item[1]);
			return row;
		}
	}

	/** Template of the rows: the views' settings and positions are copied into every row. */
	public static class TwoLinesAndBitmapLayout {
		public final ImageViewWrapper ImageView = new ImageViewWrapper();
		public final LabelWrapper Label = new LabelWrapper();
		public final LabelWrapper SecondLabel = new LabelWrapper();
		private int itemHeight = Common.DipToCurrent(60);

		TwoLinesAndBitmapLayout(BA ba) {
			ImageView.Initialize(ba, "");
			ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5),
					Common.DipToCurrent(5), Common.DipToCurrent(50), Common.DipToCurrent(50)));
			Label.Initialize(ba, "");
			Label.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(60),
					Common.DipToCurrent(5), ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30)));
			SecondLabel.Initialize(ba, "");
			SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(60),
					Common.DipToCurrent(35), ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25)));
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		BALayout newRow(Context context) {
			BALayout row = new BALayout(context);
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.getObject().getScaleType());
			row.addView(image, copyOf(ImageView));
			row.addView(textLike(context, Label.getObject()), copyOf(Label));
			row.addView(textLike(context, SecondLabel.getObject()), copyOf(SecondLabel));
			return row;
		}

		private static TextView textLike(Context context, TextView template) {
			TextView text = new TextView(context);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			text.setTextColor(template.getTextColors());
			text.setGravity(template.getGravity());
			text.setTypeface(template.getTypeface());
			return text;
		}

		private static BALayout.LayoutParams copyOf(ViewWrapper<?> template) {
			BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getObject().getLayoutParams();
			return new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height);
		}
	}
}
