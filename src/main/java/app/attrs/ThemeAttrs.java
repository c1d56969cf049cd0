/*
 * Exposes one shared array of twelve int constants in ascending order.
 */
package app.attrs;

public final class ThemeAttrs {
  public static final int[] attrs = new int[] {
      0x10100C4, 0x10100EB, 0x10100F1, 0x7F0401DF, 0x7F0401E0, 0x7F0401E1, 0x7F0401E2, 0x7F0401E3
  , 0x7F040265, 0x7F040390, 0x7F0403D9, 0x7F0403E4 };
}
