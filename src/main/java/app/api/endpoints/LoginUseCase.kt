package app.api.endpoints

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * Helpers of the login flow that several parts share: run a block only when all its inputs are
 * set, package look-ups.
 */
object LoginUseCase {
    /**
     * The profile colour a newly stored connection starts with: colour 1, the one a synced
     * playlist falls back to when the server sends no status.
     */
    @JvmStatic
    fun defaultProfileColor(): String = "1"

    /** Runs block with the value when it is not null; otherwise returns null. */
    @JvmStatic
    fun <T1 : Any, R> safeLet(p1: T1?, block: (T1) -> R): R? =
        if (p1 != null) block(p1) else null

    /** Runs block with both values when neither is null; otherwise returns null. */
    @JvmStatic
    fun <T1 : Any, T2 : Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
        if (p1 != null && p2 != null) block(p1, p2) else null

    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? =
        if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

    /** safeLet of two values under the name the media-management requests (Kotlin and Java) call. */
    @JvmStatic
    fun <T1 : Any, T2 : Any, R> safeLet2(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? = safeLet(p1, p2, block)

    /** safeLet of three values under the name the media-management requests (Kotlin and Java) call. */
    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, R> safeLet3(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? =
        safeLet(p1, p2, p3, block)

    @JvmStatic
    @JvmName("safeLet4")
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R): R? =
        if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(packageManager: PackageManager, packageName: String): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        else @Suppress("DEPRECATION") packageManager.getPackageInfo(packageName, 0)

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(packageManager: PackageManager, packageName: String): ApplicationInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
        else @Suppress("DEPRECATION") packageManager.getApplicationInfo(packageName, 0)

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(packageManager: PackageManager, packageName: String): Long {
        val info = getPackageInfo(packageManager, packageName)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
    }

    /**
     * Runs block with the login type, base URL, user name and password when none of them is null;
     * gives null (a missing credential) otherwise.
     */
    @JvmStatic
    fun <A, B, C, D, R> login(type: A?, baseUrl: B?, username: C?, password: D?, block: (A, B, C, D) -> R): R? =
        if (type != null && baseUrl != null && username != null && password != null) block(type, baseUrl, username, password)
        else null
}
