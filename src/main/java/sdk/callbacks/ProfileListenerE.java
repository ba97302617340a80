package sdk.callbacks;

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener;

/**
 * Adds nothing to ResultListener; it exists only as a distinct type.
 */
public interface ProfileListenerE extends ResultListener {

}
