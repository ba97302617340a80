package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Empty subtype of SdkCallback, used as a separate type name.
 */
public interface TokenListenerH extends SdkCallback{

}
