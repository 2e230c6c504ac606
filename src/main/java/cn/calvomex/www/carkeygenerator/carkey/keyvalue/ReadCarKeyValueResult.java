package cn.calvomex.www.carkeygenerator.carkey.keyvalue;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ReadCarKeyValueResult {

    public boolean success = false;

    /**
     * A LinkedHashMap, so entries iterate in insertion order even though the declared type is
     * HashMap.
     */
    public HashMap<String, String> config = new LinkedHashMap<>();
}
