package app.resources;

import androidx.media3.common.util.UnstableApi;

/**
 *
 * 空的标记接口
 *
 * Empty marker interface.
 *
 */
@UnstableApi
public
interface
ResourceMarker
{
}
