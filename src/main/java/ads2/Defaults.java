/*
 * Holds one shared Preset, built with the argument 3, for static access.
 */
package ads2;

public final class Defaults {
	public static final Preset defaultInstance = new Preset(3);
}
