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
}
