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
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {

    /** A modal dialog (of the BA's activity) listing the files of FilePath that match FileFilter, with an editable file name. */
    public static class FileDialog {
        private String filePath;
        private String fileFilter;
        private String chosenName = "";
        private boolean fastScroll;
        private int scrollingBackgroundColor;

        public void setFastScroll(boolean b) { fastScroll = b; }
        /** The callers pass false: the keyboard does not pop up. */
        public void setKeyboardPopUp(boolean b) { }
        public void setScrollingBackgroundColor(int color) { scrollingBackgroundColor = color; }
        public void setFilePath(String path) { filePath = path; }
        public void setFileFilter(String filter) { fileFilter = filter; }
        public void setChosenName(String name) { chosenName = name; }
        public String getChosenName() { return chosenName; }

        /** Returns the button pressed (DialogResponse -1/-2/-3); ChosenName then holds the name field's text. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context ctx = ba.activity;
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

            AlertDialog.Builder b = new AlertDialog.Builder(ctx);
            b.setTitle(title);
            b.setView(root);
            int result = Msgbox.showModal(b, positive, cancel, negative);
            chosenName = name.getText().toString().trim();
            return result;
        }

        // Plain files of FilePath whose names end with FileFilter (any case), sorted by name.
        private ArrayList<String> listFiles() {
            // Folders are left out, so this stub cannot browse. The library's file dialog also
            // lists subfolders to move into.
            ArrayList<String> names = new ArrayList<>();
            File[] all = new File(filePath).listFiles();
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

    /** A modal dialog (of the BA's activity) with a real DatePicker; Month is 1..12. The callers set the date first. */
    public static class DateDialog {
        private int year, month, day;

        public void setYear(int y) { year = y; }
        public void setMonth(int m) { month = m; }
        public void setDayOfMonth(int d) { day = d; }

        /** The chosen date at local midnight, in milliseconds. */
        public long getDateTicks() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, day, 0, 0, 0);
            return c.getTimeInMillis();
        }

        /** Returns the button pressed (DialogResponse -1/-2/-3); the date fields then hold the picker's date. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context ctx = ba.activity;
            LinearLayout root = new LinearLayout(ctx);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView msg = new TextView(ctx);
            int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
            msg.setPadding(pad, pad / 2, pad, 0);
            msg.setText(message);
            root.addView(msg);
            DatePicker picker = new DatePicker(ctx);
            picker.init(year, month - 1, day, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(picker, lp);

            AlertDialog.Builder b = new AlertDialog.Builder(ctx);
            b.setTitle(title);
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
