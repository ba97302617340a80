package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * No members of its own; it inherits everything from SdkListener.
 */
public interface TokenListenerG  extends SdkListener {}
