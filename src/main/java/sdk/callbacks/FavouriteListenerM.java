package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Declares nothing new on top of SdkResponseListener; it is only a type name.
 */
public interface FavouriteListenerM extends SdkCallbacks.SdkResponseListener {

}
