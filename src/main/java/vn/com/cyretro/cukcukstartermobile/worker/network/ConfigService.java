/*
 * Picks the server base URL for each service group (register, login, common, sync upload and sync
 * download) from four fixed environments. Release builds, detected through AppSetting.isRelease,
 * always get the release URLs. Other builds read an integer build type from the app cache, map it
 * through EnumBuildType and switch to the matching environment, falling back to release for any
 * other value. Because the value is read at call time, a cached build-type change only affects
 * clients built after it.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import vn.com.cyretro.cukcukstartermobile.base.AppSetting;
import vn.com.cyretro.cukcukstartermobile.enums.EnumBuildType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

/**
 * Stateless; all members are static, and the five public getters share the same selection pattern.
 */
public class ConfigService {
    /*
     * Get getRegisterUrl
     */
    public static String getRegisterUrl() {
        // get url base on build type (from settings)
        if (AppSetting.isRelease) {
            // isRelease short-circuits the cache lookup, so the stored build type is ignored in
            // release builds.
            return getReleaseRegisterUrl();
        } else {
            // The stored value is an int code; EnumBuildType.getBuildType turns it into the enum
            // constant that the switch uses.
            int buildType = MISACache.getInstance().getInt("BUILD_TYPE");
            switch (EnumBuildType.getBuildType(buildType)) {
                case RELEASE:
                    return getReleaseRegisterUrl();
                case MOBILE_TEST:
                    return getMobileTestRegisterUrl();
                case TEST:
                    return getTestRegisterUrl();
                case LOCAL_TT:
                    // LOCAL_TT maps to the environment whose getters are named Center.
                    return getCenterRegisterUrl();
                default:
                    // Any other enum constant falls back to the release register URL rather than
                    // failing.
                    return getReleaseRegisterUrl();
            }
        }
    }

    /*
     * get getLoginUrl
     */
    public static String getLoginUrl() {
        // get url base on build type (from settings)
        if (AppSetting.isRelease) {
            return getReleaseLoginUrl();
        } else {
            int buildType = MISACache.getInstance().getInt("BUILD_TYPE");
            switch (EnumBuildType.getBuildType(buildType)) {
                case RELEASE:
                    return getReleaseLoginUrl();
                case MOBILE_TEST:
                    return getMobileTestLoginUrl();
                case TEST:
                    return getTestLoginUrl();
                case LOCAL_TT:
                    return getCenterLoginUrl();
                default:
                    return getReleaseLoginUrl();
            }
        }
    }

    /*
     * get getCommonUrl
     */
    public static String getCommonUrl() {
        // get url base on build type (from settings)
        if (AppSetting.isRelease) {
            return getReleaseCommonUrl();
        } else {
            // Read on every call, but CommonService calls this once in its constructor, so its
            // host changes only after reset().
            int buildType = MISACache.getInstance().getInt("BUILD_TYPE");
            switch (EnumBuildType.getBuildType(buildType)) {
                case RELEASE:
                    return getReleaseCommonUrl();
                case MOBILE_TEST:
                    return getMobileTestCommonUrl();
                case TEST:
                    return getTestCommonUrl();
                case LOCAL_TT:
                    return getCenterCommonUrl();
                default:
                    // Falls back to release, so an unrecognised build type on a non-release build
                    // talks to the release common API.
                    return getReleaseCommonUrl();
            }
        }
    }

    /*
     * get getSyncUpload Url
     */
    public static String getSyncUploadUrl() {
        // get url base on build type (from settings)
        if (AppSetting.isRelease) {
            return getReleaseSyncUpService();
        } else {
            // Sync upload has its own host in every environment, separate from the common and
            // login hosts.
            int buildType = MISACache.getInstance().getInt("BUILD_TYPE");
            switch (EnumBuildType.getBuildType(buildType)) {
                case RELEASE:
                    return getReleaseSyncUpService();
                case MOBILE_TEST:
                    return getMobileTestSyncUpService();
                case TEST:
                    return getTestSyncUpService();
                case LOCAL_TT:
                    return getCenterSyncUpService();
                default:
                    return getReleaseSyncUpService();
            }
        }
    }

    /*
     * get getSyncDownUrl URL
     */
    public static String getSyncDownloadUrl() {
        // get url base on build type (from settings)
        if (AppSetting.isRelease) {
            return getReleaseSyncDownService();
        } else {
            // Sync download likewise has its own host, distinct from the upload host in each
            // environment.
            int buildType = MISACache.getInstance().getInt("BUILD_TYPE");
            switch (EnumBuildType.getBuildType(buildType)) {
                case RELEASE:
                    return getReleaseSyncDownService();
                case MOBILE_TEST:
                    return getMobileTestSyncDownService();
                case TEST:
                    return getTestSyncDownService();
                case LOCAL_TT:
                    return getCenterSyncDownService();
                default:
                    // Unmatched types resolve to the release sync-down host, the same fallback the
                    // other getters use.
                    return getReleaseSyncDownService();
            }
        }
    }

    /*
     * Center Common URL
     */
    private static String getCenterCommonUrl() {
        // Every environment returns the same base for common and login, so both services talk to
        // one host there.
        return "https://api.internal.example/";
    }

    /*
     * Center Login URL
     */
    private static String getCenterLoginUrl() {
        return "https://api.internal.example/";
    }

    /*
     * Center Register URL
     */
    private static String getCenterRegisterUrl() {
        return "https://register.internal.example/";
    }

    /*
     * Center Sync Down Service
     */
    private static String getCenterSyncDownService() {
        return "https://down.internal.example/";
    }

    /*
     * Center Sync Up Service
     */
    private static String getCenterSyncUpService() {
        return "https://up.internal.example/";
    }

    /*
    * Mobile Test Common URL
    */
    private static String getMobileTestCommonUrl() {
        // Mobile-test URLs use the http scheme, while the other three environments use https.
        return "http://api.internal.example/";
    }

    /*
     * Mobile Test Login URL
     */
    private static String getMobileTestLoginUrl() {
        return "http://api.internal.example/";
    }

    /*
     * Mobile Test Register URL
     */
    private static String getMobileTestRegisterUrl() {
        return "http://register.internal.example/";
    }

    /*
     * Mobile Test Sync Down Service
     */
    private static String getMobileTestSyncDownService() {
        return "http://down.internal.example/";
    }

    /*
     * Mobile Test Sync Up Service
     */
    private static String getMobileTestSyncUpService() {
        return "http://up.internal.example/";
    }

    /*
     * Release Common URL
     */
    private static String getReleaseCommonUrl() {
        // Every base URL ends in a slash; Retrofit rejects a base URL without one when the client
        // is built.
        return "https://api.service.example/";
    }

    /*
    * Release Login URL
    */
    private static String getReleaseLoginUrl() {
        return "https://api.service.example/";
    }

    /*
     * Release Register URL
     */
    private static String getReleaseRegisterUrl() {
        return "https://register.service.example/";
    }

    /*
     * Release Sync Down Service
     */
    private static String getReleaseSyncDownService() {
        return "https://down.service.example/";
    }

    /*
     * Release Sync Up Service
     */
    private static String getReleaseSyncUpService() {
        return "https://up.service.example/";
    }

    /*
    * Test Common URL
    */
    private static String getTestCommonUrl() {
        // Test environment, selected when the cached build type maps to TEST.
        return "https://api.test.example/";
    }

    /*
     * Test Login URL
     */
    private static String getTestLoginUrl() {
        return "https://api.test.example/";
    }

    /*
     * Test Register URL
     */
    private static String getTestRegisterUrl() {
        return "https://register.test.example/";
    }

    /*
     * Test Sync Down Service
     */
    private static String getTestSyncDownService() {
        return "https://down.test.example/";
    }

    /*
     * Test Sync Up Service
     */
    private static String getTestSyncUpService() {
        // Last of the twenty private getters: four environments times five services.
        return "https://up.test.example/";
    }
}
