/*
 * Robolectric tests for CommonRuntimePermission. A caller opens the screen through startActivity
 * with request code 7, and the test builds the screen from the recorded intent. It then answers
 * any permission request itself and reads the boolean REQUESTED_PERMISSION from the result. Cases
 * cover permissions already held, a denied grant, an interrupted request and the rationale
 * dialog's two buttons.
 */
package com.qualelia.common;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonRuntimePermissionTest {

    /**
     * Plain activity acting as the caller, so that its started-for-result intents can be read
     * back.
     */
    private final Activity caller = Robolectric.setupActivity(Activity.class);

    /** Opens the permission screen as startActivity asks for it. */
    private CommonRuntimePermission ask(String... permissions) {
        CommonRuntimePermission.startActivity(caller, null, 7, permissions);
        // startActivity only records the intent; the test builds the screen from that intent.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        return Robolectric.buildActivity(CommonRuntimePermission.class, started.intent).setup().get();
    }

    private static boolean result(CommonRuntimePermission screen) {
        // Every path must finish the screen with RESULT_OK; the answer travels in the extra and
        // reads as false if absent.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getBooleanExtra(CommonRuntimePermission.REQUESTED_PERMISSION, false);
    }

    private static void answer(CommonRuntimePermission screen, int... grants) {
        // Replies to the screen's latest request with the given grants, as the system dialog
        // would.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
    }

    @Test
    public void permissionsAllHeldGiveTrueAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        CommonRuntimePermission screen = ask(CAMERA, ACCESS_FINE_LOCATION);
        // No request is recorded, so the screen answered without asking.
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertTrue(result(screen));
    }

    @Test
    public void missingPermissionsAreAskedAndAllMustBeGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        CommonRuntimePermission screen = ask(CAMERA, ACCESS_FINE_LOCATION);
        // Only the permission not yet held is requested; CAMERA is left out.
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        answer(screen, PackageManager.PERMISSION_DENIED);
        // One denial makes the whole answer false.
        assertFalse(result(screen));
    }

    @Test
    public void anInterruptedRequestGivesFalse() {
        CommonRuntimePermission screen = ask(CAMERA);
        // Empty arrays are what an interrupted request returns, and they must count as not
        // granted.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertFalse(result(screen));
    }

    /**
     * Set by rationale so the button tests can answer that same screen after a click.
     */
    private CommonRuntimePermission screen;

    private AlertDialog rationale() {
        // Forces the rationale path for CAMERA, so the screen first shows an explanation dialog
        // instead of requesting.
        shadowOf(caller.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        screen = ask(CAMERA);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Approval need for Camera", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void rationaleAllowAsksAndAGrantGivesTrue() {
        AlertDialog dialog = rationale();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effect is posted, so the looper has to run before the screen's request or
        // result can be read.
        shadowOf(Looper.getMainLooper()).idle();
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertTrue(result(screen));
    }

    @Test
    public void rationaleDontAllowGivesFalse() {
        AlertDialog dialog = rationale();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result(screen));
    }
}
