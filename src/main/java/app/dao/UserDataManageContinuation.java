/*
 * Suspension state for FavouriteManager.updateCategoryFavourite: the resumed result, step label,
 * and the UserDataDao and UserDataManageModel kept while suspended.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserDataManageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public UserDataDao dao;
   public UserDataManageModel model;

   public UserDataManageContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit lets updateCategoryFavourite tell a resumption from a first call.
      this.label |= Integer.MIN_VALUE;
      return FavouriteManager.updateCategoryFavourite(null, null, this);
   }
}
