package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * No methods of its own; everything comes from SdkResponseListener.
 */
public interface CloudListenerS extends SdkCallbacks.SdkResponseListener {

}
