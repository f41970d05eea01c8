// Stand-in for the B4A runtime's B4AActivity: a small working replacement written from this project's callers.
package anywheresoftware.b4a;

/** Implemented by every activity of the app; the menu items are added through it. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
