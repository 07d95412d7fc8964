// Stand-in for the AppLovin MAX ad service (not rebuilt): the banner's listener.
package com.applovin.mediation;

/**
 * Declares all callbacks itself; the SDK's interface inherits most from MaxAdListener.
 */
public interface MaxAdViewAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
