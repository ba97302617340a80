/*
 * Wraps DAO calls for user-info records in coroutines on the given scope; each method fetches the
 * DAO from psDatabase, runs one call and passes any result to its callback via launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * connectionModel is used only for its uid, which selects the single record.
 */
class XstreamUserInfoDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel) {


    fun getXstreamUserInfo(onDbOperation:(XstreamUserInfoModel?) -> Unit){
        scope.launch{
            val dao =psDatabase.shortsFavouriteDataDao()
            // Filters by connectionModel.uid, so the result belongs to this builder's connection.
            val result = dao.getXstreamUserInfo(connectionModel.uid)
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    fun getAllXstreamUserInfo(onDbOperation:(List<XstreamUserInfoModel>) -> Unit){
        scope.launch{
            val dao =psDatabase.shortsFavouriteDataDao()
            val result = dao.getAllXstreamUserInfo()
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    /**
     * The * spread sends every given model to dao.insert in one call; the callback fires only
     * after it returns.
     */
    fun insertAll(vararg xstreamUserInfoModels: XstreamUserInfoModel, onDbOperation:() -> Unit){
        scope.launch{
            val dao =psDatabase.shortsFavouriteDataDao()
            dao.insert(*xstreamUserInfoModels)
            launchOnMain { onDbOperation.invoke() }
        }
    }


    fun deleteAll( onDbOperation:()->Unit){
        scope.launch{
            val dao =psDatabase.shortsFavouriteDataDao()
            dao.deleteAll()
            launchOnMain {
                onDbOperation.invoke()
            }

        }
    }

    // Runs the delete synchronously on the calling thread.
    fun deleteAllOnMainThread( onDbOperation:()->Unit){
        // No coroutine is launched, so the callback runs after the delete on the same thread.
        val dao =psDatabase.shortsFavouriteDataDao()
        dao.deleteAllOnMainThread()
        onDbOperation.invoke()
    }
}
