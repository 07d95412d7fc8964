/*
 * Holds one process-wide flag that several screens read or write.
 */
package config;

public class AdConfig {

    // The free app shows ads; a Premium purchase turns them off.
    public static boolean adsEnabled = true;
}
