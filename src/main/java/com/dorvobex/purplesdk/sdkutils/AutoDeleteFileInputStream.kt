package com.dorvobex.purplesdk.sdkutils

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** Reads a downloaded temporary file and deletes the file when the stream is closed. */
class AutoDeleteFileInputStream(private val file: File) : FileInputStream(file) {
    override fun close() {
        try {
            super.close()
        } finally {
            file.delete()
        }
    }

    companion object {
        /** A reply handed on as a stream (the collectors' file) read as text; any other reply as it is. */
        @JvmStatic
        fun textOf(reply: Any?): Any? = (reply as? InputStream)?.use { it.bufferedReader().readText() } ?: reply
    }
}
