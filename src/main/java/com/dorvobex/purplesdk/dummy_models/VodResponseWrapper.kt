package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A OneStream movie list: the entries sit in "content". */
@JsonIgnoreProperties(ignoreUnknown = true)
class VodResponseWrapper {
    var content: List<VodModelDummy> = emptyList()
}
