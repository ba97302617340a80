/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing every onChanged value
 * straight to the wrapped function. Equality and hash code are taken from the wrapped function, so
 * two adapters around the same function compare equal in equals-based lookups such as observer
 * removal.
 */
package com.alletec.player.activities;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModelObserver implements Observer, FunctionAdapter {

    public final Function1 function1;

    public ModelObserver(final Function1 function1) {
        this.function1 = function1;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return (Function<?>) this.function1;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        // Only objects that are both an Observer and a FunctionAdapter can be equal, and then only
        // when their delegates are equal; a plain Observer lambda never matches.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing the same delegate that equals compares.
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(final Object o) {
        this.function1.invoke(o);
    }
}
