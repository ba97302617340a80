package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Declares nothing beyond what ResultListener already provides.
 */
public interface  ProfileListenerI extends ResultListener{

}
