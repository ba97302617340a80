/*
 * Hosts a native library inside an Android service and lets clients drive it either by intents or
 * by binding. The native side is created at most once per instance, with the files directory, SDK
 * level and partner id, on the first start or bind that carries a partner id; a background thread
 * then runs networksThread. Start and stop intents from the companion helpers set the foreground
 * state and toggle native start/stop, with the created and started flags keeping each native call
 * from repeating. Bound clients fetch the id through a Messenger round trip: Binding sends
 * MSG_GET_ID with a request number in arg1, ServiceHandler replies with an "id" bundle echoing
 * arg1, and BindingHandler hands it to the Channel waiting under that number.
 */
package com.pelnodex.manager

import android.annotation.SuppressLint
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import app.datastore.DataStoreBridge
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class Service() : android.app.Service() {

  /**
   * Runs on the main looper and holds the service only weakly, so the messenger does not keep the
   * service reachable; if the service is gone the reply still goes out with an empty id.
   */
  class ServiceHandler(private val serviceRef: WeakReference<Service>) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(message: Message) {
      when (message.what) {
        MSG_GET_ID -> {
          var id = ""

          serviceRef.get()?.let { service ->
            id = service.getId()
          }

          // arg1 is echoed unchanged because Binding uses it as the request number to find the
          // waiting Channel.
          val response = Message.obtain(
            null,
            MSG_GET_ID,
            message.arg1,
            message.arg2)
          val bundle = Bundle()
          bundle.putString("id", id)
          response.data = bundle
          message.replyTo.send(response)
        }
      }
    }

    companion object {
      /**
       * Must match Binding.MSG_GET_ID; both are 0x1.
       */
      private const val MSG_GET_ID = 0x1
    }
  }

  val messenger = Messenger(ServiceHandler(WeakReference(this)))

  /**
   * Kept from the last start or bind intent that carried a partner id; an intent without one
   * leaves it unchanged.
   */
  private var partnerId : String? = null
  /**
   * created guards create/destroyNative, started guards start/stop, so each native call pairs up
   * once.
   */
  private var created = false
  private var started = false

  companion object {
    private val TAG = Service::class.simpleName!!

    class Binding(service : IBinder?) {
      /**
       * Maps request number to the Channel awaiting its reply; concurrent because getId runs on IO
       * threads while replies arrive on the main thread.
       */
      private val transactions = ConcurrentHashMap<Int, Channel<Bundle>>()
      /**
       * Request numbers start at 1, so the first getId sends arg1 = 1, the next 2.
       */
      private val requestCounter = AtomicInteger(1)

      private val requestMessenger = (Messenger(service))
      val replyMessenger = Messenger(BindingHandler(WeakReference(this)))

      suspend fun getId() : String {
        return withContext(Dispatchers.IO) {
          val currentRequestId = requestCounter.getAndIncrement()
          val message = Message.obtain(null, MSG_GET_ID, currentRequestId, 0)
          message.replyTo = replyMessenger
          // A Channel with no capacity is a rendezvous: the handler's send suspends until this
          // receive takes the bundle.
          val waitObject = Channel<Bundle>()
          // Registered before sending so a reply that comes back at once still finds its entry.
          transactions[currentRequestId] = waitObject
          requestMessenger.send(message)

          val message1 = waitObject.receive()
          // A reply bundle without "id" yields "".
          message1.getString("id", "")
        }
      }

      /**
       * Closing a Channel makes any getId still suspended in receive throw
       * ClosedReceiveChannelException instead of waiting forever.
       */
      internal fun close() {
        val messagesToClose = transactions.values

        messagesToClose.forEach {
          it.close()
        }

        transactions.clear()
      }

      /** Handler of replies coming back from the service. */
      private class BindingHandler(private val bindingRef: WeakReference<Binding>) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
          // Blocks the main thread until the suspended getId receives the bundle; replies whose
          // arg1 has no entry are dropped, and the entry is removed after delivery.
          runBlocking {
            bindingRef.get()?.run {
              transactions[message.arg1]?.also { wait ->
                var response = message.data
                wait.send(response)
              }
              transactions.remove(message.arg1)
            }
          }
        }
      }

      companion object {
        private const val MSG_GET_ID = 0x1
      }
    }

    abstract class Connection() : ServiceConnection {
      private var binding: Binding? = null

      abstract fun onServiceConnected(connection: Binding)
      abstract fun onServiceDisconnected()

      /**
       * The subclass gets the new Binding before it is stored, so it is usable inside the
       * callback.
       */
      override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        val newBinding = Binding(service)
        onServiceConnected(newBinding)
        binding = newBinding
      }

      /**
       * The subclass hears of the loss first, then pending requests are failed by closing their
       * Channels.
       */
      override fun onServiceDisconnected(className: ComponentName?) {
        onServiceDisconnected()
        binding?.close()
        binding = null
      }
    }

    fun bind(context: Context, connection: Connection, partnerID: String) {
      val intent = Intent(context, Service::class.java)
      // onBind reads this extra and may create the native side with it.
      intent.putExtra("partner_id", partnerID)
      context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun unbind(context : Context, connection: Connection) {
      context.unbindService(connection)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isIgnoringBatteryOptimizations(context: Context) : Boolean {
      // A missing PowerManager counts as not ignoring optimizations.
      return context.getSystemService<PowerManager>()?.isIgnoringBatteryOptimizations(context.packageName) ?: false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun askIgnoreBatteryOptimizations(context: Context) {
      @SuppressLint("BatteryLife")
      val playIntent = Intent().apply { action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS }

      context.startActivity(playIntent)
    }

    /**
     * Sends no notification extras, so onStartCommand takes the stopForeground path.
     */
    fun startBackground(context: Context, partnerID : String) {
      context.startService(Intent(context, Service::class.java).apply {
        putExtra("partner_id", partnerID)
        action = "start"
      })
    }

    /**
     * notificationId must be non-zero, or onStartCommand leaves foreground instead of entering it.
     */
    fun startForeground(context: Context, notificationId : Int, notification : Notification, partnerID : String) {
      val serviceIntent = Intent(context, Service::class.java).apply {
        putExtra("notification_id", notificationId)
        putExtra("notification", notification)
        putExtra("partner_id", partnerID)
        action = "start"
      }

      ContextCompat.startForegroundService(context, serviceIntent)
    }

    fun stop(context: Context) {
      context.startService(Intent(context, Service::class.java).apply {
        action = "stop"
      })
    }
  }

  /**
   * Only "start" yields START_STICKY; "stop", a null intent or any other action yields
   * START_NOT_STICKY.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    var result = START_NOT_STICKY
    when (intent?.action) {
      "start" -> {
        intent.getStringExtra("partner_id")?.let {
          partnerId = it
        }

        // Without a partner id, creation waits for a later start or bind that carries one.
        if (!created && partnerId != null) {
          create(this.filesDir.absolutePath, Build.VERSION.SDK_INT, partnerId!!)
          created = true
          thread { networksThread() }
        }

        // 0 stands for no notification id, matching the check below.
        val notificationId = intent.getIntExtra("notification_id", 0)

        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getParcelableExtra("notification", Notification::class.java)
        } else {
          intent.getParcelableExtra<Notification>("notification")
        }

        if (notificationId != 0 && notification != null) {

          // On API 34 and later the type is data sync, on 29 to 33 the manifest's declared type,
          // below that 0.
          val foregroundServiceType = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
            else -> 0
          }

          ServiceCompat.startForeground(this, notificationId, notification, foregroundServiceType)
        } else {
          // DETACH leaves foreground but keeps any shown notification.
          ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
        }

        if (!started) {
          start()
          started = true
        }

        result = START_STICKY
      }
      "stop" -> {
        // stopSelf is requested first, then native stop runs only if start did.
        stopSelf()

        if (started) {
          stop()
          started = false
        }
      }
    }

    return result
  }

  override fun onBind(intent: Intent): IBinder? {
    intent.getStringExtra("partner_id")?.let {
      partnerId = it
    }

    // Same lazy creation as the start path, so whichever comes first creates the native side.
    if (!created && partnerId != null) {
      create(this.filesDir.absolutePath, Build.VERSION.SDK_INT, partnerId!!)
      created = true
      thread { networksThread() }
    }

    return messenger.binder
  }
  /**
   * type is a bitmask built in networks: cellular 1, Wi-Fi 2, VPN 4.
   */
  data class NetworkInfo(val type: Int, val dns: ArrayList<String>, val active: Boolean) {}

  override fun onCreate() {
    super.onCreate()
    DataStoreBridge.initialize(this)
  }

  override fun onDestroy() {
    super.onDestroy()

    // destroyNative runs only if create ran, and clears the flag.
    if (created) {
      destroyNative()
      created = false
    }
  }

  /**
   * Lists networks that have the internet capability as a JSON array; for each network it ORs the
   * transport bits and marks whether it is the active network.
   */
  private fun networks() : String {
    val mngr = getSystemService<ConnectivityManager>()
    val networks = ArrayList<NetworkInfo>()
    mngr?.let {
      mngr.allNetworks?.forEach {
        val networkCapabilities = mngr.getNetworkCapabilities(it)
        val linkProperties = mngr.getLinkProperties(it)

        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
          var capabilities = 0

          // Example: Wi-Fi under a VPN sets 2 and 4, giving type 6.
          if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            capabilities = capabilities.or(1)
          }

          if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            capabilities = capabilities.or(2)
          }

          if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
            capabilities = capabilities.or(4)
          }

          val dns = ArrayList<String>()
          linkProperties?.dnsServers?.forEach {
            val add = it.hostAddress
            add?.let {
              dns.add(add)
            }
          }

          // Below API 23 there is no activeNetwork, so every entry reports false.
          val isActive = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            it == mngr.activeNetwork
          } else {
            false
          }

          networks.add(NetworkInfo(capabilities, dns, isActive))
        }
      }
    }
    // Only type and active are written, e.g. [{"type":2,"active":true}]; with no qualifying
    // networks the result is "[]".
    return "[" + networks.joinToString(separator = ",") { network -> "{\"type\":${network.type},\"active\":${network.active}}" } + "]"
  }

  private external fun create(dataDirectory: String, sdkInt: Int, partnerId: String)
  private external fun getId() : String
  private external fun start()
  private external fun stop()
  private external fun networksThread() : Unit
  // The native symbol is destroy, but the public SDK has no Context.destroy() to override, and the framework's hidden one
  // (which android-all exposes) must not reach it; a private method of that JVM name overrides nothing.
  @Suppress("ACCIDENTAL_OVERRIDE")
  @JvmName("destroy")
  private external fun destroyNative()

  init {
    // Runs at construction, before any external method can be called.
    System.loadLibrary("service")
  }
}
