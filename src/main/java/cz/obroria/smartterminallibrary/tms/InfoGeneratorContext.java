/*
 * Bundles the terminal id, vendor, key info, hardware id and platform that InfoGenerator writes
 * into its report and that TmsConnection carries; only platform can change after construction.
 */
package cz.obroria.smartterminallibrary.tms;

public class InfoGeneratorContext {

    private String tmsTerminialId;
    private String tmsVendor;
    private TtkInfo ttkInfo;
    private String hwId;
    private String platform;

    /**
     * Values are stored as given, with no null checks; InfoGenerator.open calls methods on the key
     * info without testing it, so a null one fails there.
     */
    public InfoGeneratorContext(String tmsTerminialId, String tmsVendor, TtkInfo ttkInfo, String hwId, String platform) {
        this.tmsTerminialId = tmsTerminialId;
        this.tmsVendor = tmsVendor;
        this.ttkInfo = ttkInfo;
        this.hwId = hwId;
        this.platform = platform;
    }

    public String getTmsTerminialId() {
        return tmsTerminialId;
    }

    public String getTmsVendor() {
        return tmsVendor;
    }

    /**
     * Returns the TtkInfo passed to the constructor as ttkInfo.
     */
    public TtkInfo getTmsKeysTtk() {
        return ttkInfo;
    }

    public String getHwId() {
        return hwId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        return "InfoGeneratorContext{" +
                "tmsTerminialId='" + tmsTerminialId + '\'' +
                ", tmsVendor='" + tmsVendor + '\'' +
                ", tmsKeysTtk='" + ttkInfo + '\'' +
                ", hwId='" + hwId + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
