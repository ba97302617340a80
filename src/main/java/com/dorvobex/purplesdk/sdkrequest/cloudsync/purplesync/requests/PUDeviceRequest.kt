/*
 * Runs the cloud sync device, plan and login-device operations and delivers each outcome to a
 * success and an error listener. A nested builder gathers parameters and both listeners, and its
 * execute() makes a fresh PUDeviceRequest, copies the listeners into its fields and calls one
 * private operation with a new PCloudConfiguration. The operation checks its required values and
 * sends an error when that check fails. Otherwise it hands this request to an action object or
 * launches a query coroutine on the service's scope. Outcomes return through sendSuccessResponse
 * and sendErrorResponse, and the listeners are assigned before the operation starts.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.onMainThread
import app.api.endpoints.getDeviceUrl
import app.api.endpoints.getPlanUrl
import app.api.endpoints.getSubscriptionPlanUrl
import app.api.endpoints.LoginUseCase
import app.config.PCloudConfiguration
import app.data.LoginQueryStreamCoroutine
import app.data.PUserDeviceService
import app.data.PlanQueryStreamCoroutine
import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudDeviceRequestBuilder
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Each instance serves one operation. The builders make a new one for every execute() and nothing
 * resets its listeners, so an instance is not shared between requests.
 */
class PUDeviceRequest() : KoinComponent {

    /**
     * Created on first access, which for the fetch operations is the scope.launch call. The
     * safeLet-based operations do not read it in this class.
     */
    val psCloudApiRepository: PUserDeviceService by lazy(PUserDeviceServiceProvider(this))

    @JvmField
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    /**
     * Receives every failure path, whether a missing value, a parse problem or a failed call. The
     * builders assign it the same way as hSuccessListener.
     */
    @JvmField
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null

    /**
     * Posts the status and payload to the success listener. When no listener was set, the result
     * is dropped without notice.
     */
    fun sendSuccessResponse(status: Int, data: Any?) {
        // On the main thread, as the listeners (view models) set LiveData values.
        onMainThread {
        hSuccessListener?.invoke(status, data)
        }
    }

    /**
     * Error counterpart of sendSuccessResponse, also posted through onMainThread. With a null
     * error listener the error is discarded.
     */
    fun sendErrorResponse(psCloudError: PSCloudError) {
        onMainThread {
        hErrorListener?.invoke(psCloudError)
        }
    }

    /**
     * Deletes a device by id. The builder sets only deviceId, so baseUrl comes from
     * PCloudConfiguration's own initial state. When safeLet returns null, the caller gets
     * forgetCredentialCloudError instead.
     */
    private fun deleteDeviceCloudUser(pCloudConfiguration: PCloudConfiguration) {
        // A null result means a required value was missing
        LoginUseCase.safeLet(
            pCloudConfiguration.baseUrl,
            pCloudConfiguration.deviceId,
            DeleteDeviceCloudUser(this)
        ) ?: run {
            sendErrorResponse(PSError.forgetCredentialCloudError)
        }
    }

    /**
     * Adds the device described by addDeviceModel. A builder whose setAddDeviceModel was never
     * called, or only got null, passes a null model into safeLet.
     */
    private fun addDeviceCloudUser(pCloudConfiguration: PCloudConfiguration) {
        LoginUseCase.safeLet(
            pCloudConfiguration.baseUrl,
            pCloudConfiguration.addDeviceModel,
            AddDeviceAction(this)
        ) ?: run {
            sendErrorResponse(PSError.forgetCredentialCloudError)
        }
    }

    /**
     * Activation needs three values, baseUrl, deviceId and planId, which safeLet receives ahead of
     * the action. The same forgetCredentialCloudError fallback applies when it returns null.
     */
    private fun activateDeviceCloudUser(pCloudConfiguration: PCloudConfiguration) {
        LoginUseCase.safeLet(
            pCloudConfiguration.baseUrl,
            pCloudConfiguration.deviceId,
            pCloudConfiguration.planId,
            ActivateDeviceAction(this)
        ) ?: run {
            sendErrorResponse(PSError.forgetCredentialCloudError)
        }
    }

    /**
     * Lists the devices. Only baseUrl is required, and it is checked even in dev mode, where a
     * fixed staging address replaces the one built by getDeviceUrl.
     */
    private fun fetchDevicesListCloudUser(pCloudConfiguration: PCloudConfiguration) {
        pCloudConfiguration.baseUrl?.let { baseUrl ->
            val url = if (PurpleSDK.isDevModeOn()) "https://staging.sync-server.example/api/get-device"
            else getDeviceUrl(baseUrl)
            // The query runs in a coroutine on the service's scope, so this method returns at once
            // and the listener fires later. The first use of psCloudApiRepository here also
            // creates the service.
            psCloudApiRepository.scope.launch {
                LoginQueryStreamCoroutine(
                    psCloudApiRepository,
                    url,
                    object : DataListener {
                        override fun onSdkResponse(data: Any?) {
                            sendSuccessResponse(200, data)
                        }
                        override fun onSdkToken(token: String) {
                        }

                        override fun onSdkError(t: Throwable) {
                            if(t is CustomException) sendErrorResponse(PSCloudError(t, 27, t.message))
                            else sendErrorResponse(PSCloudError(t, 1))
                        }
                    }
                ).invoke()
            }
        } ?: run {
            // Reached only when baseUrl is null, in which case no coroutine is launched.
            sendErrorResponse(PSError.forgetCredentialCloudError)
        }
    }

    /**
     * Fetches plans through PlanQueryStreamCoroutine. Apart from the URL helper and the dev-mode
     * address, it mirrors fetchDevicesListCloudUser step by step.
     */
    private fun fetchPlanListCloud(pCloudConfiguration: PCloudConfiguration) {
        pCloudConfiguration.baseUrl?.let { baseUrl ->
            val url = if (PurpleSDK.isDevModeOn()) "https://staging.sync-server.example/api/get-plan"
            else getPlanUrl(baseUrl)
            // Launched on the service's scope, so the query's lifetime follows that scope rather
            // than the caller.
            psCloudApiRepository.scope.launch {
                PlanQueryStreamCoroutine(
                    psCloudApiRepository,
                    url,
                    object : DataListener {
                        override fun onSdkResponse(data: Any?) {
                            sendSuccessResponse(200, data)
                        }

                        override fun onSdkToken(token: String) {
                        }

                        override fun onSdkError(t: Throwable) {
                            if(t is CustomException) sendErrorResponse(PSCloudError(t, 27, t.message))
                            else sendErrorResponse(PSCloudError(t, 1))
                        }
                    }
                ).invoke()
            }
        } ?: run {
            sendErrorResponse(PSError.forgetCredentialCloudError)
        }
    }

    /**
     * Same steps as fetchPlanListCloud, down to the PlanQueryStreamCoroutine class. The only
     * difference is that it uses getSubscriptionPlanUrl or the dev-mode subscription address.
     */
    private fun fetchSubscriptionPlanListCloud(pCloudConfiguration: PCloudConfiguration) {
        pCloudConfiguration.baseUrl?.let { baseUrl ->
            val url = if (PurpleSDK.isDevModeOn()) "https://staging.sync-server.example/api/get-subscription-plan"
            else getSubscriptionPlanUrl(baseUrl)
            psCloudApiRepository.scope.launch {
                PlanQueryStreamCoroutine(
                    psCloudApiRepository,
                    url,
                    object : DataListener {
                        override fun onSdkResponse(data: Any?) {
                            sendSuccessResponse(200, data)
                        }

                        override fun onSdkToken(token: String) {
                        }

                        override fun onSdkError(t: Throwable) {
                            if(t is CustomException) sendErrorResponse(PSCloudError(t, 27, t.message))
                            else sendErrorResponse(PSCloudError(t, 1))
                        }
                    }
                ).invoke()
            }
        } ?: run {
            sendErrorResponse(PSError.forgetCredentialCloudError)
        }
    }

    /**
     * Looks up the login user by device key. LoginUserViaDeviceKey gets the whole configuration,
     * so the package name set by the builder travels with it.
     */
    private fun getLoginUserViaDeviceKey(pCloudConfiguration: PCloudConfiguration) {
        LoginUseCase.safeLet(
            pCloudConfiguration.baseUrl,
            pCloudConfiguration.deviceKey,
            LoginUserViaDeviceKey(this, pCloudConfiguration)
        ) ?: run {
            // Reports code 6 with its own message, where the other operations send
            // forgetCredentialCloudError. It is delivered through sendErrorResponse, like the other
            // errors.
            hErrorListener?.let { errorListener ->
                sendErrorResponse(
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
     * Removes a login device. Like getLoginUserViaDeviceKey, it needs baseUrl and deviceKey and
     * hands the full configuration, including packageName, to its action. On a null safeLet result
     * it falls back to forgetCredentialCloudError instead of code 6.
     */
    private fun deleteLoginDevice(pCloudConfiguration: PCloudConfiguration) {
        LoginUseCase.safeLet(
            pCloudConfiguration.baseUrl,
            pCloudConfiguration.deviceKey,
            PUDeviceDeleteLoginDeviceAction(this, pCloudConfiguration)
        ) ?: run {
            sendErrorResponse(
                PSError.forgetCredentialCloudError
            )
        }
    }

    /**
     * Lists the login devices of one user, with baseUrl and userId as the required pair.
     */
    private fun fetchLoginDevicesList(pCloudConfiguration: PCloudConfiguration) {
        LoginUseCase.safeLet(
            pCloudConfiguration.baseUrl,
            pCloudConfiguration.userId,
            FetchLoginDevicesAction(this)
        ) ?: run {
            sendErrorResponse(
                PSError.forgetCredentialCloudError
            )
        }
    }

    /**
     * Builder for deleteDeviceCloudUser. Each listener setter replaces any earlier listener and
     * returns the builder, so calls can chain before execute().
     */
    class DeleteDeviceCUserBuilder :
        PCloudDeviceRequestBuilder {
        private var deviceId: String? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Call this before execute(). Without it, deviceId stays null when handed to safeLet.
         */
        fun setRequiredParams(deviceId: String): DeleteDeviceCUserBuilder {
            this.deviceId = deviceId
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteDeviceCUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): DeleteDeviceCUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * The listeners are copied into a new PUDeviceRequest at this moment. Later setter calls
         * do not affect a request already started, and calling execute() twice sends two
         * independent requests.
         */
        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener
                // Only deviceId is filled in. Every other configuration field keeps the value a
                // new PCloudConfiguration starts with.
                request.deleteDeviceCloudUser(
                    PCloudConfiguration().apply {
                        deviceId = this@DeleteDeviceCUserBuilder.deviceId
                    }
                )

            }
        }

    }

    /**
     * Builder for addDeviceCloudUser, with the device model as its only parameter.
     */
    class AddDeviceCUserBuilder :
        PCloudDeviceRequestBuilder {

        private var addDeviceModel: AddDeviceModel? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * A null argument is ignored and keeps any model set earlier, so a model cannot be cleared
         * once given.
         */
        fun setAddDeviceModel(addDeviceModel: AddDeviceModel?): AddDeviceCUserBuilder {
            addDeviceModel?.let {
                this.addDeviceModel = it
            }
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): AddDeviceCUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): AddDeviceCUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Same flow as DeleteDeviceCUserBuilder.execute(), passing the model instead of a device
         * id.
         */
        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener
                request.addDeviceCloudUser(
                    PCloudConfiguration().apply {
                        addDeviceModel = this@AddDeviceCUserBuilder.addDeviceModel
                    }
                )

            }
        }

    }

    /**
     * Builder for fetchDevicesListCloudUser. It takes no parameters, only the two listeners.
     */
    class FetchDevicesListCUserBuilder() :
        PCloudDeviceRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * The configuration is left as constructed, so baseUrl from its initial state is the only
         * input the operation checks.
         */
        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener
                request.fetchDevicesListCloudUser(
                    PCloudConfiguration()
                )

            }
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchDevicesListCUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): FetchDevicesListCUserBuilder {
            hErrorListener = listener
            return this
        }

    }

    /**
     * Builder for fetchPlanListCloud, shaped exactly like FetchDevicesListCUserBuilder.
     */
    class FetchPlanListCloudBuilder() :
        PCloudDeviceRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener
                request.fetchPlanListCloud(
                    PCloudConfiguration()
                )

            }
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchPlanListCloudBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): FetchPlanListCloudBuilder {
            hErrorListener = listener
            return this
        }

    }

    /**
     * Builder for fetchSubscriptionPlanListCloud, also without parameters.
     */
    class FetchSubscriptionPlanListCloudBuilder() :
        PCloudDeviceRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener
                request.fetchSubscriptionPlanListCloud(
                    PCloudConfiguration()
                )

            }
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchSubscriptionPlanListCloudBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): FetchSubscriptionPlanListCloudBuilder {
            hErrorListener = listener
            return this
        }

    }

    /**
     * Builder for activateDeviceCloudUser. Both ids arrive together through setRequiredParams.
     */
    class ActivateDeviceCUserBuilder :
        PCloudDeviceRequestBuilder {
        private var deviceId: String? = null
        private var planId: String? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Sets both ids at once. Skipping this call leaves both null when execute() runs.
         */
        fun setRequiredParams(deviceId: String, planId: String): ActivateDeviceCUserBuilder {
            this.deviceId = deviceId
            this.planId = planId
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ActivateDeviceCUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): ActivateDeviceCUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Copies both ids into the configuration, while baseUrl again comes from the
         * configuration's initial state.
         */
        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener

                request.activateDeviceCloudUser(
                    PCloudConfiguration().apply {
                        this.deviceId = this@ActivateDeviceCUserBuilder.deviceId
                        this.planId = this@ActivateDeviceCUserBuilder.planId
                    }
                )

            }
        }

    }

    /**
     * Builder for getLoginUserViaDeviceKey. The device key is required by the constructor, while
     * the package name is optional and defaults to null.
     */
    class GetLoginUserViaDeviceKeyBuilder(
        deviceKey: String,
        private var hPackageName: String? = null
    ) :
        PCloudDeviceRequestBuilder {

        /**
         * Holds a nullable copy of the non-null constructor argument and is never reassigned, so
         * it is not null when execute() builds the configuration.
         */
        private var hDeviceKey: String? = deviceKey
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetLoginUserViaDeviceKeyBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): GetLoginUserViaDeviceKeyBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Besides the key, the package name is placed in the configuration, even when it is null.
         */
        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener

                request.getLoginUserViaDeviceKey(
                    PCloudConfiguration().apply {
                        deviceKey = hDeviceKey
                        packageName = hPackageName
                    }
                )

            }
        }

    }

    /**
     * Builder for deleteLoginDevice. The key and package name are public read-only constructor
     * properties, fixed once the builder exists.
     */
    class DeleteLoginDeviceBuilder(
        val deviceKey: String,
        val packageName: String?
    ) :
        PCloudDeviceRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteLoginDeviceBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): DeleteLoginDeviceBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Writes both constructor values into the configuration, passing a null packageName
         * through as is.
         */
        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener

                request.deleteLoginDevice(
                    PCloudConfiguration().apply {
                        deviceKey = this@DeleteLoginDeviceBuilder.deviceKey
                        packageName = this@DeleteLoginDeviceBuilder.packageName
                    }
                )

            }
        }

    }

    /**
     * Builder for fetchLoginDevicesList, taking the user id in its constructor.
     */
    class FetchLoginDevicesListBuilder(val userId: String) :
        PCloudDeviceRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchLoginDevicesListBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (cloudError: PSCloudError) -> Unit): FetchLoginDevicesListBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Fills in only userId, while baseUrl again comes from the configuration's initial state.
         */
        fun execute() {
            PUDeviceRequest().let { request ->
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener

                request.fetchLoginDevicesList(
                    PCloudConfiguration().apply {
                        userId = this@FetchLoginDevicesListBuilder.userId
                    }
                )

            }
        }

    }

}
