// Stand-in for the B4A runtime's Msgbox (modal dialogs): a small working replacement written from this project's callers.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	/** True while the activity pauses: dialogs are closed and new ones are not shown. */
	public static boolean isDismissing = false;
	private static final ArrayList<AlertDialog> showing = new ArrayList<AlertDialog>();
	private static final int CANCEL = -3;

	/** Closes the modal dialogs that are showing; their waits return CANCEL. */
	public static void dismiss(boolean includeDialogs) {
		isDismissing = true;
		for (AlertDialog d : new ArrayList<AlertDialog>(showing)) {
			if (d.isShowing())
				d.dismiss();
		}
	}

	/**
	 * Adds the positive button and the non-empty others (cancel = neutral), shows the dialog and keeps dispatching the main
	 * queue's messages until a button is pressed or the dialog goes away. Returns -1, -2 or -3.
	 */
	public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative) {
		if (isDismissing)
			return CANCEL;
		final int[] result = {CANCEL};
		final boolean[] done = {false};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
				done[0] = true;
			}
		};
		b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		AlertDialog d = b.create();
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				done[0] = true;
			}
		});
		d.show();
		showing.add(d);
		try {
			waitUntil(done, d);
		} finally {
			showing.remove(d);
		}
		return result[0];
	}

	/** The modal wait: takes the main queue's messages (blocking) until done[0], the dialog is gone or the queue quits. */
	private static void waitUntil(boolean[] done, AlertDialog d) {
		MessageQueue q = Looper.myQueue();
		Method next = method(MessageQueue.class, "next");
		Method recycle = method(Message.class, "recycleUnchecked");
		while (!done[0] && d.isShowing()) {
			Message msg = (Message) call(next, q);
			if (msg == null)
				return;
			msg.getTarget().dispatchMessage(msg);
			if (recycle != null) {
				try {
					recycle.invoke(msg);
				} catch (Exception ignored) {
					// recycling is only an optimisation
				}
			}
		}
	}

	static Method method(Class<?> c, String name) {
		try {
			Method m = c.getDeclaredMethod(name);
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	static Object call(Method m, Object target) {
		try {
			return m.invoke(target);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
