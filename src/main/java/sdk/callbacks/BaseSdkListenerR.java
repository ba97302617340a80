package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Adds nothing to SdkCallback; it serves only as a separate type.
 */
public interface BaseSdkListenerR extends SdkCallback {

}
