/*
 * Runs a network speed test from a settings screen. It loads a server list and picks the nearest
 * server whose host is not in a skip set. Then it runs ping, download and upload tests one after
 * another on a background thread, posting needle animations, text and line charts to the UI
 * thread. onViewCreated must run before startSpeedTest, because it sets the activity, the number
 * format and the skip set that the worker reads. The worker and the posted runnables share
 * startAngle and targetAngle, and every UI post is gated on the host being a SettingActivity.
 */
package com.alletec.player.fragments

import android.app.Activity
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import com.example.purpleiptv.R
import com.alletec.player.activities.SettingActivity
import com.alletec.player.utils_base.BaseFragment
import app.databinding2.FragmentSpeedTestBinding
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.model.XYSeries
import org.achartengine.renderer.XYSeriesRenderer
import java.text.DecimalFormat
import speedtest.DownloadTest
import speedtest.UploadTest
import speedtest.PingTest
import speedtest.ServerListLoader
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setScaledHeight
import com.alletec.player.activities.setScaledHeight
import app.navigation.setTextSize

class SettingSpeedTestFragment : BaseFragment() {
    /**
     * Rebuilt on the UI thread for every download or upload polling tick, so it holds only the
     * most recently started needle rotation.
     */
    private var needleAnimation: RotateAnimation? = null
    /**
     * Written by the worker on each download or upload tick. Posted runnables read it through
     * targetAngle1 when they run, so they see the value current at run time, not at post time.
     */
    private var targetAngle = 0
    private lateinit var binding: FragmentSpeedTestBinding
    /**
     * Hosts to skip during server selection, compared against element 5 of each server's detail
     * list. It is created empty in onViewCreated, and startSpeedTest dereferences it with !!, so
     * the view must be created first.
     */
    private var usedHosts: HashSet<Any>? = null
    /**
     * Created and started on the first startSpeedTest call and reused by later calls. An already
     * finished loader hands over its lists without waiting. It is set back to null only on the
     * load timeout.
     */
    private var speedTest: ServerListLoader? = null
    /**
     * Set to "#.##" in onViewCreated, giving at most two decimals with no trailing zeros: 5.0
     * formats as "5" and 12.346 as "12.35".
     */
    private var decimalFormat: DecimalFormat? = null
    /**
     * Angle the needle was last sent to; the next needle animation starts from here.
     */
    private var startAngle = 0
    /**
     * Set in onViewCreated from requireActivity(). Every runOnUiThread post in startSpeedTest is
     * skipped unless this is a SettingActivity.
     */
    private var activity: Activity? = null

    /**
     * Called from onViewCreated only when appData.isMobile() is true. It shrinks the ping layout,
     * the start button's height and margins, and the label and value text sizes.
     */
    private fun applyCompactLayout() {
        setScaledHeight(binding.pingLayout, 280)
        (binding.startButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = scaleWidth(80)
            marginStart = scaleHeight(15)
            marginEnd = scaleHeight(15)
            bottomMargin = scaleWidth(15)
            topMargin = scaleWidth(15)
        }
        binding.startButton.setTextSize(12f)
        binding.textView.setTextSize(9)
        binding.textView2.setTextSize(9)
        binding.textView3.setTextSize(9)
        binding.pingTextView.setTextSize(12)
        binding.downloadTextView.setTextSize(12)
        binding.uploadTextView.setTextSize(12)
    }

    /**
     * The start angle is read by the worker before each needle animation is posted, and the target
     * is read from the posted runnables when the UI thread runs them.
     */
    val startAngle1: Int
        get() = startAngle

    /**
     * Returns the activity stored in onViewCreated, which is null until that method has run.
     */
    fun getActivity1(): Activity? {
        return activity
    }

    // Maps a speed in Mbps onto the angle of the gauge needle.
    fun speedToAngle(d: Double): Int {
        // Piecewise linear and continuous at each boundary: 0.5 gives 15, 1 gives 30, 5 gives 60,
        // 10 gives 90, 20 gives 120, 30 gives 150, 40 gives 165, 50 gives 180 and 75 gives 210.
        // toInt() truncates toward zero, so 0.05 Mbps gives 1.5 and then 1. A negative input falls
        // in this first band and yields a negative angle.
        if (d <= 1) {
            return (d * 30).toInt()
        }
        if (d <= 10) {
            return (d * 6).toInt() + 30
        }
        if (d <= 30) {
            return ((d - 10) * 3).toInt() + 90
        }
        if (d <= 50) {
            return ((d - 30) * 1.5).toInt() + 150
        }
        // The last band reaches exactly 240 at 100 Mbps, and anything faster is pinned at 240.
        return if (d <= 100) {
            ((d - 50) * 1.2).toInt() + 180
        } else 240
    }

    companion object {
        /**
         * Lets Java callers write SettingSpeedTestFragment.create() without going through
         * Companion.
         */
        @JvmStatic
        fun create(): SettingSpeedTestFragment {
            return SettingSpeedTestFragment()
        }
    }

    /**
     * Called by the worker after it posts each needle animation, so the next tick animates from
     * this tick's target.
     */
    fun setStartAngle(n: Int) {
        startAngle = n
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setTargetAngle(n: Int) {
        targetAngle = n
    }

    /**
     * Read inside the posted needle runnables rather than captured as a local.
     */
    val targetAngle1: Int
        get() = targetAngle

    /**
     * Entry point, wired to the start button. The button is disabled first, so a second tap cannot
     * start another worker while this run is in progress.
     */
    fun startSpeedTest() {
        binding.startButton.isEnabled = false
        // A new loader is built only when none exists. After a timeout the field is null, so the
        // next press starts loading again.
        if (speedTest == null) {
            speedTest = ServerListLoader()
            speedTest!!.start()
        }
        // All waiting and polling happen on this thread. Every view change goes through
        // runOnUiThread.
        Thread(object : Runnable {
            override fun run() {
                if (activity is SettingActivity) {
                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                        override fun run() {
                            binding.startButton.text = getString(R.string.speed_test_loading_servers)
                        }
                    })
                }
                // Wait up to about 60 seconds for the server list
                var retriesLeft = 600
                // Polls every 100 ms. The counter is decremented before the sleep: on the 600th
                // unfinished check it drops from 1 to 0, the continue is not taken, and the
                // timeout branch runs after about 60 seconds of sleeps.
                while (!speedTest!!.isFinished()) {
                    --retriesLeft
                    try {
                        // An interrupt is swallowed, and the countdown keeps going as if the sleep
                        // had completed.
                        Thread.sleep(100L)
                    } catch (ignored: InterruptedException) {
                    }
                    if (retriesLeft > 0) continue
                    if (activity is SettingActivity) {
                        (activity as SettingActivity).runOnUiThread(object : Runnable {
                            override fun run() {
                                Toast.makeText(activity, activity?.resources?.getString(R.string.speed_test_timeout), Toast.LENGTH_SHORT).show()
                                binding.startButton.isEnabled = true
                                binding.startButton.setTextSize(if (appData.isMobile()) 13 else 16)
                                binding.startButton.text = "Restart Test"
                            }
                        })
                    }
                    // Dropping the timed-out loader makes the next press create and start a fresh
                    // one.
                    speedTest = null
                    return
                }
                // Both maps are keyed by server id. From the detail lists this method uses
                // elements 0 and 1 as latitude and longitude text, 2 as the text put into the
                // server info message, 5 as the host checked against usedHosts, and 6 as the host
                // given to PingTest.
                val serverInfos = speedTest!!.serverUrls()
                val hostMaps = speedTest!!.serverDetails()
                val latitude = speedTest!!.latitude()
                val longitude = speedTest!!.longitude()
                var nearestServerId = 0
                var nearestDistance = 0.0
                // A server becomes the pick only when it is strictly closer than this bound. If
                // none qualifies, id 0 is looked up below, and a missing detail entry for id 0
                // leads to the no-server message.
                var minDistance = 1.9349458E7
                // Pick the closest server that has not been used yet
                for (i in serverInfos.keys) {
                    // Each key of serverInfos must have a detail list in hostMaps, or the !!
                    // throws on the worker. A null element 5 is compared as an empty string.
                    if (usedHosts!!.contains(hostMaps[i]!![5] ?: "")) continue
                    // The user's position comes from the loader. The "Source" and "Dest" provider
                    // strings are only labels.
                    val location = Location("Source")
                    location.setLatitude(latitude)
                    location.setLongitude(longitude)
                    val details = hostMaps[i]
                    val location2 = Location("Dest")
                    location2.setLatitude(details!![0].toDouble())
                    location2.setLongitude(details[1].toDouble())
                    val distanceTo = location.distanceTo(location2).toDouble()
                    // Location.distanceTo returns meters. With servers at 12 km and 8 km the 8 km
                    // one wins. On an exact tie the one met first in key iteration order is kept.
                    if (minDistance <= distanceTo) continue
                    minDistance = distanceTo
                    nearestServerId = i
                    nearestDistance = distanceTo
                }
                val serverUrl = serverInfos[nearestServerId]
                val nearestDetails = hostMaps[nearestServerId]
                // A null here skips the whole test and falls through to the no-server message.
                if (nearestDetails != null) {
                    if (activity is SettingActivity) {
                        // Copied into a val so the posted runnable captures a fixed number. The
                        // value is shown in kilometers with two decimals, so 8345.6 m becomes
                        // "8.35" in place of "%%".
                        val distance = nearestDistance
                        run {
                            (activity as SettingActivity).runOnUiThread(object : Runnable {
                                override fun run() {
                                    binding.startButton.setTextSize(if (appData.isMobile()) 10 else 13)
                                    binding.startButton.text = activity?.resources?.getString(R.string.speed_test_server_info)
                                        ?.replace("##", nearestDetails[2])
                                        ?.replace("%%", DecimalFormat("#.##").format(distance / 1000.0))
                                }
                            })
                        }
                    }
                    // The three chart renderers are built on the worker and differ only in
                    // panning: ping allows it on both axes, while download and upload disable it.
                    // Labels and zoom are off, and the margins get alpha 0, so they are
                    // transparent.
                    val fillType = XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL
                    val pingSeriesRenderer = XYSeriesRenderer()
                    val pingFill = XYSeriesRenderer.FillOutsideLine(fillType)
                    pingFill.setColor(Color.parseColor("#4d5a6a"))
                    pingSeriesRenderer.addFillOutsideLine(pingFill)
                    pingSeriesRenderer.setDisplayChartValues(false)
                    pingSeriesRenderer.setShowLegendItem(false)
                    pingSeriesRenderer.setColor(Color.parseColor("#4d5a6a"))
                    pingSeriesRenderer.setLineWidth(5.0f)
                    val pingRenderer = org.achartengine.renderer.XYMultipleSeriesRenderer()
                    pingRenderer.setXLabels(0)
                    pingRenderer.setYLabels(0)
                    pingRenderer.setZoomEnabled(false)
                    pingRenderer.setXAxisColor(Color.parseColor("#647488"))
                    pingRenderer.setYAxisColor(Color.parseColor("#2F3C4C"))
                    pingRenderer.setPanEnabled(true, true)
                    pingRenderer.setZoomButtonsVisible(false)
                    pingRenderer.setMarginsColor(Color.argb(0, 255, 0, 0))
                    pingRenderer.addSeriesRenderer(pingSeriesRenderer)
                    val fillType2 = XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL
                    val downloadSeriesRenderer = XYSeriesRenderer()
                    val downloadFill = XYSeriesRenderer.FillOutsideLine(fillType2)
                    downloadFill.setColor(Color.parseColor("#4d5a6a"))
                    downloadSeriesRenderer.addFillOutsideLine(downloadFill)
                    downloadSeriesRenderer.setDisplayChartValues(false)
                    downloadSeriesRenderer.setColor(Color.parseColor("#4d5a6a"))
                    downloadSeriesRenderer.setShowLegendItem(false)
                    downloadSeriesRenderer.setLineWidth(5.0f)
                    val downloadRenderer = org.achartengine.renderer.XYMultipleSeriesRenderer()
                    downloadRenderer.setXLabels(0)
                    downloadRenderer.setYLabels(0)
                    downloadRenderer.setZoomEnabled(false)
                    downloadRenderer.setXAxisColor(Color.parseColor("#647488"))
                    downloadRenderer.setYAxisColor(Color.parseColor("#2F3C4C"))
                    downloadRenderer.setPanEnabled(false, false)
                    downloadRenderer.setZoomButtonsVisible(false)
                    downloadRenderer.setMarginsColor(Color.argb(0, 255, 0, 0))
                    downloadRenderer.addSeriesRenderer(downloadSeriesRenderer)
                    val fillType3 = XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL
                    val uploadSeriesRenderer = XYSeriesRenderer()
                    val uploadFill = XYSeriesRenderer.FillOutsideLine(fillType3)
                    uploadFill.setColor(Color.parseColor("#4d5a6a"))
                    uploadSeriesRenderer.addFillOutsideLine(uploadFill)
                    uploadSeriesRenderer.setDisplayChartValues(false)
                    uploadSeriesRenderer.setColor(Color.parseColor("#4d5a6a"))
                    uploadSeriesRenderer.setShowLegendItem(false)
                    uploadSeriesRenderer.setLineWidth(5.0f)
                    val uploadRenderer = org.achartengine.renderer.XYMultipleSeriesRenderer()
                    uploadRenderer.setXLabels(0)
                    uploadRenderer.setYLabels(0)
                    uploadRenderer.setZoomEnabled(false)
                    uploadRenderer.setXAxisColor(Color.parseColor("#647488"))
                    uploadRenderer.setYAxisColor(Color.parseColor("#2F3C4C"))
                    uploadRenderer.setPanEnabled(false, false)
                    uploadRenderer.setZoomButtonsVisible(false)
                    uploadRenderer.setMarginsColor(Color.argb(0, 255, 0, 0))
                    uploadRenderer.addSeriesRenderer(uploadSeriesRenderer)
                    if (activity is SettingActivity) {
                        (activity as SettingActivity).runOnUiThread(object : Runnable {
                            override fun run() {
                                // Resets the three readouts and empties the chart containers
                                // before the new run begins adding chart views.
                                binding.pingTextView.text = "0 ms"
                                binding.pingChart.removeAllViews()
                                binding.downloadTextView.text = "0 Mbps"
                                binding.downloadChart.removeAllViews()
                                binding.uploadTextView.text = "0 Mbps"
                                binding.uploadChart.removeAllViews()
                            }
                        })
                    }
                    // Each list gains one sample per polling tick of its phase. The chart
                    // runnables copy the list as it stands when they run and plot that copy.
                    val pingValues = ArrayList<Double>()
                    val downloadValues = ArrayList<Double>()
                    val uploadValues = ArrayList<Double>()
                    val pingTest = PingTest(nearestDetails[6].replace(":8080", ""), 6)
                    val parts = serverUrl!!.split("/").toTypedArray()
                    val lastSegment = parts[parts.size - 1]
                    val baseUrl = serverUrl.replace(lastSegment, "")
                    // Each called flag makes sure its test's start() runs once. The finished flags
                    // are latched from isFinished() only at the end of each tick.
                    var calledPingTest = false
                    var pingFinished = false
                    var calledDownloadTest = false
                    var downloadFinished = false
                    val downloadTest = DownloadTest(baseUrl)
                    var calledUploadTest = false
                    var uploadFinished = false
                    val epgManager = UploadTest(serverUrl)
                    // Run ping, download and upload one after another and feed the UI
                    while (true) {
                        // Because the finished flags are latched after the UI branches, a test's
                        // final value is posted on the tick after it reports finished, and that
                        // same tick starts the next test at the top.
                        if (!calledPingTest) {
                            pingTest.start()
                            calledPingTest = true
                        }
                        if (pingFinished && !calledDownloadTest) {
                            downloadTest.start()
                            calledDownloadTest = true
                        }
                        if (downloadFinished && !calledUploadTest) {
                            epgManager.start()
                            calledUploadTest = true
                        }
                        if (pingFinished) {
                            // Once ping has finished, the average latency is re-posted on every
                            // remaining tick of the run, as long as the latency is not zero.
                            if (pingTest.latency.toInt() != 0 && activity is SettingActivity) {
                                (activity as SettingActivity).runOnUiThread(object : Runnable {
                                    override fun run() {
                                        binding.pingTextView.text = "${decimalFormat?.format(pingTest.averageLatency())} ms"
                                    }
                                })
                            }
                        } else {
                            // While ping runs, one current-latency sample is recorded per tick,
                            // and the ping chart is rebuilt from all samples so far.
                            pingValues.add(pingTest.currentLatency())
                            if (activity is SettingActivity) {
                                (activity as SettingActivity).runOnUiThread(object : Runnable {
                                    override fun run() {
                                        binding.pingTextView.text = "${decimalFormat?.format(pingTest.currentLatency())} ms"
                                    }
                                })
                                if (activity is SettingActivity) {
                                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                                        override fun run() {
                                            val series = XYSeries("")
                                            series.setTitle("")
                                            val values = ArrayList(pingValues)
                                            val size = values.size
                                            for (i in 0 until size) {
                                                // The first point is forced to 0.0 so each chart
                                                // starts from zero. Samples [12, 15, 14] plot as
                                                // (0,0), (1,15), (2,14).
                                                series.add(i.toDouble(), if (i == 0) 0.0 else values[i])
                                            }
                                            val dataset = XYMultipleSeriesDataset()
                                            dataset.addSeries(series)
                                            // Each tick inserts a new chart view at index 0.
                                            // Earlier chart views stay in the container until the
                                            // next run clears it.
                                            binding.pingChart.addView(org.achartengine.ChartFactory.getLineChartView(activity, dataset, pingRenderer), 0)
                                        }
                                    })
                                }
                            }
                        }
                        // The download phase is gated on ping having finished, so its samples and
                        // needle moves begin only after that.
                        if (pingFinished) {
                            if (downloadFinished) {
                                if (downloadTest.finalRate().toInt() != 0 && activity is SettingActivity) {
                                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                                        override fun run() {
                                            binding.downloadTextView.text = "${decimalFormat?.format(downloadTest.finalRate())} Mbps"
                                        }
                                    })
                                }
                            } else {
                                // The rate is read once for the sample and the needle angle. The
                                // posted text calls currentRate() again when it runs, so the text
                                // can differ slightly from the plotted point.
                                val rate = downloadTest.currentRate()
                                downloadValues.add(rate)
                                targetAngle = speedToAngle(rate)
                                // Captured before setStartAngle moves the shared start forward.
                                // Example: the previous tick was 5 Mbps (60°) and this one is 20
                                // Mbps (120°), so the needle turns from 60 to 120.
                                val fromAngle = startAngle1
                                if (activity is SettingActivity) {
                                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                                        override fun run() {
                                            // Pivots about the center of the needle view. The 100
                                            // ms duration matches the 100 ms sleep used once ping
                                            // is done.
                                            needleAnimation = RotateAnimation(
                                                fromAngle.toFloat(),
                                                targetAngle1.toFloat(),
                                                Animation.RELATIVE_TO_SELF,
                                                0.5f,
                                                Animation.RELATIVE_TO_SELF,
                                                0.5f
                                            )
                                            needleAnimation!!.setInterpolator(LinearInterpolator())
                                            needleAnimation!!.setDuration(100)
                                            binding.needle.startAnimation(needleAnimation)
                                            binding.downloadTextView.text = "${decimalFormat?.format(downloadTest.currentRate())} Mbps"
                                        }
                                    })
                                }
                                // Advances the shared start angle right after posting, so the next
                                // tick continues from this tick's target.
                                setStartAngle(targetAngle)
                                if (activity is SettingActivity) {
                                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                                        override fun run() {
                                            val series = XYSeries("")
                                            series.setTitle("")
                                            val values = ArrayList(downloadValues)
                                            val size = values.size
                                            for (i in 0 until size) {
                                                series.add(i.toDouble(), if (i == 0) 0.0 else values[i])
                                            }
                                            val dataset = XYMultipleSeriesDataset()
                                            dataset.addSeries(series)
                                            binding.downloadChart.addView(org.achartengine.ChartFactory.getLineChartView(activity, dataset, downloadRenderer), 0)
                                        }
                                    })
                                }
                            }
                        }
                        // The upload phase mirrors download, is gated on download having finished,
                        // and feeds the same needle.
                        if (downloadFinished) {
                            if (uploadFinished) {
                                if (epgManager.finalRate().toInt() != 0 && activity is SettingActivity) {
                                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                                        override fun run() {
                                            binding.uploadTextView.text = "${decimalFormat?.format(epgManager.finalRate())} Mbps"
                                        }
                                    })
                                }
                            } else {
                                val rate = epgManager.currentRate()
                                uploadValues.add(rate)
                                // The needle resumes from wherever download left it. If download
                                // ended at 30 Mbps (150°) and the first upload sample is 2 Mbps
                                // (42°), the needle swings back from 150 to 42.
                                targetAngle = speedToAngle(rate)
                                val fromAngle = startAngle1
                                if (activity is SettingActivity) {
                                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                                        override fun run() {
                                            needleAnimation = RotateAnimation(
                                                fromAngle.toFloat(),
                                                targetAngle1.toFloat(),
                                                Animation.RELATIVE_TO_SELF,
                                                0.5f,
                                                Animation.RELATIVE_TO_SELF,
                                                0.5f
                                            )
                                            needleAnimation!!.setInterpolator(LinearInterpolator())
                                            needleAnimation!!.setDuration(100)
                                            binding.needle.startAnimation(needleAnimation)
                                            binding.uploadTextView.text = "${decimalFormat?.format(epgManager.currentRate())} Mbps"
                                        }
                                    })
                                }
                                setStartAngle(targetAngle)
                                if (activity is SettingActivity) {
                                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                                        override fun run() {
                                            val series = XYSeries("")
                                            series.setTitle("")
                                            val values = ArrayList(uploadValues)
                                            val size = values.size
                                            for (i in 0 until size) {
                                                series.add(i.toDouble(), if (i == 0) 0.0 else values[i])
                                            }
                                            val dataset = XYMultipleSeriesDataset()
                                            dataset.addSeries(series)
                                            binding.uploadChart.addView(org.achartengine.ChartFactory.getLineChartView(activity, dataset, uploadRenderer), 0)
                                        }
                                    })
                                }
                            }
                        }
                        // By the time all three flags are set, the final-value branches above have
                        // already run in this same tick, so the run can end here.
                        if (pingFinished && downloadFinished && uploadFinished) {
                            if (activity is SettingActivity) {
                                (activity as SettingActivity).runOnUiThread(object : Runnable {
                                    override fun run() {
                                        binding.startButton.isEnabled = true
                                        binding.startButton.setTextSize(if (appData.isMobile()) 14 else 17)
                                        binding.startButton.text = "Restart Test"
                                    }
                                })
                            }
                            // Ends the worker. The server-list loader is kept in speedTest for the
                            // next press.
                            return
                        }
                        // Latching happens here, after the UI branches, which delays each final
                        // readout by one tick.
                        if (pingTest.isFinished()) {
                            pingFinished = true
                        }
                        if (downloadTest.isFinished()) {
                            downloadFinished = true
                        }
                        if (epgManager.isFinished()) {
                            uploadFinished = true
                        }
                        try {
                            // Ticks are 300 ms apart while ping is running and 100 ms apart
                            // otherwise.
                            if (calledPingTest && !pingFinished) {
                                Thread.sleep(300L)
                            } else {
                                Thread.sleep(100L)
                            }
                        } catch (interruptedException: InterruptedException) {
                        }
                    }
                }
                // Reached only when no detail list was found for the chosen id. This path changes
                // the button text but does not re-enable the button.
                if (activity is SettingActivity) {
                    (activity as SettingActivity).runOnUiThread(object : Runnable {
                        override fun run() {
                            binding.startButton.setTextSize(if (appData.isMobile()) 9 else 12)
                            binding.startButton.text = activity?.resources?.getString(R.string.speed_test_no_server)
                        }
                    })
                }
            }
        }).start()
    }

    /**
     * Inflates the lateinit binding. Any binding access before this throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = FragmentSpeedTestBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // requireActivity() throws IllegalStateException if the fragment is not attached. The
        // stored value is what every later UI post checks.
        activity = requireActivity()
        if (activity is SettingActivity) {
            (activity as SettingActivity).keepScreenOn()
        }
        if (appData.isMobile()) {
            applyCompactLayout()
        }
        // The listener can be tapped only while the button is enabled, and startSpeedTest disables
        // it straight away.
        binding.startButton.setOnClickListener { startSpeedTest() }
        decimalFormat = DecimalFormat("#.##")
        binding.startButton.text = getString(R.string.speed_test_start)
        // A fresh, empty skip set is created each time the view is created.
        usedHosts = hashSetOf()
    }
}
