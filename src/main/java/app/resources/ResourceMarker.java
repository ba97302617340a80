package app.resources;

import kc.Annotation;

/**
 *
 * 空的标记接口
 *
 * Empty marker interface.
 *
 */
@Annotation
public
interface
ResourceMarker
{
}
