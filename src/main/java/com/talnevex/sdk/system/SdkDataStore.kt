/*
 * Persists the SDK's settings in one Jetpack DataStore file and wraps each field in a blocking
 * getter or setter for callers outside coroutines. init must run first. It creates an RSA key pair
 * in the Android Keystore under a fixed alias and opens the store. Every other method dereferences
 * the store with !! and throws if init was skipped. Only the API token passes through the key
 * pair: encrypt turns it into Base64 RSA ciphertext before storage, and decrypt reverses this on
 * read. Traffic is the one field exposed through suspend functions and a live Flow.
 */
package com.talnevex.sdk.system

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.talnevex.sdk.core.State
import com.talnevex.sdk.model.Settings
import com.talnevex.sdk.service.ForegroundServiceData
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

@Suppress("TooManyFunctions", "EmptyFunctionBlock", "MagicNumber", "NestedBlockDepth")
internal object SdkDataStore : IDataStore {

    /**
     * Null until init runs. It is assigned once, so a single DataStore instance owns settings.ds,
     * since DataStore permits only one active instance per file.
     */
    private var mDataStore: DataStore<Settings>? = null

    /**
     * Generates the pair only when the alias is absent, so repeated init calls reuse the same key
     * and earlier ciphertext stays readable. Any exception is swallowed and leaves no key, after
     * which encrypt returns null.
     */
    private fun createKeyPair(context: Context) {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            if (!keyStore.containsAlias("msv.private")) {
                val keyGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                // API 23 and later use KeyGenParameterSpec. The PKCS1 padding declared here must
                // match the RSA/ECB/PKCS1Padding transformation used by encrypt and decrypt, or
                // cipher initialisation fails.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val keyGenParameterSpec = KeyGenParameterSpec
                        .Builder("msv.private", KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
                    keyGenParameterSpec.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    keyGenParameterSpec.setKeySize(2048)
                    keyGenerator.initialize(keyGenParameterSpec.build())
                } else {
                    // Older platforms need a self-signed certificate with a validity window, which
                    // here runs from now to 25 years ahead.
                    val start = Calendar.getInstance()
                    val end = Calendar.getInstance()
                    end.add(Calendar.YEAR, 25)

                    keyGenerator.initialize(
                        KeyPairGeneratorSpec.Builder(context)
                            .setAlias("msv.private")
                            .setSubject(X500Principal("CN=${"msv.private"}"))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build()
                    )
                }

                keyGenerator.generateKeyPair()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null for blank input or any failure, such as a missing key, bad Base64 or a
     * mismatched ciphertext. getApiToken maps that null to an empty string.
     */
    private fun decrypt(encrypted: String): String? {
        try {
            if (encrypted.isBlank()) return null

            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            // The Keystore private key is not exported; the cipher uses it through the Keystore
            // provider.
            val privateKey = keyStore.getKey("msv.private", null)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, privateKey)

            val vals = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
            return String(vals)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The public key is taken from the alias's certificate. Blank input or any failure gives null,
     * which storeApiToken saves as an empty string. With a 2048-bit key and PKCS#1 v1.5 padding,
     * plaintext is limited to 256 − 11 = 245 bytes, so a longer token fails here and is stored
     * empty.
     */
    private fun encrypt(plain: String): String? {
        try {
            if (plain.isBlank()) return null

            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            val ce = keyStore.getCertificate("msv.private")
            val publicKey = ce.publicKey

            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)

            val vals = cipher.doFinal(plain.toByteArray())
            return Base64.encodeToString(vals, Base64.DEFAULT)
        } catch (e: Exception) {
            return null
        }
    }

    fun init(
        context: Context,
        scope: CoroutineContext = Dispatchers.Default + SupervisorJob()
    ) {
        // Key creation is attempted on every call, but the store is created only on the first.
        createKeyPair(context)

        if (mDataStore == null) {
            // Using applicationContext in the file lambda keeps the store from holding an Activity
            // context passed in by the caller.
            mDataStore = DataStoreFactory
                .create(
                    serializer = SettingsSerializer(scope),
                    produceFile = { context.applicationContext.dataStoreFile("settings.ds") }
                )
        }
    }

    @Throws(InterruptedException::class)
    override fun storeApiToken(apiToken: String) {
        // runBlocking holds the calling thread until updateData has written the new settings to
        // disk, so calling this from the main thread stalls it for the whole write.
        return runBlocking {
            mDataStore!!.updateData { data ->
                data.copy(apiToken = encrypt(apiToken) ?: "")
            }
        }
    }

    override fun getApiToken(): String {
        // first() takes the current snapshot and stops collecting, so the getter returns one value
        // rather than observing changes. A token stored as empty is blank, so decrypt returns null
        // and the getter yields "".
        return runBlocking {
            val data = mDataStore!!.data
            return@runBlocking data
                .map { settings ->
                    decrypt(settings.apiToken) ?: ""
                }
                .first()
        }
    }

    override fun storeUserId(userId: String) {
        return runBlocking {
            mDataStore!!.updateData { data ->
                data.copy(userId = userId)
            }
        }
    }

    override fun getUserId(): String {
        return runBlocking {
            val data = mDataStore!!.data
            return@runBlocking data
                .map { settings ->
                    settings.userId
                }
                .first()
        }
    }

    override fun storeAnonId(anonId: String) {
        return runBlocking {
            mDataStore!!.updateData { data ->
                data.copy(anonId = anonId)
            }
        }
    }

    override fun getAnonId(): String {
        return runBlocking {
            val data = mDataStore!!.data
            return@runBlocking data
                .map { settings ->
                    settings.anonId
                }
                .first()
        }
    }

    /**
     * Only the three notification fields are replaced; copy keeps every other setting as it was.
     */
    override fun storeNotificationSettings(data: ForegroundServiceData) {
        return runBlocking {
            mDataStore!!.updateData { settings ->
                settings.copy(
                    notificationTitle = data.notificationTitle,
                    notificationText = data.notificationText,
                    iconDrawable = data.iconDrawable
                )
            }
        }
    }

    override fun getNotificationSettings(): ForegroundServiceData {
        return runBlocking {
            val data = mDataStore!!.data
            return@runBlocking data
                .map { settings ->
                    ForegroundServiceData(
                        notificationTitle = settings.notificationTitle,
                        notificationText = settings.notificationText,
                        iconDrawable = settings.iconDrawable
                    )
                }
                .first()
        }
    }

    /**
     * DataStore runs updateData transforms one at a time on the latest data, so concurrent calls
     * each add to the newest total. Example: with a total of 100, calls adding 20 and 30 leave 150
     * in either order.
     */
    override suspend fun addTraffic(value: Long) {
        mDataStore!!.updateData { settings ->
            settings.copy(
                trafficUsed = settings.trafficUsed + value
            )
        }
    }

    /**
     * Unlike the blocking getters, this returns the open flow, which emits the current total and
     * then emits again after each change.
     */
    override suspend fun getTraffic(): Flow<Long> {
        return mDataStore!!.data
            .map { settings ->
                settings.trafficUsed
            }
    }

    override fun storeState(state: State) {
        return runBlocking {
            mDataStore!!.updateData { settings ->
                settings.copy(state = state)
            }
        }
    }

    override fun getState(): State {
        return runBlocking {
            val data = mDataStore!!.data
            return@runBlocking data
                .map { settings ->
                    settings.state
                }
                .first()
        }
    }

    /**
     * A one-way flag; nothing in this object sets it back to false.
     */
    override fun setSysInfoSent() {
        return runBlocking {
            mDataStore!!.updateData { settings ->
                settings.copy(
                    sysInfoSent = true
                )
            }
        }
    }

    /**
     * Reads a single snapshot like the other getters; it is false until setSysInfoSent has been
     * called.
     */
    @Throws(InterruptedException::class)
    override fun isSysInfoSent(): Boolean {
        return runBlocking {
            val data = mDataStore!!.data
            return@runBlocking data
                .map { settings ->
                    settings.sysInfoSent
                }
                .first()
        }
    }

    /**
     * Like setSysInfoSent, this only ever sets the flag to true.
     */
    override fun setInstallTracked() {
        return runBlocking {
            mDataStore!!.updateData { settings ->
                settings.copy(
                    installTracked = true
                )
            }
        }
    }

    /**
     * Blocks until the current value is read and reports whether setInstallTracked has run.
     */
    @Throws(InterruptedException::class)
    override fun isInstallTracked(): Boolean {
        return runBlocking {
            val data = mDataStore!!.data
            return@runBlocking data
                .map { settings ->
                    settings.installTracked
                }
                .first()
        }
    }

}
