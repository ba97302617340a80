package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Empty extension of SdkCallback; implementers supply only the inherited methods.
 */
public interface VpnListenerD extends SdkCallback {

}
