/*
 * Int key codes. Every value except NONE is a distinct single bit, so codes can be ORed into one
 * mask; for example, LOCK|TRUNK is 0x0005.
 */
package com.example.kydzremotegenerator.entity;

public class KeyCode {
    public static final int LOCK = 0x0001;
    public static final int UNLOCK = 0x0002;
    public static final int TRUNK = 0x0004;
    public static final int PANIC = 0x0008;
    public static final int ENGINE = 0x0010;
    public static final int RESERVE1 = 0x0020;// 预留
    public static final int RESERVE2 = 0x0040;// 预留
    public static final int RESERVE3 = 0x0080;// 预留
    public static final int NONE = 0x0000;// 空
}
