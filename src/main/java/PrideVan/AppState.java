/*
 * Holds one shared constant string, computed once when the class loads.
 */
package PrideVan;

class AppState {
    static final String SOURCE = DraraVio.XorUtil.xorString(new byte[]{}, "");
}
