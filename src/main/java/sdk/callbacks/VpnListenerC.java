package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Declares nothing new; it only gives SdkListener a separate type name.
 */
public interface VpnListenerC extends SdkListener {

}
