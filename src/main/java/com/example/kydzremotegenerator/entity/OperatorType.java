/*
 * Names byte codes for reading, switching and reporting PKE and IMMO states. The values overlap: 0
 * serves four constants, 7 serves two and 1 serves two, so the surrounding context decides which
 * meaning a byte carries.
 */
package com.example.kydzremotegenerator.entity;

public class OperatorType {
    /**
     * This is -1 as a signed byte, which is the bit pattern 0xFF when read as unsigned.
     */
    public final static byte PKE_READ = -1;                 //读取PKE数据
    public final static byte PKE_TURN_OFF = 0;              //关闭PKE
    public final static byte PKE_TURN_ON = 7;               //打开PKE
    public final static byte IMMO_READ = 0;                 //读取IMMO数据
    public final static byte IMMO_TURN_OFF = 1;             //关闭IMMO
    public final static byte IMMO_TURN_ON = 2;              //打开IMMO
    public final static byte PKE_ON_STATE = 7;              //PKE开启状态
    public final static byte PKE_OFF_STATE = 0;             //PKE关闭状态
    public final static byte IMMO_ON_STATE = 1;             //IMMO开启状态
    public final static byte IMMO_OFF_STATE = 0;            //IMMO关闭状态
}
