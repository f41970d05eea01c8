// Stand-in for the phone library's e-mail helper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.phone;

import java.io.File;
import java.util.ArrayList;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.objects.collections.List;

public class Phone {

    /** Builds an e-mail intent from Subject, Body and the file paths in Attachments. */
    public static class Email {
        public String Subject = "";
        public String Body = "";
        public List Attachments = new List();

        public Email() {
            Attachments.Initialize();
        }

        /** Typed Intent: showchart passes it to IntentWrapper.setObject without a cast, requester casts it. */
        public Intent GetIntent() {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            int n = Attachments.getSize();
            if (n == 1) {
                i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(String.valueOf(Attachments.Get(0)))));
            } else if (n > 1) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (int k = 0; k < n; k++)
                    uris.add(Uri.fromFile(new File(String.valueOf(Attachments.Get(k)))));
                i.setAction(Intent.ACTION_SEND_MULTIPLE);
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            return i;
        }
    }
}
