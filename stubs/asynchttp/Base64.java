/* Stand-in for the outside Base64 helper, which can't be had here: hands on to android.util.Base64. */
package asynchttp;

public class Base64 {
    public static final int NO_WRAP = android.util.Base64.NO_WRAP;
    public static final int URL_SAFE = android.util.Base64.URL_SAFE;

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
