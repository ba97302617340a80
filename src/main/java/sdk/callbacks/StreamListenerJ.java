package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

/**
 * Adds no methods; implementing it means implementing SdkCallback only.
 */
public interface StreamListenerJ
        extends SdkCallback{

}
