/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package ads2;

public interface SimpleMarker {
}
