package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * No new members; every method comes from SdkCallbacks.SdkResponseListener.
 */
public interface StreamListenerL extends SdkCallbacks.SdkResponseListener{}
