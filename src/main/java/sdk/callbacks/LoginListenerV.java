package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Adds no members; its full contract is inherited from SdkCallback.
 */
public interface LoginListenerV
        extends SdkCallback {

}
