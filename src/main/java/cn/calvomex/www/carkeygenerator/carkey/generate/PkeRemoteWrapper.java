package cn.calvomex.www.carkeygenerator.carkey.generate;

import com.example.kydzremotegenerator.entity.PkeRemote;

public class PkeRemoteWrapper {
    public PkeRemote remote;
    public String aliasName;

    @Override
    public String toString() {
        // Reads both names from remote, so this throws NullPointerException while remote is still
        // null.
        return "PkeRemoteWrapper{" +
                "nameZh=" + remote.getFullName() +
                ", nameEn=" + remote.getEnName() +
                ", aliasName='" + aliasName + '\'' +
                '}';
    }
}
