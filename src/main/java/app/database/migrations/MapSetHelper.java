package app.database.migrations;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

public abstract class MapSetHelper {
    // Puts the column into the map and returns an empty set with the given capacity
    public static HashSet putAndCreateSet(HashMap map, String str, TableInfo.Column entry, int i) {
        // Replaces any column already stored under str. A negative i makes the HashSet constructor
        // throw.
        map.put(str, entry);
        return new HashSet(i);
    }
}
