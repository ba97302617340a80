package com.alletec.player.activities;

import hb.q0_2;

import kotlin.jvm.functions.Function1;

import p30.l_2;
import p30.m_2;

import vv.b0_2;

import ww.d0_2;
import ww.l0_2;

public final class FunctionObserver implements q0_2, d0_2 {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        l0_2.p(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    @l_2
    public final b0_2<?> b() {
        return (b0_2) this.function;
    }

    @Override
    public final boolean equals(@m_2 Object obj) {
        if ((obj instanceof q0_2) && (obj instanceof d0_2)) {
            return l0_2.g(b(), ((d0_2) obj).b());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }
}
