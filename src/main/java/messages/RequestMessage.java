/*
 * Holds one optional Params submessage as a protobuf-lite message, with static parse entry points,
 * a copy-on-write Builder and the dynamicMethod hook the lite runtime calls. Parsing always starts
 * from the shared DEFAULT_INSTANCE, whose schema dynamicMethod builds on demand, and the Builder
 * changes an internal instance through the message's own setters. The static initializer has to
 * finish before any parse or builder call, since both read DEFAULT_INSTANCE.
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

public final class RequestMessage extends
    GeneratedMessageLite<
        RequestMessage, RequestMessage.Builder> implements
    RequestOrBuilder {
  public static final int PARAMS_FIELD_NUMBER = 1;
  /**
   * Null means unset: hasParams tests this directly, while getParams substitutes the default
   * instance.
   */
  private Params params_;
  /**
   * @return Whether the params field is set.
   */
  @Override
  public boolean hasParams() {
    return params_ != null;
  }
  /**
   * @return The params.
   */
  @Override
  public Params getParams() {
    Params result = params_;
    // An unset field reads as Params.getDefaultInstance(), so chained reads never hit null, but
    // the result cannot tell an unset field from a stored default value.
    return result == null ? Params.getDefaultInstance() : result;
  }

  public final void setParams(Params value) {
    // getClass() throws NullPointerException for a null argument before params_ is touched, so a
    // failed call leaves the field unchanged.
    value.getClass();
    params_ = value;
  }

  public final void mergeParams(Params value) {
    value.getClass();
  Params result = params_;
    // Merging happens only when a non-default value is already present; e.g. params_ being null or
    // the default instance makes this call equal to setParams(value), while an existing value gets
    // value's set fields merged over it.
    if (result != null &&
        result != Params.getDefaultInstance()) {
      Params.Builder builder =
        Params.newBuilder(params_).mergeFrom(value);
      // buildPartial skips the initialization check that build would perform.
      result = builder.buildPartial();
    } else {
      result = value;
    }
    params_ = result;
  }

  /**
   * Private here; callers reach it through Builder.clearParams, after which hasParams returns
   * false.
   */
  private void clearParams() {  params_ = null;
  }

  /**
   * Each parseFrom overload delegates to the lite runtime with DEFAULT_INSTANCE as the prototype
   * and throws InvalidProtocolBufferException on malformed input; the stream forms can also throw
   * IOException from reading.
   */
  public static RequestMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  /**
   * The registry overloads pass extensionRegistry through so extensions can be resolved while
   * parsing.
   */
  public static RequestMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RequestMessage parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RequestMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RequestMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RequestMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RequestMessage parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RequestMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes, so several messages can be read back to
   * back from one stream.
   */
  public static RequestMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RequestMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RequestMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RequestMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders start from the default instance; the prototype form starts with a copy of prototype's
   * fields.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RequestMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Wraps a private message instance; every mutator calls copyOnWrite first so that a message
   * already returned by build() is not changed by later builder calls.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RequestMessage, Builder>
      implements
      RequestOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @return Whether the params field is set.
     */
    @Override
    public boolean hasParams() {
      return this.instance.hasParams();
    }
    /**
     * @return The params.
     */
    @Override
    public Params getParams() {
      return this.instance.getParams();
    }
    public Builder setParams(Params value) {
      copyOnWrite();
      this.instance.setParams(value);
      return this;
    }
    public Builder setParams(
        Params.Builder builderForValue) {
      copyOnWrite();
      // The nested builder is built at call time, so later changes to builderForValue do not reach
      // this message.
      this.instance.setParams(builderForValue.build());
      return this;
    }
    public Builder mergeParams(Params value) {
      copyOnWrite();
      this.instance.mergeParams(value);
      return this;
    }
    public Builder clearParams() {  copyOnWrite();
      this.instance.clearParams();
      return this;
    }
  }
  /**
   * Dispatch hook through which the lite runtime asks for new instances, the schema, the default
   * instance, the parser and builders; any other request falls through to
   * UnsupportedOperationException.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RequestMessage();
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime looks these Java field names up reflectively when building the schema, so
          // renaming params_ requires updating this list.
          Object[] objects = new Object[] {
            "params_",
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
        // Double-checked lazy init: PARSER is volatile, so the unlocked read sees a fully built
        // parser, and the locked re-check keeps two racing threads from each installing one.
        Parser<RequestMessage> parser = PARSER;
        if (parser == null) {
          synchronized (RequestMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RequestMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Reports the message as initialized every time, and the setter case below ignores its
        // argument, so no memo is kept.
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


  private static final RequestMessage DEFAULT_INSTANCE;
  private static volatile Parser<RequestMessage> PARSER;

  /**
   * Reaches the parser via getParserForType, which comes back through the GET_PARSER case.
   */
  public static Parser<RequestMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  static {
    // Runs once at class load: the default instance is assigned before it is registered, letting
    // the runtime find it by class, which the parse and builder paths above depend on.
    RequestMessage defaultInstance = new RequestMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RequestMessage.class, defaultInstance);
  }

  /**
   * Shared by all callers and used as the starting point by new builders and by every parse.
   */
  public static RequestMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
