/*
 * An empty final class that declares no fields or methods.
 */
package ads2;

public final class PlaceholderHolder {

}
