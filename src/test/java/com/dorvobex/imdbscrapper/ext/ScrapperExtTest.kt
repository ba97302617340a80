package com.dorvobex.imdbscrapper.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ScrapperExtTest {
    @Test
    fun episodeTitlesAndLinksAreParsed() {
        assertEquals(Triple("1", "12", "Pilot"), ScrapperExtKt.parseSeasonEpisodeTitle("S1.E12 ∙ Pilot"))
        assertEquals(Triple("", "", ""), ScrapperExtKt.parseSeasonEpisodeTitle("Pilot"))
        assertEquals("Pilot", ScrapperExtKt.removeLeadingNumber("3. Pilot"))
        assertEquals("tt0111161", ScrapperExtKt.extractImdbIdFromTitle("/title/tt0111161/?ref_=x"))
        assertNull(ScrapperExtKt.extractImdbIdFromTitle("/name/nm1/"))
        assertNull(ScrapperExtKt.extractImdbIdFromTitle(null))
    }
}
