// rh5 is a static-merge holder: app member a (the calibration dialog) beside library members
// t, r (Updater.set, node reuse) and c (HorizontalPager) that the stand-in UI serves.
package unnamed

object rh5 {
    /** Updater.set: a node's policy or modifier goes to the current node. */
    @JvmStatic fun t(setter: ac0?, composer: UiComposer, value: Any?) = composer.setNodeValue(value)

    @JvmStatic fun r(composer: UiComposer) {}

    /** HorizontalPager: the current page's content. */
    @JvmStatic fun c(state: PagerState, modifier: kj2?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, userScroll: Boolean, a8: Any?, a9: Any?, a10: Any?,
                     content: Any?, composer: UiComposer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        composer.inNode(UiNode(composer.context), modifier) {
            (content as? sb0)?.block?.let { (it as? Function4<Any?, Any?, Any?, Any?, Any?>)?.invoke(state, state.currentPage(), composer, 0) }
        }
    }
}
