package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Empty extension of SdkListener; implementers supply only the inherited methods.
 */
public interface VpnListenerD extends SdkListener {

}
