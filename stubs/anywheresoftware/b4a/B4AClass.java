// Stand-in for the B4A runtime's B4AClass: a small working replacement written from this project's callers.
package anywheresoftware.b4a;

/** A class module instance; ImplB4AClass holds the instance's BA, made by its innerInitialize. */
public interface B4AClass {
	BA getBA();

	boolean IsInitialized();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
