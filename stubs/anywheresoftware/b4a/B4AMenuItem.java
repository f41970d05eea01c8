// Stand-in for the B4A runtime's B4AMenuItem: a small working replacement written from this project's callers.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options menu entry: the activities add it to the menu and raise <eventName>_click. */
public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
