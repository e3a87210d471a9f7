/*
 * Holds two constant int tables: primaryAttrs with three entries and secondaryAttrs with five.
 * Nothing in this class reads or changes them.
 */
package g.attrs;

public final class AttrIds {

    public static final int[] primaryAttrs = new int[] {
            2130968788,
            2130969231,
            2130969303
    };
    public static final int[] secondaryAttrs = new int[] {
            2130968672,
            2130968673,
            2130968692,
            2130969313,
            2130969316
    };
}
