package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.alletec.player.models.CustomModel
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod

/**
 * Lists the categories of a browsing screen, the current one checked; choosing one closes the list
 * and hands the category to the screen.
 */
class CategoryListDialog private constructor(private val builder: Builder) {

    class Builder {
        internal var categories: List<BaseModel> = emptyList()
        internal var selectedCategory: String = ""
        internal var onCategorySelected: ((BaseModel) -> Unit)? = null

        fun setCategories(categories: List<BaseModel>) = apply { this.categories = categories }

        /** The category id (or the title of an entry such as "All") shown as checked. */
        fun setSelectedCategory(selectedCategory: String) = apply { this.selectedCategory = selectedCategory }

        fun setOnCategorySelected(listener: (BaseModel) -> Unit) = apply { onCategorySelected = listener }

        fun show(activity: Activity): CategoryListDialog = CategoryListDialog(this).also { it.show(activity) }
    }

    private fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val labels = builder.categories.map { labelOf(it) }.toTypedArray()
        val checked = builder.categories.indexOfFirst { idOf(it) == builder.selectedCategory }
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(labels, checked) { dialog, which ->
                dialog.dismiss()
                builder.onCategorySelected?.invoke(builder.categories[which])
            }
            .show()
    }

    private fun labelOf(model: BaseModel): String = when (model) {
        is CustomModel -> listOfNotNull(model.title, model.count).joinToString(" ")
        is LiveChannel -> model.categoryName.orEmpty()
        is Vod -> model.categoryName.orEmpty()
        is Series -> model.categoryName.orEmpty()
        else -> ""
    }

    private fun idOf(model: BaseModel): String? = when (model) {
        is CustomModel -> model.title
        is LiveChannel -> model.categoryId
        is Vod -> model.categoryId
        is Series -> model.categoryId
        else -> null
    }
}
