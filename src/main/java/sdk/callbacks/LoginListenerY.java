package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * No members of its own beyond those inherited from SdkListener.
 */
public interface LoginListenerY extends SdkListener{
    
}
