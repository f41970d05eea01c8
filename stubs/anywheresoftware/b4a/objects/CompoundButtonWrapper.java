// Stand-in for the B4A runtime's CompoundButtonWrapper (check box): a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {

	/** A check box with its text; raises ev_click and ev_checkedchange(Boolean checked). */
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {

		@Override
		protected CheckBox newView(Context context) {
			return new CheckBox(context);
		}

		@Override
		protected void wireEvents(final BA ba, String eventName) {
			super.wireEvents(ba, eventName);
			final String ev = lower(eventName);
			if (ev.length() > 0 && ba.subExists(ev + "_checkedchange"))
				getObject().setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(v, ev + "_checkedchange", checked));
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
