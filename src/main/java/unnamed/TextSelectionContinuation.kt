/*
 * Runs one text-selection request as a resumable two-argument block. The first argument is a
 * TextClassifier, which suggests a selection around the packed range, and the run returns the
 * suggested span as a TextSpan. When the suggestion already carries a classification (API 31 and
 * up), a result is built from it and published to the runner's selectionResult while the runner's
 * mutex is held. Otherwise classification is handed to config.classifyText. selfState records
 * where a run paused: 0 not started, 1 waiting for the mutex, 2 waiting on classifyText.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TextSelectionContinuation(
    val text: CharSequence,
    val range: Long,
    val config: ActionRunner,
    completion: Continuation<Any?>?,
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    lateinit var heldLock: AsyncMutex
    lateinit var heldRunner: ActionRunner
    var selectedRange: Long = 0L
    var selfState: Byte = 0
    /**
     * Holds the classifier that create passes in until state 0 reads it. After that it is reused
     * to keep the ClassificationResult while the mutex is awaited.
     */
    var textClassifier: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        TextSelectionContinuation(
            this.text,
            this.range,
            this.config,
            completion
        ).also {
            it.textClassifier = value
        }

    /**
     * Every call builds a fresh instance through create, so each run gets its own selfState and
     * saved fields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>?) as TextSelectionContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val state = selfState.toInt()
        var selected = 0L
        run classify@{
            val runner: ActionRunner
            val lock: AsyncMutex
            val classification: ClassificationResult
            if (state == 0) {
                CoroutineSupport.throwOnFailure(result)
                val classifier = this.textClassifier as TextClassifier
                val range = this.range
                val start = TextSpan.startOf(range)
                val end = TextSpan.endOf(range)
                val text = this.text
                val builder = TextSelection.Request.Builder(text, start, end)
                runner = this.config
                val request = builder.setDefaultLocales(runner.locales())
                val sdkInt = Build.VERSION.SDK_INT
                // The option is requested only at API 31 and above; below that the separate
                // classification path is always taken.
                if (sdkInt >= 31) {
                    Api31Calls.includeTextClassification(request)
                }
                val selection = classifier.suggestSelection(request.build())
                // The suggested start and end packed into one Long; every run that completes
                // returns this span, whichever path it took.
                selected = TextSpans.pack(selection.selectionStartIndex, selection.selectionEndIndex)
                val suspended = COROUTINE_SUSPENDED
                if (sdkInt < 31 || Api31Calls.textClassificationOf(selection) == null) {
                    // no classification came with the selection, so classify it separately
                    this.selectedRange = selected
                    // The state is set before the call so that, if classifyText suspends, the
                    // resume lands in state 2, restores the span and returns it. An immediate
                    // result skips straight to the return.
                    selfState = 2
                    if (this.config.classifyText(this.text, selected, classifier, this) !== suspended) {
                        return@classify
                    }
                    return suspended
                }
                val textClassification = Api31Calls.textClassificationOf(selection)
                classification = runner.buildResult(text, selected, textClassification)
                lock = runner.mutex
                this.textClassifier = classification
                this.heldLock = lock
                this.heldRunner = runner
                this.selectedRange = selected
                // Set before lock so that a resume in state 1 restores the runner, lock and
                // classification from the fields saved just above.
                selfState = 1
                if (lock.lock(this) === suspended) {
                    return suspended
                }
            } else {
                if (state != 1) {
                    if (state == 2) {
                        selected = this.selectedRange
                        CoroutineSupport.throwOnFailure(result)
                        return@classify
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                selected = this.selectedRange
                runner = this.heldRunner
                lock = this.heldLock
                classification = this.textClassifier as ClassificationResult
                CoroutineSupport.throwOnFailure(result)
            }
            // Publishing sits inside try so that the mutex taken in state 0 is released in finally
            // even if setValue throws.
            try {
                runner.selectionResult.setValue(classification)
            } finally {
                lock.unlock(null)
            }
        }
        return TextSpan(selected)
    }
}
