/*
 * Mutable holder for eight version, type and zone strings of a slave, filled through the
 * no-argument constructor and setters; every field is public and starts as null, and setters store
 * values without any checks.
 */
package com.example.kydzremotegenerator.entity.slave_info;

public class KYSlaveBasic {
    /**
     * Stored apart from bootVersion; neither setter reads or changes the other field.
     */
    public String kydz02BootVersion;
    public String bootVersion;
    public String pkeType;
    public String pkeVersion;
    public String immoType;
    public String immoVersion;
    public String ide;
    public String slaveZone;

    /**
     * Leaves all fields null, so readers must handle unset values until each setter has run.
     */
    public KYSlaveBasic() {
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public String getIde() {
        return ide;
    }

    public String getImmoType() {
        return immoType;
    }

    public String getImmoVersion() {
        return immoVersion;
    }

    public String getKydz02BootVersion() {
        return kydz02BootVersion;
    }

    public String getPkeType() {
        return pkeType;
    }

    public String getPkeVersion() {
        return pkeVersion;
    }

    public String getSlaveZone() {
        return slaveZone;
    }

    public void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public void setIde(String ide) {
        this.ide = ide;
    }

    public void setImmoType(String immoType) {
        this.immoType = immoType;
    }

    public void setImmoVersion(String immoVersion) {
        this.immoVersion = immoVersion;
    }

    public void setKydz02BootVersion(String kydz02BootVersion) {
        this.kydz02BootVersion = kydz02BootVersion;
    }

    public void setPkeType(String pkeType) {
        this.pkeType = pkeType;
    }

    public void setPkeVersion(String pkeVersion) {
        this.pkeVersion = pkeVersion;
    }

    public void setSlaveZone(String slaveZone) {
        this.slaveZone = slaveZone;
    }

    /**
     * Quotes every field except slaveZone, which also follows its comma with no space; null fields
     * print as the text null instead of throwing, because string concatenation converts them.
     */
    @Override
    public String toString() {
        return "KYSlaveBasic{" +
                "kydz02BootVersion='" + kydz02BootVersion + '\'' +
                ", bootVersion='" + bootVersion + '\'' +
                ", pkeType='" + pkeType + '\'' +
                ", pkeVersion='" + pkeVersion + '\'' +
                ", immoType='" + immoType + '\'' +
                ", immoVersion='" + immoVersion + '\'' +
                ", ide='" + ide + '\'' +
                ",slaveZone=" + slaveZone +
                '}';
    }
}
