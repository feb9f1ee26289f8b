/*
 * Asks the user for Android runtime permissions inside a separate activity and reports one
 * yes-or-no answer back. startActivity packs the requested permissions into an intent extra and
 * launches this activity for a result, routed to a fragment when one is given. onCreate keeps only
 * the permissions not yet granted, then picks those for which Android says a rationale should be
 * shown. If any need a rationale, a dialog explains them first; otherwise the system request is
 * made directly, or a true result is sent at once when nothing is missing. The answer returns as a
 * boolean extra under the same key used for the request.
 */
package com.qualelia.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.Toast;

import com.qualelia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class is used for permission at run time for version Marshmallow and above
 * e.g CALL,LOCATION, READ/WRITE_EXTERNAL_STORAGE etc.
 *
 */
public class CommonRuntimePermission extends Activity {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on callbacks
     * with this code.
     */
    private static final int REQUEST_CODE = 1;
    public static final String REQUESTED_PERMISSION = "requested_permission";


    /**
     * Set on each startActivity call and used only as the context for the error toast shown there.
     */
    public static Activity activityglobal;


    /**
     * @param context   Activity context
     * @param frag      Fragment instance (Make sure if target fragment is null calling activity must override onActivityResult())
     * @param reqCode   onActivityResult() request code
     * @param permArray String Array of permissions array
     * @param perm      use if n number of permission need
     *                           <p/>
     *                           usages
     *                           first time from any activity but not from Non-UI thread
     *                           CommonRuntimePermission.startActivity(activity,null,101,new String[]{android.permission.ACCESS_COARSE_LOCATION});
     *                           second time
     *                           Override in onactivityResult method
     */
    public static void startActivity(@NonNull Activity context, Fragment frag, int reqCode,
                                     @NonNull String[] permArray, String... perm) {

        try {
            ArrayList<String> arrayList;
            int length;
            if (perm != null) {
                length = perm.length;
            } else {
                length = 0;
            }
            // The capacity is only a sizing hint; the list grows to hold permArray followed by any
            // extra perm values, in that order.
            arrayList = new ArrayList<>(1 + length);

            arrayList.addAll(Arrays.asList(permArray));
            if (perm != null)
                arrayList.addAll(Arrays.asList(perm));
            activityglobal = context;
            Intent intent = new Intent(context, CommonRuntimePermission.class);
            intent.putStringArrayListExtra(REQUESTED_PERMISSION, arrayList);

            // With a fragment, the result arrives in that fragment's onActivityResult; otherwise
            // the calling activity receives it with the same reqCode.
            if (frag != null)
                frag.startActivityForResult(intent, reqCode);
            else
                context.startActivityForResult(intent, reqCode);

        } catch (Exception ex) {
            // A failure to build or start the intent only shows a toast, and the caller gets no
            // result.
            Toast.makeText(activityglobal, ex.toString(), Toast.LENGTH_LONG).show();
        } catch (OutOfMemoryError ex) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.setVisible(true);
    }

    /**
     * Filled in onCreate: the requested list, the part of it not yet granted, the part of that
     * needing a rationale, and the dialog text pieces.
     */
    ArrayList<String> reqPermissions;
    ArrayList<String> permissionsNeeded;
    ArrayList<String> permissionRationaleNeeded;
    ArrayList<String> permissonMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // avoid passing "null" pointer here !!!
        try {
            reqPermissions = getIntent().getStringArrayListExtra(REQUESTED_PERMISSION);
            permissonMessage = new ArrayList<String>();
            // get all permissions we need
            permissionsNeeded = getPermissionNeeded(reqPermissions);

            // A rationale is checked only among ungranted permissions, so an already granted one
            // never brings up the dialog.
            permissionRationaleNeeded = getPermissionRationaleNeeded(permissionsNeeded);

            permissionHandling();
        } catch (Exception ex) {

        }
    }


    private void permissionHandling() {
        if (!permissionRationaleNeeded.isEmpty()) {


            String permissiontype = "Approval need for ";
            for (int i = 0; i < permissionRationaleNeeded.size(); i++) {
                // StringTokenizer treats "android.permission." as a set of delimiter characters
                // (the dots and the lowercase letters in it), so for
                // android.permission.ACCESS_FINE_LOCATION the first token is ACCESS_FINE_LOCATION;
                // this depends on the last part being uppercase.
                StringTokenizer stringTokenizer = new StringTokenizer(permissionRationaleNeeded.get(i), "android.permission.");
                String per = stringTokenizer.nextToken();

                if (per.endsWith("STORAGE")) {
                    permissonMessage.add(getString(R.string.request_write_storage_permission_text));
                } else if (per.endsWith("LOCATION")) {
                    permissonMessage.add(getString(R.string.request_location_permission_text));
                } else if (per.endsWith("READ_SMS")) {
                    permissonMessage.add(getString(R.string.request_otp_auto_receiver_text));
                } else {
                    // Any permission not ending in STORAGE, LOCATION or READ_SMS gets the camera
                    // text.
                    permissonMessage.add(getString(R.string.request_camera_permission_text));
                }
            }

            // Several permissions can map to the same text, so duplicates are removed; a HashSet
            // keeps no order, so the joined sentence may list the topics in any order.
            Set<String> stringSet = new HashSet<>();
            stringSet.addAll(permissonMessage);

            permissonMessage.clear();
            permissonMessage.addAll(stringSet);

            // Texts are joined with " and " after the prefix; for two texts A and B the message is
            // "Approval need for A and B".
            for (int i = 0; i < permissonMessage.size(); i++) {
                permissiontype += permissonMessage.get(i);
                if (i + 1 < permissonMessage.size())
                    permissiontype += " and ";

            }


            // The ALLOW button requests every ungranted permission, not only those needing a
            // rationale.
            showPermissionRationaleDialog(permissiontype, permissionsNeeded.toArray(new String[]{}));
        } else if (!permissionsNeeded.isEmpty()) {
            requestForPermission(permissionsNeeded.toArray(new String[]{}));
        } else {
            // Nothing is missing, so the activity finishes at once with a true result.
            sendResult(true);
        }
    }

    private ArrayList<String> getPermissionNeeded(@NonNull ArrayList<String> req) {
        ArrayList<String> temp = new ArrayList<>(req.size());
        for (String p : req)
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED)
                temp.add(p);
        return temp;
    }

    private ArrayList<String> getPermissionRationaleNeeded(@NonNull ArrayList<String> req) {
        ArrayList<String> temp = new ArrayList<>(req.size());
        try {
            for (String p : req)
                if (ActivityCompat.shouldShowRequestPermissionRationale(CommonRuntimePermission.this, p))
                    temp.add(p);
        } catch (Exception ex) {

        }
        return temp;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            try {
                // Granted only if at least one result came back and every entry is
                // PERMISSION_GRANTED; an empty array, as after a cancelled request, counts as
                // denied.
                boolean is_permitted = grantResults.length > 0;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        is_permitted = false;
                        break;
                    }
                }
                this.sendResult(is_permitted);
                return;
            } catch (Exception ex) {

            }
        }
        // Other request codes go on to the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Shows the permission rationale dialog with allow and deny options
     */

    private void showPermissionRationaleDialog(String message, final String[] permissionsNeeded) {
        // The dialog cannot be cancelled, so the user must press one of its two buttons, and each
        // button leads to a result.
        final AlertDialog alertDialog = new AlertDialog.Builder(CommonRuntimePermission.this)
                .setTitle("Permission")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestForPermission(permissionsNeeded);
                    }
                })
                .setNegativeButton("DONT ALLOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendResult(false);
                    }
                }).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();

    }


    private void requestForPermission(String[] permission) {
        ActivityCompat.requestPermissions(this, permission, REQUEST_CODE);
    }

    /**
     * The result code is always RESULT_OK, so callers must read the boolean REQUESTED_PERMISSION
     * extra to learn whether permission was given.
     */
    private void sendResult(boolean status) {
        try {
            Intent intent = new Intent();
            intent.putExtra(REQUESTED_PERMISSION, status);
            this.setResult(RESULT_OK, intent);
            this.finish();
        } catch (Exception ex) {

        }
    }

}
