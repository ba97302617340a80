/*
 * Adapts a single-string callback to a two-argument one by ignoring the Int.
 */
package app.data

class StringConsumer(
    private val action: (String) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        action(p2)
    }
}
