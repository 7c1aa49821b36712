/*
 * Data holder for one upgrade description: version name and code, full and delta package URLs with
 * their MD5 sums, full package size, release text and channel id. It is Serializable so
 * UpgradeManager can put it into the Intent that starts UpgradeService. UpgradeManager also
 * converts it to and from JSON field by field for the preferences cache.
 */
package com.obdarex.core.upgrade;

import java.io.Serializable;

public class UpgradeOutputParams implements Serializable {
    private static final long serialVersionUID = -5726788337308508608L;
    /**
     * notify2Upgrade compares the flag with UPGRADE_FLAG_YES, while handleUpgrade treats only the
     * value 0 as meaning no new version.
     */
    public static final int UPGRADE_FLAG_NO = 0; //没有新版本
    public static final int UPGRADE_FLAG_YES = 1;//有新版本
    public static final int UPGRADE_POLICY_OPTIONAL = 1;//可选
    public static final int UPGRADE_POLICY_MUST = 2;//必须

    private int upgradeFlag;
    private int upgradePolicy;
    private String appVersion;
    /**
     * Compared with the installed app's version code and with the stored ignored version code.
     * UpgradeManager treats values below 1 as invalid.
     */
    private int versionCode;
    /**
     * Size of the full package. UpgradeManager requires it to be at least 1, and the JSON cache
     * stores it as a long.
     */
    private long fullPageSize;
    private String fullPackageUrl;
    private String deltaPackageUrl;
    private String fullMd5;
    private String deltaMd5;
    private String upgradeInfo;
    private String marketingChannelId;//当前设备所属的营销渠道ID

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public int getUpgradePolicy() {
        return upgradePolicy;
    }

    public void setUpgradePolicy(int upgradePolicy) {
        this.upgradePolicy = upgradePolicy;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getFullPageSize() {
        return fullPageSize;
    }

    public void setFullPageSize(long fullPageSize) {
        this.fullPageSize = fullPageSize;
    }

    public String getFullPackageUrl() {
        return fullPackageUrl;
    }

    public void setFullPackageUrl(String fullPackageUrl) {
        this.fullPackageUrl = fullPackageUrl;
    }

    public String getDeltaPackageUrl() {
        return deltaPackageUrl;
    }

    public void setDeltaPackageUrl(String deltaPackageUrl) {
        this.deltaPackageUrl = deltaPackageUrl;
    }

    public String getFullMd5() {
        return fullMd5;
    }

    public void setFullMd5(String fullMd5) {
        this.fullMd5 = fullMd5;
    }

    public String getDeltaMd5() {
        return deltaMd5;
    }

    public void setDeltaMd5(String deltaMd5) {
        this.deltaMd5 = deltaMd5;
    }

    public String getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(String upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public String getMarketingChannelId() {
        return marketingChannelId;
    }

    public void setMarketingChannelId(String marketingChannelId) {
        this.marketingChannelId = marketingChannelId;
    }
}
