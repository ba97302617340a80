package app.config;

/**
 * Ad settings of the dashboards: the ad player starts only while ads are on, and never for a user
 * who has bought the app.
 */
public final class AdsUtils {
    /** The user's consent to personalised ads; no consent is given unless the user grants it. */
    public static final Boolean AD_CONSENT = Boolean.FALSE;

    /** The ads mode that turns the ad player off. */
    public static final String ADS_OFF = "off";

    private AdsUtils() {
    }

    /** Ads are off when the ads mode says so. */
    public static boolean isAdsDisabled(String adsMode) {
        return ADS_OFF.equalsIgnoreCase(adsMode);
    }

    /** A purchase exists when the store returned purchase data for the user. */
    public static boolean isPurchased(String purchaseData) {
        return purchaseData != null && !purchaseData.trim().isEmpty();
    }
}
