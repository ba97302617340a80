/*
 * Static helpers for a date-then-time picker flow, package and connectivity checks, device and
 * codec diagnostics, date formatting and a lazily built Media3 data source chain. The chain is
 * assembled on first use from the bottom up: an HTTP factory with cookies and a user agent,
 * wrapped by a default data source factory, wrapped by a cache data source over a SimpleCache in
 * the app's files directory. Each piece is built once per process under the companion's lock, and
 * later calls return the same instance whatever arguments they pass.
 */
package app.core

import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.example.purpleiptv.R
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@UnstableApi
class UtilMethods {


    companion object {
        private const val DOWNLOAD_DIR = "downloads"
        /**
         * Process-wide singletons filled in by the getOrCreate methods. They are never reset, so
         * the first caller's context and package name decide their configuration.
         */
        private var dataSourceFactory: DataSource.Factory? = null
        private var httpFactory: HttpDataSource.Factory? = null
        private var databaseProvider: DatabaseProvider? = null
        private var downloadDirectory: File? = null
        private var downloadCache: Cache? = null

        /**
         * Opens a date dialog whose earliest selectable day is minDate, in epoch milliseconds.
         * When a date is picked, it chains to showTimePicker, starting at the hour and minute read
         * when this dialog opened.
         */
        fun  showDateTimePicker(
            context: Context,
            outputTv: MaterialTextView,
            fragmentManager: FragmentManager,
            minDate: Long,
            onDateTimeSelected: (Long) -> Unit
        ) {

            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            // Show Date Picker
            val date = DatePickerDialog(context, R.style.DatePickerDialogTheme, { view, selectedYear, selectedMonth, selectedDay ->
                showTimePicker(hour, minute, fragmentManager, outputTv, onDateTimeSelected, view, selectedYear, selectedMonth, selectedDay)
            }, year, month, day)

            date.datePicker.minDate = minDate
            date.show()
        }

        fun showTimePicker(
            hour: Int,
            minute: Int,
            childFragmentManager: FragmentManager,
            outputTv: MaterialTextView,
            onDateTimeSelected: (Long) -> Unit,
            it: DatePicker?,
            selectedYear: Int,
            selectedMonth: Int,
            selectedDay: Int
        ) {


            // The date picker's month is zero-based, hence the +1: day 7 with month index 0 prints
            // as 07-01 followed by the four-digit year.
            val selectedDate = String.format(
                Locale.getDefault(), "%02d-%02d-%04d",
                selectedDay, selectedMonth + 1, selectedYear
            )

            // Open TimePicker after date selection
            val timePicker = MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(hour).setMinute(minute).setTitleText("Select Time").setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD).setTheme(R.style.TimePickerTheme).build()

            // Only a confirm press produces a result. Cancelling either picker leaves outputTv and
            // the callback untouched.
            timePicker.addOnPositiveButtonClickListener {

                // Combine date and time
                val calendar = Calendar.getInstance()
                // Starts from the current moment and overwrites the date, hour and minute. Seconds
                // and milliseconds are not reset, so the timestamp keeps those of the moment of
                // confirmation.
                calendar.set(Calendar.YEAR, selectedYear)
                calendar.set(Calendar.MONTH, selectedMonth)
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
                calendar.set(Calendar.MINUTE, timePicker.minute)

                val dateTimeInMillis = calendar.timeInMillis

                // Format and display
                val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                // The time is shown in 12-hour form with the locale's AM/PM marker, matching the
                // picker's CLOCK_12H mode; in English, 14:05 displays as 02:05 PM.
                val selectedTime = sdf.format(calendar.time)

                val finalResult = "$selectedDate $selectedTime"
                // The label reads dd-MM-yyyy hh:mm a, while the callback receives epoch
                // milliseconds computed in the device's time zone.
                outputTv.text = finalResult

                // Return timestamp to caller
                onDateTimeSelected(dateTimeInMillis)

            }

            timePicker.show(childFragmentManager, "TimePicker")
        }

        /**
         * Returns true when the package manager resolves the given name as an installed package.
         * An unknown name raises NameNotFoundException, which becomes false.
         */
        fun isPackageInstalled(mContext: Context, uri: String): Boolean {
            val pm = mContext.packageManager
            return try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        fun buildDownloadConfig(
            dataSourceFactory: DataSource.Factory, downloadCache: Cache
        ): CacheDataSource.Factory {
            // Reads through downloadCache and goes to the upstream factory on a miss. A null write
            // sink leaves this factory unable to write into the cache, and
            // FLAG_IGNORE_CACHE_ON_ERROR sends the request upstream when a cache read fails.
            return CacheDataSource.Factory().setCache(downloadCache)
                .setUpstreamDataSourceFactory(dataSourceFactory).setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

        /* Get device code info */
        fun getDeviceInfo(): String {
            // Builds a plain-text report framed by dashed lines, holding fixed version lines,
            // Build fields and the codec list between dotted separators.
            return ("\n\n\n\n-----------------------------------------------------------------------------------------------------------\n"
                    + "Version Name : 2.0\nVersion Code : 2\n" + "SDK : " + Build.VERSION.SDK_INT + "\n" + "CODENAME : " + Build.VERSION.CODENAME + "\n" + "BOARD : " + Build.BOARD + "\n" + "BRAND : " + Build.BRAND + "\n" + "MANUFACTURER : " + Build.MANUFACTURER + "\n" + "DEVICE : " + Build.DEVICE + "\n" + "DISPLAY : " + Build.DISPLAY + "\n" + "HOST : " + Build.HOST + "\n" + "ID : " + Build.ID + "\n" + "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n" + "CODECS INFO : \n" + getCodecsInfo() + "\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n" + "MODEL : " + Build.MODEL + "\n" + "PRODUCT : " + Build.PRODUCT + "\n" + "TAGS : " + Build.TAGS + "\n" + "TYPE : " + Build.TYPE + "\n" + "USER : " + Build.USER + "\n" + "-----------------------------------------------------------------------------------------------------------\n\n\n\n")
        }

        /* Get Codecs info  */
        fun getCodecsInfo(): String {
            // Produces one entry per codec, as CODEC(name : ..., type : [...]), joined by a comma
            // and a newline. Any failure while querying yields an empty string, so the report
            // still builds.
            return try {
                MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.map { mci: MediaCodecInfo ->
                    "CODEC(" + "name : " + mci.name + ", " + "type : " + mci.supportedTypes.contentToString() + ")"
                }.joinToString(",\n")
            } catch (e: java.lang.Exception) {
                ""
            }
        }

        @Synchronized
        fun getOrCreateDataSourceFactory(context: Context, packageName: String?): DataSource.Factory {
            if (dataSourceFactory == null) {
                // The cached factory holds only the application context, so it keeps no Activity
                // alive.
                val applicationContext = context.applicationContext
                dataSourceFactory = buildDownloadConfig(
                    DefaultDataSourceFactory(
                        /* context = */ applicationContext,
                        /* baseDataSourceFactory = */ getOrCreateHttpFactory(
                            applicationContext,
                            packageName
                        )
                    ), getOrCreateCache(applicationContext)
                )
            }
            return dataSourceFactory!!
        }

        @Synchronized
        fun getOrCreateDatabaseProvider(context: Context): DatabaseProvider {
            if (databaseProvider == null) {
                // A single StandaloneDatabaseProvider holds the cache's index data and is shared
                // by the cache.
                databaseProvider = StandaloneDatabaseProvider(context)
            }
            return databaseProvider!!
        }

        @Synchronized
        fun getOrCreateCache(context: Context): Cache {
            // SimpleCache locks its directory, so a second instance on the same folder would fail;
            // the null check under the lock keeps it to one per process. NoOpCacheEvictor never
            // removes entries, so the cache is not trimmed by size.
            if (downloadCache == null) {
                val downloadContentDirectory =
                    File(getOrCreateDownloadDirectory(context), DOWNLOAD_DIR)
                downloadCache = SimpleCache(
                    downloadContentDirectory, NoOpCacheEvictor(), getOrCreateDatabaseProvider(context)
                )
            }
            return downloadCache!!
        }

        @Synchronized
        fun getOrCreateDownloadDirectory(context: Context): File? {
            if (downloadDirectory == null) {
                // External app storage is preferred. getExternalFilesDir returns null when that
                // storage is unavailable, and the internal files directory is used instead.
                downloadDirectory = context.getExternalFilesDir(null)
                if (downloadDirectory == null) {
                    downloadDirectory = context.filesDir
                }
            }
            return downloadDirectory
        }

        @Synchronized
        fun getOrCreateHttpFactory(
            context: Context, packageName: String?
        ): HttpDataSource.Factory {
            if (httpFactory == null) {
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                // Installs a process-wide default cookie handler that accepts cookies only from
                // the server that set them. It affects every HttpURLConnection in the process, not
                // just media requests.
                CookieHandler.setDefault(cookieManager)
                // The user agent is built from packageName, or from the app's own package when
                // that is null. Redirects between http and https are followed.
                httpFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent(
                        Util.getUserAgent(
                            context,
                            packageName ?: context.packageName
                        )
                    )
                    .setAllowCrossProtocolRedirects(true)
            }
            return httpFactory!!
        }

        fun getExternalDownloadPath(context: Context, s: String): String {
            // Uses the first external files directory, which is primary storage, and appends the
            // given name: video.mp4 gives that directory plus /video.mp4.
            val s1 = ContextCompat.getExternalFilesDirs(context, null)[0].absolutePath
            return s1 + File.separator + s
        }

        // Utility function to convert long to date string
        fun formatDate(timeInMillis: Long, dateFormat: String?): String? {
            // -1 stands for no time and yields null. Any other value is formatted with the given
            // pattern, in US locale and the device's time zone.
            if (timeInMillis != -1L) {
                val calendar = Date(timeInMillis)
                val dateFormat = SimpleDateFormat(dateFormat, Locale.US)
                return dateFormat.format(calendar)
            }
            return null
        }

        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and later, the active network must exist and declare the internet
            // capability. This checks the declared capability, not a verified connection.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork ?: return false
                val capabilities = cm.getNetworkCapabilities(network) ?: return false
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                // Older versions fall back to the deprecated NetworkInfo connection state.
                @Suppress("DEPRECATION") val networkInfo = cm.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected
            }
        }
    }
}
