// Stand-in for Compose's pointer input handler type.
package androidx.compose.ui.input.pointer

/**
 * Declares no members, unlike Compose's PointerInputScope.
 */
interface PointerInputScope

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
