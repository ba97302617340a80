package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

public final class SwitchPlaylistStreamRepositoryProvider extends n0_2 implements a_2 {
    public final PSSwitchPlaylistRequest request;

    public SwitchPlaylistStreamRepositoryProvider(PSSwitchPlaylistRequest request) {
        super(0);
        this.request = request;
    }

    // Resolves the repository from the component's own scope, or from the root scope otherwise
    @Override
    public final Object invoke() {
        u40.a_2 component = this.request;
        // This mirrors the login provider. Each invocation looks the repository up again, and a
        // definition of the wrong type fails at the cast.
        return (StreamRepository) (component instanceof c_2 ? ((c_2)component).b().l(l1_2.d(StreamRepository.class), null, null) : component.getKoin().L().h().l(l1_2.d(StreamRepository.class), null, null));
    }
}
