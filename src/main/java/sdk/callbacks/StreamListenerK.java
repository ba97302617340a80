package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Empty subtype of ResultListener; adds no methods of its own.
 */
public interface StreamListenerK extends ResultListener{}
