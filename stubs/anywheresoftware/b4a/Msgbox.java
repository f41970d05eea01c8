// Stand-in for the B4A runtime's Msgbox (modal dialogs): a small working replacement written from this project's callers.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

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
		while (!done[0] && d.isShowing() && dispatchNext(q)) {
		}
	}

	private static Method queueNext, messageRecycle;

	/** Takes the queue's next message (waiting for it as the looper does) and dispatches it; false when the queue quits. */
	public static boolean dispatchNext(MessageQueue q) {
		if (queueNext == null) {
			queueNext = method(MessageQueue.class, "next");
			messageRecycle = method(Message.class, "recycleUnchecked");
		}
		Message msg = (Message) BA.invokeSub(queueNext, q, null);
		if (msg == null)
			return false;
		msg.getTarget().dispatchMessage(msg);
		BA.invokeSub(messageRecycle, msg, null);
		return true;
	}

	private static Method method(Class<?> c, String name) {
		try {
			Method m = c.getDeclaredMethod(name);
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}
}
