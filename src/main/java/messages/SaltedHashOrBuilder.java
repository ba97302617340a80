package messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SaltedHashOrBuilder extends MessageLiteOrBuilder {

    int getHashValue();

    HashType getHash();

    ByteString getSalt();
}
