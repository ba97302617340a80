package com.dorvobex.purplesdk.sdkpref

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PSPrefsTest {
    @Before
    fun setUp() {
        PSPrefs.initialize(RuntimeEnvironment.getApplication())
        PSPrefs.clearPref()
    }

    @Test
    fun activeConnectionIsFoundOnlyOnceStoredAndUntilRemoved() {
        assertFalse(PSPrefs.isFoundActiveConnection)
        assertEquals(ConnectionInfoModel(), PSPrefs.connectionModel)

        PSPrefs.setConnectionModel(ConnectionInfoModel(uid = 7, loginType = PSLoginType.XSTREAM, liveDns = "http://live.local"))
        assertTrue(PSPrefs.isFoundActiveConnection)
        val stored = PSPrefs.connectionModel
        assertEquals(7L, stored.uid)
        assertEquals(PSLoginType.XSTREAM, stored.loginType)
        assertEquals("http://live.local", stored.liveDns)

        PSPrefs.clearPrefWithKey(PSPrefConst.PS_KEY_CONNECTION_INFO_MODEL)
        assertFalse(PSPrefs.isFoundActiveConnection)
    }

    @Test
    fun settingNoConnectionClearsTheActiveOne() {
        PSPrefs.setConnectionModel(ConnectionInfoModel(uid = 7))
        PSPrefs.setConnectionModel(null)
        assertFalse(PSPrefs.isFoundActiveConnection)
    }

    @Test
    fun remoteConfigCacheAndPurchaseFlag() {
        assertFalse(PSPrefs.isFoundRemoteConfigFromCache)
        assertEquals(ConfigModel(), PSPrefs.configs)
        assertFalse(PSPrefs.purchasedStatus)

        PSPrefs.setConfig(ConfigModel(login = "http://login.local", dnsArray = arrayListOf(DnsModel(mDnsTitle = "A", mUrl = "http://a.local"))))
        assertTrue(PSPrefs.isFoundRemoteConfigFromCache)
        assertEquals("http://a.local", PSPrefs.configs.dnsArray.single().mUrl)
        assertEquals("", PSPrefs.pUserLoginCModel.email)
    }
}
