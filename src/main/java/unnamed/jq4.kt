// jq4 is a static-merge holder: app members c (option group) and d (value row) of the settings
// screen beside library member T (listOf).
package unnamed

object jq4 {
    /** listOf */
    @JvmStatic fun T(items: Array<out Any?>): List<Any?> = items.toList()
}
