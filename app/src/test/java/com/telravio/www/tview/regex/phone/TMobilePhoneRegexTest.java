package com.telravio.www.tview.regex.phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone-number rule that the login and register screens check before they call the cloud. */
public class TMobilePhoneRegexTest {

    @Test
    public void acceptsElevenDigitChinaMobileNumbers() {
        assertTrue(TMobilePhoneRegex.match(TPhoneInternationalRegion.China, "13812345678"));
        assertTrue(TMobilePhoneRegex.match(TPhoneInternationalRegion.China, "18912345678"));
    }

    @Test
    public void refusesWrongPrefixLengthLettersAndOtherRegions() {
        // A prefix of 12, ten digits and a letter are all refused.
        assertFalse(TMobilePhoneRegex.match(TPhoneInternationalRegion.China, "12812345678"));
        assertFalse(TMobilePhoneRegex.match(TPhoneInternationalRegion.China, "1381234567"));
        assertFalse(TMobilePhoneRegex.match(TPhoneInternationalRegion.China, "1381234567a"));
        // Any region but China, and a null region, refuse even a number that China would accept.
        assertFalse(TMobilePhoneRegex.match("+1", "13812345678"));
        assertFalse(TMobilePhoneRegex.match(null, "13812345678"));
        // An empty number is refused.
        assertFalse(TMobilePhoneRegex.match(TPhoneInternationalRegion.China, ""));
    }
}
