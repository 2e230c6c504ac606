/*
 * Byte codes for a key press (down) and a key release (up).
 */
package com.example.kydzremotegenerator.entity;

/**
 * 按钮动作状态
 */
public class KeyAction {
    public static final byte ACTION_DOWN = 0x01;// 按下
    public static final byte ACTION_UP = 0x02;// 抬起
}
