package app.data

class BodyStringReader(
    private val apiRepo: PsDataHolder,
    private val cucPart: String
) {

    /**
     * string() reads the entire body into memory at once.
     */
    suspend fun read(): String {
        return apiRepo.psData.getBody(
            cucPart
        ).string()
    }

}
