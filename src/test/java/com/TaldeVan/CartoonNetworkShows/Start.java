/*
 * Runs the app once under Robolectric and prints what its main screen shows instead of asserting
 * anything. It resolves the launcher activity through the package manager and launches it with the
 * show server running. It waits for the show list with the same helper the tests use, then stops
 * the server. Finally it reads the toolbar title, grid rows, banner visibility, any open dialog's
 * message and the latest toast.
 */
package com.TaldeVan.CartoonNetworkShows;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShowServer;

/**
 * The start, not a test: `mvn -B test -Dtest=Start` serves stubs/shows.json from the show server
 * stand-in, opens the manifest's launcher activity as Android does and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        HttpsServer server = ShowServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity is later cast to MainActivity, so this works only while the manifest's
        // launcher is that class; asSubclass throws if the class is not an Activity at all.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(type, launch).setup().get();
        // The result is ignored, so after a timeout the screen is still printed as it stands.
        MainActivityTest.awaitShows(activity);
        server.stop(0);
        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        RecyclerView grid = activity.findViewById(R.id.recycler_main);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Grid: " + ((TextView) grid.getChildAt(i)).getText());
        }
        System.out.println("Banner shown: " + (activity.findViewById(R.id.ad_view).getVisibility() == View.VISIBLE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
