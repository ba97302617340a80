package app.databinding2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.example.purpleiptv.DataBinderMapperImpl
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val mapper = DataBinderMapperImpl()

    @Test
    fun taggedLayoutGetsItsBinding() {
        val binding = DataBindingUtil.inflate<ItemCardBindingBase>(inflater, R.layout.item_card_base, null, false)
        assertTrue(binding is CardRowBinding)
        assertSame(binding, DataBindingUtil.getBinding<ItemCardBindingBase>(binding.root))
        assertEquals(R.layout.item_card_base, mapper.getLayoutId("layout/item_card_base_0"))
        // A value alias takes the tag of the file it names.
        assertTrue(DataBindingUtil.inflate<FormDialogBinding2>(inflater, R.layout.FORM_DIALOG, null, false) is ActionFormBinding)
    }

    @Test
    fun rootWithoutItsLayoutTagIsRefused() {
        val untagged = FrameLayout(context)
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, untagged, R.layout.item_card_base) }
        untagged.tag = "layout/live_dash_item_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, untagged, R.layout.item_card_base) }
    }

    @Test
    fun otherLayoutsAndTagsAreLeftToOtherMappers() {
        assertNull(mapper.getDataBinder(null, FrameLayout(context), R.layout.layout_header))
        assertEquals(0, mapper.getLayoutId("layout/layout_header_0"))
        assertEquals(0, mapper.getLayoutId(null))
        assertEquals("_all", mapper.convertBrIdToString(0))
    }
}
