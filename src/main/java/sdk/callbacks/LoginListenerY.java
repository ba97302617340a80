package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * No members of its own beyond those inherited from SdkCallback.
 */
public interface LoginListenerY extends SdkCallback{
    
}
