package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Declares nothing new; implementers satisfy only ResultListener.
 */
public interface CloudListenerU extends ResultListener {

}
