package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Declares nothing beyond what SdkCallbacks.SdkResponseListener already provides.
 */
public interface  ProfileListenerI extends SdkCallbacks.SdkResponseListener{

}
