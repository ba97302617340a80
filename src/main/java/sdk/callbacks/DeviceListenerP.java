package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Declares no methods; it only narrows SdkCallback to its own type.
 */
public interface DeviceListenerP extends SdkCallback{
}
