/*
 * Downloads one cloud recording at a time over HTTP with OkHttp and streams the body into a local
 * file, reporting percent progress and then completion or an error through the caller's Kotlin
 * callbacks. startDownload records the app name, enqueues the request and keeps it in
 * currentDownloadCall. The callback runs on an OkHttp thread: it opens the target through
 * createOutputStream, copies the body and clears the call. isDownloading and cancelDownload read
 * and clear that same field, so a null field means no download is tracked.
 */
package com.dorvobex.purplesdk.sdkcore.manager.clouddownload;

import android.content.Context;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import kotlin.text.StringsKt;

public final class DownloadExecutor {
    /**
     * Set by each startDownload before the request is enqueued; createOutputStream compares the
     * end of the destination path against it to choose the DocumentFile route.
     */
    private String applicationName = "";
    /**
     * The request in flight, which isDownloading reports: it is assigned when a download is
     * enqueued and set back to null by cancelDownload or when the callback finishes.
     */
    private Call currentDownloadCall;

    /**
     * Returns the stream the body is written to, or null when the DocumentFile route cannot create
     * its document; the caller turns null into an IOException. From Android 10 on, and below it
     * when the path does not end with the app name, any existing destinationFile is deleted and a
     * new FileOutputStream is opened on it.
     */
    private final OutputStream createOutputStream(Context applicationContext, File destinationFile, CloudRecordModel task, String destinationPath) throws FileNotFoundException {
        OutputStream outputStream = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Android 10, paths matching the app name are written through a DocumentFile.
            if (StringsKt.endsWith(destinationPath, this.applicationName, false)) {
                DocumentFile parentDocument = DocumentFiles.fromPath(applicationContext, destinationPath);
                // The lookup path joins destinationPath and the file name with no separator, so
                // path "/storage/Videos/MyApp", program "News" and id "42" give
                // "/storage/Videos/MyAppNews_42.mp4".
                DocumentFile existingFile = DocumentFiles.fromPath(applicationContext, destinationPath + task.getProgramName() + '_' + task.getUniqueId() + ".mp4");
                if (existingFile != null && existingFile.exists()) {
                    existingFile.delete();
                }
                DocumentFile file;
                if (parentDocument != null) {
                    file = parentDocument.createFile("video/*", task.getProgramName() + '_' + task.getUniqueId() + ".mp4");
                } else {
                    file = null;
                }
                String path;
                // When no document was created or its absolute path can't be resolved, the task
                // keeps its current path; otherwise the shared CloudRecordModel is updated to the
                // resolved location, which anyone holding the task will see.
                if (file == null || (path = DocumentStreams.getAbsolutePath(file, applicationContext)) == null) {
                    path = task.getPath();
                }
                task.setPath(path);
                if (file != null) {
                    outputStream = DocumentStreams.openOutputStream(file, applicationContext);
                }
                return outputStream;
            }
            if (destinationFile.exists()) {
                destinationFile.delete();
            }
            return new FileOutputStream(destinationFile);
        } else if (destinationFile.exists()) {
            destinationFile.delete();
            return new FileOutputStream(destinationFile);
        } else {
            return new FileOutputStream(destinationFile);
        }
    }

    /**
     * Cancelling makes OkHttp deliver onFailure for that call; because the field is already null
     * by then, onFailure leaves any newer call in place but still reports the cancellation through
     * onError.
     */
    public final void cancelDownload() {
        Call call = this.currentDownloadCall;
        if (call != null) {
            call.cancel();
        }
        this.currentDownloadCall = null;
    }

    public final boolean isDownloading() {
        return this.currentDownloadCall != null;
    }

    /**
     * An empty or null URL fails at once on the caller's thread with IllegalArgumentException and
     * enqueues nothing. Otherwise a new OkHttpClient is built for this request, the call replaces
     * currentDownloadCall, and the result arrives later on an OkHttp thread.
     */
    public final void startDownload(Context applicationContext, String appName, CloudRecordModel task, Function1<? super Integer, Unit> onProgress, Function0<Unit> onComplete, Function1<? super Exception, Unit> onError) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(onProgress, "onProgress");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");
        String downloadUrl = task.getDownloadUrl();
        // Captured once here, so the body is written to this path even if createOutputStream later
        // changes the task's own path.
        final String downloadsPath = task.getPath();
        this.applicationName = appName;
        if (!(downloadUrl == null || downloadUrl.length() == 0)) {
            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(new Request.Builder().url(downloadUrl).build());
            this.currentDownloadCall = call;
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(e, "e");
                        // Every terminal path clears the call before notifying, so callbacks see
                        // isDownloading as false; a failing call clears it only while it is still
                        // the current one.
                        if (DownloadExecutor.this.currentDownloadCall == call) {
                            DownloadExecutor.this.currentDownloadCall = null;
                        }
                        onError.invoke(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        if (!response.isSuccessful()) {
                            response.close();
                            DownloadExecutor.this.currentDownloadCall = null;
                            onError.invoke(new IOException("Response not successful: " + response.code()));
                            return;
                        }
                        OutputStream fileOutputStream = null;
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody == null) {
                                throw new IOException("Response body is null");
                            }
                            InputStream inputStream = responseBody.byteStream();
                            if (inputStream == null) {
                                throw new IOException("Response body is null");
                            }
                            // String.valueOf turns a null task path into the literal path "null".
                            File destinationFile = new File(String.valueOf(downloadsPath));
                            fileOutputStream = DownloadExecutor.this.createOutputStream(applicationContext, destinationFile, task, String.valueOf(downloadsPath));
                            if (fileOutputStream == null) {
                                throw new IOException("Output document could not be created");
                            }
                            byte[] buffer = new byte[8192];
                            long readBytes = 0;
                            ResponseBody sizeBody = response.body();
                            // contentLength is -1 when the server sends no length.
                            long fileSize = sizeBody != null ? sizeBody.contentLength() : -1;
                            while (true) {
                                int read = inputStream.read(buffer);
                                int bytesRead = read;
                                if (read == -1) {
                                    break;
                                }
                                // A null output stream fails above, before the body is read, so
                                // every chunk read is written.
                                if (fileOutputStream != null) {
                                    fileOutputStream.write(buffer, 0, bytesRead);
                                }
                                readBytes += (long) bytesRead;
                                // Computed in long so that 100 × bytes can't overflow int: 500,000
                                // of 2,000,000 bytes gives 25. With an unknown or zero length
                                // every report is 0, and since this runs once per chunk the same
                                // percentage may repeat.
                                int progress = fileSize > 0 ? (int) ((100 * readBytes) / fileSize) : 0;
                                onProgress.invoke(Integer.valueOf(progress));
                            }
                            if (fileOutputStream != null) {
                                fileOutputStream.flush();
                            }
                            inputStream.close();
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                            DownloadExecutor.this.currentDownloadCall = null;
                            onComplete.invoke();
                        } catch (Exception e) {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (Exception e2) {
                                }
                            }
                            try {
                                response.close();
                            } catch (Exception e3) {
                            }
                            if (DownloadExecutor.this.currentDownloadCall == call) {
                                DownloadExecutor.this.currentDownloadCall = null;
                            }
                            onError.invoke(e);
                        }
                    }
                });
            }
        } else {
            onError.invoke(new IllegalArgumentException("Download URL is empty or null"));
        }
    }
}
