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
     * Runs block with the login type, base URL, user name and password when none of them is null;
     * gives null (a missing credential) otherwise.
     */
    @JvmStatic
    fun <A, B, C, D, R> login(type: A?, baseUrl: B?, username: C?, password: D?, block: (A, B, C, D) -> R): R? =
        if (type != null && baseUrl != null && username != null && password != null) block(type, baseUrl, username, password)
        else null
}
