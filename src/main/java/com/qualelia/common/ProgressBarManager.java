/*
 * Singleton of UI helpers shared by screens: a message dialog, hiding the soft keyboard, checking
 * that EditText fields are filled and within length, applying a bundled font, sending the user to
 * the home screen, and sizing a ListView to its content. The only shared state is the public count
 * field and the font path table, which setFontStyle indexes by position.
 */
package com.qualelia.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelia.R;

import java.util.List;

public class ProgressBarManager {

    private static ProgressBarManager mInstance = null;
    public int count = 0;
    /**
     * setFontStyle uses position to index this table, so valid positions are 0 to 3.
     */
    public String[] fantstyle = new String[]{"fonts/Raleway-Medium.ttf",
            "fonts/Raleway-SemiBold.ttf",
            "fonts/Raleway-Bold.ttf",
            "fonts/Raleway-Light.ttf"
    };

    public static ProgressBarManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProgressBarManager();
        }
        return mInstance;
    }

    public void ShowAlterDialog(final Activity activity, String str) {
        try {

            android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            activity.getLayoutInflater();
            builder.setCancelable(false);
            builder.setInverseBackgroundForced(true);

        } catch (Exception e) {
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // When no view has focus, getCurrentFocus returns null, the exception is swallowed,
            // and the call does nothing.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }


    /*
       Display alert message
     */

    public AlertDialog.Builder AlertDialog(Context context, String msg) {

        // The dialog is shown before this method returns and the OK text dismisses it. The builder
        // returned is the same one used here, so showing it again opens a second dialog.
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialogpopup, null);
        builder.setCancelable(true);
        builder.setView(mView);
        builder.setInverseBackgroundForced(true);

        TextView txt_msg = mView.findViewById(R.id.txt_alertmessage);
        TextView txt_ok = mView.findViewById(R.id.txt_alertok);
        txt_msg.setText(msg);

        // create alert dialog
        final AlertDialog alert = builder.create();

        // show it
        alert.show();

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        return builder;

    }


    public boolean isEmailValid(CharSequence email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /*
      * Mangage field validation
      * */
    public String Validation(List<EditText> textbox) {

        String value = "";
        // Reports only the first empty field, in list order, and returns "" when all are filled.
        // An empty field with the hint "Email" gives "Please Enter The Email".
        for (int i = 0; i < textbox.size(); i++) {
            if (textbox.get(i).getText().length() == 0) {
                value = "Please Enter The " + textbox.get(i).getHint();
                // Moves i past the end so the loop stops after the first empty field.
                i = i + textbox.size();

            }
        }
        return value;

    }

    public String Validationforminimumlength(List<EditText> textbox,List<Integer> length ,EditText name ,int position) {

        String value = "";
        if(textbox!=null){
        try{
        for (int i = 0; i < textbox.size(); i++) {
            // Each field longer than its limit overwrites value, so the last such field wins. The
            // result is the limit with a leading space, such as " 10". If length is shorter than
            // textbox, the exception is caught and "" is returned.
            if (textbox.get(i).getText().length()>length.get(i)) {
                value =" "+length.get(i).toString();
            }

        }
        return value;
        }catch (Exception e){

        }
        }

        return value;
    }



    public void setFontStyle(List<TextView> txt, List<EditText> et, List<Button> btn, int position, Activity act) {

        try {

        // Only the first non-null list is styled, checked in the order text views, buttons, edit
        // texts. An out-of-range position is caught silently.
        if (txt != null) {

            for (int k = 0; k < txt.size(); k++) {
                Typeface Fstyle = Typeface.createFromAsset(act.getAssets(), fantstyle[position]);
                txt.get(k).setTypeface(Fstyle);
            }

        } else if (btn != null) {

            for (int k = 0; k < btn.size(); k++) {
                Typeface Fstyle = Typeface.createFromAsset(act.getAssets(), fantstyle[position]);
                btn.get(k).setTypeface(Fstyle);
            }

        } else if (et != null) {

            for (int k = 0; k < et.size(); k++) {
                Typeface Fstyle = Typeface.createFromAsset(act.getAssets(), fantstyle[position]);
                et.get(k).setTypeface(Fstyle);
            }

        }

        }catch (Exception e){

        }
    }

    public void closeapp(Activity activity){

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Opens the home screen as a new task; the calling activity is not finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static boolean setListViewHeightBasedOnItems(ListView listView) {

        try {

            ListAdapter listAdapter = listView.getAdapter();

            if (listAdapter != null) {

                int numberOfItems = listAdapter.getCount();


        /* Get total height of all items */
                int totalItemsHeight = 0;
                for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                    // A new item view is built for every position (the convertView is null), and
                    // measure(0, 0) gives each its natural size with no width limit.
                    View item = listAdapter.getView(itemPos, null, listView);
                    item.measure(0, 0);
                    totalItemsHeight += item.getMeasuredHeight();
                }

        /* Get total height of all item dividers */
                int totalDividersHeight = listView.getDividerHeight() *
                        (numberOfItems - 1);

        /* Set list height */
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = totalItemsHeight + totalDividersHeight;
                listView.setLayoutParams(params);
                listView.requestLayout();

                return true;

            } else {
                return false;
            }
        }catch (Exception | StackOverflowError e){
        }

        return false;
    }


}
