/*
 * Wraps a PrimaryModel so its two QR session calls run synchronously on the calling thread and
 * give either a usable reply or an IOException. In both methods, a non-2xx status or a missing
 * body becomes an IOException whose message carries the HTTP code.
 */
package app.data;

import app.api.PrimaryModel;
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class ApiHolder {
    public final PrimaryModel api;

    public ApiHolder(PrimaryModel api) {
        this.api = api;
    }

    /** Blocking: asks for a new QR login session. */
    public final PSQRGenerateResponse fetchQrCode(String url) throws IOException {
        Response<PSQRGenerateResponse> response = api.generateQr(url).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("QR session request failed: HTTP " + response.code());
        }
        return response.body();
    }

    /** Blocking: the QR session's status reply as text. */
    public final String fetchStatus(String url) throws IOException {
        Response<ResponseBody> response = api.checkStatus(url).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("QR status request failed: HTTP " + response.code());
        }
        // string() reads the whole status reply into memory as text before it is returned.
        return body.string();
    }
}
