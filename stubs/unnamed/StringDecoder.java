// Stand-in for the string-hiding runtime: decode hands back its argument unchanged.
package unnamed;

public final class StringDecoder {
    public static String decode(String hidden) {
        return hidden;
    }
}
