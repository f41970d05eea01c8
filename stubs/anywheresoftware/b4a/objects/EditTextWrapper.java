// Stand-in for the B4A runtime's EditTextWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

/** A text field, with little padding: layouts give it the height of one line. */
public class EditTextWrapper extends TextViewWrapper<EditText> {

	@Override
	protected EditText newView(Context context) {
		EditText e = new EditText(context);
		int pad = (int) (4 * anywheresoftware.b4a.keywords.Common.Density);
		e.setPadding(pad, 0, pad, 0);
		return e;
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
