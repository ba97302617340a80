package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Empty extension of ResultListener with no extra contract.
 */
public interface FavouriteListenerN extends ResultListener{}
