package com.TaldeVan.CartoonNetworkShows;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loading.LoadingDialog;

import ba.y;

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

import d0.f;

import model.Show;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MaxAdViewAdListener {

    public String siteUrl = "https://319.game.qureka.co";
    public ArrayList<Show> items;
    public androidx.appcompat.app.d_2.a_2 dialogBuilder;
    public ShowAdapter adapter;
    public LoadingDialog progressDialog;
    public RecyclerView recyclerView;
    public ImageView premiumIcon, quizIcon;

    public static final int ZERO = 0;
    public long lastBackPressTime;
    public MaxAdView adView;

    public Toast exitToast;


    /**
     * Opens siteUrl in a custom tab tinted with a fixed color and pinned to one browser package.
     */
    public final void openInCustomTab() {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);

        o.a_2 builder = new o.a_2();
        int color = Color.parseColor("#2560BC");
        // Forces full alpha. "#2560BC" already parses to 0xFF2560BC, so this value is unchanged,
        // but a translucent color would become opaque.
        builder.a = (color) | 0xFF000000;
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            // A session extra must be present, even with a null binder, for the intent to be
            // treated as a custom tab request.
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(sessionBundle);
        }
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        Integer toolbarColor = builder.a;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        customTabsIntent.putExtras(bundle);

        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", ZERO);
        o.d_2 dBuilder = new o.d_2(customTabsIntent, null);
        Uri u = Uri.parse(siteUrl);
        // Only that package may handle the intent, so no other browser is offered.
        dBuilder.a.setPackage("com.android.chrome");
        dBuilder.a.setData(u);
        Object obj = c0.a_2.a;
        c0.a_2.a_3.b(MainActivity.this, dBuilder.a, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        premiumIcon =  findViewById(R.id.toolbar_premium);
        quizIcon =  findViewById(R.id.toolbar_quiz);
        getSupportActionBar().p(R.string.toolbar_tittle);
        recyclerView = findViewById(R.id.recycler_main);

        // The ad view is bound and loaded only when ads are enabled. Otherwise adView stays null.
        if (AdConfig.adsEnabled) {
        adView= findViewById(R.id.ad_view);
        adView.setListener(this);
        // Load the ad
            adView.loadAd();
        }

        items = new ArrayList<>();

        final y.b_2 builder = new y.b_2();
        builder.a("https://apps.studio.example/shows/first.php/");
        builder.c.add(new ScalarConverterFactory());

        // The request starts before the loading dialog and the adapter exist. The callback
        // receives this activity.
        builder.b().b(ArtistService.class).getShows().B(new ShowsCallback(this));

        // A failure to build the loading dialog is only logged, which leaves progressDialog null.
        try {
            LoadingDialog.LoadingDialogBuilder loadingBuilder = new LoadingDialog.LoadingDialogBuilder(MainActivity.this);
            loadingBuilder.size = 100;
            loadingBuilder.foregroundColor = Color.BLUE;
            loadingBuilder.backgroundColor = Color.WHITE;
            progressDialog = new LoadingDialog(loadingBuilder, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Two-column grid, backed by the same items list the activity holds.
        GridLayoutManager llm = new GridLayoutManager(this, 2);
        adapter = new ShowAdapter(getApplicationContext(), items);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        androidx.appcompat.app.b_2 toggle = new androidx.appcompat.app.b_2(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The list is created on first use, before the toggle is added to it.
        if (drawer.t == null) {
            drawer.t = new ArrayList<>();
        }
        drawer.t.add(toggle);
        toggle.f(!toggle.b.n(8388611) ? 0.0f : 1.0f);
        if (toggle.e) {
            int i = toggle.b.n(8388611) ? toggle.g : toggle.f;
            toggle.e(toggle.c, i);
        }
        if (toggle.e) {
            toggle.e(toggle.d, 0);
            toggle.e = false;
        }
        // Replace drawer icon
        Resources resources = this.getResources();
        Resources.Theme theme = this.getTheme();
        ThreadLocal<TypedValue> threadLocal = f.a;
        // Uses the custom icon from resources. If none resolves, it falls back to toggle.a.c().
        Drawable drawerArrow = resources.getDrawable(R.drawable.tools, theme);
        if (drawerArrow == null) {
            drawerArrow = toggle.a.c();
        }
        toggle.d = drawerArrow;
        if (!toggle.e) {
            toggle.e(drawerArrow, 0);
        }
        // Opens or closes the start drawer when the toolbar icon is clicked
        toggle.h = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8388611 is the start gravity, so only the start drawer is checked and toggled.
                View view = drawer.e(8388611);
                if (view != null ? drawer.q(view) : false) {
                    drawer.b(8388611);
                } else {
                    drawer.s(8388611);
                }
            }
        };


        navigationView.setNavigationItemSelectedListener(this);

        //Premium Icon
        premiumIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The premium screen opens only while ads are enabled. This activity finishes, so
                // pressing back there does not return here.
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
            // With no network, a dialog offers Refresh or Exit, and the loading dialog is not
            // shown.
            this.dialogBuilder = new androidx.appcompat.app.d_2.a_2(this);
            Spanned fromHtml = Html.fromHtml("<font color='#3565D8'>No Internet Connection !</font>");
            this.dialogBuilder.a.d = fromHtml;
            Spanned fromHtml2 = Html.fromHtml("<font color='#3565D8'>Network Error.\nMake sure Wi-Fi or cellular data is turned on,then try again.</font>");
            this.dialogBuilder.a.f = fromHtml2;
            Spanned fromHtml3 = Html.fromHtml("<font color='#3565D8'>Refresh</font>");
            DialogInterface.OnClickListener r3 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Refresh finishes the activity and restarts it with the same intent. This
                    // reruns onCreate and the connectivity check.
                    MainActivity.this.finish();
                    Intent intent = MainActivity.this.getIntent();
                    MainActivity.this.startActivity(intent);
                }

            };
            AlertController.b_2 alertParams = dialogBuilder.a;
            alertParams.g = fromHtml3;
            alertParams.h = r3;
            Spanned fromHtml4 = Html.fromHtml("<font color='#3565D8'>Exit</font>");
            DialogInterface.OnClickListener r4 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    MainActivity.this.finish();
                }
            };
            AlertController.b_2 alertParams2 = dialogBuilder.a;
            alertParams2.i = fromHtml4;
            alertParams2.j = r4;
            Dialog dialog = dialogBuilder.a();
            dialog.show();
            // With cancel disabled, back presses and outside taps cannot dismiss the dialog; the
            // user must pick a button.
            dialog.setCancelable(false);
        } else if (isNetworkAvailable()) {
            progressDialog.show();
        }
    }

    public boolean isNetworkAvailable() {
        // No active network yields null, which is treated as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //Back -Method
    @Override
    public void onBackPressed() {
        // Two presses within 1500 ms exit. For example, a first press at 10,000 ms and a second
        // before 11,500 ms. exitToast is always set by then, because the first press takes the
        // else branch.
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

        // Only the first press of a pair records its time. The exiting press returns before
        // reaching this line.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The banner becomes visible only once an ad has loaded.
        adView.setVisibility(View.VISIBLE);
    }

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
