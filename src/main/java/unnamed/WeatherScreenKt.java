/*
 * Builds the weather screen's parts as static functions. Most take a UiComposer and a changed bit
 * set, and some also take a defaults bit set. Each such function starts with composer.W and ORs a
 * value for each argument into a dirty bit set. It runs its body only when composer.N returns true
 * and otherwise calls composer.Q. At the end it stores, in the d field of any non-null
 * RecomposeScope, an object holding its own arguments. ScreenState reads WeatherViewModel and
 * SettingsViewModel into a ScreenUiState for ScreenContent. TemperatureCard and IndoorTemperature
 * both draw through TemperatureRow and fall back to createDefaultForecast data when given null.
 */
package unnamed;

import dallelia.thermometer.R;

import android.content.Context;

import java.util.Collection;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class WeatherScreenKt {
    /**
     * Built once at class load from a three-entry j80 list ordered Background, Accent, Background,
     * so the accent colour sits between two matching ends; every other e42 argument is a fixed
     * literal.
     */
    public static final e42 gradientBrush = new e42(jq4.T(new j80[] {new j80(ColorValues.Background), new j80(ColorValues.Accent), new j80(ColorValues.Background)}), null, 0L, 2139095040L);

    /**
     * Reads only changed and never probes onDismiss. Only bit 0 and the low two bits feed
     * composer.N. For example, changed = 2 gives the pair (0, false) and changed = 0 gives (0,
     * true).
     */
    public static final void ModalSheet(Function0<Object> onDismiss, UiComposer composer, int changed) {
        composer.W(-324687449);
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            Modifier modifier = es3.h(hj2.a, 400.0F, 11);
            // The DismissHandler is built from onDismiss only when composer.K returns the yc0.a
            // sentinel, and it is then passed to composer.f0. Any other object that K returns is
            // used as it is.
            Object dismissHandler = composer.K();
            if (dismissHandler == yc0.a) {
                dismissHandler = new DismissHandler(onDismiss, (byte) 4);
                composer.f0(dismissHandler);
            }
            // vk5.A wraps SheetContentWrapper variant 1 as the sheet body. IndoorTipsSheet makes
            // the same z86.a call but fills the fourth and fifth positions that are null and cm0.g
            // here.
            z86.a((Function0<Object>) dismissHandler, vk5.A(1592857583, new SheetContentWrapper(onDismiss, (byte) 1), composer), modifier, null, cm0.g, null, 0L, 0L, 0L, 0L, null, composer, 1573296, 16312);
        } else {
            composer.Q();
        }
        // Runs after both branches. The stored SheetContentWrapper variant 2 carries the same
        // onDismiss and the caller's original changed value, not a probed one.
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new SheetContentWrapper(onDismiss, changed, (byte) 2);
        }
    }

    /**
     * Lays out one column holding a prompt text, a 20-unit spacer and an aa5.d button that
     * receives onChooseLocation as its first argument. Like ModalSheet, it takes its dirty state
     * from changed alone.
     */
    public static final void LocationPrompt(Function0<Object> onChooseLocation, UiComposer composer, int changed) {
        composer.W(-2098090876);
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            bw0 typographyLocal = mb4.a;
            // The prompt text size is 21 when AppUtils.isTablet is true and 14 otherwise. The
            // button label built just below stays at 14 either way, with ua1.f weight and
            // ColorValues.Content.
            r54 textStyle = r54.a(((kb4) composer.j(typographyLocal)).k, j80.e, AppUtils.isTablet(composer) ? ty.A(21) : ty.A(14), null, null, 0L, 0L, null, 16777212);
            r54 typographyStyle = ((kb4) composer.j(typographyLocal)).k;
            ua1 fontWeight = ua1.f;
            long contentColor = ColorValues.Content;
            r54 buttonTextStyle = r54.a(typographyStyle, contentColor, ty.A(14), fontWeight, null, 0L, 0L, null, 16777208);
            Modifier modifier = m75.D(es3.a, 20.0F);
            cx horizontalAlignment = gy0.o;
            a90 measurePolicy = y80.a(fp4.c, horizontalAlignment, composer, 48);
            // Each child node here opens the same way. The hash of composer.T and the map from
            // composer.l are read before composer.Y. Then composer.k(ty1.S) runs when composer.S
            // is true, and composer.i0 runs otherwise. After that, rh5.t passes the gh1.i, gh1.h,
            // gh1.j and gh1.g keys with the policy, map, hash and modifier, with rh5.r before the
            // last one. Every row, column and box in this class repeats this order, and each is
            // later closed by one composer.p(true).
            int compositeKeyHash = Long.hashCode(composer.T);
            nz2 localMap = composer.l();
            Modifier materializedModifier = re6.s(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(ty1.S);
            } else {
                composer.i0();
            }
            rh5.t(gh1.i, composer, measurePolicy);
            rh5.t(gh1.h, composer, localMap);
            rh5.t(gh1.j, composer, Integer.valueOf(compositeKeyHash));
            rh5.r(composer);
            rh5.t(gh1.g, composer, materializedModifier);
            x44.b(xy.N(R.string.choose_location_text, composer), null, 0L, 0L, null, null, 0L, new i14(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130046);
            zi5.e(composer, es3.b(hj2.a, 20.0F));
            // The button's border-like argument comes from gg2.a(1.0F, contentColor), and its
            // label is a ContentLambdaHolder built from buttonTextStyle, so the label colour
            // matches the border colour passed in.
            aa5.d(onChooseLocation, null, false, null, null, gg2.a(1.0F, contentColor), null, vk5.A(-455321492, new ContentLambdaHolder(buttonTextStyle, (byte) 6), composer), composer, 805306374, 446);
            // Closes the column opened above. The text, spacer and button all fall between that
            // opening and this call.
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // Variant 3 of SheetContentWrapper is kept apart from ModalSheet's variant 2, though
            // both carry a callback and the original changed.
            scope.d = new SheetContentWrapper(onChooseLocation, changed, (byte) 3);
        }
    }

    /**
     * Wraps content in a column with modifier ue3.a(hj2.a, 1.0F), and content itself is never
     * probed. TemperatureCard always passes changed = 54. Since 54 & 19 = 18, the second
     * composer.N argument is false and the first is 0.
     */
    public static final void ContentColumn(ComposableLambda content, UiComposer composer, int changed) {
        composer.W(-540296790);
        if (composer.N(changed & 1, (changed & 19) != 18)) {
            Modifier modifier = ue3.a(hj2.a, 1.0F);
            cx horizontalAlignment = gy0.o;
            a90 measurePolicy = y80.a(fp4.c, horizontalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            nz2 localMap = composer.l();
            Modifier materializedModifier = re6.s(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(ty1.S);
            } else {
                composer.i0();
            }
            rh5.t(gh1.i, composer, measurePolicy);
            rh5.t(gh1.h, composer, localMap);
            rh5.t(gh1.j, composer, Integer.valueOf(compositeKeyHash));
            rh5.r(composer);
            rh5.t(gh1.g, composer, materializedModifier);
            // content is invoked between the column's opening and composer.p(true), with a fixed 6
            // as its own changed value.
            content.invoke(composer, Integer.valueOf(6));
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new ColumnContentLambda(content, changed, (byte) 3);
        }
    }

    /**
     * Unlike the other functions here, this one takes changed first. Any non-zero changed makes
     * the second composer.N argument true. TemperatureCard passes 0, which gives the pair (0,
     * false).
     */
    public static final void Divider(int changed, UiComposer composer) {
        composer.W(-1712450356);
        if (composer.N(changed & 1, changed != 0)) {
            // The line colour is j80.b(0.1F, j80.e), the same j80.b pattern that captionStyle uses
            // with 0.6F.
            z86.d(null, 1.0F, j80.b(0.1F, j80.e), composer, 432);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new ComposeHelper(changed, (byte) 25);
        }
    }

    /**
     * Sizes the icon by applying pq0.L, read from od0.h, to bodyStyle's a.b field, so the size
     * follows bodyStyle's 24-or-16 choice by AppUtils.isTablet.
     */
    public static final void IconWithLabel(int iconRes, int labelRes, UiComposer composer, int changed) {
        composer.W(-221153824);
        // Each argument owns a three-bit slot above bit 0: iconRes gets 4 or 2 and labelRes gets
        // 32 or 16, depending on composer.d. Mask 19 keeps bit 0 plus the 2 and 16 bits. The
        // result equals 18 only when bit 0 is clear and both lower bits are set. For example,
        // changed 0 with both probes false gives 2 | 16 = 18.
        int dirty = (composer.d(iconRes) ? 4 : 2) | changed | (composer.d(labelRes) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            composer.V(-2075423961);
            float iconSize = ((pq0) composer.j(od0.h)).L(bodyStyle(composer).a.b);
            composer.p(false);
            Modifier modifier = es3.b(m75.H(hj2.a, 0.0F, 0.0F, 0.0F, 6.0F, 7), iconSize);
            // dirty << 3 & 112 moves iconRes's slot from bits 1-3 into bits 4-6 for y5.A, with 6
            // ORed in. For example, a true probe gives 4, which becomes 32.
            jl1.a(y5.A(iconRes, composer, dirty << 3 & 112 | 6), xy.N(labelRes, composer), modifier, j80.e, composer, 3072, 0);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new IconWithLabelUpdate(iconRes, labelRes, changed);
        }
    }

    /**
     * Stacks four things: an outdoor TemperatureRow, an optional feels-like line, a 24-unit
     * spacer, and a row of three ContentColumns separated by two Dividers. A null forecastData is
     * replaced by createDefaultForecast only for drawing. The scope object still receives the
     * original null, so the default is rebuilt on each run.
     */
    public static final void TemperatureCard(Modifier modifier, ForecastData forecastData, Function0<Object> onClick, UiComposer composer, int changed) {
        ForecastData forecast = forecastData;
        composer.W(600732391);
        // modifier is probed only when changed's mask-6 bits are clear, and onClick only when the
        // mask-384 bits are clear. forecastData is always probed. Mask 147 then compares bit 0 and
        // the 2, 16 and 128 bits against 146.
        int dirty = ((changed & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | changed : changed) | (composer.f(forecastData) ? 32 : 16);
        if ((changed & 384) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            if (forecastData == null) {
                forecast = createDefaultForecast();
            }
            // The Locale is read from od0.p before any node opens and is handed to both
            // LocaleLambda columns.
            Locale locale = ((u62) composer.j(od0.p)).a;
            cx horizontalAlignment = gy0.o;
            a90 columnPolicy = y80.a(fp4.c, horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.T);
            nz2 columnLocalMap = composer.l();
            Modifier columnModifier = re6.s(composer, modifier);
            composer.Y();
            mq1 nodeFactory = ty1.S;
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            ac0 setMeasurePolicy = gh1.i;
            rh5.t(setMeasurePolicy, composer, columnPolicy);
            ac0 setLocalMap = gh1.h;
            rh5.t(setLocalMap, composer, columnLocalMap);
            ac0 setCompositeKeyHash = gh1.j;
            rh5.t(setCompositeKeyHash, composer, Integer.valueOf(columnKeyHash));
            rh5.r(composer);
            ac0 setModifier = gh1.g;
            rh5.t(setModifier, composer, columnModifier);
            // Forwards onClick's slot. dirty << 6 & 57344 moves the 128/256 bits to 8192/16384,
            // TemperatureRow's onClick slot, and 3072 fills its tag slot. Defaults 5 is 1 | 4, so
            // TemperatureRow swaps the null modifier for hj2.a and sets enabled to true.
            TemperatureRow(null, forecast.temperature, false, "outdoorTemperature", onClick, composer, 3072 | dirty << 6 & 57344, 5);
            String feelsLike = forecast.feelsLike;
            // Both branches make exactly one composer.V call under a distinct key and one
            // composer.p(false) call, so a null feelsLike leaves the same balance as a present
            // one.
            if (feelsLike == null) {
                composer.V(372681455);
                composer.p(false);
            } else {
                composer.V(372681456);
                // Formats R.string.feels_like with feelsLike as its only argument. The size is 24
                // when AppUtils.isTablet is true and 16 otherwise.
                String feelsLikeText = xy.O(R.string.feels_like, new Object[]{feelsLike}, composer);
                r54 typographyStyle = ((kb4) composer.j(mb4.a)).k;
                long fontSize = AppUtils.isTablet(composer) ? ty.A(24) : ty.A(16);
                x44.b(feelsLikeText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r54.a(typographyStyle, j80.e, fontSize, null, null, 0L, 0L, null, 16777212), composer, 0, 0, 131070);
                composer.p(false);
            }
            zi5.e(composer, es3.b(hj2.a, 24.0F));
            ar1 rowModifier = new ar1();
            te3 rowPolicy = se3.a(fp4.d, gy0.k, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            nz2 rowLocalMap = composer.l();
            Modifier materializedRowModifier = re6.s(composer, rowModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            rh5.t(setMeasurePolicy, composer, rowPolicy);
            rh5.t(setLocalMap, composer, rowLocalMap);
            // For this nested row, nx4.n receives rowKeyHash with setCompositeKeyHash, where the
            // outer column used rh5.t directly. The other three setter keys are reused as they
            // are.
            nx4.n(rowKeyHash, composer, setCompositeKeyHash, composer);
            rh5.t(setModifier, composer, materializedRowModifier);
            // Each ContentColumn gets 54, which sets both bits of its first two slots.
            // ScreenLambda variant 16 and LocaleLambda variants 0 and 1, all built from the same
            // forecast, decide what each column shows.
            ContentColumn(vk5.A(-1184835173, new ScreenLambda(forecast, (byte) 16), composer), composer, 54);
            Divider(0, composer);
            ContentColumn(vk5.A(-85588412, new LocaleLambda(forecast, locale, (byte) 0), composer), composer, 54);
            Divider(0, composer);
            ContentColumn(vk5.A(-519552093, new LocaleLambda(forecast, locale, (byte) 1), composer), composer, 54);
            // These two closes pair with the row and then the outer column, innermost first.
            // Without either one, the openings above would be left unmatched.
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new TemperatureCardUpdate(modifier, forecastData, onClick, changed);
        }
    }

    /**
     * Draws a card through wy3.a and passes every resolved value into CardContentLambda. The
     * defaults bits 2, 4, 8, 32 and 64 mark selected, descriptionRes, tag, onClick and
     * onSecondaryClick as omitted.
     */
    public static final void InfoCard(int titleRes, boolean selected, int descriptionRes, String tag, float iconSize, Function0<Object> onClick, Function0<Object> onSecondaryClick, ComposableLambda content, UiComposer composer, int changed, int defaults) {
        composer.W(-488133378);
        int dirty = (composer.d(titleRes) ? 4 : 2) | changed;
        int selectedDefault = defaults & 2;
        int dirtySelected;
        // An omitted argument gets its whole slot set instead of a probe. For example, defaults 2
        // turns dirty into dirty | 48 for selected, and defaults 4 adds 384 for descriptionRes.
        if (selectedDefault != 0) {
            dirtySelected = dirty | 48;
        } else {
            dirtySelected = dirty | (composer.g(selected) ? 32 : 16);
        }
        int descriptionDefault = defaults & 4;
        int dirtyDescription;
        if (descriptionDefault != 0) {
            dirtyDescription = dirtySelected | 384;
        } else {
            dirtyDescription = dirtySelected | (composer.d(descriptionRes) ? 256 : 128);
        }
        int tagDefault = defaults & 8;
        String tagValue;
        if (tagDefault != 0) {
            dirtyDescription |= 3072;
            tagValue = tag;
        } else if ((changed & 3072) == 0) {
            tagValue = tag;
            dirtyDescription |= composer.f(tag) ? 2048 : 1024;
        } else {
            tagValue = tag;
        }
        // iconSize's slot is fixed at the lower value 8192 without a probe. content's slot,
        // starting at 4194304, comes only from changed.
        int dirtyCallbacks = dirtyDescription | 8192;
        int onClickDefault = defaults & 32;
        Function0<Object> onClickValue;
        if (onClickDefault != 0) {
            // Rebuilt from dirtyDescription rather than ORed. 204800 is 196608 | 8192, so it holds
            // both onClick bits plus the same fixed iconSize bit, and nothing set earlier is lost.
            dirtyCallbacks = 204800 | dirtyDescription;
            onClickValue = onClick;
        } else if ((196608 & changed) == 0) {
            onClickValue = onClick;
            dirtyCallbacks |= composer.h(onClick) ? 131072 : 65536;
        } else {
            onClickValue = onClick;
        }
        int secondaryClickDefault = defaults & 64;
        Function0<Object> secondaryClickValue;
        if (secondaryClickDefault != 0) {
            dirtyCallbacks |= 1572864;
            secondaryClickValue = onSecondaryClick;
        } else if ((1572864 & changed) == 0) {
            secondaryClickValue = onSecondaryClick;
            dirtyCallbacks |= composer.h(onSecondaryClick) ? 1048576 : 524288;
        } else {
            secondaryClickValue = onSecondaryClick;
        }
        boolean selectedValue = false;
        // 4793491 selects bit 0 and the lower bit of all eight slots, from 2 up to 4194304. The
        // masked value equals 4793490 only when every one of those lower bits is set and bit 0 is
        // clear.
        if (composer.N(dirtyCallbacks & 1, (4793491 & dirtyCallbacks) != 4793490)) {
            composer.S();
            // When bit 0 of changed is set and composer.x returns false, no defaults are applied.
            // selected, descriptionRes, tagValue, iconSize and both callbacks then keep their
            // passed values.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            } else {
                // An omitted selected stays false through selectedValue's initial value, and an
                // omitted descriptionRes becomes -1.
                if (selectedDefault == 0) {
                    selectedValue = selected;
                }
                if (descriptionDefault != 0) {
                    descriptionRes = -1;
                }
                if (tagDefault != 0) {
                    tagValue = "";
                }
                // On this path the passed iconSize is replaced: it becomes 30 when
                // AppUtils.isTablet is true and 20 otherwise.
                if (AppUtils.isTablet(composer)) {
                    iconSize = 30.0F;
                } else {
                    iconSize = 20.0F;
                }
                gb6 empty = yc0.a;
                // Omitted callbacks get a NoOpClick built once and reused while the read keeps
                // returning it. Variants 9 and 10 keep the two defaults distinct.
                if (onClickDefault != 0) {
                    Object remembered = composer.K();
                    if (remembered == empty) {
                        remembered = new NoOpClick((byte) 9);
                        composer.f0(remembered);
                    }
                    onClickValue = (Function0<Object>) remembered;
                }
                if (secondaryClickDefault != 0) {
                    Object remembered = composer.K();
                    if (remembered == empty) {
                        remembered = new NoOpClick((byte) 10);
                        composer.f0(remembered);
                    }
                    secondaryClickValue = (Function0<Object>) remembered;
                }
                // Writing back here means the card and the scope object both see the resolved
                // value, which is false when selected was omitted.
                selected = selectedValue;
            }
            composer.q();
            // The card is 400 wide when AppUtils.isTablet is true and 260 otherwise. The shape
            // je3.b(16.0F), ColorValues.CardBackground and 4.0F are fixed.
            float cardWidth = AppUtils.isTablet(composer) ? 400.0F : 260.0F;
            wy3.a(es3.j(hj2.a, cardWidth), je3.b(16.0F), ColorValues.CardBackground, 0L, 4.0F, null, vk5.A(620988739, new CardContentLambda(content, selected, onClickValue, titleRes, descriptionRes, tagValue, iconSize, secondaryClickValue), composer), composer, 12779520, 88);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // Receives the resolved values together with the original changed and defaults. On the
            // composer.Q path these are simply the passed values.
            scope.d = new InfoCardUpdate(titleRes, selected, descriptionRes, tagValue, iconSize, onClickValue, secondaryClickValue, content, changed, defaults);
        }
    }

    /**
     * Draws the iconRes image with labelRes as its text, sized 32 and tagged through r86.A, with
     * onClick handed to do5.l. Only defaults bit 16 is read, and it turns an omitted tint into
     * j80.e.
     */
    public static final void LabeledIcon(int iconRes, int labelRes, String tag, long tint, Function0<Object> onClick, UiComposer composer, int changed, int defaults) {
        composer.W(-332080425);
        // tint and onClick use the 8192/16384 and 65536/131072 slots. The 128 and 1024 bits that
        // mask 74899 checks come only from changed, and MenuList sets both through 3456, which is
        // 384 | 3072.
        int dirty = changed | (composer.d(iconRes) ? 4 : 2) | (composer.d(labelRes) ? 32 : 16);
        int tintDefault = defaults & 16;
        int dirtyTint;
        if (tintDefault != 0) {
            dirtyTint = dirty | 24576;
        } else {
            dirtyTint = dirty | (composer.e(tint) ? 16384 : 8192);
        }
        int dirtyClick = dirtyTint | (composer.h(onClick) ? 131072 : 65536);
        if (composer.N(dirtyClick & 1, (74899 & dirtyClick) != 74898)) {
            if (tintDefault != 0) {
                tint = j80.e;
            }
            Modifier modifier = do5.l(r86.A(es3.b(hj2.a, 32.0F), tag), false, null, onClick, 15);
            // dirtyClick >> 3 & 7168 moves tint's 8192/16384 bits down to 1024/2048 for jl1.a. For
            // example, a true tint probe gives 16384, which becomes 2048. The iconRes slot is
            // shifted up as in IconWithLabel.
            jl1.a(y5.A(iconRes, composer, dirtyClick << 3 & 112 | 6), xy.N(labelRes, composer), modifier, tint, composer, dirtyClick >> 3 & 7168, 0);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new LabeledIconUpdate(iconRes, labelRes, tag, tint, onClick, changed, defaults);
        }
    }

    /**
     * Places the indoor TemperatureRow in one box, then adds something according to three cases.
     * If available is false, it adds the R.string.not_available text. If available is true but
     * temperatureValue is null, it adds an mn0.d element tagged "progress". If available is true
     * with a value, it adds nothing beyond the row.
     */
    public static final void IndoorTemperature(boolean available, TemperatureValue temperatureValue, Function0<Object> onClick, UiComposer composer, int changed) {
        TemperatureValue shownTemperature = temperatureValue;
        ex centerAlignment = gy0.f;
        composer.W(-1777435417);
        int dirty = changed | (composer.g(available) ? 4 : 2) | (composer.f(temperatureValue) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            boolean enabled;
            // enabled needs both a true available and a non-null temperatureValue. It goes to
            // TemperatureRow and to AppUtils.withVisibility for the row's modifier.
            if (available && temperatureValue != null) {
                enabled = true;
            } else {
                enabled = false;
            }
            mg2 boxPolicy = ez.c(gy0.b, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            nz2 localMap = composer.l();
            hj2 modifierCompanion = hj2.a;
            Modifier materializedModifier = re6.s(composer, modifierCompanion);
            composer.Y();
            if (composer.S) {
                composer.k(ty1.S);
            } else {
                composer.i0();
            }
            rh5.t(gh1.i, composer, boxPolicy);
            rh5.t(gh1.h, composer, localMap);
            rh5.t(gh1.j, composer, Integer.valueOf(compositeKeyHash));
            rh5.r(composer);
            rh5.t(gh1.g, composer, materializedModifier);
            gy0 boxScope = gy0.r;
            // A null temperatureValue is swapped for createDefaultForecast().temperature, because
            // TemperatureRow reads that value's fields unconditionally, while enabled stays false.
            // onClick's slot moves as in TemperatureCard, and defaults 0 means every argument is
            // taken as passed.
            TemperatureRow(AppUtils.withVisibility(m75.F(modifierCompanion, 0.0F, 12.0F, 1), enabled), temperatureValue == null ? createDefaultForecast().temperature : shownTemperature, enabled, "indoorTemperature", onClick, composer, 3072 | dirty << 6 & 57344, 0);
            if (!available) {
                composer.V(-1738511830);
                // The text is placed by boxScope.n with gy0.f, the centerAlignment read before
                // composer.W, and is inset by m75.F(…, 10.0F, 0.0F, 2).
                Modifier textModifier = boxScope.n(m75.F(modifierCompanion, 10.0F, 0.0F, 2), centerAlignment);
                String notAvailableText = xy.N(R.string.not_available, composer);
                r54 typographyStyle = ((kb4) composer.j(mb4.a)).k;
                long fontSize = ty.A(16);
                ua1 fontWeight = ua1.e;
                x44.b(notAvailableText, textModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r54.a(typographyStyle, j80.e, fontSize, fontWeight, null, 0L, 0L, null, 16777208), composer, 0, 0, 131068);
                composer.p(false);
            } else {
                composer.V(-1738075195);
                if (temperatureValue == null) {
                    composer.V(-1738044753);
                    mn0.d(es3.f(boxScope.n(r86.A(modifierCompanion, "progress"), centerAlignment), 50.0F, 10.0F), j80.e, composer, 48);
                    composer.p(false);
                } else {
                    composer.V(-1737762219);
                    composer.p(false);
                }
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // Stores the original temperatureValue, null included, rather than the default used
            // for drawing.
            scope.d = new IndoorTemperatureUpdate(available, temperatureValue, onClick, changed, (byte) 1);
        }
    }

    /**
     * Has the same sheet shape as ModalSheet. In addition, z86.a gets AdjustButton variant 17,
     * which carries both onDismiss and onConfirm, and a ComposeHelper variant 24 element in the
     * positions ModalSheet leaves null.
     */
    public static final void IndoorTipsSheet(SensorState sensor, SettingsViewModel settingsViewModel, Function0<Object> onDismiss, Function0<Object> onConfirm, UiComposer composer, int changed) {
        composer.W(-594992331);
        // Only sensor and settingsViewModel are probed. The slots for onDismiss and onConfirm
        // come from changed alone.
        int dirty = changed | (composer.h(sensor) ? 4 : 2) | (composer.h(settingsViewModel) ? 32 : 16);
        // Mask 1171 checks bit 0 and the lower bits 2, 16, 128 and 1024 of slots 0-3, and the
        // result must differ from 1170.
        if (composer.N(dirty & 1, (dirty & 1171) != 1170)) {
            Modifier modifier = es3.h(hj2.a, 400.0F, 11);
            Object dismissHandler = composer.K();
            if (dismissHandler == yc0.a) {
                dismissHandler = new DismissHandler(onDismiss, (byte) 3);
                composer.f0(dismissHandler);
            }
            z86.a((Function0<Object>) dismissHandler, vk5.A(-1092485139, new SheetContentWrapper(onDismiss, (byte) 0), composer), modifier, vk5.A(-1357132629, new AdjustButton(onDismiss, onConfirm, (byte) 17), composer), vk5.A(-1754103864, new ComposeHelper((byte) 24), composer), null, 0L, 0L, 0L, 0L, null, composer, 1576368, 16304);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new IndoorTipsSheetUpdate(sensor, settingsViewModel, onDismiss, onConfirm, changed);
        }
    }

    /**
     * Builds a column holding a row and, when outdated is true, a warning text below it. The row
     * holds a locationArea with an optional location icon and the name, plus an optional chevron.
     * A null locationName has four effects: it passes false to AppUtils.withVisibility for the
     * column, passes false to do5.l for the area, drops the icon, and shows a single space as the
     * name.
     */
    public static final void LocationRow(Modifier modifier, String locationName, boolean outdated, boolean showChevron, Function0<Object> onLocationClick, Function0<Object> onChevronClick, UiComposer composer, int changed, int defaults) {
        composer.W(-944985844);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        }
        // locationName and outdated are probed only when their slots in changed are empty.
        // modifier and onChevronClick are probed whenever they are not defaulted.
        if ((changed & 48) == 0) {
            dirty |= composer.f(locationName) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(outdated) ? 256 : 128;
        }
        int chevronDefault = defaults & 8;
        if (chevronDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.g(showChevron) ? 2048 : 1024;
        }
        int locationClickDefault = defaults & 16;
        Function0<Object> locationClickValue;
        if (locationClickDefault != 0) {
            dirty |= 24576;
            locationClickValue = onLocationClick;
        } else if ((changed & 24576) == 0) {
            locationClickValue = onLocationClick;
            dirty |= composer.h(onLocationClick) ? 16384 : 8192;
        } else {
            locationClickValue = onLocationClick;
        }
        int chevronClickDefault = defaults & 32;
        int dirtyChevronClick;
        if (chevronClickDefault != 0) {
            dirtyChevronClick = dirty | 196608;
        } else {
            dirtyChevronClick = dirty | (composer.h(onChevronClick) ? 131072 : 65536);
        }
        Function0<Object> chevronClickValue;
        // Mask 74899 covers bit 0 and the lower bits of slots 0-5, compared against 74898. The
        // defaults bits read are 1, 8, 16 and 32 for modifier, showChevron, onLocationClick and
        // onChevronClick.
        if (composer.N(dirtyChevronClick & 1, (74899 & dirtyChevronClick) != 74898)) {
            hj2 modifierCompanion = hj2.a;
            if (modifierDefault != 0) {
                modifierValue = modifierCompanion;
            }
            if (chevronDefault != 0) {
                // An omitted showChevron becomes true, so the chevron shows unless the caller
                // passes false explicitly.
                showChevron = true;
            }
            gb6 empty = yc0.a;
            if (locationClickDefault != 0) {
                // Omitted click handlers get a NoOpClick built once per slot. Variant 12 is for
                // the location area, 13 for the chevron.
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = new NoOpClick((byte) 12);
                    composer.f0(remembered);
                }
                locationClickValue = (Function0<Object>) remembered;
            }
            if (chevronClickDefault != 0) {
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = new NoOpClick((byte) 13);
                    composer.f0(remembered);
                }
                chevronClickValue = (Function0<Object>) remembered;
            } else {
                chevronClickValue = onChevronClick;
            }
            Modifier columnModifier = AppUtils.withVisibility(modifierValue, locationName != null);
            cx horizontalAlignment = gy0.o;
            a90 columnPolicy = y80.a(fp4.c, horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.T);
            nz2 columnLocalMap = composer.l();
            Modifier materializedColumnModifier = re6.s(composer, columnModifier);
            composer.Y();
            mq1 nodeFactory = ty1.S;
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            ac0 setMeasurePolicy = gh1.i;
            rh5.t(setMeasurePolicy, composer, columnPolicy);
            ac0 setLocalMap = gh1.h;
            rh5.t(setLocalMap, composer, columnLocalMap);
            ac0 setCompositeKeyHash = gh1.j;
            rh5.t(setCompositeKeyHash, composer, Integer.valueOf(columnKeyHash));
            rh5.r(composer);
            ac0 setModifier = gh1.g;
            rh5.t(setModifier, composer, materializedColumnModifier);
            dx verticalAlignment = gy0.l;
            ln horizontalArrangement = fp4.a;
            te3 rowPolicy = se3.a(horizontalArrangement, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            nz2 rowLocalMap = composer.l();
            Modifier materializedRowModifier = re6.s(composer, modifierCompanion);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            rh5.t(setMeasurePolicy, composer, rowPolicy);
            rh5.t(setLocalMap, composer, rowLocalMap);
            nx4.n(rowKeyHash, composer, setCompositeKeyHash, composer);
            rh5.t(setModifier, composer, materializedRowModifier);
            // The area's do5.l receives locationName != null together with locationClickValue, so
            // the name and icon share one handler. The area is tagged "locationArea".
            Modifier locationAreaModifier = r86.A(do5.l(new iz1(1.0F, false), locationName != null, null, locationClickValue, 14), "locationArea");
            te3 areaPolicy = se3.a(horizontalArrangement, verticalAlignment, composer, 48);
            int areaKeyHash = Long.hashCode(composer.T);
            nz2 areaLocalMap = composer.l();
            Modifier materializedAreaModifier = re6.s(composer, locationAreaModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            rh5.t(setMeasurePolicy, composer, areaPolicy);
            rh5.t(setLocalMap, composer, areaLocalMap);
            nx4.n(areaKeyHash, composer, setCompositeKeyHash, composer);
            rh5.t(setModifier, composer, materializedAreaModifier);
            if (locationName != null) {
                composer.V(-1768306312);
                // The icon's padding is 8 and its size 27 when AppUtils.isTablet is true, and 6
                // and 18 otherwise.
                Modifier locationIconModifier = es3.b(m75.H(modifierCompanion, 0.0F, 0.0F, AppUtils.isTablet(composer) ? 8.0F : 6.0F, 0.0F, 11), AppUtils.isTablet(composer) ? 27.0F : 18.0F);
                jl1.b(z86.K(R.drawable.location, composer), null, locationIconModifier, ColorValues.Content, composer, 56, 0);
                composer.p(false);
            } else {
                composer.V(-1767923276);
                composer.p(false);
            }
            Modifier nameModifier = r86.A(modifierCompanion, "locationName");
            String nameText = locationName == null ? " " : locationName;
            bw0 typographyLocal = mb4.a;
            r54 typographyStyle = ((kb4) composer.j(typographyLocal)).k;
            long contentColor = ColorValues.Content;
            // The name size is 22 when AppUtils.isTablet is true and 14 otherwise. It uses
            // ColorValues.Content, the same colour as the icons.
            x44.b(nameText, nameModifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, r54.a(typographyStyle, contentColor, AppUtils.isTablet(composer) ? ty.A(22) : ty.A(14), null, null, 0L, 0L, null, 16777212), composer, 48, 24960, 110588);
            // Closes locationArea, so the chevron that follows sits in the outer row, outside the
            // area's do5.l handler.
            composer.p(true);
            if (showChevron) {
                composer.V(1346656703);
                // The chevron has its own do5.l with chevronClickValue, sized 27 or 18 with
                // leading padding 12 or 8, chosen by AppUtils.isTablet.
                Modifier chevronModifier = m75.H(es3.b(do5.l(modifierCompanion, false, null, chevronClickValue, 15), AppUtils.isTablet(composer) ? 27.0F : 18.0F), AppUtils.isTablet(composer) ? 12.0F : 8.0F, 0.0F, 0.0F, 0.0F, 14);
                jl1.b(z86.K(R.drawable.chevron_right, composer), null, chevronModifier, contentColor, composer, 56, 0);
                composer.p(false);
            } else {
                composer.V(1347086704);
                composer.p(false);
            }
            // Closes the row, so the outdated text below sits directly in the column.
            composer.p(true);
            if (outdated) {
                composer.V(1237451600);
                long baseFontSize;
                if (AppUtils.isTablet(composer)) {
                    baseFontSize = ty.A(22);
                } else {
                    baseFontSize = ty.A(14);
                }
                ty.l(baseFontSize);
                // 85% of the location name size, keeping its unit type
                long outdatedFontSize = ty.I(u54.c(baseFontSize) * 0.85F, baseFontSize & 0xff00000000L);
                Modifier outdatedModifier = m75.H(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                String outdatedText = xy.N(R.string.location_outdated, composer);
                r54 outdatedTypography = ((kb4) composer.j(typographyLocal)).k;
                long warningColor = ColorValues.Warning;
                ty.l(outdatedFontSize);
                // The second size argument is 1.3 times the outdated size, under the same high
                // bits. On a phone, 14 × 0.85 = 11.9 and then 11.9 × 1.3 ≈ 15.47. When
                // AppUtils.isTablet is true, 22 gives 18.7 and then about 24.31.
                r54 outdatedStyle = r54.a(outdatedTypography, warningColor, outdatedFontSize, null, null, 0L, ty.I((float) (u54.c(outdatedFontSize) * 1.3), 0xff00000000L & outdatedFontSize), null, 16646140);
                x44.b(outdatedText, outdatedModifier, 0L, 0L, null, null, 0L, new i14(3), 0L, 0, false, 0, 0, outdatedStyle, composer, 48, 0, 130044);
                composer.p(false);
            } else {
                composer.V(1238001292);
                composer.p(false);
            }
            // Closes the column opened with columnModifier, matching the first of the three
            // openings.
            composer.p(true);
        } else {
            composer.Q();
            // On the composer.Q path the scope gets the passed onChevronClick. locationClickValue
            // and modifierValue likewise keep their passed values there.
            chevronClickValue = onChevronClick;
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new LocationRowUpdate(modifierValue, locationName, outdated, showChevron, locationClickValue, chevronClickValue, changed, defaults);
        }
    }

    /**
     * Keeps four cn2 holders, each created by gt4.x(Boolean.FALSE) only when its composer.K read
     * returns the yc0.a sentinel. It hands all four, with weatherViewModel and screenUiState, to
     * ScreenContentLambda, which hd.a receives as its second argument.
     */
    public static final void ScreenContent(ScreenUiState screenUiState, WeatherViewModel weatherViewModel, UiComposer composer, int changed) {
        composer.W(-2105243130);
        int dirty = (composer.h(screenUiState) ? 4 : 2) | changed | (composer.h(weatherViewModel) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            Object rememberedFirst = composer.K();
            gb6 empty = yc0.a;
            if (rememberedFirst == empty) {
                rememberedFirst = gt4.x(Boolean.FALSE);
                composer.f0(rememberedFirst);
            }
            cn2 firstVisibleState = (cn2) rememberedFirst;
            Object rememberedSecond = composer.K();
            if (rememberedSecond == empty) {
                rememberedSecond = gt4.x(Boolean.FALSE);
                composer.f0(rememberedSecond);
            }
            cn2 secondVisibleState = (cn2) rememberedSecond;
            Object rememberedThird = composer.K();
            if (rememberedThird == empty) {
                rememberedThird = gt4.x(Boolean.FALSE);
                composer.f0(rememberedThird);
            }
            cn2 thirdVisibleState = (cn2) rememberedThird;
            Object rememberedFourth = composer.K();
            if (rememberedFourth == empty) {
                rememberedFourth = gt4.x(Boolean.FALSE);
                composer.f0(rememberedFourth);
            }
            cn2 fourthVisibleState = (cn2) rememberedFourth;
            hd.a(null, vk5.A(-1659896882, new ScreenContentLambda(weatherViewModel, screenUiState, firstVisibleState, secondVisibleState, thirdVisibleState, fourthVisibleState, (byte) 0), composer), composer, 48, 1);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenContentUpdate(screenUiState, weatherViewModel, changed);
        }
    }

    public static final void ScreenState(WeatherViewModel weatherViewModel, UiComposer composer, int changed) {
        // These two fields are read before composer.W, so a null weatherViewModel throws a
        // NullPointerException before anything else runs.
        tx2 refreshing = weatherViewModel.refreshing;
        SettingsViewModel settingsViewModel = weatherViewModel.settings;
        composer.W(-1705270842);
        int dirty = (composer.h(weatherViewModel) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            // do5.m turns weatherViewModel.activity.syncing into syncingState, whose value is read
            // below for the ScreenUiState.
            uv3 syncingState = do5.m(weatherViewModel.activity.syncing, composer);
            Context context = (Context) composer.j(id.b);
            j32 lifecycleOwner = (j32) composer.j(n62.a);
            // (dirty & 14) == 4 means the weatherViewModel slot reports a change. A change in
            // weatherViewModel, context or lifecycleOwner rebuilds the ScreenLifecycleEffect; otherwise
            // the stored one is kept.
            boolean invalid = ((dirty & 14) == 4 || composer.h(weatherViewModel)) | composer.h(context) | composer.h(lifecycleOwner);
            Object locationEffect = composer.K();
            if (invalid || locationEffect == yc0.a) {
                locationEffect = new ScreenLifecycleEffect(lifecycleOwner, weatherViewModel, context, (byte) 12);
                composer.f0(locationEffect);
            }
            // xh5.a receives the same lifecycleOwner that built the effect, paired with the effect
            // object kept or rebuilt above.
            xh5.a(lifecycleOwner, (Function1<Object, Object>) locationEffect, composer);
            boolean showThermometer = settingsViewModel.showsThermometer();
            String locationName = (String) weatherViewModel.locationName.getValue();
            // noLocation depends only on whether the settings location value is null. locationName
            // is passed separately and may itself be null.
            boolean noLocation = settingsViewModel.location.getValue() == null;
            boolean locationOutdated = (Boolean) weatherViewModel.locationOutdated.getValue();
            boolean syncing = (Boolean) syncingState.getValue();
            boolean isRefreshing = (Boolean) refreshing.getValue();
            FetchFailure fetchFailure = (FetchFailure) weatherViewModel.resultState.getValue();
            boolean celsius = settingsViewModel.isCelsius();
            boolean notifications = (Boolean) settingsViewModel.indoorThermometer.getValue();
            // showEmpty needs all three: not refreshing, getWeather() null and hasTemperature false.
            boolean showEmpty = !(Boolean) refreshing.getValue() && weatherViewModel.getWeather() == null && !(Boolean) weatherViewModel.hasTemperature.getValue();
            ForecastData forecastData = (ForecastData) weatherViewModel.outdoorForecast.getValue();
            IndoorReading temperatureValue = (IndoorReading) weatherViewModel.indoorReading.getValue();
            double temperature = weatherViewModel.temperatureRef.h();
            WeatherResult weather = weatherViewModel.getWeather();
            // hasItems needs a non-null weather with a non-empty items collection. getWeather is
            // called both here and inside showEmpty.
            boolean hasItems = weather != null && !((Collection) weather.items).isEmpty();
            // dirty << 3 & 112 moves weatherViewModel's slot from bits 1-3 to bits 4-6,
            // ScreenContent's slot for its second argument, and 72 adds the 8 and 64 bits. A new
            // ScreenUiState is built on every run of this branch.
            ScreenContent(new ScreenUiState(showThermometer, noLocation, locationName, locationOutdated, syncing, isRefreshing, fetchFailure, celsius, notifications, showEmpty, forecastData, temperature, temperatureValue, hasItems), weatherViewModel, composer, 72 | dirty << 3 & 112);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenLambda(weatherViewModel, changed, (byte) 15);
        }
    }

    /**
     * Lays out a tagged row whose do5.k receives a kept xl2, enabled and onClickValue. The row
     * holds a leading dash, the value text, and a box with the label and a trailing dash. The
     * defaults bits 1, 4 and 16 stand in for modifier, enabled (true) and onClick.
     */
    public static final void TemperatureRow(Modifier modifier, TemperatureValue temperatureValue, boolean enabled, String tag, Function0<Object> onClick, UiComposer composer, int changed, int defaults) {
        composer.W(-1774343771);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of changed picks the probe: composer.f checks temperatureValue when the bit
            // is clear and composer.h when it is set. Either way the slot gets 32 or 16.
            dirty |= ((changed & 64) == 0 ? composer.f(temperatureValue) : composer.h(temperatureValue)) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(tag) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 16;
        Function0<Object> onClickValue;
        if (onClickDefault != 0) {
            dirty |= 24576;
            onClickValue = onClick;
        } else if ((changed & 24576) == 0) {
            onClickValue = onClick;
            dirty |= composer.h(onClick) ? 16384 : 8192;
        } else {
            onClickValue = onClick;
        }
        // Mask 9363 checks bit 0 and the lower bits 2, 16, 128, 1024 and 8192 of the first five
        // slots, compared against 9362.
        if (composer.N(dirty & 1, (dirty & 9363) != 9362)) {
            hj2 modifierCompanion = hj2.a;
            if (modifierDefault != 0) {
                modifierValue = modifierCompanion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            gb6 empty = yc0.a;
            if (onClickDefault != 0) {
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = new NoOpClick((byte) 11);
                    composer.f0(remembered);
                }
                onClickValue = (Function0<Object>) remembered;
            }
            boolean wideLayout = AppUtils.isTablet(composer);
            bw0 typographyLocal = mb4.a;
            r54 valueTypography = ((kb4) composer.j(typographyLocal)).k;
            // The value size is 90 and the label size 39 when AppUtils.isTablet is true, and 60
            // and 26 otherwise. Both pairs keep the same ratio: 39/90 = 26/60 ≈ 0.43.
            long valueFontSize = ty.A(wideLayout ? 90 : 60);
            ua1 fontWeight = ua1.e;
            r54 valueStyle = r54.a(valueTypography, j80.e, valueFontSize, fontWeight, null, 0L, 0L, null, 16777208);
            r54 labelTypography = ((kb4) composer.j(typographyLocal)).k;
            long labelFontSize = ty.A(wideLayout ? 39 : 26);
            r54 labelStyle = r54.a(labelTypography, ColorValues.Content, labelFontSize, null, null, 0L, 0L, null, 16777212);
            // labelTopOffset becomes the top padding passed to m75.H for the label, so it is
            // derived from the value style rather than the label style.
            float labelTopOffset = ((pq0) composer.j(od0.h)).L(valueStyle.a.b) * 0.12F;
            Modifier taggedModifier = r86.A(modifierValue, tag);
            // The xl2 is created only when composer.K returns the sentinel. Otherwise the returned
            // object is given to do5.k.
            Object interactionSource = composer.K();
            if (interactionSource == empty) {
                interactionSource = new xl2();
                composer.f0(interactionSource);
            }
            Modifier rowModifier = do5.k(taggedModifier, (xl2) interactionSource, null, enabled, null, onClickValue, 24);
            dx verticalAlignment = gy0.k;
            te3 rowPolicy = se3.a(fp4.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            nz2 rowLocalMap = composer.l();
            Modifier materializedRowModifier = re6.s(composer, rowModifier);
            composer.Y();
            mq1 nodeFactory = ty1.S;
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            ac0 setMeasurePolicy = gh1.i;
            rh5.t(setMeasurePolicy, composer, rowPolicy);
            ac0 setLocalMap = gh1.h;
            rh5.t(setLocalMap, composer, rowLocalMap);
            ac0 setCompositeKeyHash = gh1.j;
            rh5.t(setCompositeKeyHash, composer, Integer.valueOf(rowKeyHash));
            rh5.r(composer);
            ac0 setModifier = gh1.g;
            rh5.t(setModifier, composer, materializedRowModifier);
            // temperatureValue is dereferenced here with no null check, so every caller must pass
            // a non-null value. The leading dash goes through AppUtils.withVisibility with
            // temperatureValue.highlighted.
            x44.b("–", AppUtils.withVisibility(modifierCompanion, temperatureValue.highlighted), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 6, 0, 131068);
            x44.b(temperatureValue.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131070);
            mg2 boxPolicy = ez.c(gy0.b, false);
            int boxKeyHash = Long.hashCode(composer.T);
            nz2 boxLocalMap = composer.l();
            Modifier materializedBoxModifier = re6.s(composer, modifierCompanion);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            rh5.t(setMeasurePolicy, composer, boxPolicy);
            rh5.t(setLocalMap, composer, boxLocalMap);
            nx4.n(boxKeyHash, composer, setCompositeKeyHash, composer);
            rh5.t(setModifier, composer, materializedBoxModifier);
            x44.b(temperatureValue.label, m75.H(modifierCompanion, 2.0F, labelTopOffset, 0.0F, 0.0F, 12), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131068);
            // The trailing dash uses r86.e(modifierCompanion, 0.0F) and flag 54 instead of
            // withVisibility, and it shares valueStyle with the value text.
            x44.b("–", r86.e(modifierCompanion, 0.0F), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 54, 0, 131068);
            // The first close ends the label box and the second ends the row, matching the two
            // openings in reverse order.
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new TemperatureRowUpdate(modifierValue, temperatureValue, enabled, tag, onClickValue, changed, defaults);
        }
    }

    /**
     * Builds a row spaced by on(15.0F, true, EndAlignment variant 29) and starting with an iz1
     * spacer. It then holds an optional premium LabeledIcon tinted ColorValues.Emphasis, followed
     * by share, settings and about icons with default tint.
     */
    public static final void MenuList(Modifier modifier, boolean showPremium, Function0<Object> onPremiumClick, Function0<Object> onShareClick, Function0<Object> onSettingsClick, Function0<Object> onAboutClick, UiComposer composer, int changed) {
        composer.W(662336256);
        // modifier is never probed, so its slot comes only from changed. The four callbacks sit at
        // 128/256, 1024/2048, 8192/16384 and 65536/131072.
        int dirty = changed | (composer.g(showPremium) ? 32 : 16) | (composer.h(onPremiumClick) ? 256 : 128) | (composer.h(onShareClick) ? 2048 : 1024) | (composer.h(onSettingsClick) ? 16384 : 8192) | (composer.h(onAboutClick) ? 131072 : 65536);
        if (composer.N(dirty & 1, (74899 & dirty) != 74898)) {
            te3 rowPolicy = se3.a(new on(15.0F, true, new EndAlignment((byte) 29)), gy0.k, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            nz2 localMap = composer.l();
            Modifier materializedModifier = re6.s(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(ty1.S);
            } else {
                composer.i0();
            }
            rh5.t(gh1.i, composer, rowPolicy);
            rh5.t(gh1.h, composer, localMap);
            rh5.t(gh1.j, composer, Integer.valueOf(compositeKeyHash));
            rh5.r(composer);
            rh5.t(gh1.g, composer, materializedModifier);
            zi5.e(composer, new iz1(1.0F, true));
            if (showPremium) {
                composer.V(1785560410);
                // Each callback's slot is shifted into LabeledIcon's onClick slot, 65536/131072,
                // and masked with 458752. Premium shifts by 9, share by 6, settings by 3, and
                // about needs no shift. For example, 256 << 9 = 131072.
                LabeledIcon(R.drawable.star_circle, R.string.premium_version, "premium", ColorValues.Emphasis, onPremiumClick, composer, ((dirty << 9) & 458752) | 3456, 0);
                composer.p(false);
            } else {
                composer.V(1785827878);
                composer.p(false);
            }
            // defaults 16 marks tint as omitted, so the 0L passed here becomes j80.e inside
            // LabeledIcon. Only the premium call passes defaults 0 with its own colour.
            LabeledIcon(R.drawable.share_circle, R.string.share, "share", 0L, onShareClick, composer, ((dirty << 6) & 458752) | 3456, 16);
            LabeledIcon(R.drawable.settings_circle, R.string.settings, "settings", 0L, onSettingsClick, composer, ((dirty << 3) & 458752) | 3456, 16);
            LabeledIcon(R.drawable.about_circle, R.string.about, "about", 0L, onAboutClick, composer, (dirty & 458752) | 3456, 16);
            composer.p(true);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new MenuListUpdate(modifier, showPremium, onPremiumClick, onShareClick, onSettingsClick, onAboutClick, changed);
        }
    }

    /**
     * Draws R.drawable.wind_arrow, sized by pq0.L of captionStyle's a.b field and tinted with
     * captionStyle(composer).b(). cs4.t turns the arrow through an ArrowLambda built from
     * direction.
     */
    public static final void WindArrow(int direction, UiComposer composer, int changed) {
        composer.W(1196168647);
        int dirty = (composer.d(direction) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            composer.V(-1533163667);
            float arrowSize = ((pq0) composer.j(od0.h)).L(captionStyle(composer).a.b);
            composer.p(false);
            Modifier sizeModifier = es3.b(hj2.a, arrowSize);
            // (dirty & 14) == 4 holds only when composer.d returned true and changed carries
            // neither the 2 bit nor the 8 bit. In that case, or when K returns the sentinel, a new
            // ArrowLambda replaces the stored one.
            boolean directionChanged = (dirty & 14) == 4;
            Object rotation = composer.K();
            if (directionChanged || rotation == yc0.a) {
                rotation = new ArrowLambda(direction, (byte) 2);
                composer.f0(rotation);
            }
            Modifier rotatedModifier = cs4.t(sizeModifier, (Function1<Object, Object>) rotation);
            jl1.a(y5.A(R.drawable.wind_arrow, composer, 6), null, rotatedModifier, captionStyle(composer).b(), composer, 48, 0);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new WindArrowUpdate(direction, changed);
        }
    }

    /**
     * Builds a new ForecastData on each call from a fixed WeatherReading and fixed flags. In this
     * class it is used only as a fallback for null input in TemperatureCard and IndoorTemperature.
     */
    public static final ForecastData createDefaultForecast() {
        return ForecastFactory.create(new WeatherReading(-21.0d, -25.0d, 55.0d, 1018.0d, 1008.0d, 15.0d, 225), true, true, 16);
    }

    /**
     * Builds a new style on each call: colour j80.b(0.6F, j80.e), size 16 when AppUtils.isTablet
     * is true and 11 otherwise, and weight ua1.f. WindArrow calls it twice, once for its size and
     * once for its tint.
     */
    public static final r54 captionStyle(UiComposer composer) {
        return r54.a(((kb4) composer.j(mb4.a)).k, j80.b(0.6F, j80.e), ty.A(AppUtils.isTablet(composer) ? 16 : 11), ua1.f, null, 0L, 0L, null, 16777208);
    }

    /**
     * Differs from captionStyle only in colour, plain j80.e, and size, 24 or 16. IconWithLabel
     * reads it to size its icon.
     */
    public static final r54 bodyStyle(UiComposer composer) {
        return r54.a(((kb4) composer.j(mb4.a)).k, j80.e, ty.A(AppUtils.isTablet(composer) ? 24 : 16), ua1.f, null, 0L, 0L, null, 16777208);
    }
}
