/*
 * Hands out image loaders through the singleton instance. Each createRepo call builds a new
 * DefaultImageLoader, returned as ImageLoader so callers see only that type.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;


import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class RepoFactory {
    @NotNull
    public static final RepoFactory instance;
    public static final int VERSION;

    static {
        RepoFactory factory = new RepoFactory();
        instance = factory;
        VERSION = 0;
    }

    @NotNull
    public final ImageLoader createRepo() {
        return new DefaultImageLoader();
    }

}
