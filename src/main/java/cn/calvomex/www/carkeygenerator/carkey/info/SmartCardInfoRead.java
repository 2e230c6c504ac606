package cn.calvomex.www.carkeygenerator.carkey.info;

import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig;

public class SmartCardInfoRead {
    public KYSlaveBasic slaveBasic;
    public KYSlaveConfig slaveConfig;

    /**
     * Name and content string pair; the constructor stores both as given, nulls included.
     */
    public static class InfoItem {
        public String name;
        public String content;

        public InfoItem(String name, String content) {
            this.name = name;
            this.content = content;
        }
    }
}
