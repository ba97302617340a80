/*
 * Repository holding a PSDatabase, an AppSession and a DatabaseGuard, whose public operations each
 * launch a coroutine in the repository's own scope and return at once. The actual work is done in
 * other job classes and suspend functions, which receive this repository. Where a caller passes a
 * Function1, that callback is the only way a result comes back. saveConnectionDefault fills
 * omitted arguments from a bit mask and then goes through saveConnection like any other call.
 */
package app.epg;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.AppSession;
import app.config.PsConfigurations;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * <h3>Class 'StreamRepository'. </h3>
 * Runs its operations in its own coroutine scope.
 */
public final class StreamRepository {
    public final PSDatabase database;
    public final AppSession psData;
    public final DatabaseGuard backupData;
    public final String tag;
    public final CoroutineScope scope;

    public StreamRepository(PSDatabase psDatabase, AppSession psData,
                            DatabaseGuard psBackupDbData) {
        this.database = psDatabase;
        this.psData = psData;
        this.backupData = psBackupDbData;
        String simpleName = StreamRepository.class.getSimpleName();
        this.tag = simpleName;
        // SupervisorJob with no parent ties the scope to no caller's lifetime, and a failing child
        // job does not cancel its siblings. Dispatchers.IO runs the database work off the calling
        // thread.
        this.scope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getIO()));
    }

    public final AppSession getPsData() {
        return psData;
    }

    // Aplica los valores por defecto indicados por los bits de la máscara antes de llamar a saveConnection.
    public static void saveConnectionDefault(StreamRepository repository, Object value,
                                             PsConfigurations builder, boolean flag,
                                             String text, Long number, Function1 onCompleteListener,
                                             int mask) {
        // Only mask values 4, 8 and 16 are checked, so value and builder always pass through. For
        // example, mask 24 (8 + 16) nulls text and number but keeps the given flag.
        if ((mask & 4) != 0) {
            flag = false;
        }

        if ((mask & 8) != 0) {
            text = null;
        }

        if ((mask & 16) != 0) {
            number = null;
        }

        // model is always null on this path.
        repository.saveConnection(value, builder, flag, text, number, (ConnectionInfoModel) null, onCompleteListener);
    }

    public final PSDatabase getDatabase() {
        return database;
    }

    public final void readTag() {
        String tag = this.tag;
    }

    public final void processById(long id) {
        // The Job from launch is not kept, so callers get no handle to wait on or cancel.
        // clearChannels receives this repository and the id.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> ChannelClearCoroutineKt.clearChannels(this, id, c));
    }

    public final void loginById(long id, Function1 onCallback) {
        // A new LoginByIdTask is built for each call, with onCallback passed to it unchanged.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new LoginByIdTask(this, id, onCallback).run(c));
    }

    public final void submitCategories(PSStreamType type, List categories) {
        Objects.toString(categories);
        // Returns before StreamTypeSaveJob has run; type and categories are handed to the job as
        // given.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new StreamTypeSaveJob(this, type, categories).run(c));
    }

    /**
     * Like the other operations, this returns as soon as the LoginSyncJob is launched. model may
     * be null, as saveConnectionDefault passes it.
     */
    public final void saveConnection(Object value, PsConfigurations builder, boolean flag, String text, Long number,
                                     ConnectionInfoModel model, Function1 onCompleteListener) {
        // LoginSyncJob takes value before this repository, and its remaining arguments are
        // in a different order from this method's parameters.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new LoginSyncJob(value, this, builder, model, flag, number, text, onCompleteListener).run(c));
    }

    public final void switchPlaylist(String name, Function1 onCallback) {
        // The result reaches the caller only through onCallback, which checkPlaylistExists takes
        // last.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> CheckPlaylistExistsKt.checkPlaylistExists(this, name, onCallback, c));
    }
}
