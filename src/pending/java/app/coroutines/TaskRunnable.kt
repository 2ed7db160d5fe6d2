/*
 * Holds two untyped values and an int selector, and on run() casts them for the chosen branch and
 * makes one deferred call, letting one Runnable class stand in for many small tasks. Values of the
 * wrong types fail with ClassCastException only when run. Most branches pass the values to another
 * method. Branch 2 folds an update into player state, branch 7 counts down under a lock before
 * starting a MediaCodec, and the last branch shows the soft keyboard.
 */
package app.coroutines

import android.content.Context
import android.media.MediaCodec
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.m0_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.session.gauges.CpuGaugeCollector
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector
import com.google.firebase.perf.util.Timer
import java.util.Arrays
import java.util.Collections

/**
 * Runs one of several deferred actions on its two captured values; [parent] selects the action.
 */
class TaskRunnable(
    val field: Any?,
    val key: Any?,
    val parent: Int
) : Runnable {
    override fun run() {
        // Any value outside 0..12 reaches the last branch.
        when (parent) {
            0 -> {
                field as StorageService
                // Reports key as the query text with an empty argument list.
                field.queryCallback.onQuery(key as String?, Collections.emptyList())
            }

            1 -> {
                field as JobInfoSchedulerService
                // Tells the system the job is finished and should not be rescheduled.
                field.jobFinished(key as JobParameters?, /* wantsReschedule= */false)
            }

            2 -> {
                val player = field as w5.c0_2
                val update = key as w5.g0_2.d_2
                // update.c is subtracted from player.H, and the block applying the update runs
                // only when H reaches zero. Example: H 2 minus c 1 leaves 1 and skips that block;
                // a later update with c 1 brings H to 0 and applies.
                player.H -= update.c
                val pendingAcks = player.H
                var positionChanged = true
                // Flags d and f copy values into player.I and player.K even while H is above zero,
                // so those values are still there when an update is finally applied.
                if (update.d) {
                    player.I = update.e
                    player.J = true
                }
                if (update.f) {
                    player.K = update.g
                }
                if (pendingAcks == 0) {
                    val timeline = update.b.a
                    // When the stored timeline's r() is false and the new one's r() is true, k0
                    // and l0 are reset to -1 and 0.
                    if (!player.j0.a.r() && timeline.r()) {
                        player.k0 = -1
                        player.l0 = 0L
                    }
                    if (!timeline.r()) {
                        val timelines = Arrays.asList(*(timeline as w5.e1_2).o)
                        // check throws IllegalStateException if the entry count differs from
                        // player.o's size; each entry is then stored at the matching index of
                        // player.o.
                        check(timelines.size == player.o.size)
                        for (index in timelines.indices) {
                            player.o[index].b = timelines[index] as w5.o1_2
                        }
                    }
                    var positionUs = -9223372036854775807L
                    // positionUs keeps its initial value unless J is set and update.b's b or d
                    // differs from j0's; J is cleared afterward, so the next update starts fresh.
                    if (player.J) {
                        if (update.b.b == player.j0.b && update.b.d == player.j0.s) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            if (!timeline.r() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                positionUs = player.q0(timeline, playbackInfo.b, playbackInfo.d)
                            } else {
                                positionUs = update.b.d
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    player.J = false
                    player.y0(
                        update.b,
                        1,
                        player.K,
                        false,
                        positionChanged,
                        player.I,
                        positionUs,
                        -1
                    )
                }
            }

            3 -> {
                val playerInternal = field as w5.g0_2
                val message = key as w5.d1_2?
                try {
                    // A w5.o_2 thrown while delivering the message is logged and rethrown wrapped
                    // in RuntimeException, so it surfaces on the thread running this task.
                    playerInternal.b(message)
                } catch (e: w5.o_2) {
                    m0_2.f(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }

            4 -> {
                val handler = field as y5.l_2.a_2
                // Forwards key to handler.b as a String.
                handler.b.e(key as String?)
            }

            5 -> {
                val handler = field as y5.l_2.a_2
                // Forwards key to handler.b as an Exception.
                handler.b.n(key as Exception?)
            }

            6 -> {
                val pair = field as a6.h_2.a_2
                (key as a6.h_2).D(pair.a, pair.b)
            }

            7 -> {
                // All reads and writes of k and l, and the codec start, happen under the monitor
                // of starter.a. If l is false, k is decremented. At exactly 0, b() runs and a
                // non-null codec is started, and any start failure reaches d as an
                // IllegalStateException. Below 0, d gets a new IllegalStateException. Example: k 2
                // becomes 1 and nothing else happens.
                val starter = field as n6.g_2
                val codec = key as MediaCodec?
                synchronized(starter.a) {
                    if (!starter.l) {
                        starter.k -= 1L
                        val pendingCount = starter.k
                        if (pendingCount <= 0L) {
                            if (pendingCount < 0L) {
                                starter.d(IllegalStateException())
                            } else {
                                starter.b()
                                if (codec != null) {
                                    try {
                                        codec.start()
                                    } catch (e: IllegalStateException) {
                                        starter.d(e)
                                    } catch (e: Exception) {
                                        starter.d(IllegalStateException(e))
                                    }
                                }
                            }
                        }
                    }
                }
            }

            8 -> {
                val handler = field as t7.q_2.a_2
                val counters = key as z5.e_2
                // Taking and releasing the counters' monitor makes this thread wait for any
                // current holder before counters are passed to r.
                synchronized(counters) { }
                handler.b.r(counters)
            }

            9 -> {
                val handler = field as t7.q_2.a_2
                handler.b.s(key as Exception?)
            }

            10 -> {
                // The nullable casts let null values pass through to each static helper in this
                // and the next two branches.
                DeviceCacheManager.a(field as DeviceCacheManager?, key as Context?)
            }

            11 -> {
                CpuGaugeCollector.b(field as CpuGaugeCollector?, key as Timer?)
            }

            12 -> {
                MemoryGaugeCollector.a(field as MemoryGaugeCollector?, key as Timer?)
            }

            else -> {
                // field must be a Context and key a View; SHOW_FORCED asks the input method to
                // show the keyboard for that view.
                val context = field as Context
                val view = key as View
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(
                        view,
                        InputMethodManager.SHOW_FORCED
                    )
            }
        }
    }
}
