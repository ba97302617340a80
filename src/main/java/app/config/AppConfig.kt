package app.config

import com.dorvobex.purplesdk.sdkmodels.ConfigModel

/**
 * The feature switches the start, login, settings and dashboard screens read. The build's own
 * switches are the constants below (this build: the default brand, phones and TVs, every login
 * type, profiles, and the purchase and premium checks in force); the rest follow the remote config.
 */
object AppConfig {
    private const val DEFAULT_BRAND = true
    private const val TV_BUILD = false
    private const val CODE_MODE_APP = false
    private const val ACTIVATION = true
    private const val IN_APP_PURCHASE = true
    private const val PREMIUM_CHECK = true
    private const val PROFILES = true
    private const val CLOUD_LOGIN = true
    private const val MAC_KEY_LOGIN = true
    private const val QR_LOGIN = true
    private const val DNS_CODE = true
    private const val PURPLE_PLAYER = true

    /** The app mode under which choices such as the dashboard layout are written to the prefs. */
    private const val PERSISTENT_MODE = "persistent"

    @JvmStatic fun isDefaultBrand(): Boolean = DEFAULT_BRAND

    @JvmStatic fun isTvBuild(): Boolean = TV_BUILD

    @JvmStatic fun isTv(): Boolean = TV_BUILD

    /** The new TV login options screen belongs to the TV build. */
    @JvmStatic fun isNewTvLoginEnabled(): Boolean = TV_BUILD

    @JvmStatic fun isCodeModeApp(): Boolean = CODE_MODE_APP

    /** Standard login is the login of every app that is not a code-mode app. */
    @JvmStatic fun isStandardLogin(): Boolean = !CODE_MODE_APP

    /** Whether the device activation and user options are part of this build. */
    @JvmStatic fun isAppActive(): Boolean = ACTIVATION

    @JvmStatic fun isInAppPurchaseEnabled(): Boolean = IN_APP_PURCHASE

    @JvmStatic fun isPremiumCheckEnabled(): Boolean = PREMIUM_CHECK

    @JvmStatic fun isProfilesEnabled(): Boolean = PROFILES

    @JvmStatic fun isSinglePlaylistMode(): Boolean = false

    @JvmStatic fun isLockedOptionHidden(): Boolean = false

    @JvmStatic fun isLoginSkipEnabled(): Boolean = false

    @JvmStatic fun isCloudLoginEnabled(): Boolean = CLOUD_LOGIN

    @JvmStatic fun isMacKeyLoginEnabled(): Boolean = MAC_KEY_LOGIN

    @JvmStatic fun showMacKeySkip(): Boolean = false

    @JvmStatic fun isQrEnabled(): Boolean = QR_LOGIN

    @JvmStatic fun isDnsCodeEnabled(): Boolean = DNS_CODE

    /** The IJK-based player is offered among the built-in players. */
    @JvmStatic fun isPurplePlayerEnabled(): Boolean = PURPLE_PLAYER

    /** False: the VPN buttons follow the remote config's is_vpn_on. */
    @JvmStatic fun isVpnAllowed(): Boolean = false

    @JvmStatic fun isVpnAvailable(): Boolean = false

    /** The user may pick the dashboard layout when the config sets no default layout. */
    @JvmStatic fun isThemeSelectionAllow(config: ConfigModel): Boolean = config.theme_default_layout.isBlank()

    @JvmStatic fun isLayoutSelectionEnabled(config: ConfigModel): Boolean = isThemeSelectionAllow(config)

    /** The layout (theme) selection entry of the settings. */
    @JvmStatic fun isFeatureEnabled(config: ConfigModel): Boolean = isThemeSelectionAllow(config)

    @JvmStatic fun isPersistentMode(appMode: String?): Boolean = PERSISTENT_MODE.equals(appMode, ignoreCase = true)
}
