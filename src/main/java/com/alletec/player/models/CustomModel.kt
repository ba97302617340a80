/*
 * A BaseModel subclass that carries an optional title and a count held as text.
 */
package com.alletec.player.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

class CustomModel(
    var title: String? = null,
    var count: String? = null
) : BaseModel()
