// Stand-in for the ShareSDK PlatformDb (a platform's stored account data), written from the app's calls.
// Nothing is ever authorised here, so it holds no data.
package cn.sharesdk.framework;

public class PlatformDb {

    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String exportData() {
        return "{}";
    }
}
