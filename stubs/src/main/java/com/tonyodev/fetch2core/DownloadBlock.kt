package com.tonyodev.fetch2core

/**
 * Stand-in for fetch2core's DownloadBlock: a part of a download fetched over its own connection.
 * The replacement Fetch downloads each file over one connection and hands out no blocks.
 */
interface DownloadBlock
