package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Declares no methods; every member is inherited from ResultListener.
 */
public interface ProfileListenerF extends ResultListener {

}
