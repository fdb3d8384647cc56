/*
 * Derives an uppercase code from a name in three ways: initials, the first two letters of each
 * word, or all words joined. Each splits the trimmed name on single spaces and returns an empty
 * string for null.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

public class CodeGenerator {

    /**
     * Splitting on one space means runs of spaces produce empty pieces, which add nothing to the
     * code.
     */
    private static final String PATTERN = " ";

    /**
     * Lấy chữ cái đầu làm mã
     */
    public static String codeFromInitials(String name) {
        if (name == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        // For example, "com ga" gives "CG".
        String arr[] = name.trim().split(PATTERN);
        for (String s : arr) {
            s = s.trim();
            if (s.length() >= 1)
                stringBuilder.append(s.charAt(0));
        }
        return stringBuilder.toString().toUpperCase();
    }

    /**
     * Lấy 2 chữ cái đầu làm mã
     */
    public static String codeFromFirstTwoLetters(String name) {
        if (name == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        // Words shorter than two letters are appended whole. For example, "ca phe a" gives
        // "CAPHA".
        String arr[] = name.trim().split(PATTERN);
        for (String s : arr) {
            s = s.trim();
            if (s.length() >= 2)
                stringBuilder.append(s.substring(0, 2));
            else
                stringBuilder.append(s);
        }
        return stringBuilder.toString().toUpperCase();
    }

    /**
     * Ghép toàn bộ các từ làm mã
     */
    public static String codeFromJoinedWords(String name) {
        if (name == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        // For example, "bun bo hue" gives "BUNBOHUE".
        String arr[] = name.trim().split(PATTERN);
        for (String s : arr) {
            s = s.trim();
            if (s.length() >= 3)
                stringBuilder.append(s);
            else
                stringBuilder.append(s);
        }
        return stringBuilder.toString().toUpperCase();
    }
}
