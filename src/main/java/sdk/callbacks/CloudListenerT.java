package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Empty subtype of SdkCallbacks.SdkResponseListener with no added contract.
 */
public interface CloudListenerT extends SdkCallbacks.SdkResponseListener {

}
