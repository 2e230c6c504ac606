/*
 * Holds the dialing region codes that TMobilePhoneRegex.match compares in its switch.
 */
package com.telravio.www.tview.regex.phone;

/**
 * 描述: 国际区域地址参照码
 */
public interface TPhoneInternationalRegion
{
    String China = "86";
}
