/*
 * Gives static access to the application from Utils.getApp and to the device's brand and model as
 * Build reports them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

public class DeviceInfo {
    public static Context getContext() {
        return Utils.getApp();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
