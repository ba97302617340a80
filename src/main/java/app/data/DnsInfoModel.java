/*
 * Immutable value holder for one DNS entry: an index, a POST URL with its multipart request body,
 * a GET URL, two identifier strings, and a user name and password. Every reference argument is
 * checked by Kotlin's checkNotNullParameter, which throws naming the parameter, so a built
 * instance has no null fields. equals, hashCode and toString all cover the same eight fields.
 * Instances are therefore equal exactly when every field matches, and equal instances share a
 * hash.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class DnsInfoModel {
    public final int index;
    public final String postUrl;
    /**
     * Typed as RequestBody, though the constructor only accepts a MultipartBody.
     */
    public final okhttp3.RequestBody postBody;
    public final String getUrl;
    public final String dnsId;
    public final String dnsOnly;
    public final String userName;
    public final String password;

    public DnsInfoModel(int index, String postUrl, okhttp3.MultipartBody postBody, String getUrl, String dnsId, String dnsOnly,
            String userName, String password) {
        // Checks run in parameter order before any field is set, so the first null argument found
        // is the one named in the exception.
        Intrinsics.checkNotNullParameter(postUrl, "postUrl");
        Intrinsics.checkNotNullParameter(postBody, "postBody");
        Intrinsics.checkNotNullParameter(getUrl, "getUrl");
        Intrinsics.checkNotNullParameter(dnsId, "dnsId");
        Intrinsics.checkNotNullParameter(dnsOnly, "dnsOnly");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        this.index = index;
        this.postUrl = postUrl;
        this.postBody = postBody;
        this.getUrl = getUrl;
        this.dnsId = dnsId;
        this.dnsOnly = dnsOnly;
        this.userName = userName;
        this.password = password;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DnsInfoModel)) {
            return false;
        }

        DnsInfoModel dnsInfoModel = (DnsInfoModel) other;
        // The int index is compared first, and each later comparison returns false at the first
        // mismatch.
        if (this.index != dnsInfoModel.index) {
            return false;
        }

        if (!Intrinsics.areEqual(this.postUrl, dnsInfoModel.postUrl)) {
            return false;
        }

        // areEqual is null-safe and otherwise defers to the body's own equals method.
        if (!Intrinsics.areEqual(this.postBody, dnsInfoModel.postBody)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.getUrl, dnsInfoModel.getUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dnsId, dnsInfoModel.dnsId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dnsOnly, dnsInfoModel.dnsOnly)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.userName, dnsInfoModel.userName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.password, dnsInfoModel.password)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // Objects.hash boxes index and hashes the same eight fields equals compares, which keeps
        // equal instances at the same hash. A change to either method needs the other changed to
        // match.
        return Objects.hash(this.index, this.postUrl, this.postBody, this.getUrl, this.dnsId, this.dnsOnly, this.userName,
            this.password);
    }

    public final String toString() {
        int index = this.index;
        String postUrl = this.postUrl;
        okhttp3.RequestBody postBody = this.postBody;
        String getUrl = this.getUrl;
        String dnsId = this.dnsId;
        String dnsOnly = this.dnsOnly;
        String userName = this.userName;
        String password = this.password;
        // Builds text like DnsInfoModel(index=3, postUrl=..., ...). Each field is appended in
        // declaration order, and the body is appended through its own toString.
        StringBuilder sb = new StringBuilder("DnsInfoModel(index=");
        sb.append(index);
        sb.append(", postUrl=");
        sb.append(postUrl);
        sb.append(", postBody=");
        sb.append(postBody);
        sb.append(", getUrl=");
        sb.append(getUrl);
        sb.append(", dnsId=");
        sb.append(dnsId);
        sb.append(", dnsOnly=");
        sb.append(dnsOnly);
        sb.append(", userName=");
        sb.append(userName);
        sb.append(", password=");
        sb.append(password);
        sb.append(")");
        return sb.toString();
    }
}
