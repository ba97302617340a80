/*
 * Declares read-only accessors for a message exposing two int values and an indexed list of
 * Chunk.Entry elements, both usable from built messages and their builders.
 */
package messages;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface Listing extends
    MessageLiteOrBuilder {

  /**
   * @return The count.
   */
  int getCount();

  /**
   * @return The limit.
   */
  int getLimit();

  List<messages.Chunk.Entry>
      getEntryList();

  messages.Chunk.Entry getEntry(int index);
}
