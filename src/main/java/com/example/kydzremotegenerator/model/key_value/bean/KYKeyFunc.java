/*
 * Names the function a key performs and converts between each function and the same power-of-two
 * codes that KYConfigurableKeyValue uses.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public enum KYKeyFunc {
    NONE,
    LOCK,
    UNLOCK,
    TRUNK,
    PANIC,
    ENGINE,
    RESERVED1,
    RESERVED2,
    RESERVED3;

    /**
     * Returns the constant whose getValue equals i, tested in order from LOCK; any other input,
     * such as 0, a negative number or a combined code like 3, yields NONE, while 16 yields ENGINE.
     */
    public static KYKeyFunc value2KYFunc(int i) {
        if(i == LOCK.getValue()) {
            return LOCK;
        }
        else if(i == UNLOCK.getValue()) {
            return UNLOCK;
        }
        else if(i == TRUNK.getValue()) {
            return TRUNK;
        }
        else if(i == PANIC.getValue()) {
            return PANIC;
        }
        else if(i == ENGINE.getValue()) {
            return ENGINE;
        }
        else if(i == RESERVED1.getValue()) {
            return RESERVED1;
        }
        else if(i == RESERVED2.getValue()) {
            return RESERVED2;
        }
        else if(i == RESERVED3.getValue()) {
            return RESERVED3;
        }
        return NONE;
    }

    /**
     * NONE is 0 and each later constant doubles the previous code, from LOCK 1 to RESERVED3 128.
     */
    public int getValue() {
        switch (this)
        {
            case NONE:
                return 0;

            case LOCK:
                return 1;

            case UNLOCK:
                return 2;

            case TRUNK:
                return 4;

            case PANIC:
                return 8;

            case ENGINE:
                return 16;

            case RESERVED1:
                return 32;
            case RESERVED2:
                return 64;
            case RESERVED3:
                return 128;
        }
        return 0;
    }
}
