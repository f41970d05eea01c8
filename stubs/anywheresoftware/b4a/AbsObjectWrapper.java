// Stand-in for the B4A runtime's AbsObjectWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a;

/** Holds the wrapped Android object of a B4A wrapper type. */
public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/** Puts o into wrapper and returns the wrapper. */
	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}
}
