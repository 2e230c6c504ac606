package cn.calvomex.www.carkeygenerator.db;

import fb.b_2;

public class OemCheckDbNeedUpdateResponseData {
    @b_2("Code")
    public int code;
    @b_2("Value")
    public boolean value;
}
