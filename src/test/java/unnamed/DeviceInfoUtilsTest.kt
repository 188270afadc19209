/*
 * Tests the DeviceInfoUtils helpers under Robolectric: reading the manufacturer from Build,
 * choosing between two values by a current value, and copying or merging fields between JSONObject
 * instances.
 */
package unnamed

import android.os.Build
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DeviceInfoUtilsTest {
    @Test
    fun manufacturerNameIsTrimmedAndAMissingOneIsTheHiddenDefault() {
        // ReflectionHelpers sets the static final Build field directly, so each case controls what
        // the helper reads.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "  Acme  ")
        assertEquals("Acme", DeviceInfoUtils.getManufacturerName())
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", null)
        assertEquals(StringDecoder.decode(""), DeviceInfoUtils.getManufacturerName())
    }

    @Test
    fun pickRulesTurnOnZeroAndTwo() {
        for (cur in listOf(0, 2)) {
            // With cur 0 or 2, pickIfZeroOrTwo gives the third argument and
            // pickIfOtherThanZeroOrTwo the second; cur 1 reverses both.
            assertEquals(-1, DeviceInfoUtils.pickIfZeroOrTwo(cur, 1, -1))
            assertEquals(1, DeviceInfoUtils.pickIfOtherThanZeroOrTwo(cur, 1, -1))
        }
        assertEquals(1, DeviceInfoUtils.pickIfZeroOrTwo(1, 1, -1))
        assertEquals(-1, DeviceInfoUtils.pickIfOtherThanZeroOrTwo(1, 1, -1))
    }

    @Test
    fun copyJsonFieldsCopiesEveryKeyAndSkipsANullSource() {
        val dst = JSONObject().put("kept", 1)
        DeviceInfoUtils.copyJsonFields(null, dst)
        assertEquals("""{"kept":1}""", dst.toString())
        DeviceInfoUtils.copyJsonFields(JSONObject().put("added", 2), dst)
        assertEquals(2, dst.getInt("added"))
        assertEquals(1, dst.getInt("kept"))
    }

    @Test
    fun mergeJsonOverwritingReplacesAKeyThatDiffersOnlyInCase() {
        val dst = JSONObject().put("Brand", "old").put("model", "m")
        DeviceInfoUtils.mergeJsonOverwriting(JSONObject().put("brand", "new"), dst)
        // Android's JSONObject keeps insertion order, so brand coming after model shows that Brand
        // was removed and brand was added anew.
        assertEquals("""{"model":"m","brand":"new"}""", dst.toString())
    }
}
