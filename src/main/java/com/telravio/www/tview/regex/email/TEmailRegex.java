/*
 * Tests a whole string against one fixed email pattern and returns false for null or empty input.
 */
package com.telravio.www.tview.regex.email;

import java.util.regex.Pattern;

public class TEmailRegex
{

    /**
     * @param text 待匹配的文本
     * @return 是否匹配
     */
    public static boolean match(String text)
    {
        if(text == null || text.isEmpty()) { return false; }
        final String regex = "^([0-9]|[a-z]|[A-Z])([0-9]|[a-z]|[A-Z]|_|-)*@([0-9]|[a-z]|[A-Z])+\\.((cn)|(com)|(org)|(net)|(gov))";
        return Pattern.matches(regex, text);
    }
}
