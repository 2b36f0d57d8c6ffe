/*
 * Supplies what AppUtils' onboarding composables build on: per-page state, the location choice,
 * colours and fonts, a logo and a column scaffold, and the small lambdas the pager runs. ct2
 * enables Continue from the current page's canContinue, records each page it leaves in visited,
 * and moves on through ScopeLambda, as BackLambda does. On the last page, Continue runs the second
 * action instead of scrolling. ChoiceLambda and ChoiceSetter write the location page's
 * MutableValue, which DefaultLambda kind 25 creates empty.
 */
package unnamed

import android.content.Context

/** One onboarding page's state: whether its Continue button is enabled. */
class PageState {
    /**
     * Starts true, so a page allows Continue until something sets it false. ct2 compares it with
     * == true, so a null value also disables the button.
     */
    @JvmField val canContinue = MutableValue(true)
}

/** The answer on the location page. */
enum class LocationChoice { CURRENT_LOCATION, CHOOSE_LATER }

/** A place's label and its country code (upper case, or empty). */
data class LocationLabel(@JvmField val text: String, @JvmField val countryCode: String)

/** The app's colours (packed ARGB in the upper 32 bits, as Compose packs them). */
class AppColors(@JvmField val primary: Long, @JvmField val inactive: Long)

object AppColorLocals {
    @JvmField val LOCAL_COLORS = UiLocal { AppColors(0xFF1E88E5L shl 32, 0xFFBDBDBDL shl 32) }
}

object AppFonts {
    @JvmField val MAIN = TypefaceFamily("main")
}

/** The app's logo and Material3's Scaffold (its slots laid out as a column). */
object ScreenScaffolds {
    /**
     * Reads the icon from applicationInfo.icon, so the logo is whatever launcher icon the
     * application declares.
     */
    @JvmStatic fun logo(modifier: Modifier?, composer: UiComposer, changed: Int, defaults: Int) {
        val context = composer.j(id.b) as Context
        xy.h(z86.K(context.applicationInfo.icon, composer), null, modifier, null, null, 1f, composer, 0, 0)
    }

    /**
     * Slots are composed top to bottom in a fixed order: topBar, content, bottomBar, snackbarHost,
     * fab. Each nullable slot is skipped when null, and content gets a fresh uv2 as its scope on
     * every pass.
     */
    @JvmStatic fun scaffold(modifier: Modifier?, topBar: ((Any?, Any?) -> Any?)?, bottomBar: ((Any?, Any?) -> Any?)?, snackbarHost: ((Any?, Any?) -> Any?)?, fab: ((Any?, Any?) -> Any?)?, fabPosition: Int,
                            containerColor: Long, contentColor: Long, insets: Any?, content: (Any?, Any?, Any?) -> Any?, composer: UiComposer, changed: Int) {
        val columnPolicy = y80.a(fp4.c, gy0.n, composer, 0)
        composer.Y()
        if (composer.S) composer.k(ty1.S) else composer.i0()
        rh5.t(gh1.i, composer, columnPolicy)
        rh5.t(gh1.g, composer, re6.s(composer, modifier ?: hj2.a))
        topBar?.invoke(composer, 0)
        content.invoke(uv2(), composer, 0)
        bottomBar?.invoke(composer, 0)
        snackbarHost?.invoke(composer, 0)
        fab?.invoke(composer, 0)
        composer.p(true)
    }
}

/** The lambdas that AppUtils' onboarding composables remember, by kind. */
class DefaultLambda(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        25 -> MutableValue(null) // the location page's choice, none yet
        27 -> 3 // the page count: welcome, temperature, location
        else -> Unit // 24, 26: the pager's default actions do nothing
    }
}

/** "Use my current location": records the choice and runs the page's action. */
class ChoiceLambda(private val onChoice: () -> Any?, private val choice: MutableValue, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        // The choice is recorded before onChoice runs, so the action already sees
        // CURRENT_LOCATION.
        choice.setValue(LocationChoice.CURRENT_LOCATION)
        onChoice.invoke()
        return Unit
    }
}

/** "I'll pick a location manually". */
class ChoiceSetter(private val choice: MutableValue, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        // Only records the choice; unlike ChoiceLambda, it runs no action.
        choice.setValue(LocationChoice.CHOOSE_LATER)
        return Unit
    }
}

/** Scrolls the pager to a page (the stand-in scrolls at once). */
class ScopeLambda(private val scope: CompositionScope, private val pagerState: PagerState, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? {
        // The page arrives as Any and must be a Number, so an Int 2 and a Long 2 both scroll to
        // index 2.
        pagerState.scrollToPage((page as Number).toInt())
        return Unit
    }
}

/** Back: the previous page. */
class BackLambda(private val scrollToPage: (Any?) -> Any?, private val pagerState: PagerState, private val kind: Byte) : () -> Any? {
    /**
     * From page 0 this would ask for page -1; TopBarContent shows the button only when firstPage
     * is false.
     */
    override fun invoke(): Any? = scrollToPage.invoke(pagerState.currentPage() - 1)
}

/** Removes the blank parts of an address label (kind 1); kind 19 is a library default. */
class SimpleLambda(private val kind: Byte) : (Any?) -> Any? {
    /**
     * Kind 1 returns true for null, empty or whitespace-only parts: "  " gives true and "Paris"
     * gives false. Any other kind returns Unit.
     */
    override fun invoke(part: Any?): Any? = if (kind.toInt() == 1) part == null || part.toString().isBlank() else Unit
}

/** The pager's top bar: a back button from the second page on. */
class TopBarContent(private val pagerState: PagerState, private val scrollToPage: (Any?) -> Any?, private val firstPage: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as UiComposer
        // On the first page nothing is composed, so there is no back button and no back target.
        if (!firstPage) {
            jl1.b(z86.K(android.R.drawable.ic_media_previous, composer), null, do5.l(BaseModifier.INSTANCE, true, null, BackLambda(scrollToPage, pagerState, 1), 0),
                0L, composer, 0, 0)
        }
        return Unit
    }
}

/** An option card's content: its label, the whole row clickable. */
class OptionRowContent(private val onClick: () -> Any?, private val label: String, private val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as UiComposer
        // The label is drawn at 18 sp in AppFonts.MAIN inside the lambda given to aa5.e, together
        // with onClick and a constant true.
        aa5.e(onClick, null, true, null, null, null, { _, c, _ ->
            TextBlocks.text(label, null, 0L, TextUnits.sp(18), null, AppFonts.MAIN, 0L, null, 0L, 0, false, 0, 0, null, c as UiComposer, 0, 0, 0)
            Unit
        }, composer, 0, 0)
        return Unit
    }
}

/** A pager page: AppUtils' page composable for that page. */
class bt2(private val pages: List<*>, private val onFirstAction: () -> Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * page must be a valid index into pages, and that entry must be a PageState: an index past the
     * end throws IndexOutOfBoundsException, and any other type fails the cast. Every page gets the
     * same onFirstAction.
     */
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val index = (page as Number).toInt()
        AppUtils.ComposeOnboardingPage(index, pages[index] as PageState, onFirstAction as () -> Any?, composer as UiComposer, 0)
        return Unit
    }
}

/** The pager's bar: page dots and Continue (next page, or the last page's action). */
class ct2(private val pages: List<*>, private val pagerState: so0, private val onSecondAction: () -> Any?,
          private val visited: MutableSet<Any?>, private val scrollToPage: (Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as UiComposer
        // Read once, so the click lambda below acts on the page that was current when this pass
        // ran.
        val page = pagerState.currentPage()
        AppUtils.ComposePageIndicator(BaseModifier.INSTANCE, pagerState as PagerState, composer, 0)
        // A canContinue of false or null disables Continue for this page.
        val enabled = (pages[page] as PageState).canContinue.getValue() == true
        aa5.e({
            // The page is recorded before moving, and the set ignores repeats. On the last index,
            // pageCount - 1 (for example 2 of 3), onSecondAction runs, so Continue never scrolls
            // past the end.
            visited.add(page)
            if (page >= pagerState.pageCount() - 1) onSecondAction.invoke() else scrollToPage.invoke(page + 1)
        }, null, enabled, null, null, null, { _, c, _ ->
            TextBlocks.text(UiResources.stringResource(dallelia.thermometer.R.string.continue_text, c as UiComposer), null, 0L, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            Unit
        }, composer, 0, 0)
        return Unit
    }
}

// Restart lambdas: compose their composable again.

class IntRestartLambda(private val changed: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Kind 17 composes the temperature screen, and every other kind the welcome screen, each
        // with the low bit of changed set (for example, 0 becomes 1).
        if (kind.toInt() == 17) AppUtils.ComposeTemperatureScreen(changed or 1, composer as UiComposer)
        else AppUtils.ComposeWelcomeScreen(changed or 1, composer as UiComposer)
        return Unit
    }
}

/**
 * Re-composes one onboarding page with its stored index, state and choice action.
 */
class PageRestartLambda(private val page: Int, private val pageState: PageState, private val onChoice: () -> Any?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AppUtils.ComposeOnboardingPage(page, pageState, onChoice, composer as UiComposer, changed or 1)
        return Unit
    }
}

/**
 * Both actions may be null; they go back to ComposeOnboarding with defaults unchanged.
 */
class PagerRestartLambda(private val page: Int, private val action: (() -> Any?)?, private val secondAction: (() -> Any?)?,
                         private val changed: Int, private val defaults: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AppUtils.ComposeOnboarding(page, action, secondAction, composer as UiComposer, changed or 1, defaults)
        return Unit
    }
}

/**
 * Keeps the label, the selected flag and the click action, so the option row is drawn again
 * exactly as on its last pass.
 */
class OptionRowRestartLambda(private val label: String, private val selected: Boolean, private val onClick: () -> Any?,
                             private val changed: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AppUtils.ComposeOptionRow(label, selected, onClick, composer as UiComposer, changed or 1)
        return Unit
    }
}

class PermissionRestartLambda(private val kind: Byte, private val changed: Int, private val pageState: PageState, private val onChoice: () -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AppUtils.ComposeLocationPermission(pageState, onChoice, composer as UiComposer, changed or 1)
        return Unit
    }
}

/**
 * Re-composes the page dots for the same PagerState and modifier, so the indicator follows that
 * pager's current page.
 */
class IndicatorRestartLambda(private val kind: Byte, private val changed: Int, private val modifier: UiModifier, private val pagerState: PagerState) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AppUtils.ComposePageIndicator(modifier, pagerState, composer as UiComposer, changed or 1)
        return Unit
    }
}
