package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Empty subtype of ResultListener with no added contract.
 */
public interface CloudListenerT extends ResultListener {

}
