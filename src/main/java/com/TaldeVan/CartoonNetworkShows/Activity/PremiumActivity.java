/*
 * Shows the Premium screen, whose buy button asks Billing for a purchase. A paid answer clears the
 * shared AdConfig.adsEnabled flag, opens MainActivity and closes this screen. An unpaid answer
 * leaves the flag set and shows a toast.
 */
package com.TaldeVan.CartoonNetworkShows.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.TaldeVan.CartoonNetworkShows.MainActivity;
import com.TaldeVan.CartoonNetworkShows.R;

import billing.Billing;
import config.AdConfig;

public class PremiumActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a paid purchase turns the ads off and returns to the main screen.
                if (Billing.buyPremium()) {
                    // Cleared before MainActivity is started, so the new screen already sees ads
                    // as off.
                    AdConfig.adsEnabled = false;
                    startActivity(new Intent(PremiumActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(PremiumActivity.this, "Purchase not completed.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
