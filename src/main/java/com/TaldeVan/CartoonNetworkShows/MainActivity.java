/*
 * Drives the main screen: a two-column grid of shows loaded asynchronously over HTTP, with a
 * banner ad, a navigation drawer and two toolbar actions. onCreate wires everything in one pass.
 * It optionally starts the banner, then builds a Retrofit client with the scalar converter factory
 * and enqueues getShows with a ShowsCallback that receives this activity. It then creates the
 * loading dialog, the grid, the drawer and the click handlers. Last, it checks connectivity and
 * shows either the loading dialog or a blocking offline dialog. The drawer's premium and quiz
 * items reuse the toolbar icons' actions.
 */
package com.TaldeVan.CartoonNetworkShows;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loading.LoadingDialog;

import retrofit2.Retrofit;

import api.ArtistService;

import scalar.converters.ScalarConverterFactory;

import config.AdConfig;

import adapters.ShowAdapter;

import callback.ShowsCallback;

import com.TaldeVan.CartoonNetworkShows.Activity.PremiumActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.navigation.NavigationView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import model.Show;

import java.util.ArrayList;

/**
 * Acts as its own drawer item listener and banner ad listener, so the ad callbacks below are the
 * ones the banner reports to.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MaxAdViewAdListener {

    public String siteUrl = "https://319.game.qureka.co";
    /**
     * Starts empty in onCreate and is passed to the adapter there.
     */
    public ArrayList<Show> items;
    public AlertDialog.Builder dialogBuilder;
    public ShowAdapter adapter;
    /**
     * Built in onCreate and shown only when a network is available at start.
     */
    public LoadingDialog progressDialog;
    public RecyclerView recyclerView;
    public ImageView premiumIcon, quizIcon;

    /**
     * Sent as the share-state extra of the custom tab intent.
     */
    public static final int SHARE_STATE_DEFAULT = 0;
    /**
     * Time in milliseconds of the last back press that did not exit; it starts at 0, so the first
     * press never exits.
     */
    public long lastBackPressTime;
    public MaxAdView adView;

    /**
     * Kept so a second back press can cancel the hint before leaving.
     */
    public Toast exitToast;


    /**
     * Assembles a Custom Tabs VIEW intent by hand with the library's raw extra keys, pins it to
     * one browser package and opens siteUrl in it.
     */
    public final void openInCustomTab() {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);

        CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
        int color = Color.parseColor("#2560BC");
        // setToolbarColor forces full alpha. "#2560BC" already parses to 0xFF2560BC, so this value
        // is unchanged, but a translucent color would become opaque.
        builder.setToolbarColor(color);
        // A fresh intent never has this extra, so the branch always runs; a session extra, even
        // one holding a null binder, is what marks the intent as a custom tab request.
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(sessionBundle);
        }
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // The color was set on the builder above, so this is non-null and the toolbar color extra
        // is always written.
        Integer toolbarColor = builder.build().toolbarColor;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        customTabsIntent.putExtras(bundle);

        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", SHARE_STATE_DEFAULT);
        // Pinned to a single package: if that app is not installed, startActivity throws
        // ActivityNotFoundException instead of choosing another browser.
        customTabsIntent.setPackage("com.android.chrome");
        customTabsIntent.setData(Uri.parse(siteUrl));
        ContextCompat.startActivity(MainActivity.this, customTabsIntent, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        premiumIcon =  findViewById(R.id.toolbar_premium);
        quizIcon =  findViewById(R.id.toolbar_quiz);
        getSupportActionBar().setTitle(R.string.toolbar_tittle);
        recyclerView = findViewById(R.id.recycler_main);

        // The banner view is looked up and given this listener only when ads are enabled;
        // otherwise adView stays null and the ad callbacks never fire.
        if (AdConfig.adsEnabled) {
        adView= findViewById(R.id.ad_view);
        adView.setListener(this);
        // Load the ad
            adView.loadAd();
        }

        items = new ArrayList<>();

        final Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL to end in a slash; relative paths in the service are
        // resolved against it.
        builder.baseUrl("https://apps.studio.example/shows/first.php/");
        // getShows must declare a response type that this scalar factory accepts or that Retrofit
        // handles on its own.
        builder.addConverterFactory(new ScalarConverterFactory());

        // The request is asynchronous and is started even when offline; ShowsCallback gets this
        // activity and runs on the main thread only after onCreate returns.
        builder.build().create(ArtistService.class).getShows().enqueue(new ShowsCallback(this));

        // A failure while building the loading dialog is only printed, and setup continues.
        try {
            LoadingDialog.LoadingDialogBuilder loadingBuilder = new LoadingDialog.LoadingDialogBuilder(MainActivity.this);
            loadingBuilder.size = 100;
            loadingBuilder.foregroundColor = Color.BLUE;
            loadingBuilder.backgroundColor = Color.WHITE;
            progressDialog = new LoadingDialog(loadingBuilder, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        adapter = new ShowAdapter(getApplicationContext(), items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // With the drawer indicator off, the toggle shows the home-as-up indicator and no longer
        // opens the drawer on click, which is why the navigation click listener below is needed.
        toggle.setDrawerIndicatorEnabled(false);
        // Replace drawer icon
        // Uses the custom icon from resources. If none resolves, the toggle falls back to the
        // theme's up indicator.
        Drawable drawerArrow = getResources().getDrawable(R.drawable.tools, getTheme());
        toggle.setHomeAsUpIndicator(drawerArrow);
        // Opens or closes the start drawer when the toolbar icon is clicked
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the start drawer is checked and toggled.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });


        navigationView.setNavigationItemSelectedListener(this);

        //Premium Icon
        premiumIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With ads enabled, the premium screen replaces this one, because finish drops it
                // from the back stack; with ads off, only a toast is shown.
                if(AdConfig.adsEnabled){
                    Intent intent = new Intent(MainActivity.this,PremiumActivity.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    Toast.makeText(MainActivity.this,"You are already Premium Member ! \nNo need to Purchase. Thank You",Toast.LENGTH_LONG).show();
                }

            }
        });

        //Quiz on Custom Tab
        quizIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInCustomTab();
            }
        });
        //Checking for connection
        if (!isNetworkAvailable()) {
            this.dialogBuilder = new AlertDialog.Builder(this);
            Spanned title = Html.fromHtml("<font color='#3565D8'>No Internet Connection !</font>");
            this.dialogBuilder.setTitle(title);
            Spanned message = Html.fromHtml("<font color='#3565D8'>Network Error.\nMake sure Wi-Fi or cellular data is turned on,then try again.</font>");
            this.dialogBuilder.setMessage(message);
            Spanned refreshLabel = Html.fromHtml("<font color='#3565D8'>Refresh</font>");
            DialogInterface.OnClickListener refreshListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Refresh finishes and restarts this activity with its own intent, so
                    // onCreate, the request and this check all run again.
                    MainActivity.this.finish();
                    Intent intent = MainActivity.this.getIntent();
                    MainActivity.this.startActivity(intent);
                }

            };
            dialogBuilder.setPositiveButton(refreshLabel, refreshListener);
            Spanned exitLabel = Html.fromHtml("<font color='#3565D8'>Exit</font>");
            DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    MainActivity.this.finish();
                }
            };
            dialogBuilder.setNegativeButton(exitLabel, exitListener);
            Dialog dialog = dialogBuilder.create();
            dialog.show();
            // Made non-cancelable after showing, so back presses and outside taps cannot dismiss
            // it and only the two buttons close it.
            dialog.setCancelable(false);
        } else {
            progressDialog.show();
        }
    }

    /**
     * True only when an active network exists and reports itself connected; false when there is
     * none.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer offers the toolbar icons' actions, then closes.
        if (item.getItemId() == R.id.nav_premium) {
            // performClick runs the icon's listener, so the ads check there applies to the drawer
            // item too.
            premiumIcon.performClick();
        } else if (item.getItemId() == R.id.nav_quiz) {
            openInCustomTab();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    //Back -Method
    @Override
    public void onBackPressed() {
        // Exits only on a second press within 1500 ms. A first press at 10000 shows the hint and
        // stores 10000. A press at 11200 passes 11500 > 11200, cancels the hint and exits. A press
        // at 11600 instead shows a new hint and stores 11600.
        if (lastBackPressTime + 1500 > System.currentTimeMillis())
        {
            exitToast.cancel();
            super.onBackPressed();
            return;
        }
        else
        {
            exitToast = Toast.makeText(getBaseContext(), "Press Back Again to Exit!", Toast.LENGTH_SHORT);
            exitToast.show();
        }

        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Shows the banner view once an ad has loaded.
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Load failures and the other ad events are ignored.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
