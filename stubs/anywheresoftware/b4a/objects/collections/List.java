// Stand-in for the B4A runtime's collections.List: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects.collections;

import java.io.Serializable;
import java.util.ArrayList;

/** A list of objects (an ArrayList once initialized); serializable with its items. */
public class List implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public void Add(Object item) {
		list.add(item);
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public int getSize() {
		return list.size();
	}

	public void Clear() {
		list.clear();
	}
}
