// Short-named Kotlin and lifecycle helpers: Result.throwOnFailure (kotlin-stdlib; for Kotlin's own
// failed results and the SuspendBlock stand-in's ResultFailure) and ViewModel.viewModelScope
// (lifecycle-viewmodel-ktx).
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            // Kotlin-stdlib knows no ResultFailure, so it becomes Kotlin's own failure first.
            result = kotlin.ResultKt.createFailure(((ResultFailure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
