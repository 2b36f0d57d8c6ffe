/*
 * Tracks the live activities: register adds an activity once and, for a lifecycle owner, removes
 * it again when its lifecycle reports destruction.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The app's live screens: each is kept from register to its destruction. */
class ActivityRegistry {
    private val live = ArrayList<Activity>()

    fun register(activity: Activity) {
        // A repeated register stops here, so an activity never gets two observers or two list
        // entries.
        if (activity in live) return
        live.add(activity)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                live.remove(activity)
            }
        })
    }
}
