// Stand-in for the B4A runtime's SpinnerWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** A drop-down list of strings; raises ev_itemclick(Integer position, Object value) when the user picks an item. */
public class SpinnerWrapper extends ViewWrapper<Spinner> implements LayoutBuilder.DesignerTextSizeMethod {

	/** The items, their text style, and the selection the code knows about (a change to another one is the user's). */
	static class Items extends BaseAdapter {
		final ArrayList<String> items = new ArrayList<String>();
		float textSize;
		int textColor;
		int known = -1;

		public int getCount() { return items.size(); }
		public Object getItem(int position) { return items.get(position); }
		public long getItemId(int position) { return position; }

		public View getView(int position, View convertView, ViewGroup parent) {
			return text(position, convertView, parent, 2);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return text(position, convertView, parent, 12);
		}

		private View text(int position, View convertView, ViewGroup parent, int padDip) {
			TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			int pad = (int) (padDip * Common.Density);
			tv.setPadding(pad, pad, pad, pad);
			tv.setText(items.get(position));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			tv.setTextColor(textColor);
			return tv;
		}
	}

	@Override
	protected Spinner newView(Context context) {
		Spinner s = new Spinner(context);
		s.setPadding(0, 0, 0, 0);
		s.setAdapter(new Items());
		return s;
	}

	@Override
	protected void wireEvents(final BA ba, final String eventName) {
		super.wireEvents(ba, eventName);
		if (ba.subExists(eventName + "_itemclick"))
			getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					Items a = items();
					if (position == a.known)
						return; // set by the code
					a.known = position;
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, a.items.get(position));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
	}

	private Items items() {
		return (Items) getObject().getAdapter();
	}

	public void Add(String item) {
		Items a = items();
		a.items.add(item);
		a.notifyDataSetChanged();
		if (a.items.size() == 1) {
			a.known = 0;
			getObject().setSelection(0);
		}
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	/** Selects an item from the code: no ev_itemclick. */
	public void setSelectedIndex(int index) {
		items().known = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return items().items.get(getSelectedIndex());
	}

	/** Size in sp. */
	@Override
	public void setTextSize(float size) {
		items().textSize = size;
		items().notifyDataSetChanged();
	}

	public float getTextSize() {
		return items().textSize;
	}

	public void setTextColor(int color) {
		items().textColor = color;
		items().notifyDataSetChanged();
	}
}
