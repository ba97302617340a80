package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.builders;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p30.l_2;

import vv.y2_2;

public interface PRecordingRequestBuilder {

    /**
     * Both setters return the builder so calls chain; the success listener receives a status code
     * and the response.
     */
    @l_2
    PRecordingRequestBuilder onSuccessResponse(@l_2 Function2<? super Integer, Object, y2_2> success);

    @l_2
    PRecordingRequestBuilder onErrorResponse(@l_2 Function1<? super PSCloudError, y2_2> error);

}
