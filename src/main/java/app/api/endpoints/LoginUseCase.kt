package app.api.endpoints

/**
 * Helpers of the login flow that several parts share.
 */
object LoginUseCase {
    /**
     * The profile colour a newly stored connection starts with: colour 1, the one a synced
     * playlist falls back to when the server sends no status.
     */
    @JvmStatic
    fun defaultProfileColor(): String = "1"

    /**
     * Runs block with the given values when none of them is null and returns its result; returns
     * null without running it otherwise. The requests read a null result as a missing credential.
     */
    @JvmStatic
    fun <A : Any, R> safeLet(a: A?, block: (A) -> R): R? =
        if (a != null) block(a) else null

    @JvmStatic
    fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null

    @JvmStatic
    fun <A : Any, B : Any, C : Any, R> safeLet(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        if (a != null && b != null && c != null) block(a, b, c) else null

    @JvmStatic
    fun <A : Any, B : Any, C : Any, D : Any, R> safeLet(a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R): R? =
        if (a != null && b != null && c != null && d != null) block(a, b, c, d) else null
}
