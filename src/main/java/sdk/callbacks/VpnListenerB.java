package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Adds no members of its own; all behaviour comes from SdkListener.
 */
public interface VpnListenerB extends SdkListener {

}
