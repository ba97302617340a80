package messages;

import com.google.protobuf.Internal;

/**
 * The hash function of a SaltedHash, as the proto3 enum it is on the wire: 0 is the unset default,
 * and a number this build does not know reads as UNRECOGNIZED.
 */
public enum HashType implements Internal.EnumLite {
    HASH_TYPE_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int value;

    HashType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static HashType forNumber(int value) {
        return value == 0 ? HASH_TYPE_UNSPECIFIED : null;
    }
}
