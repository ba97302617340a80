package sdk.callbacks;

import sdk.listeners.SdkListener;

/**
 * Adds nothing to SdkListener; it serves only as a separate type.
 */
public interface BaseSdkListenerR extends SdkListener {

}
