/*
 * Pairs a device code with a MAC address as a mutable two-field value with field-wise equality and
 * hashing.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceCodeCheckConfiguration {
    public String deviceCode;
    public String macAddress;

    public DeviceCodeCheckConfiguration(String deviceCode, String macAddress) {
        this.deviceCode = deviceCode;
        this.macAddress = macAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceCodeCheckConfiguration)) return false;
        DeviceCodeCheckConfiguration that = (DeviceCodeCheckConfiguration) other;

        if (!Intrinsics.areEqual(this.deviceCode, that.deviceCode)) return false;
        if (!Intrinsics.areEqual(this.macAddress, that.macAddress)) return false;
        return true;
    }

    /**
     * Folds deviceCode and then macAddress with multiplier 31, counting null as 0. Example: a null
     * code with MAC "a" gives 0 * 31 + 97 = 97. Both fields are mutable, so assigning either one
     * changes the hash.
     */
    @Override
    public final int hashCode() {
        String deviceCode = this.deviceCode;
        int result = deviceCode == null ? 0 : deviceCode.hashCode();
        result *= 31;
        String macAddress = this.macAddress;
        result = result + (macAddress == null ? 0 : macAddress.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "PSDeviceCodeCheckConfiguration(deviceCode=" + this.deviceCode + ", macAddress=" + this.macAddress + ")";
    }
}
