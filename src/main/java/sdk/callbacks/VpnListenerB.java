package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Adds no members of its own; all behaviour comes from SdkCallback.
 */
public interface VpnListenerB extends SdkCallback {

}
