// Stand-in for the B4A runtime's B4AClass: a small working replacement written from this project's callers.
package anywheresoftware.b4a;

/** A class module instance; ImplB4AClass holds the instance's BA, made by its innerInitialize. */
public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
