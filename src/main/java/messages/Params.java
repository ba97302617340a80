package messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The params of a RequestMessage: a message with no fields of its own, so merging and parsing
 * keep only unknown fields.
 */
public final class Params extends GeneratedMessageLite<Params, Params.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

    private static final Params DEFAULT_INSTANCE;
    private static volatile Parser<Params> PARSER;

    static {
        Params defaultInstance = new Params();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Params.class, defaultInstance);
    }

    private Params() {
    }

    public static Params getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(Params prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Params, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Params();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // No flags and no fields.
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Params> parser = PARSER;
                if (parser == null) {
                    synchronized (Params.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Params>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
