/*
 * Entry point for cloud recording requests: verify a receipt, create, fetch, cancel or delete
 * scheduled recordings. Each nested builder collects its listeners and inputs. Its execute() fills
 * a RecordingConfiguration, creates a fresh PSRecordingRequest, copies the listeners into it, and
 * calls the matching private method. That method sends an error when PurpleSDK.isRecordingOn() is
 * false or a required input is null; otherwise it hands the input to a handler built with this
 * instance. The listeners later report back through sendSuccessResponse or sendErrorResponse.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import com.dorvobex.purplesdk.sdkmodels.recording.VerifyReceiptReq
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.builders.PRecordingRequestBuilder
import app.config.RecordingConfiguration
import app.data.RecordingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.api.endpoints.ResponseParser
import app.api.endpoints.LoginUseCase.safeLet

class PSRecordingRequest : KoinComponent {
    /**
     * Error replies are suspend calls, so they are started here from the non-suspending request
     * methods. The SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * These are set by a builder's execute() before the request method runs. A null listener means
     * the result is dropped silently.
     */
    @JvmField internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    @JvmField internal var hErrorListener: ((PSCloudError) -> Unit)? = null

    /**
     * Sent whenever PurpleSDK.isRecordingOn() is false, before any input is checked.
     */
    internal val recordingNotActivatedPsError = PSCloudError(
        IllegalStateException("Recording cloud sync is not activated"),
        33, "Recording cloud sync is not activated"
    )

    /**
     * Sent when recording is on but the input a request needs is null.
     */
    internal val insufficientDataPsError =
        PSCloudError(
            IllegalStateException("Do not forget to pass required credential"),
            6,
            "Do not forget to pass required credential"
    )

    /**
     * Resolved lazily through Koin on first access.
     */
    val psRecordingApiRepository by inject<RecordingController>()

    /**
     * Builder for receipt verification. The receipt is given at construction, so execute() can be
     * called right after the listeners are set.
     */
    class VerifyRecordingReceipt(val verifyReceiptReq: VerifyReceiptReq) :
        PRecordingRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (eventType: Int, data: Any?) -> Unit):
                VerifyRecordingReceipt {
            hSuccessListener = listener
            return this
        }

        /**
         * This is the lambda for response on error on any stage whether from cloud when getting response or on mapping the response
         */
        override fun onErrorResponse(listener: (PSCloudError) -> Unit): VerifyRecordingReceipt {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val recordingController = RecordingConfiguration()
            recordingController.receipt = verifyReceiptReq
            // Each execute() makes its own PSRecordingRequest, so listeners never leak between
            // calls. The listeners must be copied before the request method runs, because errors
            // may be sent at once.
            val psRecordingRequest = PSRecordingRequest()
            psRecordingRequest.hSuccessListener = hSuccessListener
            psRecordingRequest.hErrorListener = hErrorListener
            psRecordingRequest.verifyReceipt(recordingController)
        }
    }

    class CreateScheduleRecording : PRecordingRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Stays null until setRecordingRequest is called. Calling execute() without it leads to
         * insufficientDataPsError.
         */
        private var recordingScReq: RecordingScheduleReq? = null

        override fun onSuccessResponse(listener: (eventType: Int, data: Any?) -> Unit):
                CreateScheduleRecording {
            hSuccessListener = listener
            return this
        }

        /**
         * This is the lambda for response on error on any stage whether from cloud when getting response or on mapping the response
         */
        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CreateScheduleRecording {
            hErrorListener = listener
            return this
        }

        fun setRecordingRequest(recordingScheduleReq: RecordingScheduleReq):
                CreateScheduleRecording {
            this.recordingScReq = recordingScheduleReq
            return this
        }

        fun execute() {
            val recordingController = RecordingConfiguration()
            recordingController.schedule = recordingScReq
            val psRecordingRequest = PSRecordingRequest()
            psRecordingRequest.hSuccessListener = hSuccessListener
            psRecordingRequest.hErrorListener = hErrorListener
            psRecordingRequest.createScheduleRecording(recordingController)
        }
    }

    /**
     * Builder for listing scheduled recordings by page, limit and status.
     */
    class FetchScheduledRecording(
        private var hPage: Int,
        private var hLimit: Int,
        psRecordingStatus: PSRecordingStatus
    ) :
        PRecordingRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        /**
         * The enum is reduced to its statusValue string here, because the configuration holds the
         * status as text.
         */
        private var hStatus: String = psRecordingStatus.statusValue

        override fun onSuccessResponse(listener: (eventType: Int, data: Any?) -> Unit):
                FetchScheduledRecording {
            hSuccessListener = listener
            return this
        }

        /**
         * This is the lambda for response on error on any stage whether from cloud when getting response or on mapping the response
         */
        override fun onErrorResponse(listener: (PSCloudError) -> Unit):
                FetchScheduledRecording {
            hErrorListener = listener
            return this
        }

        /**
         * Executes the request
         */
        fun execute() {
            val recordingController = RecordingConfiguration()
            recordingController.page = hPage
            recordingController.limit = hLimit
            recordingController.status = hStatus
            val psRecordingRequest = PSRecordingRequest()
            psRecordingRequest.hSuccessListener = hSuccessListener
            psRecordingRequest.hErrorListener = hErrorListener
            psRecordingRequest.fetchScheduledRecordingProgram(recordingController)
        }
    }

    /**
     * Builder for cancelling one scheduled recording, identified by recordingId.
     */
    class CancelScheduleRecording(val recordingId: String) :
        PRecordingRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (eventType: Int, data: Any?) -> Unit):
                CancelScheduleRecording {
            hSuccessListener = listener
            return this
        }

        /**
         * This is the lambda for response on error on any stage whether from cloud when getting response or on mapping the response
         */
        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CancelScheduleRecording {
            hErrorListener = listener
            return this
        }


        fun execute() {
            val recordingController = RecordingConfiguration()
            recordingController.recordingId = recordingId
            val psRecordingRequest = PSRecordingRequest()
            psRecordingRequest.hSuccessListener = hSuccessListener
            psRecordingRequest.hErrorListener = hErrorListener
            psRecordingRequest.cancelScheduleRecording(recordingController)
        }
    }

    /**
     * Builder for deleting one scheduled recording. The id is copied into a private field and then
     * into the configuration.
     */
    class DeleteScheduledRecording(recordingId: String) :
        PRecordingRequestBuilder {

        private var hRecordingId: String = recordingId
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (eventType: Int, data: Any?) -> Unit):
                DeleteScheduledRecording {
            hSuccessListener = listener
            return this
        }

        /**
         * This is the lambda for response on error on any stage whether from cloud when getting response or on mapping the response
         */
        override fun onErrorResponse(listener: (PSCloudError) -> Unit):
                DeleteScheduledRecording {
            hErrorListener = listener
            return this
        }

        /**
         * Executes the request
         */
        fun execute() {
            val recordingController = RecordingConfiguration()
            recordingController.recordingId = hRecordingId
            val psRecordingRequest = PSRecordingRequest()
            psRecordingRequest.hSuccessListener = hSuccessListener
            psRecordingRequest.hErrorListener = hErrorListener
            psRecordingRequest.deleteScheduledRecordingProgram(recordingController)
        }
    }

    /**
     * Order of checks: recording must be on, then a receipt must be present, and only then is the
     * handler invoked. The early return stops the not-activated error from also being sent.
     */
    private fun verifyReceipt(recordingController: RecordingConfiguration) {
        if (PurpleSDK.isRecordingOn()) {
            // When the receipt is null, the let block is skipped and the elvis branch launches the
            // insufficient-data error.
            recordingController.receipt?.let {
                val verifyReceiptCheck = VerifyReceiptHandler(this)
                verifyReceiptCheck.invoke(it)
            }
                ?: dbScope.launch {
                    sendErrorResponse(insufficientDataPsError)
                }
            return
        }
        // Reached only when recording is off. The error is sent even if inputs were also missing.
        dbScope.launch {
            sendErrorResponse(recordingNotActivatedPsError)
        }
    }

    private fun createScheduleRecording(recordingController: RecordingConfiguration) {
        if (PurpleSDK.isRecordingOn()) {
            // A handler is invoked only when a schedule was set on the builder.
            recordingController.schedule?.let {
                val recordingCheck = CreateScheduleRecordingHandler(this)
                recordingCheck.invoke(it)
            }
                ?: dbScope.launch {
                    sendErrorResponse(insufficientDataPsError)
                }
            return
        }
        dbScope.launch {
            sendErrorResponse(recordingNotActivatedPsError)
        }
    }

    private fun fetchScheduledRecordingProgram(recordingController: RecordingConfiguration) {
        if (PurpleSDK.isRecordingOn()) {
            // All four arguments go to safeLet. If it returns null, the elvis branch reports
            // insufficient data.
            safeLet(
                recordingController.page,
                recordingController.limit,
                recordingController.status,
                FetchScheduledRecordingProgramHandler(this)
            )
                ?: dbScope.launch {
                    sendErrorResponse(insufficientDataPsError)
                }
            return
        }
        dbScope.launch {
            sendErrorResponse(recordingNotActivatedPsError)
        }
    }

    private fun cancelScheduleRecording(recordingController: RecordingConfiguration) {
        if (PurpleSDK.isRecordingOn()) {
            // recordingId is non-null from the builder, so in that path the let branch runs unless
            // RecordingConfiguration changes it.
            recordingController.recordingId?.let {
                val recordingCheck = CancelScheduleRecordingHandler(this)
                recordingCheck.invoke(it)
            } ?: dbScope.launch {
                sendErrorResponse(insufficientDataPsError)
            }
            return
        }
        dbScope.launch {
            sendErrorResponse(recordingNotActivatedPsError)
        }
    }

    private fun deleteScheduledRecordingProgram(recordingController: RecordingConfiguration) {
        if (PurpleSDK.isRecordingOn()) {
            // This follows the same pattern as cancel: the id is required and the handler receives
            // it directly.
            recordingController.recordingId?.let {
                val recordingCheck = DeleteScheduledRecordingProgramHandler(this)
                recordingCheck.invoke(it)
            }
                ?: dbScope.launch {
                    sendErrorResponse(insufficientDataPsError)
                }
            return
        }
        dbScope.launch {
            sendErrorResponse(recordingNotActivatedPsError)
        }
    }

    /**
     * Every success is tagged with PSSuccessEnums.RECORDING as the event type, whichever operation
     * produced it. The callback is run through launchOnMain.
     */
    internal suspend fun sendSuccessResponse(response: Any) {
        launchOnMain {
            hSuccessListener?.invoke(PSSuccessEnums.RECORDING, response)
        }
    }

    /**
     * The error callback is run through launchOnMain. It is skipped if no error listener was set.
     */
    internal suspend fun sendErrorResponse(psCloudError: PSCloudError) {
        launchOnMain {
            hErrorListener?.invoke(psCloudError)
        }
    }

    /**
     * Turns a raw response into a message string for the success callback, and never throws. For
     * example, an Int response fails the String cast and gives "". A String that
     * ResponseParser.getMessage cannot handle gives that exception's message, or "" when the
     * message is null.
     */
    internal fun fetchMsgFromResponse(rawResponse: Any?): String {
        return try {
            val response = rawResponse as? String
            response?.let { ResponseParser.getMessage(it) } ?: ""
        } catch (e: Exception) {
            e.localizedMessage ?: ""
        }
    }
}
