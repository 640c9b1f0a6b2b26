// Stand-in for the B4A runtime's SpinnerWrapper: a Spinner showing a list of texts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private Integer textColor, dropdownTextColor, dropdownBackgroundColor;
	private float textSize;
	private ArrayAdapter<String> adapter;

	@Override
	protected Spinner newView(Context context) {
		return new Spinner(context, Spinner.MODE_DROPDOWN);
	}

	@Override
	public void Initialize(BA ba, String eventName) {
		// No selection listener is set, so this stub raises no event, whereas B4A's Spinner raises
		// ItemClick(Position, Value) when the user picks an item.
		super.Initialize(ba, eventName);
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				if (textColor != null)
					view.setTextColor(textColor);
				if (textSize > 0)
					view.setTextSize(textSize);
				return view;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getDropDownView(position, convertView, parent);
				if (dropdownTextColor != null)
					view.setTextColor(dropdownTextColor);
				if (dropdownBackgroundColor != null)
					view.setBackgroundColor(dropdownBackgroundColor);
				return view;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
	}

	/** Adds the items' texts. */
	public void AddAll(List list) {
		for (int i = 0; i < list.getSize(); i++)
			adapter.add(String.valueOf(list.Get(i)));
	}

	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}

	public void setTextColor(int color) {
		textColor = color;
		adapter.notifyDataSetChanged();
	}

	public void setTextSize(float size) {
		textSize = size;
		adapter.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		dropdownTextColor = color;
		adapter.notifyDataSetChanged();
	}

	public void setDropdownBackgroundColor(int color) {
		dropdownBackgroundColor = color;
		adapter.notifyDataSetChanged();
	}
}
