/*
 * Starts MainActivity under Robolectric and expects setup to fail with FileNotFoundException, then
 * checks that the innermost app frame of the failure is convertToArray in VegetablePage1Fragment,
 * so the first page is what stops the launch.
 */
package com.drabedex.master.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherShowsThePagesUntilPage1OpensItsHiddenCsvAsset() {
        val failure = assertThrows(FileNotFoundException::class.java) {
            Robolectric.buildActivity(MainActivity::class.java).setup()
        }
        // first throws if no frame comes from the app's package, which fails the test.
        val reached = failure.stackTrace.first { it.className.startsWith("com.drabedex") }
        println("The launcher got to $reached and stopped: ${failure.javaClass.simpleName}")
        assertEquals(VegetablePage1Fragment::class.java.name, reached.className)
        assertEquals("convertToArray", reached.methodName)
    }
}
