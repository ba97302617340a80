package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Empty SdkCallback subtype; implementers supply only the inherited methods.
 */
public interface DeviceListenerQ extends SdkCallback{

}
