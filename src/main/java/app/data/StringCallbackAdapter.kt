/*
 * Adapts a String callback to an (Int, String?) shape, discarding the index. Null text makes the
 * cast throw.
 */
package app.data

internal class StringCallbackAdapter(private val callback: (String) -> Unit)
    : (Int, String?) -> Unit {
    override fun invoke(index: Int, text: String?) = callback(text as String)
}
