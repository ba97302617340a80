package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import u40.c_2;

import vw.a_2;

import ww.l1_2;
import ww.n0_2;

/**
 * Resolves the PSDatabase through Koin each time it is invoked. If the request implements c_2, its
 * own b() is used; otherwise getKoin() is used.
 */
public final class PSDatabaseProvider extends n0_2 implements a_2 {
    public final PMediaMCloudPlaylistRequest this$0;

    public PSDatabaseProvider(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(0);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invoke() {
        u40.a_2 pMediaMCloudPlaylistRequest = this.this$0;
        return pMediaMCloudPlaylistRequest instanceof c_2 ? (PSDatabase) ((c_2) pMediaMCloudPlaylistRequest).b().l(l1_2.d(PSDatabase.class), null, null) : (PSDatabase) pMediaMCloudPlaylistRequest.getKoin().L().h().l(l1_2.d(PSDatabase.class), null, null);
    }
}
