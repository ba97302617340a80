package com.dorvobex.purplesdk.sdkcore.manager.clouddownload;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The path of a document and the stream its content is written through.
 */
public final class DocumentStreams {
    private DocumentStreams() {
    }

    /** The file-system path of a file document, or null for a document with no path. */
    public static String getAbsolutePath(DocumentFile file, Context context) {
        Uri uri = file.getUri();
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    public static OutputStream openOutputStream(DocumentFile file, Context context) throws FileNotFoundException {
        Uri uri = file.getUri();
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        return context.getContentResolver().openOutputStream(uri);
    }
}
