package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen of the TedPermission replacement that asks Android for the missing permissions and
 * hands the answer to the waiting listener.
 */
public class TedPermissionActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_DENIED_MESSAGE = "denied_message";
    private static final String EXTRA_REQUEST = "request";
    private static final Map<Integer, PermissionListener> LISTENERS = new HashMap<>();
    private static int nextRequest = 1;

    static synchronized Intent request(Context context, List<String> permissions, CharSequence deniedMessage,
                                       PermissionListener listener) {
        int request = nextRequest++;
        LISTENERS.put(request, listener);
        return new Intent(context, TedPermissionActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions.toArray(new String[0]))
                .putExtra(EXTRA_DENIED_MESSAGE, deniedMessage)
                .putExtra(EXTRA_REQUEST, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionListener listener;
        synchronized (TedPermissionActivity.class) {
            listener = LISTENERS.remove(getIntent().getIntExtra(EXTRA_REQUEST, 0));
        }
        CharSequence deniedMessage = getIntent().getCharSequenceExtra(EXTRA_DENIED_MESSAGE);
        if (!denied.isEmpty() && deniedMessage != null) {
            // TedPermission shows the denied message in a dialog that also offers to open the
            // app's settings; this stub only shows it as a long toast.
            Toast.makeText(this, deniedMessage, Toast.LENGTH_LONG).show();
        }
        finish();
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
