// Stand-in for the B4A runtime's ButtonWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** A button; raises ev_click. Its text shows as written (no forced capitals). */
public class ButtonWrapper extends TextViewWrapper<Button> {

	@Override
	protected Button newView(Context context) {
		Button b = new Button(context);
		b.setAllCaps(false);
		return b;
	}
}
