package messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RequestOrBuilder extends MessageLiteOrBuilder {

    boolean hasParams();

    Params getParams();
}
