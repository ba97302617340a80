package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Empty SdkListener subtype; implementers supply only the inherited methods.
 */
public interface DeviceListenerQ extends SdkListener{

}
