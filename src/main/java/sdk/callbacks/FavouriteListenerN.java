package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Empty extension of SdkResponseListener with no extra contract.
 */
public interface FavouriteListenerN extends SdkCallbacks.SdkResponseListener{}
