/*
 * Lists ten I/O port names and renders each as a dotted label.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public enum KYKeyValueIOPort {
    P10,
    P11,
    P12,
    P13,
    P14,
    P15,
    P16,
    P17,
    P20,
    P21;

    /**
     * Splits the constant name's two digits around a dot, so P17 gives "1.7" and P20 gives "2.0";
     * the empty-string fallback is not reached for these constants.
     */
    public String getValue() {
        switch (this)
        {

            case P10:
                return "1.0";
            case P11:
                return "1.1";
            case P12:
                return "1.2";
            case P13:
                return "1.3";
            case P14:
                return "1.4";
            case P15:
                return "1.5";
            case P16:
                return "1.6";
            case P17:
                return "1.7";
            case P20:
                return "2.0";
            case P21:
                return "2.1";
        }
        return "";
    }
}
