/*
 * Background WorkManager job that deletes the app's cache directory and everything below it.
 * doWork logs, calls clearCache with the application context and reports success; only an
 * exception thrown outside clearCache turns into a failure result. clearCache catches its own
 * exceptions and ignores the boolean from deleteRecursively, so a partial delete still ends as
 * success. deleteRecursively walks depth-first, removing each directory only after its children.
 */
package com.alletec.player.utils;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.io.File;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.core.Logger2;

@StabilityInferred(parameters = 0)
public final class CacheClearWorker extends CoroutineWorker {
    public static final int $stable = 8;

    public CacheClearWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    @Override
    @Nullable
    public Object doWork(@NotNull Continuation<? super ListenableWorker.Result> continuation) {
        try {
            Logger2.instance.logTagMessage("CacheClearWorker", "cache clear");
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            clearCache(applicationContext);
            ListenableWorker.Result result = ListenableWorker.Result.success();
            Intrinsics.checkNotNull(result);
            return result;
        } catch (Exception e) {
            ListenableWorker.Result failure = ListenableWorker.Result.failure();
            Intrinsics.checkNotNull(failure);
            return failure;
        }
    }

    /**
     * Errors while deleting, including a null listing from a directory, are printed here and never
     * reach doWork.
     */
    public final void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
            // The cache directory itself is deleted too, not only its contents.
            deleteRecursively(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for null and for a path that is neither a directory nor a file, such as one
     * that does not exist.
     */
    public final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            // A directory that cannot be listed gives null, and the not-null check on the next
            // line then throws to the caller.
            String[] list = file.list();
            Intrinsics.checkNotNullExpressionValue(list, "list(...)");
            if (list.length != 0) {
                for (String child : list) {
                    if (!deleteRecursively(new File(file, child))) {
                        // Stops at the first child that cannot be deleted, leaving the remaining
                        // siblings and this directory in place.
                        return false;
                    }
                }
            }
            // File.delete only removes an empty directory, which is why the children are deleted
            // first.
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return true;
        } else {
            return file.delete();
        }
    }
}
