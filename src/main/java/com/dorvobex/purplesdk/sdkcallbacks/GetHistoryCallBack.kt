package com.dorvobex.purplesdk.sdkcallbacks

import com.dorvobex.purplesdk.sdkmodels.BaseModel

interface GetHistoryCallBack {
    fun onSuccessResponse(records: List<BaseModel>)

    fun onFailureResponse(error: Pair<Int, String>)
}
