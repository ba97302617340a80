package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Adds no members; its whole contract is the inherited SdkListener.
 */
public interface DeviceListenerO  extends SdkListener {}
