package com.dorvobex.purplesdk.sdkcore.manager.clouddownload;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * DocumentFile of a storage path, for the downloads written through documents below Android 10.
 */
public final class DocumentFiles {
    private DocumentFiles() {
    }

    /** The document of the file or folder at path, or null when nothing exists there. */
    public static DocumentFile fromPath(Context context, String path) {
        File file = new File(path);
        return file.exists() ? DocumentFile.fromFile(file) : null;
    }
}
