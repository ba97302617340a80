package com.dorvobex.purplesdk.sdkutils

import java.io.File
import java.io.FileInputStream

/** Reads a downloaded temporary file and deletes the file when the stream is closed. */
class AutoDeleteFileInputStream(private val file: File) : FileInputStream(file) {
    override fun close() {
        try {
            super.close()
        } finally {
            file.delete()
        }
    }
}
