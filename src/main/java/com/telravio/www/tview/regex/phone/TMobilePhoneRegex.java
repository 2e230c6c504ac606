/*
 * Validates a phone number by region code; only China's "86" has a check, so any other code, or
 * null or empty input, returns false.
 */
package com.telravio.www.tview.regex.phone;

import java.util.regex.Pattern;

public class TMobilePhoneRegex
{

    public static boolean match(String regionCode, String phone)
    {
        if(regionCode == null || regionCode.isEmpty()) { return false; }
        if(phone == null || phone.isEmpty()) { return false; }
        switch (regionCode)
        {
            case TPhoneInternationalRegion.China:
                return matchForChina(phone);
            default:
                break;
        }
        return false;
    }

    /**
     *
     * 描述:
     * - 校验中国大陆 11 位手机号
     * @param phone 号码
     * @return      whether match the regex
     */
    public static boolean matchForChina(String phone)
    {
        if(phone == null || phone.length() != 11) { return false; }
        // After the length check, "13812345678" passes, while "12812345678" fails on its second
        // digit, which must be 3, 5, 7 or 8.
        final String REGEX_MOBILE = "^1[3578](\\d+){9}";
        return Pattern.matches(REGEX_MOBILE, phone);
    }

}
