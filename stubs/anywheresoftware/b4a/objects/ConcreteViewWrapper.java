// Stand-in for the B4A runtime's ConcreteViewWrapper (any View): a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Wraps a view of any type (e.g. to set a panel's background drawable). */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
