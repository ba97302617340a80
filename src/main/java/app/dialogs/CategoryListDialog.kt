package app.dialogs

import android.app.Activity
import androidx.leanback.widget.VerticalGridView
import adapters.CategoryAdapter2
import app.dashboard.BaseDialog
import app.download2.DeviceUtils
import app.navigation.configureVerticalGrid
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.example.purpleiptv.R
import com.example.purpleiptv.R2

/**
 * The list of categories to jump to: the current one is marked and gets the focus, and picking
 * one closes the dialog and hands the category on. Constructing it shows it.
 */
class CategoryListDialog(builder: Builder, activity: Activity) : BaseDialog(activity, R2.style.DialogTheme) {

    init {
        setContentView(R.layout.dialog_category_list)
        val grid = findViewById<VerticalGridView>(R.id.category_grid)
        val items = builder.items
        grid.configureVerticalGrid(activity)
        grid.adapter = CategoryAdapter2(activity, !DeviceUtils.isTv(activity), items, builder.selectedCategory) { model ->
            dismiss()
            builder.onItemSelected?.invoke(model)
        }
        val selected = items.indexOfFirst { builder.selectedCategory == categoryKey(it) }
        if (selected >= 0) grid.selectedPosition = selected
        if (!activity.isFinishing && !activity.isDestroyed) show()
    }

    /** The value a category is matched on: its id, or a custom entry's title. */
    private fun categoryKey(model: BaseModel): String? = when (model) {
        is com.dorvobex.purplesdk.sdkmodels.models.LiveChannel -> model.categoryId
        is com.dorvobex.purplesdk.sdkmodels.models.Vod -> model.categoryId
        is com.dorvobex.purplesdk.sdkmodels.models.Series -> model.categoryId
        is com.alletec.player.models.CustomModel -> model.title
        else -> null
    }

    class Builder {
        var items: ArrayList<BaseModel> = ArrayList()
            private set
        var selectedCategory: String = ""
            private set
        var onItemSelected: ((BaseModel) -> Unit)? = null
            private set

        fun setItems(items: List<BaseModel>): Builder = apply { this.items = ArrayList(items) }

        fun setSelectedCategory(category: String?): Builder = apply { selectedCategory = category ?: "" }

        fun setOnItemSelected(listener: (BaseModel) -> Unit): Builder = apply { onItemSelected = listener }

        fun show(activity: Activity): CategoryListDialog = CategoryListDialog(this, activity)
    }
}
