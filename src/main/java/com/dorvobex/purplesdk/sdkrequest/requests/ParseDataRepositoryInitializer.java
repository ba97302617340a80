package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamRepository;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Supplies the StreamRepository for PSParseDataRequest. If the request is a c_2, it is resolved
 * through b(); otherwise through getKoin().
 */
public final class ParseDataRepositoryInitializer extends n0_2 implements a_2 {
    public final PSParseDataRequest request;

    public ParseDataRepositoryInitializer(PSParseDataRequest pSParseDataRequest) {
        super(0);
        this.request = pSParseDataRequest;
    }

    @Override
    public final Object invoke() {
        u40.a_2 pSParseDataRequest = this.request;
        if (pSParseDataRequest instanceof c_2) {
            return (StreamRepository) ((c_2) pSParseDataRequest).b().l(l1_2.d(StreamRepository.class), null, null);
        }
        return (StreamRepository) pSParseDataRequest.getKoin().L().h().l(l1_2.d(StreamRepository.class), null, null);
    }
}
