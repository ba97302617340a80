package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * No members of its own; it inherits everything from SdkCallback.
 */
public interface TokenListenerG  extends SdkCallback {}
