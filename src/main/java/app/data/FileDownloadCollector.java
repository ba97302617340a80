/*
 * Saves each emitted Retrofit response body to a temp file and passes it to an SdkCallback only
 * after a JSON check. The body bytes are copied with an 8192-byte buffer into a file from
 * PSUtils.createApiResponseTempFile. The file is then reopened and checked by
 * JsonUtils.isValidJsonStream together with the HTTP status code. On success the callback gets an
 * AutoDeleteFileInputStream over the file. On a failed check the file is deleted and an empty
 * Throwable is reported. Any Exception along the way reaches onSdkError instead of propagating.
 */
package app.data;

import android.content.Context;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream;
import com.dorvobex.purplesdk.sdkutils.PSUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.api.endpoints.JsonUtils;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class FileDownloadCollector implements FlowCollector {
    public final SdkCallback responseCallback;

    public FileDownloadCollector(SdkCallback callback) {
        this.responseCallback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Response response = (Response) value;
        try {
            Closeable closeable = (Closeable) response.body();
            SdkCallback callback = responseCallback;
            try {
                ResponseBody body = (ResponseBody) closeable;
                Context context = PurpleSDK.Companion.getSdkContext();
                File file = PSUtils.createApiResponseTempFile(context);
                // A null body leaves inputStream null, so nothing is copied and the file is
                // checked as it was created.
                InputStream inputStream = body != null ? body.byteStream() : null;
                // Copy the response body into a local file first
                try {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        if (inputStream != null) {
                            Boxing.boxLong(ByteStreamsKt.copyTo(inputStream, outputStream, 8192));
                        }
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(outputStream, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(outputStream, null);
                } catch (Throwable error) {
                    CloseableKt.closeFinally(inputStream, error);
                    // A failed copy deletes the partial file before rethrowing, so it is never
                    // checked or handed out.
                    file.delete();
                    throw error;
                }
                CloseableKt.closeFinally(inputStream, null);

                // Hand out the file only if its content passes the check, otherwise drop it
                FileInputStream responseStream = new FileInputStream(file);
                try {
                    boolean validJson = JsonUtils.isValidJsonStream(responseStream, response.code());
                    if (validJson) {
                        // The file is not deleted on this path; the callback receives it through
                        // the stream instead.
                        callback.onSdkResponse(new AutoDeleteFileInputStream(file));
                    } else {
                        file.delete();
                        callback.onSdkError(new Throwable());
                    }
                } catch (Throwable error) {
                    CloseableKt.closeFinally(responseStream, error);
                    file.delete();
                    throw error;
                }
                CloseableKt.closeFinally(responseStream, null);
            } catch (Throwable error) {
                CloseableKt.closeFinally(closeable, error);
                throw error;
            }
            CloseableKt.closeFinally(closeable, null);
        } catch (Exception error) {
            // Exceptions rethrown by the inner blocks land here after their streams are closed;
            // Errors that are not Exceptions still propagate.
            responseCallback.onSdkError(error);
        }

        return Unit.INSTANCE;
    }
}
