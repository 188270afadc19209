/*
 * Forwards property objects to the Sensors Data SDK: both setters pass their JSONObject to
 * registerSuperProperties on its shared instance, through one eagerly created Analytics.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void setAppProperties(JSONObject properties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }

    public void setCommonProperties(JSONObject properties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }
}
