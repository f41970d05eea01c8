// Stand-in for the B4A runtime's CompoundButtonWrapper (check box): a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

public class CompoundButtonWrapper {

	/** A check box with its text; raises ev_click. */
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {

		@Override
		protected CheckBox newView(Context context) {
			return new CheckBox(context);
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
