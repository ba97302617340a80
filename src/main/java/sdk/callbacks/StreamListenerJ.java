package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Adds no methods; implementing it means implementing SdkListener only.
 */
public interface StreamListenerJ
        extends SdkListener{

}
