package messages;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class SaltedHash extends
        GeneratedMessageLite<
        SaltedHash, SaltedHash.Builder> implements
        SaltedHashOrBuilder {

    public static final int HASH_FIELD_NUMBER = 1;
    private int hash_;

    /**
     * @return The enum numeric value on the wire for hash.
     */
    @Override
    public int getHashValue() {
        return hash_;
    }

    /**
     * @return The hash.
     */
    @Override
    public HashType getHash() {
        HashType result =
                HashType.forNumber(hash_);
        return result == null ? HashType.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for hash to set.
     */
    public final void setHashValue(int value) {
        hash_ = value;
    }
    /**
     * @param value The hash to set.
     */
    public final void setHash(HashType value) {
        hash_ = value.getNumber();
    }
    public final void clearHash() {
        hash_ = 0;
    }

    public static final int SALT_FIELD_NUMBER = 2;
    private ByteString salt_ = ByteString.EMPTY;
    /**
     * @return The salt.
     */
    @Override
    public ByteString getSalt() {
        return salt_;
    }
    /**
     * @param value The salt to set.
     */
    public final void setSalt(ByteString value) {
        value.getClass();
        salt_ = value;
    }
    public final void clearSalt() {

        salt_ = getDefaultInstance().getSalt();
    }

    public static SaltedHash parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Z1(DEFAULT_INSTANCE, data);
    }
    public static SaltedHash parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.a2(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaltedHash parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.b2(DEFAULT_INSTANCE, data);
    }
    public static SaltedHash parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.c2(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaltedHash parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.f2(DEFAULT_INSTANCE, data);
    }
    public static SaltedHash parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.g2(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaltedHash parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.V1(DEFAULT_INSTANCE, input);
    }
    public static SaltedHash parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.W1(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SaltedHash parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.X1(DEFAULT_INSTANCE, input);
    }
    public static SaltedHash parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.Y1(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SaltedHash parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.d2(DEFAULT_INSTANCE, input);
    }
    public static SaltedHash parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.e2(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.n1();
    }
    public static Builder newBuilder(SaltedHash prototype) {
        return DEFAULT_INSTANCE.o1(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SaltedHash, Builder> implements
            SaltedHashOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
        /**
         * @return The enum numeric value on the wire for hash.
         */
        @Override
        public int getHashValue() {
            return this.b.getHashValue();
        }
        /**
         * @param value The enum numeric value on the wire for hash to set.
         * @return This builder for chaining.
         */
        public Builder setHashValue(int value) {
            A1();
            this.b.setHashValue(value);
            return this;
        }
        /**
         * @return The hash.
         */
        @Override
        public HashType getHash() {
            return this.b.getHash();
        }
        /**
         * @param value The hash to set.
         * @return This builder for chaining.
         */
        public Builder setHash(HashType value) {
            A1();
            this.b.setHash(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearHash() {
            A1();
            this.b.clearHash();
            return this;
        }

        /**
         * @return The salt.
         */
        @Override
        public ByteString getSalt() {
            return this.b.getSalt();
        }
        /**
         * @param value The salt to set.
         * @return This builder for chaining.
         */
        public Builder setSalt(ByteString value) {
            A1();
            this.b.setSalt(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearSalt() {
            A1();
            this.b.clearSalt();
            return this;
        }
    }

    @Override
    public final Object s1(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SaltedHash();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "hash_",
                        "salt_",
                };
                String info =
                        "";
                return GeneratedMessageLite.S1(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SaltedHash> parser = PARSER;
                if (parser == null) {
                    synchronized (SaltedHash.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SaltedHash>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final SaltedHash DEFAULT_INSTANCE;
    private static volatile Parser<SaltedHash> PARSER;

    public static Parser<SaltedHash> parser() {
        return DEFAULT_INSTANCE.K();
    }
    static {
        SaltedHash defaultInstance = new SaltedHash();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.p2(
                SaltedHash.class, defaultInstance);
    }

    public static SaltedHash getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
