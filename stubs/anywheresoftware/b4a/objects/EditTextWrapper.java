// Stand-in for the B4A runtime's EditTextWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

/** A text field. */
public class EditTextWrapper extends TextViewWrapper<EditText> {

	@Override
	protected EditText newView(Context context) {
		return new EditText(context);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public String getHint() {
		CharSequence h = getObject().getHint();
		return h == null ? "" : h.toString();
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}
}
