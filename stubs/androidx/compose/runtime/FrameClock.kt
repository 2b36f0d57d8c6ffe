// Stand-in for Compose's frame clock: runs the frame callback at once with the current time.
package androidx.compose.runtime

/**
 * Never suspends, unlike Compose, which waits for the next frame.
 */
suspend fun <R> withFrameMillis(onFrame: (Long) -> R): R = onFrame(System.currentTimeMillis())
