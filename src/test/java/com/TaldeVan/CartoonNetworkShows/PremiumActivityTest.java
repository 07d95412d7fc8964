/*
 * Checks PremiumActivity's buy button on one activity against both Billing answers. When unpaid,
 * ads stay on, a toast appears and the screen remains. When paid, ads go off, MainActivity is
 * started and the screen finishes.
 */
package com.TaldeVan.CartoonNetworkShows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.TaldeVan.CartoonNetworkShows.Activity.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import billing.Billing;
import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @After
    public void restore() {
        // Both values are static, so each test resets them to keep later tests on the unpaid,
        // ads-on defaults.
        Billing.setPaid(false);
        AdConfig.adsEnabled = true;
    }

    @Test
    public void buyUnpaidKeepsAdsAndPaidTurnsThemOff() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        activity.findViewById(R.id.buy).performClick();
        assertTrue(AdConfig.adsEnabled);
        assertEquals("Purchase not completed.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        Billing.setPaid(true);
        activity.findViewById(R.id.buy).performClick();
        assertFalse(AdConfig.adsEnabled);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
