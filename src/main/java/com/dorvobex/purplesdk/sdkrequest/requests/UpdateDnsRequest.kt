package com.dorvobex.purplesdk.sdkrequest.requests

import app.dao.ConnectionInfoDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import kotlin.jvm.functions.Function0

suspend fun updateDnsRequest(
    request: PSDbRequest,
    liveDns: String,
    epgDns: String,
    movieDns: String,
    seriesDns: String,
    catchupDns: String,
    sportGuideDns: String,
    callback: Function0
) {
    // The shared connection is changed first so the database row and PSPrefs store the same six
    // DNS values.
    request.psData.connectionInfo.liveDns = liveDns
    request.psData.connectionInfo.epgDns = epgDns
    request.psData.connectionInfo.movieDns = movieDns
    request.psData.connectionInfo.seriesDns = seriesDns
    request.psData.connectionInfo.catchupDns = catchupDns
    request.psData.connectionInfo.sportGuideDns = sportGuideDns

    (request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl)
        .updateConnection(request.psData.connectionInfo)
    PSPrefs.connectionModel = request.psData.connectionInfo
    // The callback runs on the main thread only after both writes.
    launchOnMain(ActionCallbackSuspend(callback))
}
