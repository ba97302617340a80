/*
 * Protobuf-lite message pairing a HashType enum, kept as its raw wire number, with a ByteString
 * salt. Readers get the enum through a lookup that maps unknown numbers to UNRECOGNIZED, while the
 * raw number stays available and is what gets stored. The Builder forwards each change to a
 * private instance after copyOnWrite, and dynamicMethod gives the runtime the schema, parser and
 * default instance created by the static initializer.
 */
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
    /**
     * Stores the numeric value rather than the enum, so numbers without a matching HashType
     * constant survive parsing and reserialization unchanged; starts at 0.
     */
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
        // forNumber returns null for numbers without a constant; e.g. hash_ = 99 with no constant
        // numbered 99 gives UNRECOGNIZED here, while getHashValue still returns 99.
        HashType result =
                HashType.forNumber(hash_);
        return result == null ? HashType.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for hash to set.
     */
    public final void setHashValue(int value) {
        // Accepts any int without checking it against HashType, which is how an unknown number can
        // be stored on purpose.
        hash_ = value;
    }
    /**
     * @param value The hash to set.
     */
    public final void setHash(HashType value) {
        // Stores the constant's number; a null argument fails on the getNumber call before hash_
        // changes.
        hash_ = value.getNumber();
    }
    public final void clearHash() {
        // Resets to 0, the same number a freshly created message holds.
        hash_ = 0;
    }

    public static final int SALT_FIELD_NUMBER = 2;
    /**
     * Starts as ByteString.EMPTY, and setSalt rejects null, so the salt starts non-null and
     * setSalt cannot make it null.
     */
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
        // getClass() throws NullPointerException on null before the field changes.
        value.getClass();
        salt_ = value;
    }
    public final void clearSalt() {

        // Restores whatever salt the shared default instance holds instead of naming a constant,
        // so a cleared salt matches the default.
        salt_ = getDefaultInstance().getSalt();
    }

    /**
     * Each parseFrom overload delegates to the lite runtime with DEFAULT_INSTANCE as the
     * prototype, throwing InvalidProtocolBufferException for malformed bytes; the stream forms can
     * also throw IOException.
     */
    public static SaltedHash parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Registry overloads pass extensionRegistry through to the parser unchanged.
     */
    public static SaltedHash parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaltedHash parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SaltedHash parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaltedHash parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SaltedHash parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SaltedHash parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SaltedHash parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, which lets several messages be read
     * in sequence from one stream.
     */
    public static SaltedHash parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SaltedHash parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SaltedHash parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SaltedHash parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Fresh builders start from the default instance, with hash number 0 and the default salt; the
     * prototype form copies prototype's values in.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SaltedHash prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Holds a private instance; each setter calls copyOnWrite first so messages already returned
     * from build() stay as they were, then delegates to the matching message setter and returns
     * this for chaining.
     */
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
            return this.instance.getHashValue();
        }
        /**
         * @param value The enum numeric value on the wire for hash to set.
         * @return This builder for chaining.
         */
        public Builder setHashValue(int value) {
            copyOnWrite();
            // Passes the raw number straight through, so no HashType check happens here either.
            this.instance.setHashValue(value);
            return this;
        }
        /**
         * @return The hash.
         */
        @Override
        public HashType getHash() {
            return this.instance.getHash();
        }
        /**
         * @param value The hash to set.
         * @return This builder for chaining.
         */
        public Builder setHash(HashType value) {
            copyOnWrite();
            // A null value fails inside the instance setter, after copyOnWrite has already run.
            this.instance.setHash(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearHash() {
            copyOnWrite();
            this.instance.clearHash();
            return this;
        }

        /**
         * @return The salt.
         */
        @Override
        public ByteString getSalt() {
            return this.instance.getSalt();
        }
        /**
         * @param value The salt to set.
         * @return This builder for chaining.
         */
        public Builder setSalt(ByteString value) {
            copyOnWrite();
            // Null is rejected by the instance setter, which throws before assigning.
            this.instance.setSalt(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearSalt() {
            copyOnWrite();
            this.instance.clearSalt();
            return this;
        }
    }

    /**
     * Dispatch hook answering the lite runtime's requests for instances, the schema, the default
     * instance, the parser and builders; unmatched requests throw UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SaltedHash();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime looks these Java field names up reflectively when building the
                // schema, so renaming hash_ or salt_ requires updating this list.
                Object[] objects = new Object[] {
                        "hash_",
                        "salt_",
                };
                String info =
                        "";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on a volatile field: the first reader builds the parser
                // under the class lock, and the re-read inside the lock stops a second racing
                // thread from replacing it.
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
                // Initialization is reported unconditionally and the setter case stores nothing,
                // so isInitialized does not consult the fields.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
        }
        // Reached for any MethodToInvoke value not handled above.
        throw new UnsupportedOperationException();
    }


    private static final SaltedHash DEFAULT_INSTANCE;
    private static volatile Parser<SaltedHash> PARSER;

    /**
     * Resolves through getParserForType, which reaches the GET_PARSER case and its cached PARSER.
     */
    public static Parser<SaltedHash> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    static {
        // Runs once at class load: the default instance is assigned before being registered, and
        // the parse and builder paths above read DEFAULT_INSTANCE, so they depend on this block
        // having completed.
        SaltedHash defaultInstance = new SaltedHash();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SaltedHash.class, defaultInstance);
    }

    /**
     * Shared by all callers; clearSalt and newly created builders read their starting values from
     * it.
     */
    public static SaltedHash getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
