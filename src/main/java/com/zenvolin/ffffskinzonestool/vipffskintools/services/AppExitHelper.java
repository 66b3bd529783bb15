package com.zenvolin.ffffskinzonestool.vipffskintools.services;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zenvolin.ffffskinzonestool.vipffskintools.R;

/**
 * Asks before leaving the app: confirming closes every screen of the app, the other button only
 * closes the dialog.
 */
public class AppExitHelper {
    private final Activity activity;

    public AppExitHelper(Activity activity) {
        this.activity = activity;
    }

    public void showExitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(R.layout.dialog_exit)
                .create();
        dialog.show();
        dialog.findViewById(R.id.ok).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finishAffinity();
        });
        dialog.findViewById(R.id.no).setOnClickListener(v -> dialog.dismiss());
    }
}
