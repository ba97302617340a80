/*
 * Zero-argument lambda that returns the DownloadManager singleton from the global Koin root scope
 * on each call.
 */
package di;

import app.download.DownloadManager;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ContainerAccessor extends Lambda implements Function0 {
    public static final ContainerAccessor instance = new ContainerAccessor();

    public ContainerAccessor() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Uses GlobalContext instead of a passed Scope, so Koin must already be started;
        // GlobalContext.get() throws otherwise.
        return (DownloadManager) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null);
    }
}
