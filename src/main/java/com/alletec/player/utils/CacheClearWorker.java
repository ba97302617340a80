package com.alletec.player.utils;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.io.File;

import k4.v_2;

import kotlin.coroutines.Continuation;

import p30.l_2;
import p30.m_2;

import ww.l0_2;

import app.core.Logger2;

/**
 * Empties the app cache directory, including subdirectories, as background work.
 */
@v_2(parameters = 0)
public final class CacheClearWorker extends CoroutineWorker {
    public static final int $stable = 8;

    public CacheClearWorker(@l_2 Context context, @l_2 WorkerParameters workerParameters) {
        super(context, workerParameters);
        l0_2.p(context, "context");
        l0_2.p(workerParameters, "params");
    }

    @Override
    @m_2
    public Object doWork(@l_2 Continuation<? super ListenableWorker.Result> continuation) {
        // Any exception before or during the clear ends up in the catch branch's result, not
        // thrown from doWork.
        try {
            Logger2.instance.logTagMessage("CacheClearWorker", "cache clear");
            Context applicationContext = getApplicationContext();
            l0_2.o(applicationContext, "getApplicationContext(...)");
            clearCache(applicationContext);
            ListenableWorker.Result result = ListenableWorker.Result.e();
            l0_2.m(result);
            return result;
        } catch (Exception e) {
            ListenableWorker.Result failure = ListenableWorker.Result.a();
            l0_2.m(failure);
            return failure;
        }
    }

    /**
     * This never throws: deletion errors are printed and ignored, so doWork cannot tell a partial
     * clear from a full one.
     */
    public final void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            l0_2.o(cacheDir, "getCacheDir(...)");
            deleteRecursively(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for null or for a path that is neither a file nor a directory.
     */
    public final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            l0_2.o(list, "list(...)");
            if (list.length != 0) {
                for (String child : list) {
                    // Stops at the first child that cannot be deleted, so the remaining siblings
                    // and the directory itself are left in place.
                    if (!deleteRecursively(new File(file, child))) {
                        return false;
                    }
                }
            }
            // Deletes the directory itself once it is empty, so clearing the cache removes the
            // cache directory as well.
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return true;
        } else {
            return file.delete();
        }
    }
}
