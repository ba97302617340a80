package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Adds no members; its whole contract is the inherited SdkCallback.
 */
public interface DeviceListenerO  extends SdkCallback {}
