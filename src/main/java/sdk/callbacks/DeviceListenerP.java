package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Declares no methods; it only narrows SdkListener to its own type.
 */
public interface DeviceListenerP extends SdkListener{
}
