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

	public boolean IsInitialized() {
		return list != null;
	}

	private ArrayList<Object> items() {
		if (list == null)
			throw new RuntimeException("Object should first be initialized (List).");
		return list;
	}

	public void Add(Object item) {
		items().add(item);
	}

	public Object Get(int index) {
		return items().get(index);
	}

	public void Set(int index, Object item) {
		items().set(index, item);
	}

	public int getSize() {
		return items().size();
	}

	public void Clear() {
		items().clear();
	}

	public void RemoveAt(int index) {
		items().remove(index);
	}
}
