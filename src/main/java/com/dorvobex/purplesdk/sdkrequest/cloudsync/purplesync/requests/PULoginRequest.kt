/*
 * Runs account operations such as registration, login, password changes, deletion and QR login
 * checks, each started through a nested builder. A builder collects fields and two callbacks. Its
 * execute creates a fresh PULoginRequest, copies the callbacks onto it and calls one private
 * method with a new PCloudConfiguration holding the collected fields. That method either hands
 * this request to an action object or reports error code 6 when required fields are missing. The
 * SDK listener classes later report through the callbacks stored here, and every read of a
 * callback wraps it with onMainThread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.onMainThread
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudLoginRequestBuilder
import app.config.PCloudConfiguration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.data.PUserDeviceService
import app.api.endpoints.LoginUseCase
import app.api.endpoints.StringUtils

/**
 * Implements KoinComponent so that the get call below can resolve PUserDeviceService. Each builder
 * execute creates its own instance, so the callbacks set on one request never affect another.
 */
class PULoginRequest : KoinComponent {
    /**
     * Resolved through Koin on first access and then cached by lazy, so creating a PULoginRequest
     * does not resolve it by itself.
     */
    val psCloudApiRepository: PUserDeviceService by lazy {
        get<PUserDeviceService>()
    }

    private fun forgetPasswordCloudUser(config: PCloudConfiguration) {
        config.let {
            // When LoginUseCase.safeLet yields null, the elvis falls through to error code 6 with
            // the missing-credential message. If hErrorListener is unset, nothing is reported at
            // all.
            LoginUseCase.safeLet(it.baseUrl, it.email) { baseUrl, email ->
                ForgetPasswordCloudUser(this).invoke(baseUrl, email)
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Needs both baseUrl and userLoginRequestModel. The login builder sets only the model, so
     * baseUrl is whatever a new PCloudConfiguration starts with.
     */
    private fun loginCloudUser(config: PCloudConfiguration) {
        config.let {
            LoginUseCase.safeLet(it.baseUrl, it.userLoginRequestModel) { baseUrl, userLoginRequestModel ->
                LoginCloudUser(this).invoke(baseUrl, userLoginRequestModel)
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Checks the same two fields as loginCloudUser but dispatches LoginCloudUserViaAccount
     * instead.
     */
    private fun loginCloudUserViaAccount(config: PCloudConfiguration) {
        config.let {
            LoginUseCase.safeLet(it.baseUrl, it.userLoginRequestModel) { baseUrl, userLoginRequestModel ->
                LoginCloudUserViaAccount(this).invoke(baseUrl, userLoginRequestModel)
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Checks the five fields with explicit null tests instead of safeLet. The !! operators are
     * still needed because Kotlin cannot smart-cast mutable properties read through another
     * object, and the null test before them keeps them from throwing.
     */
    private fun registerCloudUser(config: PCloudConfiguration) {
        config.let {
            if (it.baseUrl != null && it.firstName != null && it.lastName != null && it.email != null && it.password != null) {
                RegisterCloudUser(this).invoke(
                    it.baseUrl!!,
                    it.firstName!!,
                    it.lastName!!,
                    it.email!!,
                    it.password!!
                )
            } else {
                // Any single missing field is enough to land here with code 6, for example a null
                // lastName with the other four set.
                hErrorListener?.invoke(
                    PSCloudError(
                        IllegalStateException("Do not forget to pass required credential"),
                        6,
                        "Do not forget to pass required credential"
                    )
                )
            }
        }
    }

    /**
     * All four values must be present. Whether newPassword equals confirmPassword is not checked
     * here.
     */
    private fun resetPasswordCloudUser(config: PCloudConfiguration) {
        config.let {
            LoginUseCase.safeLet(
                it.baseUrl,
                it.email,
                it.newPassword,
                it.confirmPassword
            ) { baseUrl, email, newPassword, confirmPassword ->
                ResetPasswordAction(this).invoke(baseUrl, email, newPassword, confirmPassword)
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Requires base URL, current password and new password. A null result from
     * LoginUseCase.safeLet becomes error code 6.
     */
    private fun changePasswordCloudUser(config: PCloudConfiguration) {
        // The change-password builder fills only currentPassword and newPassword, so baseUrl comes
        // from PCloudConfiguration's starting state.
        config.let {
            LoginUseCase.safeLet(
                it.baseUrl,
                it.currentPassword,
                it.newPassword
            ) { baseUrl, currentPassword, newPassword ->
                ChangePasswordAction(this).invoke(baseUrl, currentPassword, newPassword)
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Only baseUrl is required, so a null baseUrl is reported as code 6.
     */
    private fun deleteAccountCloudUser(config: PCloudConfiguration) {
        config.let {
            it.baseUrl?.let { baseUrl ->
                DeleteAccountCloudUser(this).invoke(baseUrl)
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * The whole config is passed to the action as well, so email and packageName from the builder
     * reach it without being checked here.
     */
    private fun verifyUserQRLogin(config: PCloudConfiguration) {
        config.let {
            LoginUseCase.safeLet(it.baseUrl, it.deviceKey) { baseUrl, deviceKey ->
                PULoginVerifyUserQrLoginAction(this, config).invoke(baseUrl, deviceKey)
            } ?: hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /*BUILDER*/

    var hSuccessListener: ((Int, String) -> Unit)? = null
        get() = field?.let { listener -> { code, json -> onMainThread { listener(code, json) } } }
    /**
     * Like hSuccessListener above, the getter does not return the stored lambda. It returns a new
     * lambda that runs the stored one through onMainThread, so code that reads the property never
     * calls the caller's callback directly. The setter stores the raw lambda. A null field reads
     * as null, so ?.invoke skips it.
     */
    var hErrorListener: ((PSCloudError) -> Unit)? = null
        get() = field?.let { listener -> { error -> onMainThread { listener(error) } } }

    /**
     * Collects name, email and password for registration. Nothing is required when setting them;
     * registerCloudUser reports code 6 at execute if any field is still null.
     */
    class RegisterCloudUserBuilder : PCloudLoginRequestBuilder {
        /**
         * These fields stay null until a setter accepts a value, and null is what
         * registerCloudUser checks for.
         */
        private var firstName: String? = null
        private var lastName: String? = null
        private var email: String? = null
        private var password: String? = null
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Input rejected by StringUtils.isNullOrBlankOrNullText is dropped without any error, and
         * an earlier value is kept. For example, setFirstName("Ann") followed by a rejected value
         * leaves "Ann". apply returns the builder, so calls can be chained.
         */
        fun setFirstName(firstName: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(firstName)) {
                return@apply
            }
            this.firstName = firstName
        }

        /**
         * Follows the same rejection rule as setFirstName.
         */
        fun setLastName(lastName: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(lastName)) {
                return@apply
            }
            this.lastName = lastName
        }

        /**
         * Rejected input leaves the email unchanged.
         */
        fun setEmail(email: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(email)) {
                return@apply
            }
            this.email = email
        }

        /**
         * Rejected input leaves the password unchanged, or null if it was never set.
         */
        fun setPassword(password: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(password)) {
                return@apply
            }
            this.password = password
        }

        /**
         * Stores the callback unwrapped. The main-thread wrapping is added only when
         * PULoginRequest's getter is read.
         */
        override fun onSuccessResponse(listener: ((i: Int, json: String) -> Unit)) =
            apply {
                this.hSuccessListener = listener
            }

        /**
         * Calling this again replaces the earlier callback, so only the last one given reaches
         * execute.
         */
        override fun onErrorResponse(listener: ((error: PSCloudError) -> Unit)) = apply {
            this.hErrorListener = listener
        }

        /**
         * Creates a new PULoginRequest on each call, so executing twice starts two independent
         * operations. The callbacks are copied inside apply before registerCloudUser runs. This
         * order matters because a missing-field error is reported during that call and would be
         * lost if the callbacks were set afterwards.
         */
        fun execute() {
            PULoginRequest().apply {
                hSuccessListener = this@RegisterCloudUserBuilder.hSuccessListener
                hErrorListener = this@RegisterCloudUserBuilder.hErrorListener
            }.registerCloudUser(PCloudConfiguration().apply {
                firstName = this@RegisterCloudUserBuilder.firstName
                lastName = this@RegisterCloudUserBuilder.lastName
                email = this@RegisterCloudUserBuilder.email
                password = this@RegisterCloudUserBuilder.password
            })
        }
    }

    /**
     * The login model is fixed at construction and is public as a val. Only the callbacks are set
     * afterwards.
     */
    class LoginCloudUserBuilder(val userLoginRequestModel: UserLoginRequestModel) :
        PCloudLoginRequestBuilder {
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: ((i: Int, json: String) -> Unit)) =
            apply {
                this.hSuccessListener = listener
            }

        override fun onErrorResponse(listener: ((error: PSCloudError) -> Unit)) = apply {
            this.hErrorListener = listener
        }

        /**
         * Copies the callbacks onto a fresh request first, then calls loginCloudUser with a
         * configuration that holds only the model.
         */
        fun execute() {
            PULoginRequest().apply {
                hSuccessListener = this@LoginCloudUserBuilder.hSuccessListener
                hErrorListener = this@LoginCloudUserBuilder.hErrorListener
            }.loginCloudUser(PCloudConfiguration().apply {
                userLoginRequestModel = this@LoginCloudUserBuilder.userLoginRequestModel
            })
        }
    }

    /**
     * Has the same shape as LoginCloudUserBuilder; only execute differs, calling
     * loginCloudUserViaAccount.
     */
    class LoginCloudUserViaAccountBuilder(val userLoginRequestModel: UserLoginRequestModel) :
        PCloudLoginRequestBuilder {
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: ((i: Int, json: String) -> Unit)) =
            apply {
                this.hSuccessListener = listener
            }

        override fun onErrorResponse(listener: ((error: PSCloudError) -> Unit)) = apply {
            this.hErrorListener = listener
        }

        /**
         * The callbacks are set before loginCloudUserViaAccount runs, so a code 6 error raised
         * inside that call still reaches the caller.
         */
        fun execute() {
            PULoginRequest().apply {
                hSuccessListener = this@LoginCloudUserViaAccountBuilder.hSuccessListener
                hErrorListener = this@LoginCloudUserViaAccountBuilder.hErrorListener
            }.loginCloudUserViaAccount(PCloudConfiguration().apply {
                userLoginRequestModel = this@LoginCloudUserViaAccountBuilder.userLoginRequestModel
            })
        }
    }

    /**
     * Carries only an email. If setEmail was never called, or all of its input was rejected,
     * forgetPasswordCloudUser reports code 6.
     */
    class ForgetPasswordCloudUserBuilder :
        PCloudLoginRequestBuilder {
        private var email: String? = null
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Rejected input is ignored and the earlier email is kept.
         */
        fun setEmail(email: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(email)) {
                return@apply
            }
            this.email = email
        }

        override fun onSuccessResponse(listener: ((i: Int, json: String) -> Unit)) =
            apply {
                this.hSuccessListener = listener
            }

        override fun onErrorResponse(listener: ((error: PSCloudError) -> Unit)) = apply {
            this.hErrorListener = listener
        }

        /**
         * A fresh request gets the callbacks before forgetPasswordCloudUser checks baseUrl and
         * email.
         */
        fun execute() {
            PULoginRequest().apply {
                hSuccessListener = this@ForgetPasswordCloudUserBuilder.hSuccessListener
                hErrorListener = this@ForgetPasswordCloudUserBuilder.hErrorListener
            }.forgetPasswordCloudUser(PCloudConfiguration().apply {
                email = this@ForgetPasswordCloudUserBuilder.email
            })
        }
    }

    /**
     * Needs an email, a new password and a confirmation. Each setter drops input that
     * StringUtils.isNullOrBlankOrNullText rejects, so a field that was never accepted stays null
     * and leads to code 6 at execute.
     */
    class ResetPasswordCloudUserBuilder :
        PCloudLoginRequestBuilder {
        private var email: String? = null
        private var newPassword: String? = null
        private var confirmPassword: String? = null
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun setEmail(email: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(email)) {
                return@apply
            }
            this.email = email
        }

        /**
         * A rejected value leaves newPassword as it was.
         */
        fun setNewPassword(newPassword: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(newPassword)) {
                return@apply
            }
            this.newPassword = newPassword
        }

        /**
         * The confirmation is stored independently of newPassword, and no comparison between them
         * happens in this builder.
         */
        fun setConfirmPassword(confirmPassword: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(confirmPassword)) {
                return@apply
            }
            this.confirmPassword = confirmPassword
        }

        override fun onSuccessResponse(listener: ((i: Int, json: String) -> Unit)) =
            apply {
                this.hSuccessListener = listener
            }

        override fun onErrorResponse(listener: ((error: PSCloudError) -> Unit)) = apply {
            this.hErrorListener = listener
        }

        /**
         * Copies all three fields as they stand, nulls included, and leaves the check to
         * resetPasswordCloudUser.
         */
        fun execute() {
            PULoginRequest().apply {
                hSuccessListener = this@ResetPasswordCloudUserBuilder.hSuccessListener
                hErrorListener = this@ResetPasswordCloudUserBuilder.hErrorListener
            }.resetPasswordCloudUser(PCloudConfiguration().apply {
                email = this@ResetPasswordCloudUserBuilder.email
                newPassword = this@ResetPasswordCloudUserBuilder.newPassword
                confirmPassword = this@ResetPasswordCloudUserBuilder.confirmPassword
            })
        }
    }

    /**
     * Collects the current and new passwords for a password change.
     */
    class ChangePasswordCloudUserBuilder :
        PCloudLoginRequestBuilder {
        private var currentPassword: String? = null
        private var newPassword: String? = null
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Rejected input leaves currentPassword unchanged.
         */
        fun setCurrentPassword(currentPassword: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(currentPassword)) {
                return@apply
            }
            this.currentPassword = currentPassword
        }

        fun setNewPassword(newPassword: String) = apply {
            if (StringUtils.isNullOrBlankOrNullText(newPassword)) {
                return@apply
            }
            this.newPassword = newPassword
        }

        override fun onSuccessResponse(listener: ((i: Int, json: String) -> Unit)) =
            apply { this.hSuccessListener = listener }

        override fun onErrorResponse(listener: ((error: PSCloudError) -> Unit)) = apply {
            this.hErrorListener = listener
        }

        /**
         * The expression body returns what changePasswordCloudUser returns, which is Unit, so the
         * caller gets no result back from execute.
         */
        fun execute() = PULoginRequest().apply {
            hSuccessListener = this@ChangePasswordCloudUserBuilder.hSuccessListener
            hErrorListener = this@ChangePasswordCloudUserBuilder.hErrorListener
        }.changePasswordCloudUser(PCloudConfiguration().apply {
            currentPassword = this@ChangePasswordCloudUserBuilder.currentPassword
            newPassword = this@ChangePasswordCloudUserBuilder.newPassword
        })
    }


    /**
     * Takes no fields of its own. execute passes a plain new PCloudConfiguration, so
     * deleteAccountCloudUser relies on that configuration's starting baseUrl.
     */
    class DeleteAccountCloudUserBuilder :
        PCloudLoginRequestBuilder {
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        override fun onSuccessResponse(listener: ((i: Int, json: String) -> Unit)) =
            apply { this.hSuccessListener = listener }

        /**
         * The explicit return type still refers to this builder, because apply returns the
         * receiver.
         */
        override fun onErrorResponse(listener: ((error: PSCloudError) -> Unit)): DeleteAccountCloudUserBuilder =
            apply {
                this.hErrorListener = listener
            }

        fun execute() = PULoginRequest().apply {
            hSuccessListener = this@DeleteAccountCloudUserBuilder.hSuccessListener
            hErrorListener = this@DeleteAccountCloudUserBuilder.hErrorListener
        }.deleteAccountCloudUser(PCloudConfiguration())
    }

    /**
     * deviceKey is required at construction, while email and package name default to null and are
     * passed on without being checked.
     */
    class VerifyUserQRLoginBuilder constructor(
        deviceKey: String, private var hEmail: String? = null, private var hPackageName: String? = null
    ):PCloudLoginRequestBuilder {
        /**
         * Held as a nullable String although the constructor takes a non-null one, so from here on
         * only verifyUserQRLogin's check guards it.
         */
        private var hDeviceKey: String? = deviceKey
        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: ((i: Int, json: String) -> Unit)) =
            apply { this.hSuccessListener = listener }

        override fun onErrorResponse(listener: ((error: PSCloudError) -> Unit)): VerifyUserQRLoginBuilder =
            apply {
                this.hErrorListener = listener
            }

        /**
         * Callbacks are set first, then the device key, email and package name go into a new
         * configuration that verifyUserQRLogin passes on whole.
         */
        fun execute() = PULoginRequest().apply {
            hSuccessListener = this@VerifyUserQRLoginBuilder.hSuccessListener
            hErrorListener = this@VerifyUserQRLoginBuilder.hErrorListener
        }.verifyUserQRLogin(PCloudConfiguration().apply {
            deviceKey = this@VerifyUserQRLoginBuilder.hDeviceKey
            email=this@VerifyUserQRLoginBuilder.hEmail
            packageName=this@VerifyUserQRLoginBuilder.hPackageName
        })
    }
}
