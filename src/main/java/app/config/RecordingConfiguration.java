/*
 * Carries the parameters of a recording request, namely schedule and receipt payloads, paging, a
 * status filter, a program id and a recording id. Equality, hashing and text output cover all
 * seven fields.
 */
package app.config;

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq;
import com.dorvobex.purplesdk.sdkmodels.recording.VerifyReceiptReq;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingConfiguration {
    public RecordingScheduleReq schedule;

    public VerifyReceiptReq receipt;

    public Integer page;

    public Integer limit;

    public String status;

    /**
     * programId is the only field fixed at construction. The others are public and can be
     * reassigned, which changes equals and hashCode, so an instance stored in a hash set or used
     * as a map key must not be mutated.
     */
    public final String programId;

    public String recordingId;

    public RecordingConfiguration(RecordingScheduleReq schedule, VerifyReceiptReq receipt, Integer page, Integer limit, String status, String programId, String recordingId) {
        this.schedule = schedule;
        this.receipt = receipt;
        this.page = page;
        this.limit = limit;
        this.status = status;
        this.programId = programId;
        this.recordingId = recordingId;
    }

    public RecordingConfiguration() {
        // Defaults are page 0 and limit 10, empty status and programId, and null schedule, receipt
        // and recordingId.
        this(null, null, 0, 10, "", "", null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecordingConfiguration)) return false;

        RecordingConfiguration that = (RecordingConfiguration) o;
        // Intrinsics.areEqual is null-safe: two nulls compare equal, and a null never equals a
        // non-null value.
        if (!Intrinsics.areEqual(this.schedule, that.schedule)) return false;
        if (!Intrinsics.areEqual(this.receipt, that.receipt)) return false;
        if (!Intrinsics.areEqual(this.page, that.page)) return false;
        if (!Intrinsics.areEqual(this.limit, that.limit)) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.programId, that.programId)) return false;
        if (!Intrinsics.areEqual(this.recordingId,  that.recordingId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 plus its hash, with null counting as 0, so
        // objects equal under equals always hash alike.
        int result = schedule == null ? 0 : schedule.hashCode();
        result = result * 31 + (receipt == null ? 0 : receipt.hashCode());
        result = result * 31 + (page == null ? 0 : page.hashCode());
        result = result * 31 + (limit == null ? 0 : limit.hashCode());
        result = result * 31 + (status == null ? 0 : status.hashCode());
        result = result * 31 + (programId == null ? 0 : programId.hashCode());
        result = result * 31 + (recordingId == null ? 0 : recordingId.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // The text uses the label PSRecordingConfiguration and request-style names such as
        // recordingScheduleReq rather than the Java field names.
        return "PSRecordingConfiguration(recordingScheduleReq=" + schedule + ", verifyReceiptReq=" + receipt + ", page=" + page + ", limit=" + limit + ", status=" + status + ", programId=" + programId + ", recordingId=" + recordingId + ")";
    }
}
