// Stand-in for the B4A runtime's LabelWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

/** A label (TextView); raises ev_click. */
public class LabelWrapper extends TextViewWrapper<TextView> {

	@Override
	protected TextView newView(Context context) {
		return new TextView(context);
	}
}
