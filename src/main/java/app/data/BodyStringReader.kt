/*
 * Fetches the getBody response for cucPart and returns its full text.
 */
package app.data

class BodyStringReader(
    private val apiRepo: PsApiHolder,
    private val cucPart: String
) {

    suspend fun read(): String {
        return apiRepo.psApiInterface.getBody(
            cucPart
        ).string()
    }

}
