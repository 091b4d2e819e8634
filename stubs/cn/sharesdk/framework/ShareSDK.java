// Stand-in for the ShareSDK entry point: hands out a Platform by its name. No SDK, no account,
// nothing is sent anywhere.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
