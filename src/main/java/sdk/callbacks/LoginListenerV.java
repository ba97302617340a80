package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Adds no members; its full contract is inherited from SdkListener.
 */
public interface LoginListenerV
        extends SdkListener {

}
