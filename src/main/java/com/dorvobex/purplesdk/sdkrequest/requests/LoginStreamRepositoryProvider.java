package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

public final class LoginStreamRepositoryProvider extends n0_2 implements a_2 {
    public final PSLoginRequest request;

    public LoginStreamRepositoryProvider(PSLoginRequest request) {
        super(0);
        this.request = request;
    }

    // Resolves the repository from the component's own scope, or from the root scope otherwise
    @Override
    public final Object invoke() {
        u40.a_2 component = this.request;
        // Each call does a fresh lookup, and nothing is cached here. The cast makes a definition
        // of another type fail with ClassCastException.
        return (StreamRepository) (component instanceof c_2 ? ((c_2)component).b().l(l1_2.d(StreamRepository.class), null, null) : component.getKoin().L().h().l(l1_2.d(StreamRepository.class), null, null));
    }
}
