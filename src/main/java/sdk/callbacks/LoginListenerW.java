package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Empty extension of ResultListener; it adds no methods.
 */
public interface LoginListenerW extends ResultListener{


}
