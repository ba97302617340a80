/*
 * An interface with no members; implementing it adds no methods to a type.
 */
package app.dao;

public interface HistoryTag {
}
