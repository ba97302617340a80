package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Declares no methods; every member is inherited from SdkResponseListener.
 */
public interface ProfileListenerF extends SdkCallbacks.SdkResponseListener {

}
