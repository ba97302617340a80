package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Declares nothing new; implementers satisfy only SdkResponseListener.
 */
public interface CloudListenerU extends SdkCallbacks.SdkResponseListener {

}
