/*
 * Bundles values for user media data: credentials, profile and parental PINs, favourites, history,
 * category lock and hide flags, and an AI search query with its type. It is a mutable value
 * object: callers start from the no-argument constructor and set the public fields, or pass all
 * thirty-one values at once. The final fields updateLocalDBForFav, favoriteId, contentId,
 * categoryId, categoryName, lock and hide can be set only through the full constructor. equals,
 * hashCode and toString each walk all thirty-one fields in declaration order, so a new field must
 * be added to all three and to the constructor.
 */
package app.config;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel;
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory;
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl;
import com.dorvobex.purplesdk.sdknums.PSContentType;
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType;


import kotlin.jvm.internal.Intrinsics;

public final class PMediaMCloudConfiguration {

    /**
     * Not final, so the target URL can be reassigned after construction.
     */
    public String baseUrl;
    public String userName;
    public String password;
    public String playlistId;
    public String newPin;
    public String deviceId;
    public String newProfileImage;
    public String newParentalPin;
    public String profileName;
    public String pin;
    public String profileImage;
    public String parentalPin;
    public String profileId;
    /**
     * Primitive, so it can never be null and starts at 0 from the no-argument constructor, whereas
     * historyUid is a boxed Long that may be null; equals compares uId by value.
     */
    public long uId;
    /**
     * Boxed and final: the no-argument constructor sets Boolean.FALSE, but the full constructor
     * also accepts null, and hashCode counts null as 0.
     */
    public final Boolean updateLocalDBForFav;
    public PSContentType contentType;
    public String contentIdOrSeriesId;
    public String contentUrl;
    /**
     * Mutable and primitive; hashCode adds 1 or 0 for it rather than a Boolean hash.
     */
    public boolean isFavorite;
    public final String favoriteId;
    public UpdateFavInfoModel updateFavInfoModel;
    public UpdateParentalControl updateParentalControl;
    public UpdateHistory updateHistory;
    /**
     * Like favoriteId, these three ids and the lock and hide flags are final, so instances built
     * without arguments keep null ids and false flags for good.
     */
    public final String contentId;
    public final String categoryId;
    public final String categoryName;
    public final boolean lock;
    public final boolean hide;
    public Long historyUid;
    public String query;
    /**
     * Set to PRE_DATA by the no-argument constructor, while the full constructor accepts null.
     */
    public PurpleAISearchType purpleAISearchType;

    /** Used when {@link #PMediaMCloudConfiguration()} applies defaults from {@link PurpleSDK#Companion}. */
    public PMediaMCloudConfiguration(String baseUrl, String userName, String password, String playlistId, String newPin, String deviceId, String newProfileImage, String newParentalPin, String profileName, String pin, String profileImage, String parentalPin, String profileId, long uId, Boolean updateLocalDBForFav, PSContentType contentType, String contentIdOrSeriesId, String contentUrl, boolean isFavorite, String favoriteId, UpdateFavInfoModel updateFavInfoModel, UpdateParentalControl updateParentalControl, UpdateHistory updateHistory, String contentId, String categoryId, String categoryName, boolean lock, boolean hide, Long historyUid, String query, PurpleAISearchType purpleAISearchType) {
        this.baseUrl = baseUrl;
        this.userName = userName;
        this.password = password;
        this.playlistId = playlistId;
        this.newPin = newPin;
        this.deviceId = deviceId;
        this.newProfileImage = newProfileImage;
        this.newParentalPin = newParentalPin;
        this.profileName = profileName;
        this.pin = pin;
        this.profileImage = profileImage;
        this.parentalPin = parentalPin;
        this.profileId = profileId;
        this.uId = uId;
        this.updateLocalDBForFav = updateLocalDBForFav;
        this.contentType = contentType;
        this.contentIdOrSeriesId = contentIdOrSeriesId;
        this.contentUrl = contentUrl;
        this.isFavorite = isFavorite;
        this.favoriteId = favoriteId;
        this.updateFavInfoModel = updateFavInfoModel;
        this.updateParentalControl = updateParentalControl;
        this.updateHistory = updateHistory;
        this.contentId = contentId;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.lock = lock;
        this.hide = hide;
        this.historyUid = historyUid;
        this.query = query;
        this.purpleAISearchType = purpleAISearchType;
    }

    /**
     * Reads the SDK's media data base URL once, at construction. The other defaults are uId 0,
     * updateLocalDBForFav Boolean.FALSE, isFavorite, lock and hide false, purpleAISearchType
     * PRE_DATA, and null for everything else.
     */
    public PMediaMCloudConfiguration() {
        this(PurpleSDK.Companion.getUserMediaDataBaseUrl(), null, null, null, null, null, null, null, null, null, null,
                null, null, 0L, Boolean.FALSE, null, null, null, false, null, null, null, null, null, null, null, false,
                false, null, null, PurpleAISearchType.PRE_DATA);
    }



    /**
     * Checks fields in declaration order and returns at the first mismatch. uId and the booleans
     * are compared by value, and the two enum fields by identity, which for enum constants is the
     * same as equality. The rest go through Intrinsics.areEqual. The result of the final comparison is returned
     * directly instead of a trailing true.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PMediaMCloudConfiguration)) return false;
        PMediaMCloudConfiguration that = (PMediaMCloudConfiguration) other;

        if (!Intrinsics.areEqual(this.baseUrl, that.baseUrl)) return false;

        if (!Intrinsics.areEqual(this.userName, that.userName)) return false;

        if (!Intrinsics.areEqual(this.password, that.password)) return false;

        if (!Intrinsics.areEqual(this.playlistId, that.playlistId)) return false;

        if (!Intrinsics.areEqual(this.newPin, that.newPin)) return false;

        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;

        if (!Intrinsics.areEqual(this.newProfileImage, that.newProfileImage)) return false;

        if (!Intrinsics.areEqual(this.newParentalPin, that.newParentalPin)) return false;

        if (!Intrinsics.areEqual(this.profileName, that.profileName)) return false;

        if (!Intrinsics.areEqual(this.pin, that.pin)) return false;

        if (!Intrinsics.areEqual(this.profileImage, that.profileImage)) return false;

        if (!Intrinsics.areEqual(this.parentalPin, that.parentalPin)) return false;

        if (!Intrinsics.areEqual(this.profileId, that.profileId)) return false;

        if (this.uId != that.uId) return false;

        if (!Intrinsics.areEqual(this.updateLocalDBForFav, that.updateLocalDBForFav)) return false;

        if (this.contentType != that.contentType) return false;

        if (!Intrinsics.areEqual(this.contentIdOrSeriesId, that.contentIdOrSeriesId)) return false;

        if (!Intrinsics.areEqual(this.contentUrl, that.contentUrl)) return false;

        if (this.isFavorite != that.isFavorite) return false;

        if (!Intrinsics.areEqual(this.favoriteId, that.favoriteId)) return false;

        if (!Intrinsics.areEqual(this.updateFavInfoModel, that.updateFavInfoModel)) return false;

        if (!Intrinsics.areEqual(this.updateParentalControl, that.updateParentalControl)) return false;

        if (!Intrinsics.areEqual(this.updateHistory, that.updateHistory)) return false;

        if (!Intrinsics.areEqual(this.contentId, that.contentId)) return false;

        if (!Intrinsics.areEqual(this.categoryId, that.categoryId)) return false;

        if (!Intrinsics.areEqual(this.categoryName, that.categoryName)) return false;

        if (this.lock != that.lock) return false;

        if (this.hide != that.hide) return false;

        if (!Intrinsics.areEqual(this.historyUid, that.historyUid)) return false;

        if (!Intrinsics.areEqual(this.query, that.query)) return false;

        return this.purpleAISearchType == that.purpleAISearchType;
    }

    /**
     * Uses the same 31-multiplier fold, counting null as 0 and primitive booleans as 1 or 0.
     * Position matters: with everything else equal, lock true and hide false contributes 31^4 =
     * 923521, while the reverse contributes 31^3 = 29791, so swapping the two flags changes the
     * hash by 893730. The hashes of contentType and purpleAISearchType come from enum identity, so
     * the result is meaningful only within one process and should not be stored or sent.
     */
    @Override
    public final int hashCode() {
        String baseUrl = this.baseUrl;
        int result = baseUrl == null ? 0 : baseUrl.hashCode();
        result *= 31;
        String userName = this.userName;
        result = result + (userName == null ? 0 : userName.hashCode());
        result *= 31;

        String password = this.password;
        result = result + (password == null ? 0 : password.hashCode());
        result *= 31;
        String playlistId = this.playlistId;
        result = result + (playlistId == null ? 0 : playlistId.hashCode());
        result *= 31;
        String newPin = this.newPin;
        result = result + (newPin == null ? 0 : newPin.hashCode());
        result *= 31;
        String deviceId = this.deviceId;
        result = result + (deviceId == null ? 0 : deviceId.hashCode());
        result *= 31;
        String newProfileImage = this.newProfileImage;
        result = result + (newProfileImage == null ? 0 : newProfileImage.hashCode());
        result *= 31;
        String newParentalPin = this.newParentalPin;
        result = result + (newParentalPin == null ? 0 : newParentalPin.hashCode());
        result *= 31;
        String profileName = this.profileName;
        result = result + (profileName == null ? 0 : profileName.hashCode());
        result *= 31;
        String pin = this.pin;
        result = result + (pin == null ? 0 : pin.hashCode());
        result *= 31;
        String profileImage = this.profileImage;
        result = result + (profileImage == null ? 0 : profileImage.hashCode());
        result *= 31;
        String parentalPin = this.parentalPin;
        result = result + (parentalPin == null ? 0 : parentalPin.hashCode());
        result *= 31;
        String profileId = this.profileId;
        result = result + (profileId == null ? 0 : profileId.hashCode());
        result *= 31;
        // uId adds Long.hashCode and the multiply by 31 in one line.
        result = (result + Long.hashCode(this.uId)) * 31;
        Boolean updateLocalDBForFav = this.updateLocalDBForFav;
        // The Boolean.FALSE set by the no-argument constructor contributes 1237 here, not 0, since
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result + (updateLocalDBForFav == null ? 0 : updateLocalDBForFav.hashCode());
        result *= 31;
        PSContentType contentType = this.contentType;
        result = result + (contentType == null ? 0 : contentType.hashCode());
        result *= 31;
        String contentIdOrSeriesId = this.contentIdOrSeriesId;
        result = result + (contentIdOrSeriesId == null ? 0 : contentIdOrSeriesId.hashCode());
        result *= 31;
        String contentUrl = this.contentUrl;
        result = result + (contentUrl == null ? 0 : contentUrl.hashCode());
        result *= 31;
        boolean isFavorite = this.isFavorite;
        result = result + (isFavorite ? 1 : 0);
        result *= 31;
        String favoriteId = this.favoriteId;
        result = result + (favoriteId == null ? 0 : favoriteId.hashCode());
        result *= 31;
        UpdateFavInfoModel updateFavInfoModel = this.updateFavInfoModel;
        result = result + (updateFavInfoModel == null ? 0 : updateFavInfoModel.hashCode());
        result *= 31;
        UpdateParentalControl updateParentalControl = this.updateParentalControl;
        result = result + (updateParentalControl == null ? 0 : updateParentalControl.hashCode());
        result *= 31;
        UpdateHistory updateHistory = this.updateHistory;
        result = result + (updateHistory == null ? 0 : updateHistory.hashCode());
        result *= 31;
        String contentId = this.contentId;
        result = result + (contentId == null ? 0 : contentId.hashCode());
        result *= 31;
        String categoryId = this.categoryId;
        result = result + (categoryId == null ? 0 : categoryId.hashCode());
        result *= 31;
        String categoryName = this.categoryName;
        result = result + (categoryName == null ? 0 : categoryName.hashCode());
        result *= 31;
        boolean lock = this.lock;
        result = result + (lock ? 1 : 0);
        result *= 31;
        boolean hide = this.hide;
        result = result + (hide ? 1 : 0);
        result *= 31;
        Long historyUid = this.historyUid;
        result = result + (historyUid == null ? 0 : historyUid.hashCode());
        result *= 31;
        String query = this.query;
        result = result + (query == null ? 0 : query.hashCode());
        result *= 31;
        PurpleAISearchType purpleAISearchType = this.purpleAISearchType;
        result = result + (purpleAISearchType == null ? 0 : purpleAISearchType.hashCode());
        return result;
    }

    /**
     * Writes every field in declaration order, credentials and PINs included. The labels are fixed
     * text, most with an h prefix and some without, such as playlistId, contentType and query, so
     * anything that reads this text must match them as written.
     */
    @Override
    public final String toString() {
        return "PMediaMCloudConfiguration(hBaseUrl=" + this.baseUrl + ", hUserName=" + this.userName + ", hPassword=" + this.password + ", playlistId=" + this.playlistId + ", hNewPin=" + this.newPin + ", hDeviceId=" + this.deviceId + ", hNewProfileImage=" + this.newProfileImage + ", hNewParentalPin=" + this.newParentalPin + ", hProfileName=" + this.profileName +
                ", hPin=" + this.pin + ", hProfileImage=" + this.profileImage + ", hParentalPin=" + this.parentalPin + ", hProfileId=" + this.profileId + ", hUId=" + this.uId + ", hUpdateLocalDBForFav=" + this.updateLocalDBForFav + ", contentType=" + this.contentType + ", contentIdOrSeriesId=" + this.contentIdOrSeriesId + ", contentUrl=" + this.contentUrl + ", hIsFavorite=" + this.isFavorite + ", favoriteId=" + this.favoriteId + ", hUpdateFavInfoModel=" + this.updateFavInfoModel + ", hUpdateParentalControl=" + this.updateParentalControl + ", hUpdateHistory=" + this.updateHistory + ", hContentId=" + this.contentId + ", hCategoryId=" + this.categoryId + ", hCategoryName=" + this.categoryName + ", hLock=" + this.lock + ", hHide=" + this.hide + ", historyUid=" + this.historyUid + ", query=" + this.query + ", purpleAISearchType=" + this.purpleAISearchType + ")";
    }
}
