/*
 * Builds one string from two text parts and two TableInfo objects, each of which is rendered by
 * its toString.
 */
package app.database.migrations;

import androidx.room.util.TableInfo;

public abstract class StringHelper {
    // Concatenates the four parts in order
    public static String joinParts(String str, TableInfo part, String str2, TableInfo part2) {
        return new StringBuilder(str).append(part).append(str2).append(part2).toString();
    }
}
