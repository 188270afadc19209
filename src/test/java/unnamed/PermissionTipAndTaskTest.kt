/*
 * Robolectric tests check three things: showTip starts PermissionTipActivity from the application
 * exactly 500 ms later, cancelTip both drops a pending tip and finishes an open one, and
 * ContextTask runs its payload once, off the test thread, with the application context. The tip
 * tests move time by idling the main looper, while the task test blocks on a queue that the
 * payload fills.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.yao.guang.pack.activity.PermissionTipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PermissionTipAndTaskTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mainLooper = shadowOf(Looper.getMainLooper())

    // utilcodex's provider hands it each test's Application on a device; Robolectric installs no providers
    @Before
    fun initUtils() = Utils.init(app)

    @Test
    fun showTipOpensTheTipWithItsContentAfter500Ms() {
        PermissionTipScheduler().showTip("Allow storage")
        // 499 ms is one short of the delay, so nothing may have started yet; the next 1 ms reaches
        // 500 and must start the tip.
        mainLooper.idleFor(Duration.ofMillis(499))
        assertNull(shadowOf(app).nextStartedActivity)
        mainLooper.idleFor(Duration.ofMillis(1))
        val tip = shadowOf(app).nextStartedActivity
        assertEquals(PermissionTipActivity::class.java.name, tip.component!!.className)
        assertEquals("Allow storage", tip.getStringExtra(StringDecoder.decode("")))
        // The tip is started from the application rather than from an activity, which Android only
        // allows with this flag.
        assertTrue(tip.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun cancelTipDropsAPendingTipAndClosesAnOpenOne() {
        // setup() runs onCreate, so the stub registers on EventBus's default bus and a posted
        // CloseEvent can finish it.
        val open = Robolectric.buildActivity(PermissionTipActivity::class.java).setup().get()
        val scheduler = PermissionTipScheduler()
        scheduler.showTip("Allow storage")
        scheduler.cancelTip()
        // A full second is well past the 500 ms delay, so a start that was not removed would
        // already have fired.
        mainLooper.idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(open.isFinishing)
    }

    @Test
    fun contextTaskRunsItsPayloadOnceWithTheApplicationContextOnAnotherThread() {
        val runs = LinkedBlockingQueue<Pair<Context, Thread>>()
        // Nothing is started after construction, so building the task alone must run the payload.
        val task = ContextTask(ContextPayload { context -> runs.put(context to Thread.currentThread()) })
        val (context, thread) = runs.poll(5, TimeUnit.SECONDS)!!
        assertSame(app, context)
        assertSame(app, ContextTask.getContext(task))
        assertNotEquals(Thread.currentThread(), thread)
        // A second run within 200 ms would break the run-once rule.
        assertNull(runs.poll(200, TimeUnit.MILLISECONDS))
    }
}
