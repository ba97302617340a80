package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Empty subtype of SdkListener, used as a separate type name.
 */
public interface TokenListenerH extends SdkListener{

}
