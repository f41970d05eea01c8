// Stand-in for the dialogs library's file and date dialogs: a small working replacement written from this project's callers.
package anywheresoftware.b4a.agraham.dialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {

    /** The dialogs belong to the activity: the BA's own, or for a process BA its current activity's. */
    static Context dialogContext(BA ba) {
        if (ba.activity != null) return ba.activity;
        BA a = ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
        if (a != null && a.activity != null) return a.activity;
        return ba.context;
    }

    static AlertDialog.Builder builder(Context ctx, String title, Bitmap icon) {
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        if (title != null && title.length() > 0) b.setTitle(title);
        if (icon != null) b.setIcon(new BitmapDrawable(ctx.getResources(), icon));
        return b;
    }

    /** A modal dialog listing the files of FilePath that match FileFilter, with an editable file name. */
    public static class FileDialog {
        private String filePath = "";
        private String fileFilter = "";
        private String chosenName = "";
        private boolean fastScroll;
        private boolean keyboardPopUp = true;
        private int scrollingBackgroundColor;

        public void setFastScroll(boolean b) { fastScroll = b; }
        public void setKeyboardPopUp(boolean b) { keyboardPopUp = b; }
        public void setScrollingBackgroundColor(int color) { scrollingBackgroundColor = color; }
        public void setFilePath(String path) { filePath = path == null ? "" : path; }
        public void setFileFilter(String filter) { fileFilter = filter == null ? "" : filter; }
        public void setChosenName(String name) { chosenName = name == null ? "" : name; }
        public String getChosenName() { return chosenName; }

        /** Returns the button pressed (DialogResponse -1/-2/-3); ChosenName then holds the name field's text. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context ctx = dialogContext(ba);
            LinearLayout root = new LinearLayout(ctx);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad / 2, pad, 0);

            final EditText name = new EditText(ctx);
            name.setSingleLine(true);
            name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            name.setText(chosenName);
            name.setSelection(name.getText().length());
            root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final ArrayList<String> files = listFiles();
            ListView list = new ListView(ctx);
            list.setAdapter(new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, files));
            list.setFastScrollEnabled(fastScroll);
            list.setCacheColorHint(scrollingBackgroundColor);
            // Tapping a file puts its name in the name field.
            list.setOnItemClickListener((parent, view, position, id) -> {
                name.setText(files.get(position));
                name.setSelection(name.getText().length());
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (keyboardPopUp) {
                name.requestFocus();
                name.post(() -> {
                    InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
                });
            }

            AlertDialog.Builder b = builder(ctx, title, icon);
            b.setView(root);
            int result = Msgbox.showModal(b, positive, cancel, negative);
            chosenName = name.getText().toString().trim();
            return result;
        }

        // Plain files of FilePath whose names end with FileFilter (any case), sorted by name.
        private ArrayList<String> listFiles() {
            ArrayList<String> names = new ArrayList<>();
            File[] all = filePath.length() == 0 ? null : new File(filePath).listFiles();
            if (all != null) {
                String filter = fileFilter.toLowerCase(Locale.ROOT);
                for (File f : all)
                    if (f.isFile() && f.getName().toLowerCase(Locale.ROOT).endsWith(filter))
                        names.add(f.getName());
            }
            Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
            return names;
        }
    }

    /** A modal dialog with a real DatePicker; Month is 1..12. */
    public static class DateDialog {
        private int year, month, day;

        public DateDialog() {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        public void setYear(int y) { year = y; }
        public int getYear() { return year; }
        public void setMonth(int m) { month = m; }
        public int getMonth() { return month; }
        public void setDayOfMonth(int d) { day = d; }
        public int getDayOfMonth() { return day; }

        /** The chosen date at local midnight, in milliseconds. */
        public long getDateTicks() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, day, 0, 0, 0);
            return c.getTimeInMillis();
        }

        /** Returns the button pressed (DialogResponse -1/-2/-3); the date fields then hold the picker's date. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context ctx = dialogContext(ba);
            LinearLayout root = new LinearLayout(ctx);
            root.setOrientation(LinearLayout.VERTICAL);
            if (message != null && message.length() > 0) {
                TextView msg = new TextView(ctx);
                int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
                msg.setPadding(pad, pad / 2, pad, 0);
                msg.setText(message);
                root.addView(msg);
            }
            DatePicker picker = new DatePicker(ctx);
            picker.init(year, month - 1, day, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(picker, lp);

            AlertDialog.Builder b = builder(ctx, title, icon);
            b.setView(root);
            int result = Msgbox.showModal(b, positive, cancel, negative);
            picker.clearFocus(); // commits a value typed into a spinner field
            year = picker.getYear();
            month = picker.getMonth() + 1;
            day = picker.getDayOfMonth();
            return result;
        }
    }
}
