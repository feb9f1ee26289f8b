/*
 * Tests ProgressBarManager's helpers on a Robolectric activity: the alert dialog, the form
 * validation messages, the typefaces loaded from assets, hiding the soft keyboard, the home-screen
 * intent from closeapp and list height sizing. It also checks that splashScreensample shows a
 * layout. Each check drives real views or service shadows and reads the result back.
 */
package com.qualelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelia.R;
import com.qualelia.splashScreensample;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarManagerTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ProgressBarManager manager = ProgressBarManager.getInstance();

    /**
     * Builds a field whose hint is the name that Validation puts in its message.
     */
    private EditText field(String hint, String text) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setText(text);
        return field;
    }

    @Test
    public void alertDialogShowsTheMessageAndOkClosesIt() {
        manager.AlertDialog(activity, "Saved");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Saved", ((TextView) dialog.findViewById(R.id.txt_alertmessage)).getText().toString());
        // Clicking the OK view must dismiss the dialog.
        dialog.findViewById(R.id.txt_alertok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void validationNamesTheFirstEmptyFieldAndTheLastTooLongOne() {
        EditText name = field("Name", "Ann");
        // Email and Phone are both empty, but only the first, Email, is named: "Please Enter The "
        // plus its hint.
        assertEquals("Please Enter The Email",
                manager.Validation(Arrays.asList(name, field("Email", ""), field("Phone", ""))));
        // When every field is filled the result is the empty string.
        assertEquals("", manager.Validation(Collections.singletonList(name)));
        // Limits 3, 4, 5 against lengths 4, 8, 2: A and B exceed theirs and C fits. The answer is
        // B's limit, " 4", so a later offender replaces an earlier one.
        assertEquals(" 4", manager.Validationforminimumlength(
                Arrays.asList(field("A", "abcd"), field("B", "abcdefgh"), field("C", "ab")), Arrays.asList(3, 4, 5), name, 0));
    }

    @Test
    public void setFontStyleSetsTheRalewayTypefaces() throws Exception {
        // Each fantstyle entry is both an asset path and the expected family name; opening and
        // closing it checks that the asset exists.
        for (int position = 0; position < manager.fantstyle.length; position++) {
            TextView text = new TextView(activity);
            manager.setFontStyle(Collections.singletonList(text), null, null, position, activity);
            assertEquals(manager.fantstyle[position], shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
            activity.getAssets().open(manager.fantstyle[position]).close();
        }
    }

    @Test
    public void hideSoftKeyboardHidesIt() {
        EditText field = new EditText(activity);
        activity.setContentView(field);
        // The field is focused and the keyboard shown first, so the hide has something to undo;
        // each looper run lets the change land before it is read.
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(field, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        manager.hideSoftKeyboard(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void closeappBringsTheHomeScreenToTheFront() {
        manager.closeapp(activity);
        Intent home = shadowOf(activity).getNextStartedActivity();
        // closeapp must start a MAIN intent in the HOME category.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void listViewHeightCoversAllItems() {
        ListView list = new ListView(activity);
        list.setLayoutParams(new ViewGroup.LayoutParams(100, 1));
        // Without an adapter the method returns false.
        assertFalse(ProgressBarManager.setListViewHeightBasedOnItems(list));
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        View row = list.getAdapter().getView(0, null, list);
        // The row is measured with unspecified size, which gives the height used in the sum below.
        row.measure(0, 0);
        assertTrue(ProgressBarManager.setListViewHeightBasedOnItems(list));
        // The expected height is three row heights plus two dividers, one between each pair of
        // rows.
        assertEquals(3 * row.getMeasuredHeight() + 2 * list.getDividerHeight(), list.getLayoutParams().height);
    }

    @Test
    public void splashScreenShowsTheSampleLayout() {
        splashScreensample splash = Robolectric.setupActivity(splashScreensample.class);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The sample layout must be the only child of the content frame.
        assertEquals(1, content.getChildCount());
    }
}
