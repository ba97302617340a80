package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Empty subtype of SdkResponseListener; adds no methods of its own.
 */
public interface StreamListenerK extends SdkCallbacks.SdkResponseListener{}
