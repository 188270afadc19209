/*
 * Checks ClockProbe and TimingHelper: the raise methods throw a RuntimeException whose cause is a
 * plain Exception carrying the message StringDecoder.decode returns, and the print methods write
 * that message as a line to System.out.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class ClockProbeAndTimingHelperTest {
    @Test
    fun raiseMethodsWrapAnExceptionWithTheHiddenMessage() {
        for (raise in listOf({ ClockProbe().raiseLoadFault() }, { TimingHelper().rethrowA() })) {
            val thrown = assertThrows(RuntimeException::class.java) { raise() }
            assertEquals(Exception::class.java, thrown.cause!!.javaClass)
            assertEquals(StringDecoder.decode(""), thrown.cause!!.message)
        }
    }

    @Test
    fun printMethodsPrintTheHiddenMessage() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // System.out is swapped for a buffer and restored in finally, so later tests print
        // normally even if a call fails.
        System.setOut(PrintStream(out, true))
        try {
            ClockProbe.printHeader(arrayOf())
            TimingHelper.printGreeting(arrayOf())
        } finally {
            System.setOut(console)
        }
        val line = StringDecoder.decode("") + System.lineSeparator()
        assertEquals(line + line, out.toString())
    }
}
