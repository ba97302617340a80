package app.modules

import org.junit.After
import org.koin.core.annotation.KoinInternalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens take their view models from Koin: each of the sixteen must be built by the module. */
@RunWith(RobolectricTestRunner::class)
class ViewModelModuleTest {
    @After
    fun stop() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyViewModelResolves() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(ViewModelModuleKt.viewModelModule)
        }
        val types = ViewModelModuleKt.viewModelModule.mappings.values.map { it.beanDefinition.primaryType }.toSet()
        assertEquals(16, types.size)
        types.forEach { assertTrue(it.isInstance(GlobalContext.get().get<Any>(it))) }
    }
}
