/*
 * Format checks for a mobile number and for ID numbers.
 */
package com.rennovia.plainclothesnet.utils;

/**
 * 格式校验
 */
public class FormatUtil {

    /**
     * 手机号: 1 开头 11 位
     */
    public static boolean isMobileNO(String mobiles) {
        // The pattern needs 11 digits, with the second digit 3 to 9, so "12345678901" fails.
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 身份证号: 15 位数字, 或 18 位且校验码正确
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // 15-digit numbers are accepted without any check digit.
        if (idCard.matches("^\\d{15}$")) {
            return true;
        }
        if (!idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checkCodes = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weight[i];
        }
        // Each of the first 17 digits is multiplied by its weight and summed. sum % 11 picks the
        // expected last character from checkCodes; e.g. a sum of 13 gives index 2, which is 'X'. A
        // lower-case x matches through toUpperCase.
        return checkCodes.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
