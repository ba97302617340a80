package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * No methods of its own; everything comes from ResultListener.
 */
public interface CloudListenerS extends ResultListener {

}
