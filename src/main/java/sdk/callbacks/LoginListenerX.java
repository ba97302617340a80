package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Declares no methods; it is only a distinct SdkCallback type.
 */
public interface LoginListenerX extends SdkCallback{

}
