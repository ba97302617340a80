package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * No new members; every method comes from ResultListener.
 */
public interface StreamListenerL extends ResultListener{}
