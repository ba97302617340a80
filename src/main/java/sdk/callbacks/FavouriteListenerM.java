package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Declares nothing new on top of ResultListener; it is only a type name.
 */
public interface FavouriteListenerM extends ResultListener {

}
