/*
 * Bundles the inputs for user account and device requests into one mutable value object: sign-up
 * and password fields, device and connection models, and ids for device, plan, playlist and user.
 * Callers either pass every value to the full constructor or start from the no-argument one and
 * assign the public fields afterwards. Only baseUrl and keepPlaylist are final, so those two must
 * be chosen at construction. equals, hashCode and toString all walk the same nineteen fields in
 * declaration order, so a new field has to be added to all three and to the constructor.
 */
package app.config;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.jvm.internal.Intrinsics;

public final class PCloudConfiguration {

    /**
     * Final, so the URL an instance targets cannot be switched later; build a new instance to
     * target another.
     */
    public final String baseUrl;
    public String firstName;
    public String lastName;
    public String email;
    public String password;
    public String newPassword;
    public String confirmPassword;
    public String currentPassword;
    public AddDeviceModel addDeviceModel;
    public ConnectionInfoModel connectionInfoModel;
    public String deviceId;
    public String planId;
    public String playlistId;
    public Long uid;
    /**
     * Final and primitive; only the full constructor can make it true, and the no-argument form
     * always leaves it false.
     */
    public final boolean keepPlaylist;
    public String deviceKey;
    public String userId;
    public UserLoginRequestModel userLoginRequestModel;
    public String packageName;

    /** Used when {@link #PCloudConfiguration()} applies defaults from {@link PurpleSDK#Companion}. */
    public PCloudConfiguration(String baseUrl, String firstName, String lastName, String email, String password, String newPassword, String confirmPassword, String currentPassword, AddDeviceModel addDeviceModel, ConnectionInfoModel connectionInfoModel, String deviceId, String planId, String playlistId, Long uid, boolean keepPlaylist, String deviceKey, String userId, UserLoginRequestModel userLoginRequestModel, String packageName) {
        this.baseUrl = baseUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.currentPassword = currentPassword;
        this.addDeviceModel = addDeviceModel;
        this.connectionInfoModel = connectionInfoModel;
        this.deviceId = deviceId;
        this.planId = planId;
        this.playlistId = playlistId;
        this.uid = uid;
        this.keepPlaylist = keepPlaylist;
        this.deviceKey = deviceKey;
        this.userId = userId;
        this.userLoginRequestModel = userLoginRequestModel;
        this.packageName = packageName;
    }

    /**
     * Reads the SDK's user base URL once, at construction, and keeps it in the final baseUrl, so
     * later changes on the SDK side never reach an existing instance; every other reference field
     * starts null and keepPlaylist starts false.
     */
    public PCloudConfiguration() {
        this(PurpleSDK.Companion.getPurpleUserBaseUrl(), null, null, null, null, null, null, null, null, null, null,
                null, null, null, false, null, null, null, null);
    }

    /**
     * Plain read of packageName, which stays null unless it was passed to the full constructor or
     * assigned afterwards.
     */
    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Compares field by field in declaration order and stops at the first mismatch; reference
     * fields go through Intrinsics.areEqual and keepPlaylist is compared by value. Because the class is final,
     * the instanceof test can never admit a subclass, so equality stays symmetric.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PCloudConfiguration)) return false;
        PCloudConfiguration that = (PCloudConfiguration) other;

        if (!Intrinsics.areEqual(this.baseUrl, that.baseUrl)) return false;

        if (!Intrinsics.areEqual(this.firstName, that.firstName)) return false;

        if (!Intrinsics.areEqual(this.lastName, that.lastName)) return false;

        if (!Intrinsics.areEqual(this.email, that.email)) return false;

        if (!Intrinsics.areEqual(this.password, that.password)) return false;

        if (!Intrinsics.areEqual(this.newPassword, that.newPassword)) return false;

        if (!Intrinsics.areEqual(this.confirmPassword, that.confirmPassword)) return false;

        if (!Intrinsics.areEqual(this.currentPassword, that.currentPassword)) return false;

        if (!Intrinsics.areEqual(this.addDeviceModel, that.addDeviceModel)) return false;

        if (!Intrinsics.areEqual(this.connectionInfoModel, that.connectionInfoModel)) return false;

        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;

        if (!Intrinsics.areEqual(this.planId, that.planId)) return false;

        if (!Intrinsics.areEqual(this.playlistId, that.playlistId)) return false;

        if (!Intrinsics.areEqual(this.uid, that.uid)) return false;

        if (this.keepPlaylist != that.keepPlaylist) return false;

        if (!Intrinsics.areEqual(this.deviceKey, that.deviceKey)) return false;

        if (!Intrinsics.areEqual(this.userId, that.userId)) return false;

        if (!Intrinsics.areEqual(this.userLoginRequestModel, that.userLoginRequestModel)) return false;

        if (!Intrinsics.areEqual(this.packageName, that.packageName)) return false;
        return true;
    }

    /**
     * Uses a 31-multiplier fold: each field's hash, with 0 for null, is added and the running
     * total is multiplied by 31 before the next field, while keepPlaylist adds 1 or 0. Example:
     * with every field null and only keepPlaylist true, the 1 is followed by four multiplies
     * (deviceKey, userId, userLoginRequestModel, packageName), giving 31^4 = 923521. Int overflow
     * wraps silently. All fields except baseUrl and keepPlaylist are mutable, so changing one
     * after putting the instance in a HashMap or HashSet moves its hash and the entry can no
     * longer be found.
     */
    @Override
    public final int hashCode() {
        String baseUrl = this.baseUrl;
        int result = baseUrl == null ? 0 : baseUrl.hashCode();
        result *= 31;
        String firstName = this.firstName;
        result = result + (firstName == null ? 0 : firstName.hashCode());
        result *= 31;

        String lastName = this.lastName;
        result = result + (lastName == null ? 0 : lastName.hashCode());
        result *= 31;
        String email = this.email;
        result = result + (email == null ? 0 : email.hashCode());
        result *= 31;
        String password = this.password;
        result = result + (password == null ? 0 : password.hashCode());
        result *= 31;
        String newPassword = this.newPassword;
        result = result + (newPassword == null ? 0 : newPassword.hashCode());
        result *= 31;
        String confirmPassword = this.confirmPassword;
        result = result + (confirmPassword == null ? 0 : confirmPassword.hashCode());
        result *= 31;
        String currentPassword = this.currentPassword;
        result = result + (currentPassword == null ? 0 : currentPassword.hashCode());
        result *= 31;
        AddDeviceModel addDeviceModel = this.addDeviceModel;
        result = result + (addDeviceModel == null ? 0 : addDeviceModel.hashCode());
        result *= 31;
        ConnectionInfoModel connectionInfoModel = this.connectionInfoModel;
        result = result + (connectionInfoModel == null ? 0 : connectionInfoModel.hashCode());
        result *= 31;
        String deviceId = this.deviceId;
        result = result + (deviceId == null ? 0 : deviceId.hashCode());
        result *= 31;
        String planId = this.planId;
        result = result + (planId == null ? 0 : planId.hashCode());
        result *= 31;
        String playlistId = this.playlistId;
        result = result + (playlistId == null ? 0 : playlistId.hashCode());
        result *= 31;
        Long uid = this.uid;
        result = result + (uid == null ? 0 : uid.hashCode());
        result *= 31;
        boolean keepPlaylist = this.keepPlaylist;
        result = result + (keepPlaylist ? 1 : 0);
        result *= 31;
        String deviceKey = this.deviceKey;
        result = result + (deviceKey == null ? 0 : deviceKey.hashCode());
        result *= 31;
        String userId = this.userId;
        result = result + (userId == null ? 0 : userId.hashCode());
        result *= 31;
        UserLoginRequestModel userLoginRequestModel = this.userLoginRequestModel;
        result = result + (userLoginRequestModel == null ? 0 : userLoginRequestModel.hashCode());
        result *= 31;
        String packageName = this.packageName;
        result = result + (packageName == null ? 0 : packageName.hashCode());
        return result;
    }

    /**
     * Writes every field in declaration order, the password fields included. The labels are fixed
     * text, mostly with an h prefix, and do not follow field renames, so anything that parses this
     * text must match them as written.
     */
    @Override
    public final String toString() {
        return "PCloudClodConfiguration(hBaseUrl=" + this.baseUrl + ", hFirstName=" + this.firstName + ", hLastName=" + this.lastName + ", hEmail=" + this.email + ", hPassword=" + this.password + ", hNewPassword=" + this.newPassword + ", hConfirmPassword=" + this.confirmPassword + ", hCurrentPassword=" + this.currentPassword + ", addDeviceModel=" + this.addDeviceModel + ", connectionInfoModel=" + this.connectionInfoModel +
                ", hDeviceId=" + this.deviceId + ", hPlanId=" + this.planId + ", hPlaylistId=" + this.playlistId + ", hUid=" + this.uid + ", keepPlaylist=" + this.keepPlaylist + ", hDeviceKey=" + this.deviceKey + ", hUserId=" + this.userId + ", hUserLoginRequestModel=" + this.userLoginRequestModel + ", hPackageName=" + this.packageName + ")";
    }
}
