package com.tonyodev.fetch2.database

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status

/** Stand-in for Fetch2's DownloadInfo: the record of one download of the replacement Fetch. */
class DownloadInfo(request: Request) : Download {
    override val id = request.id
    val url = request.url
    val file = request.file
    val group = request.groupId
    val tag = request.tag
    val priority = request.priority
    val headers = request.headers.toMap()
    val extras = request.extras

    @Volatile var status = Status.QUEUED
    @Volatile override var downloaded = 0L
    @Volatile override var total = -1L
    @Volatile var error: Error? = null

    override fun toString() =
        "DownloadInfo(id=$id, url=$url, file=$file, group=$group, tag=$tag, status=$status, downloaded=$downloaded, total=$total, error=$error, extras=$extras)"
}
