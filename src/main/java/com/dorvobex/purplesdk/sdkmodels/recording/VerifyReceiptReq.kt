package com.dorvobex.purplesdk.sdkmodels.recording

/** Body of the recording server's verify-receipt request. */
class VerifyReceiptReq
