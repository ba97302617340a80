package sdk.callbacks;

import sdk.listeners.SdkCallbacks;

/**
 * Adds nothing to SdkResponseListener; it exists only as a distinct type.
 */
public interface ProfileListenerE extends SdkCallbacks.SdkResponseListener {

}
