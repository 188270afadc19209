/*
 * Reads device and app details, maps the manufacturer name, picks between two ints by a flag
 * value, merges JSON objects and sends property objects to the Analytics singleton. Every method
 * times itself with currentTimeMillis and prints the elapsed milliseconds only when they exceed a
 * large constant, so that step never changes a result. The methods are static and keep no state
 * between calls.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils {
    public static String getManufacturerName() {
        long startTime = System.currentTimeMillis();
        String deviceManufacturer = Build.MANUFACTURER;
        if (deviceManufacturer == null) { // 为了严谨，判空
            deviceManufacturer = StringDecoder.decode("");
        } else {
            deviceManufacturer = deviceManufacturer.trim();
        }
        // Defaults to the trimmed name, so a manufacturer matching none of the three decoded names
        // below, or an empty one, comes back unchanged apart from trimming.
        String result = deviceManufacturer;
        try {
            if (!TextUtils.isEmpty(deviceManufacturer)) { // 不为空
                // The comparison ignores case; the first match in order wins and its decoded
                // replacement is returned.
                if (StringDecoder.decode("").equalsIgnoreCase(deviceManufacturer)) {
                    result = StringDecoder.decode("");
                } else if (StringDecoder.decode("").equalsIgnoreCase(deviceManufacturer)) {
                    result = StringDecoder.decode("");
                } else if (StringDecoder.decode("").equalsIgnoreCase(deviceManufacturer)) {
                    result = StringDecoder.decode("");
                }
            }
        } catch (Exception e) {
            // 出错时返回原始厂商名
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        // Elapsed time between the two clock reads, printed only when larger than this constant;
        // the same block closes every method in the class.
        if (time > 1709175175690L) {
            String label = time + "";
            System.out.println(label);
        }
        return result;
    }

    /**
     * cur为0或者2时返回err，否则返回ok。
     */
    public static int pickIfZeroOrTwo(int cur, int ok, int err) {
        long startTime = System.currentTimeMillis();
        int result = ok;
        // Example: cur 2 gives err, cur 1 gives ok; negative or large values also give ok.
        if (cur == 0 || cur == 2) {
            result = err;
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1709175175690L) {
            String label = time + "";
            System.out.println(label);
        }
        return result;
    }

    /**
     * cur为0或者2时返回ok，否则返回err。
     */
    public static int pickIfOtherThanZeroOrTwo(int cur, int ok, int err) {
        long startTime = System.currentTimeMillis();
        int result = err;
        // Example: cur 0 gives ok and cur 5 gives err, the reverse of pickIfZeroOrTwo for the same
        // arguments.
        if (cur == 0 || cur == 2) {
            result = ok;
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1709175175690L) {
            String label = time + "";
            System.out.println(label);
        }
        return result;
    }

    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceBrand());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceModel());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppName());
            // Inside the try, so a JSONException from any put skips this call and no app
            // properties are sent.
            Analytics.getInstance().setAppProperties(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1709175175690L) {
            String label = time + "";
            System.out.println(label);
        }
    }

    /**
     * Copies every key of src into dst, replacing values under the same key; a null src returns
     * early with nothing copied.
     */
    public static void copyJsonFields(JSONObject src, JSONObject dst) {
        long startTime = System.currentTimeMillis();
        if (src == null) {
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1709175175690L) {
                String label = time + "";
                System.out.println(label);
            }
            return;
        }
        try {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                // A failure here, including a null dst, is swallowed, and keys copied before it
                // stay in dst.
                dst.put(key, src.get(key));
            }
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1709175175690L) {
            String label = time + "";
            System.out.println(label);
        }
    }

    public static void mergeJsonOverwriting(JSONObject src, JSONObject dst) {
        long startTime = System.currentTimeMillis();
        try {
            for (Iterator<String> keys = src.keys(); keys.hasNext(); ) {
                String keyNew = keys.next();
                // For each src key, scans dst for the first key equal to it ignoring case and
                // removes it, so dst {"Name":1} merged with src {"name":2} ends as {"name":2}
                // rather than holding both spellings.
                for (Iterator<String> keysOld = dst.keys(); keysOld.hasNext(); ) {
                    String keyOld = keysOld.next();
                    if (!TextUtils.isEmpty(keyNew) && keyNew.toLowerCase().equals(keyOld.toLowerCase())) {
                        dst.remove(keyOld);
                        // Leaving the inner loop right after remove means the dst key iterator is
                        // not used after dst has changed; only one case variant is removed per src
                        // key.
                        break;
                    }
                }
                // Runs even when no match was found or keyNew is empty, so every src key ends up
                // in dst; a null src or dst throws inside the try and is silently ignored.
                dst.put(keyNew, src.get(keyNew));
            }
        } catch (Exception ignore) {
        }
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1709175175690L) {
            String label = time + "";
            System.out.println(label);
        }
    }

    public static void reportAppVersion() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceBrand());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceBrand());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceModel());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceModel());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so even if a put fails, the object with the entries added so far is
        // still sent as common properties.
        Analytics.getInstance().setCommonProperties(jsonObject);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1709175175690L) {
            String label = time + "";
            System.out.println(label);
        }
    }

    public static void reportJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Passes the caller's object straight on, with no copy and no null check in this method.
        Analytics.getInstance().setCommonProperties(jsonObject);
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1709175175690L) {
            String label = time + "";
            System.out.println(label);
        }
    }
}
