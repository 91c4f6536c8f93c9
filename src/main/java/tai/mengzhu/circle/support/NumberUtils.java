package tai.mengzhu.circle.support;

/**
 * Chinese numerals for level labels.
 */
public class NumberUtils {
    private static final String DIGITS = "零一二三四五六七八九";

    /**
     * For 0 to 99: 1 gives 一, 10 gives 十, 11 gives 十一, 20 gives 二十, 21 gives 二十一.
     */
    public static String toChinese(int number) {
        if (number < 10) {
            return String.valueOf(DIGITS.charAt(number));
        }
        String tens = number < 20 ? "" : String.valueOf(DIGITS.charAt(number / 10));
        String ones = number % 10 == 0 ? "" : String.valueOf(DIGITS.charAt(number % 10));
        return tens + "十" + ones;
    }
}
