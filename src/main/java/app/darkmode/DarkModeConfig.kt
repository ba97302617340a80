/*
 * Maps a light/dark choice to one of two resource IDs. Instances come only from the companion
 * factories, which fix a mode number (0 from ofDefault and ofCustom, 1 from alwaysLight, 2 from
 * alwaysDark) and a Resources-to-Boolean detector. resolve uses the isDark flag the caller passes.
 * resolveIfEnabled returns 0 for mode 0 and otherwise defers to resolve.
 */
package app.darkmode

import android.content.res.Configuration
import android.content.res.Resources

/**
 * The constructor is private, so every instance is built by a factory. alwaysDark passes darkResId
 * for both IDs, so resolve yields it whatever isDark is.
 */
class DarkModeConfig private constructor(
    private val lightResId: Int,
    val darkResId: Int,
    val mode: Int,
    val darkModeDetector: (Resources) -> Boolean
) {
    /**
     * 現在のモードに応じたリソースIDを解決する
     */
    fun resolve(isDark: Boolean): Int =
        if (isDark) darkResId else lightResId

    /**
     * 条件付きで解決する（モードが 0 の場合は 0 を返す）
     */
    fun resolveIfEnabled(isDark: Boolean): Int =
        if (mode == 0) 0 else resolve(isDark)

    /**
     * ofDefault's detector masks uiMode with UI_MODE_NIGHT_MASK and returns true only when the
     * result equals UI_MODE_NIGHT_YES.
     */
    companion object {
        /**
         * デフォルトのライト/ダークモード検出を使用するファクトリメソッド
         */
        @JvmStatic
        fun ofDefault(
            lightResId: Int,
            darkResId: Int
        ): DarkModeConfig =
            ofCustom(lightResId, darkResId) { resources ->
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES
            }

        /**
         * カスタム検出ロジックを使用するファクトリメソッド
         */
        @JvmStatic
        fun ofCustom(
            lightResId: Int,
            darkResId: Int,
            detectDarkMode: (Resources) -> Boolean
        ): DarkModeConfig = DarkModeConfig(
            lightResId = lightResId,
            darkResId = darkResId,
            // 0: 検出ロジックに従う
            mode = 0,
            darkModeDetector = detectDarkMode
        )

        /**
         * 常にダークモードを使用する設定
         */
        @JvmStatic
        fun alwaysDark(
            darkResId: Int
        ): DarkModeConfig = DarkModeConfig(
            lightResId = darkResId,
            darkResId = darkResId,
            mode = 2,
            darkModeDetector = { _ -> true }
        )

        /**
         * 常にライトモードを使用する設定
         */
        @JvmStatic
        fun alwaysLight(
            lightResId: Int,
            darkResId: Int
        ): DarkModeConfig = DarkModeConfig(
            lightResId = lightResId,
            darkResId = darkResId,
            mode = 1,
            darkModeDetector = { _ -> false }
        )
    }
}
