// Stand-in for the AppLovin MAX ad service (not rebuilt): an ad error.
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxError provides an error code and message.
 */
public interface MaxError {
}
