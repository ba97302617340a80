/*
 * Calls the callback once with the list it is given, as is; catchupCategoryList supplies that
 * list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

fun catchupCategoryListOnMain(
    onDbOperation: (List<LiveChannelModel>) -> Unit,
    temp: List<LiveChannelModel>
) {
    onDbOperation.invoke(temp)
}
