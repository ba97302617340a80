package app.core;

import k4.v_2;

import loader.DefaultImageLoader;
import loader.ImageLoader;

import p30.l_2;

@v_2(parameters = 1)
public final class RepoFactory {
    @l_2
    public static final RepoFactory instance;
    public static final int VERSION;

    static {
        RepoFactory factory = new RepoFactory();
        instance = factory;
        VERSION = 0;
    }

    @l_2
    public final ImageLoader createRepo() {
        // Each call builds a new DefaultImageLoader, so no instance is shared between callers.
        return new DefaultImageLoader();
    }

}
