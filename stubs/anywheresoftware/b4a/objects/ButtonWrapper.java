// Stand-in for the B4A runtime's ButtonWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** A button; raises ev_click. Its text shows as written (no forced capitals) and may fill the button (no padding or minimum size: layouts place it absolutely). */
public class ButtonWrapper extends TextViewWrapper<Button> {

	@Override
	protected Button newView(Context context) {
		Button b = new Button(context);
		b.setAllCaps(false);
		b.setPadding(0, 0, 0, 0);
		b.setMinWidth(0);
		b.setMinHeight(0);
		b.setMinimumWidth(0);
		b.setMinimumHeight(0);
		return b;
	}
}
