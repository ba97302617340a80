/*
 * Creates empty temporary files in the app's code cache directory. Each name combines a prefix, a
 * nanosecond timestamp, the current thread id and a suffix. createApiResponseTempFile is the
 * fixed-name entry point for API responses.
 */
package com.dorvobex.purplesdk.sdkutils;

import android.content.Context;

import androidx.annotation.Keep;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nPSUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PSUtils.kt\ncom/purple/purplesdk/sdkutils/PSUtils\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,77:1\n1#2:78\n*E\n"})
public final class PSUtils {
    public static final PSUtils INSTANCE = new PSUtils();

    // Example name: api_response_ followed by the nanoTime value, an underscore, the thread id and
    // .tmp.
    public static File createApiResponseTempFile(Context context) throws IOException {
        return INSTANCE.createSafeTempFile(context, "api_response_", ".tmp");
    }

    @Keep
    @NotNull
    public final File createSafeTempFile(@NotNull Context context, @NotNull String str, @NotNull String str2) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "prefix");
        Intrinsics.checkNotNullParameter(str2, "suffix");
        File codeCacheDir = context.getCodeCacheDir();
        // Creates the directory if it does not exist; the boolean result is not checked, and a
        // failure shows up later as an IOException from createNewFile.
        codeCacheDir.mkdirs();
        File file = new File(codeCacheDir, str + System.nanoTime() + "_" + Thread.currentThread().getId() + str2);
        // A file left over with the same name is deleted and created again, so the caller always
        // gets an existing, empty file.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }
}
