package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Empty extension of SdkResponseListener; it adds no methods.
 */
public interface LoginListenerW extends SdkCallbacks.SdkResponseListener{


}
