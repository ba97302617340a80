package app.databinding2

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.example.purpleiptv.R
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment

private fun themed(): Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

/** Every view and included binding a binding holds was found. */
private fun assertViewsFound(name: String, binding: ViewBinding) {
    assertNotNull(name, binding.root)
    for (field in binding.javaClass.fields) {
        if (Modifier.isStatic(field.modifiers)) continue
        if (View::class.java.isAssignableFrom(field.type) || ViewBinding::class.java.isAssignableFrom(field.type)) {
            assertNotNull("$name.${field.name}", field.get(binding))
        }
    }
}

/**
 * Every binding with an inflate method inflates its layout under the app's theme and finds each
 * view it binds (data bindings go through the app's DataBinderMapper).
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingInflationTest(private val binding: String) {

    @Test
    fun inflatesItsLayoutAndFindsEachView() {
        val context = themed()
        val inflate = Class.forName(binding)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        assertViewsFound(binding, inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false) as ViewBinding)
    }

    companion object {
        // Bindings no code reaches: their layout name is another binding's (form_dialog, edit_form
        // and dialog_buttons are bound as FormDialogBinding2, EditFormBinding2 and DialogButtonsBinding2).
        private val UNREACHED = setOf("FormDialogBinding", "EditFormBinding", "DialogButtonsBinding4")

        /** The binding classes of app.databinding and app.databinding2 that can inflate their layout. */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> = listOf("app/databinding", "app/databinding2").flatMap { dir ->
            BindingInflationTest::class.java.classLoader!!.getResources(dir).toList().flatMap { File(it.toURI()).list()!!.toList() }
                .filter { it.endsWith(".class") && '$' !in it }.distinct().sorted().map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }.filter { name ->
            val type = Class.forName(name, false, BindingInflationTest::class.java.classLoader)
            type.simpleName !in UNREACHED && ViewBinding::class.java.isAssignableFrom(type) && type.declaredMethods.any {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.size == 3 && it.parameterTypes[1] == ViewGroup::class.java
            }
        }.map { arrayOf<Any>(it) }
    }
}

/**
 * Every name under which the code inflates a data-binding layout (a root tagged layout/NAME_0)
 * gets its binding from the app's DataBinderMapper (or the vlcplayer module's, which it merges), and
 * that binding finds each of its views.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class TaggedLayoutsTest(private val layout: String) {

    @Test
    fun inflatesThroughDataBindingUtil() {
        val context = themed()
        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), id, FrameLayout(context), false)
        assertNotNull(layout, binding)
        assertViewsFound(layout, binding)
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<Array<Any>> {
            val dir = File("src/main/res/layout")
            // Nothing inflates player_fragment (with its triple_icon include), whose binding has no
            // implementation.
            val tagged = dir.list()!!.map { it.removeSuffix(".xml") }.filter {
                it != "player_fragment" && it != "triple_icon" && "android:tag=\"layout/" in File(dir, "$it.xml").readText()
            }
            // A file the code names by a value alias is inflated under that name only.
            val aliases = Regex("<item type=\"layout\" name=\"(\\w+)\">@layout/(\\w+)</item>")
                .findAll(File("src/main/res/values/aliases.xml").readText()).filter { it.groupValues[2] in tagged }
            val names = tagged - aliases.map { it.groupValues[2] }.toSet() + aliases.map { it.groupValues[1] }
            return names.sorted().map { arrayOf<Any>(it) }
        }
    }
}
