/*
 * Carries one server description of an app version that can be installed. It holds a version name
 * and code, two int codes for policy and flag, and the size of the full package. It also holds a
 * URL and an MD5 string for both a full and a delta package, an info text and a channel id. It is
 * a plain mutable bean with a getter and setter per field and no checks, so unset strings stay
 * null and unset numbers stay zero. Callers must decide for themselves which package to use and
 * whether to verify it.
 */
package com.obdarex.core.upgrade.rely;

public class ServerUpgradeEntity {
    private String appVersion;
    private int versionCode;
    /**
     * The meaning of the policy and flag values is left to the code that reads them; nothing here
     * limits their range.
     */
    private int upgradePolicy;
    private int upgradeFlag;
    private long fullPageSize;
    private String fullPackageUrl;
    private String deltaPackageUrl;
    /**
     * Both MD5 strings are stored as given; no code here checks their format or compares them
     * against a downloaded file.
     */
    private String fullMd5;
    private String deltaMd5;
    private String upgradeInfo;
    private String marketingChannelId;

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
