/*
 * Flow collector whose every emission, whatever its value, triggers one processQueue call on
 * CloudRecordingDownloadManager. It holds no state, so one shared instance is enough.
 */
package app.cloud.download;

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class QueueProcessor implements FlowCollector {
    public static final QueueProcessor instance = new QueueProcessor();

    public QueueProcessor() {
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        CloudRecordingDownloadManager.INSTANCE.processQueue();
        return Unit.INSTANCE;
    }
}
