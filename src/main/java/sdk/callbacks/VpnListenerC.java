package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Declares nothing new; it only gives SdkCallback a separate type name.
 */
public interface VpnListenerC extends SdkCallback {

}
