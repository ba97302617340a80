package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.FFmpegStatusType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import elmevia.sdkToDatabaseMapper
import elmevia.toParentalDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ModelParsingTest {
    @Test
    fun remoteConfigJsonFillsTheDnsAndAnnouncementLists() {
        val json = """{"login":"http://l.local","multi_profile":true,"version_code":3,
            "dnsArray":[{"dns_id":"1","title":"Main","url":"http://dns.local","live_dns":"http://live.local"}],
            "announceArray":[{"title":"Hi","shortDescription":"d"}]}"""
        val config = Gson().fromJson(json, ConfigModel::class.java)
        val dns = config.dnsArray.single()
        assertEquals(listOf("1", "Main", "http://dns.local", "http://live.local"), listOf(dns.mDnsId, dns.mDnsTitle, dns.mUrl, dns.mLiveDns))
        assertEquals("Hi", config.announceArray.single().title)
        assertEquals(true, config.multi_profile)
        assertEquals(3, config.version_code)
    }

    @Test
    fun codeLoginDataReadsEveryServerAndTheExpiry() {
        val json = """{"server_info":{"livetv":{"url":"http://tv.local","username":"u","password":"p","type":"XSTREAM"},
            "247":{"url":"http://sport.local"}},"user_info":{"token":"t","exp_date":"1700000000"}}"""
        val info = Gson().fromJson(json, ModelServerInfo::class.java)
        assertEquals("XSTREAM", info.serverInfo.livetv.type)
        assertEquals("http://sport.local", info.serverInfo.jsonMember247.url)
        assertNull(info.serverInfo.movie.url)
        assertEquals("1700000000", info.userInfo.expDate)
    }

    @Test
    fun streamListEntriesKeepTheirJsonValuesAndSkipUnknownKeys() {
        val json = """[{"num":1,"name":"One","stream_id":11,"is_adult":"1","tv_archive":0,"extra":{"x":1},
            "links":{"m3u8":"http://a.local/1.m3u8","ts":"http://a.local/1.ts"}}]"""
        val channel = ObjectMapper().readValue(json, Array<LiveChannelModelDummy>::class.java).single()
        assertEquals(1, channel.num)
        assertEquals(11, channel.stream_id)
        assertEquals("1", channel.is_adult)
        assertEquals("http://a.local/1.ts", channel.links?.ts)
    }

    @Test
    fun mappersFillTheDatabaseRows() {
        val shorts = ShortData(streamType = PSStreamType.VOD, streamId = "5").sdkToDatabaseMapper(3, "pl", null, 9)
        assertEquals(listOf<Any?>(3L, "pl", 9L, "VOD", "5", FFmpegStatusType.PENDING.status, -1),
            listOf(shorts.connectionId, shorts.playlistId, shorts.localProfileId, shorts.streamType, shorts.streamId, shorts.process, shorts.watchMode))

        val control = ParentalControlModel(_id = "c1", content_id = "9", lock = true).toParentalDataModel()
        assertEquals("c1", control.controlId)
        assertEquals(true, control.lock)
        assertFalse(control.hide)
    }
}
