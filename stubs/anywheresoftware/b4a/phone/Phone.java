// Stand-in for the phone library's e-mail helper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.phone;

import java.io.File;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.objects.collections.List;

public class Phone {

    /** Builds an e-mail intent from Subject and the file path in Attachments (the callers add one). */
    public static class Email {
        public String Subject = "";
        public List Attachments = new List();

        public Email() {
            Attachments.Initialize();
        }

        /** Typed Intent: showchart passes it to IntentWrapper.setObject without a cast, requester casts it. */
        public Intent GetIntent() {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File((String) Attachments.Get(0))));
            return i;
        }
    }
}
