package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Declares no methods; it is only a distinct SdkListener type.
 */
public interface LoginListenerX extends SdkListener{

}
