/*
 * Robolectric tests for MainActivity, run against the local HTTPS ShowServer, which is started
 * before and stopped after every test. Each test launches the activity and waits in awaitShows
 * until the show-list answer has dismissed the progress dialog. It then drives views and checks
 * toasts, dialogs and started intents through Robolectric shadows. Some tests change the statics
 * ShowServer.shows and AdConfig.adsEnabled, and stopServer resets both so later tests see the
 * defaults.
 */
package com.TaldeVan.CartoonNetworkShows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.TaldeVan.CartoonNetworkShows.Activity.PremiumActivity;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import adapters.ShowAdapter;
import config.AdConfig;
import server.ShowServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpsServer server;

    @Before
    public void startServer() throws Exception {
        server = ShowServer.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once and frees the port for the next test's server.
        server.stop(0);
        // Restores the default file that showListFillsGridInOrder and showListFailureSaysSo
        // replace.
        ShowServer.shows = Paths.get("stubs/shows.json");
        // Undoes tests that switch ads off; the flag is static and would otherwise outlive the
        // test.
        AdConfig.adsEnabled = true;
    }

    /** Idles the main looper until the show list's answer has closed the loading dialog. */
    static boolean awaitShows(MainActivity activity) throws InterruptedException {
        // Polls for up to 10 seconds. Each round sleeps 20 ms of real time so the answer can
        // arrive, then runs 20 ms of main-looper time so the callback posted with runOnUiThread
        // actually executes.
        long deadline = System.nanoTime() + 10_000_000_000L;
        do {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        } while (!shadowOf(activity.progressDialog).hasBeenDismissed() && System.nanoTime() < deadline);
        // One more idle lets anything posted right after the dismissal run before callers inspect
        // the views.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // Returns false on timeout rather than throwing, so launch can fail with its own message
        // and Start can still print.
        return shadowOf(activity.progressDialog).hasBeenDismissed();
    }

    private static MainActivity launch() throws InterruptedException {
        // setup() drives the activity through create, start, postCreate, resume and visible before
        // the wait begins.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("no answer to the show list", awaitShows(activity));
        return activity;
    }

    private static Intent started(MainActivity activity) {
        // Removes the intent it returns from the shadow's queue, so successive calls give
        // successive intents, or null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTitleGridAndIcons() throws Exception {
        MainActivity activity = launch();
        assertEquals("Shows", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        assertTrue(activity.recyclerView.getAdapter() instanceof ShowAdapter);
        // isShown also requires every ancestor to be visible, so this checks that the icons are
        // actually on screen.
        assertTrue(activity.premiumIcon.isShown() && activity.quizIcon.isShown());
    }

    @Test
    public void showListFillsGridInOrder() throws Exception {
        // A temporary file lets the test pick exact names, so the row order can be checked against
        // a known two-entry array.
        Path shows = Files.createTempFile("shows", ".json");
        Files.write(shows, "[{\"name\":\"First\"},{\"name\":\"Second\"}]".getBytes());
        ShowServer.shows = shows;
        MainActivity activity = launch();
        // getShownDialogs proves the dialog was shown at some point, and isShowing being false
        // proves it was closed afterwards.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertFalse(activity.progressDialog.isShowing());
        // Child count matches item count here only because both rows fit on screen; RecyclerView
        // creates children for visible rows only.
        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals("First", ((TextView) activity.recyclerView.getChildAt(0)).getText().toString());
        assertEquals("Second", ((TextView) activity.recyclerView.getChildAt(1)).getText().toString());
    }

    @Test
    public void showListFailureSaysSo() throws Exception {
        // A path that doesn't exist makes the server answer 404, which the callback turns into the
        // HTTP-status toast.
        ShowServer.shows = Paths.get("missing.json");
        MainActivity activity = launch();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Loading shows failed: HTTP 404", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Takes the most recent dialog, which must be the offline alert, and checks that Back or an
     * outside touch cannot dismiss it.
     */
    private static AlertDialog offlineDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // alertTitle is the id of the title view in AppCompat's AlertDialog.
        assertEquals("No Internet Connection !", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Network Error."));
        return dialog;
    }

    @Test
    public void offlineDialogRefreshesOrExits() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectivityManager reports the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        // Offline, the progress dialog is never shown, yet launch still needs it marked as
        // dismissed before it returns.
        assertFalse(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        View refresh = offlineDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Refresh", ((TextView) refresh).getText().toString());
        refresh.performClick();
        // AlertDialog delivers button clicks through a handler message, so the listener runs only
        // once the looper is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // filterEquals ignores extras, so this checks that Refresh relaunches the same activity
        // with the same intent.
        assertTrue(activity.getIntent().filterEquals(started(activity)));

        // Connectivity is still off within this test, so the second launch shows the offline
        // dialog again.
        activity = launch();
        View exit = offlineDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Exit", ((TextView) exit).getText().toString());
        exit.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // Exit finishes without starting anything, so no started intent is queued.
        assertNull(started(activity));
    }

    /**
     * Checks the intent that a Custom Tab launch produces: VIEW of siteUrl, aimed at Chrome, with
     * toolbar colour 0xFF2560BC, a session extra, instant apps enabled and share state 0, the
     * default.
     */
    private static void assertCustomTab(MainActivity activity) {
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.siteUrl, intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
        assertEquals(0xFF2560BC, intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertTrue(intent.getBooleanExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, false));
        assertEquals(0, intent.getIntExtra(CustomTabsIntent.EXTRA_SHARE_STATE, -1));
    }

    @Test
    public void quizIconOpensCustomTab() throws Exception {
        MainActivity activity = launch();
        activity.quizIcon.performClick();
        assertCustomTab(activity);
    }

    /** Robolectric's drawer slides only while its scroll is pumped. */
    private static void settle(DrawerLayout drawer, boolean open) {
        // Gives up after 200 steps of 16 ms, about 3.2 s of looper time; the assertion below then
        // reports the wrong state.
        for (int i = 0; i < 200 && drawer.isDrawerOpen(GravityCompat.START) != open; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // computeScroll advances the drawer's settle animation by one step; without it the
            // drawer never reaches fully open or closed.
            drawer.computeScroll();
        }
        assertEquals(open, drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerTogglesAndRunsItsItems() throws Exception {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View navigation = null;
        // Takes the last ImageButton child, which the test treats as the navigation toggle,
        // because the search goes by type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = toolbar.getChildAt(i);
            }
        }
        navigation.performClick();
        settle(drawer, true);
        navigation.performClick();
        settle(drawer, false);
        navigation.performClick();
        settle(drawer, true);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_quiz, 0);
        // Runs the quiz item as a tap would; the test then expects a Custom Tab and a drawer that
        // closes by itself.
        assertCustomTab(activity);
        settle(drawer, false);
    }

    @Test
    public void backTwiceWithin1500MsExits() throws Exception {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertEquals("Press Back Again to Exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Moving the stored time back 1600 ms puts the first press outside the 1500 ms window, so
        // the next press counts as a new first press and doesn't exit.
        activity.lastBackPressTime -= 1600;
        // Clears earlier toasts, so the next assertion can only see a toast from the second press.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Press Back Again to Exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // This third press follows the second at once, well inside the window, so the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumIconOpensPremiumOrSaysAlreadyPremium() throws Exception {
        MainActivity activity = launch();
        activity.premiumIcon.performClick();
        assertEquals(PremiumActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With ads off, the same click on a fresh activity starts nothing and only shows a toast.
        AdConfig.adsEnabled = false;
        activity = launch();
        activity.premiumIcon.performClick();
        assertNull(started(activity));
        assertEquals("You are already Premium Member ! \nNo need to Purchase. Thank You", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsOnlyWithAds() throws Exception {
        assertEquals(View.VISIBLE, launch().findViewById(R.id.ad_view).getVisibility());
        AdConfig.adsEnabled = false;
        // Each launch creates a new activity that reads the flag afresh. GONE, unlike INVISIBLE,
        // leaves the banner no space in the layout.
        assertEquals(View.GONE, launch().findViewById(R.id.ad_view).getVisibility());
    }
}
