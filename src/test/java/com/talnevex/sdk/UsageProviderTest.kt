package com.talnevex.sdk

import com.talnevex.sdk.model.UsageData
import com.talnevex.sdk.usage.IUsageFetcher
import com.talnevex.sdk.usage.UsageProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Usage is fetched once per interval while fetches succeed; a failed fetch is passed on and the
 * next call fetches again.
 */
@RunWith(RobolectricTestRunner::class)
class UsageProviderTest {
    private var fetches = 0
    private var next: Result<UsageData> = Result.success(UsageData(listOf(mapOf("a" to 1L, "b" to 2L), mapOf("c" to 3L))))
    private val fetcher = object : IUsageFetcher {
        override fun fetchUsage(): Result<UsageData> { fetches++; return next }
    }

    private fun total(provider: UsageProvider): Result<Long> {
        var result: Result<Long>? = null
        provider.getTotalUsage { result = it }
        return result!!
    }

    @Test
    fun cachedWhileFreshAndRefetchedAfterAFailure() {
        val provider = UsageProvider(fetcher, CoroutineScope(Dispatchers.Unconfined), 60_000)
        assertEquals(6L, total(provider).getOrThrow())
        assertEquals(6L, total(provider).getOrThrow())
        assertEquals(1, fetches)

        provider.updateMinFetchInterval(0)
        next = Result.failure(Exception("down"))
        assertEquals("down", total(provider).exceptionOrNull()?.message)
        next = Result.success(UsageData())
        provider.updateMinFetchInterval(60_000)
        assertEquals(0L, total(provider).getOrThrow())
        assertEquals(3, fetches)
    }
}
