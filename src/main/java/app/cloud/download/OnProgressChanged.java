/*
 * Progress callback that copies each new value into the record and forwards it to a main-thread
 * coroutine; it makes no DAO write itself.
 */
package app.cloud.download;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OnProgressChanged extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CloudRecordModel $model;

    @Override
    public final Unit invoke(Integer value) {
        // Unboxing needs a non-null value; a null Integer would throw here, before the model
        // changes.
        int progress = value.intValue();
        this.$model.setProgress(progress);
        // The unboxed int is passed along, so the coroutine gets this exact value even if the
        // model's progress changes before it runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitStatusWithCode(this.$model, progress));
        return Unit.INSTANCE;
    }

    public OnProgressChanged(CloudRecordModel cloudRecordModel) {
        super(1);
        this.$model = cloudRecordModel;
    }
}
