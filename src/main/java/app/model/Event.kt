/*
 * Closed set of nine event singletons whose string and hash come from TypeTag.
 */
package app.model

sealed class Event : TypeTag() {
    object EventA : Event()
    object EventB : Event()
    object EventC : Event()
    object EventD : Event()
    object EventE : Event()
    object EventF : Event()
    object EventG : Event()
    object EventH : Event()
    object EventI : Event()
}
