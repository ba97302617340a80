package com.dorvobex.purplesdk.sdkmodels

/** Common type of the content items (channels, movies, series, categories) the screens list. */
open class BaseModel
