package di;

import app.download.DownloadManager;

import container.ContainerHolder;

import functions.Action;

import runtime.ClassReferences;
import runtime.LambdaBase;

/**
 * Resolves DownloadManager from the current container's root scope, which returns the singleton
 * PurpleModule registers.
 */
public final class ContainerAccessor extends LambdaBase implements Action {
    public static final ContainerAccessor instance = new ContainerAccessor();

    public ContainerAccessor() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (DownloadManager) ContainerHolder.current().registry().rootScope().resolve(ClassReferences.classOf(DownloadManager.class), null, null);
    }
}
