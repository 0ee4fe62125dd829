package com.evbelor.scales

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives screens under Robolectric as the program's host does: runs the main looper, follows started activities. */
object Screens {

    /** Runs the main looper (and its clock) while background work finishes, until [done] or the timeout. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The next activity the app starts, created, started and resumed, or null. */
    fun next(timeoutMs: Long = 10_000): Activity? {
        var intent: Intent? = null
        runUntil(timeoutMs) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        val started = intent ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, started).setup().get().also { runUntil(300) { false } }
    }

    /** The launcher activity of the manifest, set up. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The screen as text: the activity's name, then each shown view with an id, and its text where it has one. */
    fun dump(activity: Activity): String = buildString {
        append(activity.javaClass.simpleName).append('\n')
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            if (view.id != View.NO_ID) {
                append("  ".repeat(depth)).append(activity.resources.getResourceEntryName(view.id))
                if (view is TextView) append(": ").append(view.text)
                append('\n')
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView.findViewById<View>(android.R.id.content)!!, 0)
    }
}
