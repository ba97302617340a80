/*
 * Provides an extension registration hook whose body registers nothing into the given registry.
 */
package messages;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistration {

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
