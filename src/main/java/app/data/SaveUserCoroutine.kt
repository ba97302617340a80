/*
 * Saves a user into the repository's database, then calls the callback with the token on the main
 * thread through launchOnMain. The callback runs only after the write returns, and not if the
 * write throws.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import app.dao.PUserDao
import app.dao.SaveUserCallable

class SaveUserCoroutine(private val repository: PUserDeviceService, private val user: PUserModel, private val callback: (String) -> kotlin.Unit, private val token: String) {

    suspend operator fun invoke() {
        val dao = PUserDao(repository.database)
        // Stores the user through Room's suspending call, inside a transaction
        androidx.room.CoroutinesRoom.execute(dao.database, true, SaveUserCallable(dao, user))
        com.dorvobex.purplesdk.sdkcore.launchOnMain {
            callback.invoke(token)
        }
    }
}
