package app.databinding2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.example.purpleiptv.R
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every binding with an inflate method inflates its layout under the app's theme and finds each
 * view it binds (data bindings go through the app's DataBinderMapper).
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingInflationTest(private val binding: String) {

    @Test
    fun inflatesItsLayoutAndFindsEachView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val type = Class.forName(binding)
        val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        val result = inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false) as ViewBinding
        assertNotNull(result.root)
        for (field in result.javaClass.fields) {
            if (Modifier.isStatic(field.modifiers)) continue
            if (View::class.java.isAssignableFrom(field.type) || ViewBinding::class.java.isAssignableFrom(field.type)) {
                assertNotNull("$binding.${field.name}", field.get(result))
            }
        }
    }

    companion object {
        /** The binding classes of app.databinding and app.databinding2 that can inflate their layout. */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> = listOf("app/databinding", "app/databinding2").flatMap { dir ->
            val classes = File(BindingInflationTest::class.java.classLoader!!.getResource(dir)!!.toURI())
            classes.list()!!.filter { it.endsWith(".class") && '$' !in it }.sorted().map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }.filter { name ->
            val type = Class.forName(name)
            ViewBinding::class.java.isAssignableFrom(type) && type.methods.any {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.size == 3 && it.parameterTypes[1] == ViewGroup::class.java
            }
        }.map { arrayOf<Any>(it) }
    }
}
