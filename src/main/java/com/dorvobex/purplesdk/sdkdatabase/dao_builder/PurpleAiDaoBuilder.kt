/*
 * Runs chat reads and writes on psDatabase.categoryDao() in coroutines launched on the given
 * scope, and reports each result or completion through a callback; no Job is returned, so callers
 * cannot await or cancel a single call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurpleAiDaoBuilder(private val scope: CoroutineScope,private val psDatabase: PSDatabase) {

    /**
     * The list reaches the callback inside the launched coroutine, on whatever dispatcher the
     * scope uses.
     */
    fun getAllPurpleAIChat( onDbOperation: (List<PurpleAIModel>) -> Unit){
        scope.launch {
            psDatabase.categoryDao().getAllPurpleAIChat().also { list->
                onDbOperation(list)
            }
        }
    }

    /**
     * The callback is posted through launchOnMain only after the DAO delete returns.
     */
    fun deletePurpleAIChat(uid: String,onDbOperation: () -> Unit){
        scope.launch {
            psDatabase.categoryDao().deletePurpleAIChat(uid)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun insertPurpleAIChat(purpleAIModel: PurpleAIModel,onDbOperation: () -> Unit){
        scope.launch {
            psDatabase.categoryDao().insertPurpleAIChat(purpleAIModel)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun getPurpleAIChatByPlaylist(connectionId: Long, onDbOperation: (List<PurpleAIModel>) -> Unit){
        scope.launch {
            psDatabase.categoryDao().getPurpleAIChatByPlaylist(connectionId).also {
                onDbOperation(it)
            }
        }
    }

    /**
     * Same name as the uid overload but clears every chat; the callback runs directly in the
     * coroutine, without launchOnMain.
     */
    fun deletePurpleAIChat( onDbOperation: () -> Unit){
        scope.launch {
            psDatabase.categoryDao().deleteAllChat()
            onDbOperation.invoke()
        }
    }

}
