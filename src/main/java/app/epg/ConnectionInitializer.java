/*
 * When invoked, sets the connection id to 1 on the captured user info model and then on the
 * repository's stored connection, and returns Unit.
 */
package app.epg;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionInitializer extends Lambda implements Function0 {
    public final StreamRepository holder;
    public final XstreamUserInfoModel userInfo;

    @Override
    public final Object invoke() {
        // The model is updated first, then the repository's connection; both receive the same
        // value, 1L.
        this.userInfo.setConnectionId(1L);
        StreamRepository sdkRepository2 = this.holder;
        sdkRepository2.psData.connection.setUid(1L);
        return Unit.INSTANCE;
    }

    public ConnectionInitializer(XstreamUserInfoModel xstreamUserInfoModel, StreamRepository sdkRepository2) {
        // Arity 0: the lambda takes no arguments.
        super(0);
        this.userInfo = xstreamUserInfoModel;
        this.holder = sdkRepository2;
    }
}
