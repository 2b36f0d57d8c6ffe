/*
 * Chooses one of five calls by kind, casts payload to the type that kind needs and passes
 * delayMillis on; any kind other than 0 to 3 falls through to the last branch.
 */
package unnamed

suspend fun runSuspendWorker(kind: Byte, delayMillis: Long, payload: Any?) {
    when (kind.toInt()) {
        0 -> (payload as vh).a.b(delayMillis)

        1 -> AnimatedValueHolder.runAnimation(
            payload as AnimatedValueHolder,
            kr2(delayMillis),
            kr1.k
        )

        2 -> (payload as dramerex.rc2).a(delayMillis, null, null, false)
        3 -> {
            val worker = payload as dramerex.g80
            worker.a(worker.m, worker.o, delayMillis)
        }

        else -> ((payload as tk).d as dramerex.i52).e(delayMillis)
    }
}
