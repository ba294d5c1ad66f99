/*
 * Launches AppActivity once under Robolectric, building its intent only from the skey, uid,
 * displayInfo, channel and amount system properties that are set. Log output is streamed to
 * standard output as it is written. After setup, the title and message of the latest dialog are
 * printed if one is showing. It asserts nothing, so it serves as a manual runner.
 */
package com.zentezo.bancaonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Robolectric's host part: starts AppActivity with the extras given as -D properties. Run by name only. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        Intent intent = new Intent();
        // Only properties that are set become extras; with none set the intent has no extras, and
        // onCreate skips the payment.
        for (String name : new String[] {"skey", "uid", "displayInfo"}) {
            if (System.getProperty(name) != null) intent.putExtra(name, System.getProperty(name));
        }
        // A value that is not a number makes parseInt or parseLong throw, which fails the run
        // before the activity starts.
        if (System.getProperty("channel") != null) intent.putExtra("channel", Integer.parseInt(System.getProperty("channel")));
        if (System.getProperty("amount") != null) intent.putExtra("amount", Long.parseLong(System.getProperty("amount")));
        Robolectric.buildActivity(AppActivity.class, intent).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog was ever shown during this run.
        if (dialog != null && dialog.isShowing()) {
            System.out.println(shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        }
    }
}
