/*
 * Builds one of three UI trees through a single invoke, with kind fixed at construction choosing
 * the branch and the six stored objects cast to that branch's types. Each branch takes a per-call
 * value, a UiComposer and an Integer change mask, then uses composer.N to decide whether to emit
 * anything, calling composer.Q otherwise. Layout nodes follow one repeated sequence: compute a
 * policy, hash and locals, materialize the modifier, open the node with Y(), create or reuse it,
 * set policy, locals, hash and modifier, emit children, then close with p(true). Callbacks live in
 * composer slots read with K() and written with f0, and yc0.a marks an empty slot.
 */
package unnamed;

import dallelia.thermometer.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One invoke body shared by three screens, picked by kind: 0 is the weather screen, 1 a pager column,
 * anything else the map. The six constructor objects mean different things in each branch.
 */
public final class ScreenContentLambda implements Function3<Object, Object, Object, Object> {
	/**
	 * Stores the values without checks, so a mismatch between kind and the arguments surfaces only
	 * as a ClassCastException inside invoke.
	 */
	public ScreenContentLambda(
		Object arg1, Object arg2, Object arg3,
		Object arg4, Object arg5, Object arg6, byte kind
	) {
		this.kind = kind;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
		this.arg5 = arg5;
		this.arg6 = arg6;
	}

	/**
	 * a is the per-call value (a modifier, content padding or size constraints), b the composer
	 * and c the change mask. Every branch returns Unit.INSTANCE.
	 */
	@Override
	public final Object invoke(Object a, Object b, Object c) {
		// nodeFactory is passed to composer.k whenever composer.S is true; empty is the sentinel
		// compared against each K() result.
		mq1 nodeFactory = ty1.S;
		gb6 empty = yc0.a;
		Unit unit = Unit.INSTANCE;
		// Each branch casts the fields to its own types, so the arguments must match the branch
		// chosen by kind.
		switch (kind) {
			case 0: {
				WeatherViewModel viewModel = (WeatherViewModel) arg1;
				ScreenUiState state = (ScreenUiState) arg2;
				boolean premium = state.e;
				cn2 locationDialogVisible = (cn2) arg3;
				cn2 indoorVisible = (cn2) arg4;
				cn2 indoorTipsVisible = (cn2) arg5;
				cn2 calibrationVisible = (cn2) arg6;
				uv2 modifier = (uv2) a;
				UiComposer composer = (UiComposer) b;
				int changed = (Integer) c;
				// Throws NullPointerException at once if modifier is null.
				modifier.getClass();
				// If neither bit 2 nor bit 4 is set, one of them is added from composer.f. For
				// example, changed 0 with f false becomes 2, and (2 & 0x13) is 2, not 18, so N
				// receives true as its second argument.
				if ((changed & 6) == 0) changed |= composer.f(modifier) ? 4 : 2;
				if (composer.N(changed & 1, (changed & 0x13) != 18)) {
					Modifier fillMax = es3.c;
					boolean demoMode = DemoLocations.isTestRun;
					hj2 base = hj2.a;
					Modifier background;
					if (demoMode) {
						// Solid background from the average of the two theme colors
						long startColor = l80.a;
						long endColor = l80.b;
						float startRed = j80.g(startColor);
						float red = (j80.g(endColor) + startRed) / 2.0F;
						float startGreen = j80.f(startColor);
						float greenSum = j80.f(endColor) + startGreen;
						float startBlue = j80.d(startColor);
						background = cs4.j(base, cs4.a(red, greenSum / 2.0F, (j80.d(endColor) + startBlue) / 2.0F, 1.0F, u80.e), xy.d);
					} else {
						background = cs4.i(base, WeatherScreenKt.gradientBrush);
					}
					// Chains fill, then background, then the caller's modifier.
					Modifier rootModifier = m75.C(fillMax.c(background), modifier);
					mn vertical = fp4.c;
					cx start = gy0.n;
					a90 rootPolicy = y80.a(vertical, start, composer, 0);
					int rootHash = Long.hashCode(composer.T);
					nz2 rootLocals = composer.l();
					Modifier rootMaterialized = re6.s(composer, rootModifier);
					sc0.ap.getClass();
					// Opens the root column; by count of calls, this and each later Y() is matched
					// by a composer.p(true), at 254, 334, 335, 353, 354 and 380.
					composer.Y();
					// composer.S decides between creating a new node through nodeFactory and
					// calling i0() instead.
					if (composer.S) composer.k(nodeFactory);
					else composer.i0();
					ac0 setMeasurePolicy = gh1.i;
					rh5.t(setMeasurePolicy, composer, rootPolicy);
					ac0 setLocalMap = gh1.h;
					rh5.t(setLocalMap, composer, rootLocals);
					Integer boxedHash = rootHash;
					ac0 setHash = gh1.j;
					rh5.t(setHash, composer, boxedHash);
					rh5.r(composer);
					ac0 setModifier = gh1.g;
					rh5.t(setModifier, composer, rootMaterialized);
					Modifier headerModifier = m75.H(base, 0f, 10f, 20f,
						0f, 9);
					boolean loading = state.loading;
					IndoorReading reading = state.indoorReading;
					// The header callbacks are enabled only for non-premium states.
					boolean headerEnabled = !premium;
					// Callbacks are cached by the composer and rebuilt only when the view model changes
					boolean vmChanged = composer.h(viewModel);
					Object cached = composer.K();
					if (vmChanged || cached == empty) {
						cached = new ga2(viewModel, (byte) 8);
						composer.f0(cached);
					}
					Function0<Object> onHeaderFirst = (Function0<Object>) cached;
					vmChanged = composer.h(viewModel);
					cached = composer.K();
					if (vmChanged || cached == empty) {
						cached = new ga2(viewModel, (byte) 1);
						composer.f0(cached);
					}
					Function0<Object> onHeaderSecond = (Function0<Object>) cached;
					vmChanged = composer.h(viewModel);
					cached = composer.K();
					if (vmChanged || cached == empty) {
						cached = new ga2(viewModel, (byte) 2);
						composer.f0(cached);
					}
					Function0<Object> onHeaderThird = (Function0<Object>) cached;
					vmChanged = composer.h(viewModel);
					cached = composer.K();
					if (vmChanged || cached == empty) {
						cached = new ga2(viewModel, (byte) 3);
						composer.f0(cached);
					}
					// MenuList receives four view-model callbacks, built from ga2 with selectors
					// 8, 1, 2 and 3.
					WeatherScreenKt.MenuList(headerModifier, headerEnabled, onHeaderFirst, onHeaderSecond, onHeaderThird, (Function0<Object>) cached, composer, 6);
					Modifier rowModifier = b90.a();
					dx top = gy0.l;
					// Row inside the root, measured with top alignment.
					te3 rowPolicy = se3.a(fp4.a, top, composer, 48);
					int rowHash = Long.hashCode(composer.T);
					nz2 rowLocals = composer.l();
					Modifier rowMaterialized = re6.s(composer, rowModifier);
					composer.Y();
					if (composer.S) composer.k(nodeFactory);
					else composer.i0();
					rh5.t(setMeasurePolicy, composer, rowPolicy);
					rh5.t(setLocalMap, composer, rowLocals);
					nx4.n(rowHash, composer, setHash, composer);
					rh5.t(setModifier, composer, rowMaterialized);
					// Each arm of a conditional opens a group with V and its own key constant,
					// then closes it with p(false), so both arms leave the same open and close
					// balance.
					if (state.gaugeShown) {
						composer.V(1042038424);
						// Start offset is 30 on tablets and 20 otherwise; the spacer below is 90
						// or 60.
						Modifier gaugeModifier = m75.F(m75.H(ue3.a(base, 1f), AppUtils.isTablet(composer) ? 30f : 20f,
							0f, 0f, 0f, 14), 0f, 20f, 1).c(new of4());
						a90 gaugePolicy = y80.a(vertical, start, composer, 0);
						int gaugeHash = Long.hashCode(composer.T);
						nz2 gaugeLocals = composer.l();
						Modifier gaugeMaterialized = re6.s(composer, gaugeModifier);
						composer.Y();
						if (composer.S) composer.k(nodeFactory);
						else composer.i0();
						rh5.t(setMeasurePolicy, composer, gaugePolicy);
						rh5.t(setLocalMap, composer, gaugeLocals);
						nx4.n(gaugeHash, composer, setHash, composer);
						rh5.t(setModifier, composer, gaugeMaterialized);
						// When settings.isShowIndoor() and state.thermometerShowsIndoor both hold, shows the
						// reading, or -38.6 if there is none; otherwise shows state.outdoorTemperature.
						xy.k(viewModel.settings.isShowIndoor() && state.thermometerShowsIndoor ? reading != null ? reading.celsius : -38.6 : state.outdoorTemperature, composer, 6);
						zi5.e(composer, es3.b(base, AppUtils.isTablet(composer) ? 90f : 60f));
						// The p(true) closes the gauge column; the p(false) closes the
						// V(1042038424) group.
						composer.p(true);
						composer.p(false);
					} else {
						composer.V(1043116666);
						composer.p(false);
					}
					// ue3.a takes 2.5 on tablets and 2 otherwise, against 1 for the gauge column.
					Modifier sectionsModifier = ue3.a(m75.H(base, 20f, 10f, 20f, 0f, 8), AppUtils.isTablet(composer) ? 2.5f : 2f);
					a90 sectionsPolicy = y80.a(vertical, start, composer, 0);
					int sectionsHash = Long.hashCode(composer.T);
					nz2 sectionsLocals = composer.l();
					Modifier sectionsMaterialized = re6.s(composer, sectionsModifier);
					composer.Y();
					if (composer.S) composer.k(nodeFactory);
					else composer.i0();
					rh5.t(setMeasurePolicy, composer, sectionsPolicy);
					rh5.t(setLocalMap, composer, sectionsLocals);
					nx4.n(sectionsHash, composer, setHash, composer);
					rh5.t(setModifier, composer, sectionsMaterialized);
					// Box built from iz1(1f, false) to hold the scrolling column.
					iz1 weighted = new iz1(1f, false);
					mg2 boxPolicy = ez.c(gy0.b, false);
					int boxHash = Long.hashCode(composer.T);
					nz2 boxLocals = composer.l();
					Modifier boxMaterialized = re6.s(composer, weighted);
					composer.Y();
					if (composer.S) composer.k(nodeFactory);
					else composer.i0();
					rh5.t(setMeasurePolicy, composer, boxPolicy);
					rh5.t(setLocalMap, composer, boxLocals);
					nx4.n(boxHash, composer, setHash, composer);
					rh5.t(setModifier, composer, boxMaterialized);
					// The scroll column centers its children horizontally and gets a value from
					// mn0.C(composer) when its modifier is built.
					Modifier scrollModifier = m75.F(mn0.J(gy0.r.n(base, gy0.f).c(es3.a), mn0.C(composer)), 0f, 10f, 1);
					cx centerHorizontally = gy0.o;
					a90 scrollPolicy = y80.a(vertical, centerHorizontally, composer, 48);
					int scrollHash = Long.hashCode(composer.T);
					nz2 scrollLocals = composer.l();
					Modifier scrollMaterialized = re6.s(composer, scrollModifier);
					composer.Y();
					if (composer.S) composer.k(nodeFactory);
					else composer.i0();
					rh5.t(setMeasurePolicy, composer, scrollPolicy);
					rh5.t(setLocalMap, composer, scrollLocals);
					nx4.n(scrollHash, composer, setHash, composer);
					rh5.t(setModifier, composer, scrollMaterialized);
					// The outdoor extra is shown only when not loading, state.outdoorForecast is set and
					// state.fetchFailure is null.
					boolean showOutdoorExtra = !loading && state.outdoorForecast != null && state.fetchFailure == null;
					WeatherScreenKt.InfoCard(R.string.outdoor, false, 0, null, 0f,
						null, null,
						vk5.A(2050436758, new ha2(state, locationDialogVisible, viewModel, showOutdoorExtra),
							composer), composer, 12582912,
						126);
					SettingsViewModel indoorSource = viewModel.settings;
					SensorState indoorInfo = viewModel.sensor;
					// The indoor card and its spacer are emitted only when settings.isShowIndoor()
					// holds.
					if (indoorSource.isShowIndoor()) {
						composer.V(-1472998544);
						zi5.e(composer, es3.b(base, AppUtils.isTablet(composer)
							? 40f : 20f));
						boolean indoorFlag = indoorInfo.current().steady;
						// -1 is passed when the sensor reading is not adjustable, instead of a
						// drawable id.
						int badgeIcon = indoorInfo.current().adjustable ? R.drawable.about_circle : -1;
						// These callbacks capture only the visibility holders, not the view model,
						// so they are built on the first pass and then reused.
						Object cachedInfo = composer.K();
						if (cachedInfo == empty) {
							cachedInfo = new b6(indoorVisible, (byte) 11);
							composer.f0(cachedInfo);
						}
						Function0<Object> onIndoorInfo = (Function0<Object>) cachedInfo;
						Object cachedModal = composer.K();
						if (cachedModal == empty) {
							cachedModal = new b6(indoorTipsVisible, (byte) 12);
							composer.f0(cachedModal);
						}
						WeatherScreenKt.InfoCard(R.string.indoor, indoorFlag, badgeIcon, "indoor_info", 0f,
							onIndoorInfo, (Function0<Object>) cachedModal,
							vk5.A(2079913969,
								new ia2(viewModel, state), composer), composer,
							14355456, 16);
						composer.p(false);
					} else {
						composer.V(-1471653144);
						composer.p(false);
					}
					// Closes the scroll column and the weighted box; the refresh icon below sits
					// in the sections column.
					composer.p(true);
					composer.p(true);
					// Worked example on a tablet: icon size 45, top offset 45 - 10 = 35; otherwise
					// size 30, offset 20.
					float refreshSize = AppUtils.isTablet(composer) ? 45f : 30f;
					Modifier refreshModifier = r86.A(es3.b(m75.F(base, 0f, (!AppUtils.isTablet(composer) ? 30f : 45f) - 10f, 1), refreshSize)
						.c(new fi1(centerHorizontally)), "refresh");
					boolean refreshEnabled = !loading;
					boolean refreshChanged = composer.h(viewModel);
					Object cachedRefresh = composer.K();
					if (refreshChanged || cachedRefresh == empty) {
						cachedRefresh = new ga2(viewModel, (byte) 4);
						composer.f0(cachedRefresh);
					}
					Function0<Object> onRefresh = (Function0<Object>) cachedRefresh;
					// Typed null, reused by the calibration dialog so its conditional yields a Double,
					// not an unboxed double.
					Double noValue = null;
					// Refresh is clickable only while not loading.
					Modifier refreshClickable = do5.l(refreshModifier, refreshEnabled, null, onRefresh, 14);
					xy.h(z86.K(R.drawable.refresh, composer), xy.N(R.string.refresh, composer), refreshClickable,
						null, null, 0f, composer, 8, 120);
					// Closes the sections column and the row, so the ad is emitted directly in the
					// root column.
					composer.p(true);
					composer.p(true);
					// The ad appears only for non-premium states outside demo mode.
					if (!premium && !demoMode) {
						composer.V(-44375930);
						String adUnitId = AdUnitIds.mainScreen;
						boolean adChanged = composer.h(viewModel);
						Object cachedLoaded = composer.K();
						if (adChanged || cachedLoaded == empty) {
							// Function reference to WeatherViewModel.onAdLoaded, rebuilt when the
							// view model changes like the ga2 callbacks.
							cachedLoaded = new mc(0, viewModel, WeatherViewModel.class,
								"onAdLoaded", "onAdLoaded()V", 0,
								(byte) 7);
							composer.f0(cachedLoaded);
						}
						Function0<Object> onAdLoaded = (Function0<Object>) cachedLoaded;
						adChanged = composer.h(viewModel);
						Object cachedAdEvent = composer.K();
						if (adChanged || cachedAdEvent == empty) {
							cachedAdEvent = new ga2(viewModel, (byte) 5);
							composer.f0(cachedAdEvent);
						}
						xy.a(null, adUnitId, onAdLoaded, true, (Function0<Object>) cachedAdEvent, composer,
							24960, 1);
						composer.p(false);
					} else {
						composer.V(-43983842);
						composer.p(false);
					}
					// Closes the root; the dialogs and sheets below are emitted after it, each
					// gated by its own cn2 holder.
					composer.p(true);
					if ((Boolean) locationDialogVisible.getValue()) {
						composer.V(-2017817044);
						SettingsViewModel source = viewModel.settings;
						Object cachedDismiss = composer.K();
						if (cachedDismiss == empty) {
							// Built once because it captures only locationDialogVisible; the three
							// dialog actions below depend on the view model.
							cachedDismiss = new b6(locationDialogVisible, (byte) 15);
							composer.f0(cachedDismiss);
						}
						Function0<Object> onDismiss = (Function0<Object>) cachedDismiss;
						boolean dialogChanged = composer.h(viewModel);
						Object cachedFirst = composer.K();
						if (dialogChanged || cachedFirst == empty) {
							cachedFirst = new ga2(viewModel, (byte) 9);
							composer.f0(cachedFirst);
						}
						Function0<Object> onDialogFirst = (Function0<Object>) cachedFirst;
						dialogChanged = composer.h(viewModel);
						Object cachedSecond = composer.K();
						if (dialogChanged || cachedSecond == empty) {
							cachedSecond = new ga2(viewModel, (byte) 10);
							composer.f0(cachedSecond);
						}
						Function0<Object> onDialogSecond = (Function0<Object>) cachedSecond;
						dialogChanged = composer.h(viewModel);
						Object cachedThird = composer.K();
						if (dialogChanged || cachedThird == empty) {
							cachedThird = new ga2(viewModel, (byte) 11);
							composer.f0(cachedThird);
						}
						cm0.c(source, onDismiss, onDialogFirst, onDialogSecond, (Function0<Object>) cachedThird, composer, 56, 0);
						composer.p(false);
					} else {
						composer.V(-2017225068);
						composer.p(false);
					}
					if ((Boolean) indoorVisible.getValue()) {
						composer.V(-2017184086);
						Object cachedDismiss = composer.K();
						if (cachedDismiss == empty) {
							cachedDismiss = new b6(indoorVisible, (byte) 7);
							composer.f0(cachedDismiss);
						}
						WeatherScreenKt.ModalSheet((Function0<Object>) cachedDismiss, composer, 6);
						composer.p(false);
					} else {
						composer.V(-2017112972);
						composer.p(false);
					}
					if ((Boolean) indoorTipsVisible.getValue()) {
						composer.V(-2017068394);
						SensorState info = viewModel.sensor;
						SettingsViewModel source = viewModel.settings;
						Object cachedDismiss = composer.K();
						if (cachedDismiss == empty) {
							// The tips sheet also gets a callback bound to calibrationVisible,
							// linking it to the calibration dialog emitted next.
							cachedDismiss = new b6(indoorTipsVisible, (byte) 8);
							composer.f0(cachedDismiss);
						}
						Function0<Object> onDismiss = (Function0<Object>) cachedDismiss;
						Object cachedSettings = composer.K();
						if (cachedSettings == empty) {
							cachedSettings = new b6(calibrationVisible, (byte) 9);
							composer.f0(cachedSettings);
						}
						WeatherScreenKt.IndoorTipsSheet(info, source, onDismiss,
							(Function0<Object>) cachedSettings, composer, 3528);
						composer.p(false);
					} else {
						composer.V(-2016762796);
						composer.p(false);
					}
					if ((Boolean) calibrationVisible.getValue()) {
						composer.V(-2016702935);
						boolean settingsFlag = state.celsius;
						// currentValue is null when there is no indoor reading.
						Double currentValue = reading != null ? Double.valueOf(reading.celsius) : noValue;
						Object cachedDismiss = composer.K();
						if (cachedDismiss == empty) {
							cachedDismiss = new b6(calibrationVisible, (byte) 10);
							composer.f0(cachedDismiss);
						}
						Function0<Object> onDismiss = (Function0<Object>) cachedDismiss;
						boolean settingsChanged = composer.h(viewModel);
						Object cachedReset = composer.K();
						if (settingsChanged || cachedReset == empty) {
							cachedReset = new ga2(viewModel, (byte) 0);
							composer.f0(cachedReset);
						}
						Function0<Object> onReset = (Function0<Object>) cachedReset;
						settingsChanged = composer.h(viewModel);
						Object cachedApply = composer.K();
						if (settingsChanged || cachedApply == empty) {
							// The apply callback is a Function1, unlike the others, and is rebuilt
							// when the view model changes.
							cachedApply = new wz1(viewModel, (byte) 4);
							composer.f0(cachedApply);
						}
						rh5.a(settingsFlag, currentValue, onDismiss, onReset, (Function1<Object, Object>) cachedApply, composer,
							384);
						composer.p(false);
					} else {
						composer.V(-2016138828);
						composer.p(false);
					}
				} else {
					// Reached when composer.N returns false; nothing in the weather tree is
					// emitted on this pass.
					composer.Q();
				}
				return unit;
			}
			case 1: {
				// The pager items, the two actions, the selected set and the toggle callback are
				// passed on to the pager content and the bottom bar.
				PagerState pagerState = (PagerState) arg1;
				List items = (List) arg2;
				Function0<Object> onFirstAction = (Function0<Object>) arg3;
				Function0<Object> onSecondAction = (Function0<Object>) arg4;
				Set selected = (Set) arg5;
				Function1<Object, Object> onToggle = (Function1<Object, Object>) arg6;
				uv2 contentPadding = (uv2) a;
				UiComposer composer = (UiComposer) b;
				int changed = (Integer) c;
				// Throws NullPointerException if the padding is null; the mask is then updated
				// exactly as in the weather branch.
				contentPadding.getClass();
				if ((changed & 6) == 0) changed |= composer.f(contentPadding) ? 4 : 2;
				if (composer.N(changed & 1, (changed & 0x13) != 18)) {
					bw0 colorsKey = r80.a;
					// The surface color is read from composer.j(colorsKey); it is read again for
					// the trailing box.
					long surfaceColor = ((p80) composer.j(colorsKey)).n;
					mi1 shape = xy.d;
					hj2 base = hj2.a;
					// contentPadding.d() is passed into the column modifier, and
					// contentPadding.c() later sizes the trailing box.
					Modifier columnModifier = m75.H(cs4.j(base, surfaceColor, shape), 0f, contentPadding.d(), 0f, 0f, 13).c(es3.c);
					cx centerHorizontally = gy0.o;
					a90 columnPolicy = y80.a(fp4.c, centerHorizontally, composer, 48);
					int columnHash = Long.hashCode(composer.T);
					nz2 columnLocals = composer.l();
					Modifier columnMaterialized = re6.s(composer, columnModifier);
					sc0.ap.getClass();
					composer.Y();
					if (composer.S) composer.k(nodeFactory);
					else composer.i0();
					rh5.t(gh1.i, composer, columnPolicy);
					rh5.t(gh1.h, composer, columnLocals);
					Integer boxedHash = columnHash;
					rh5.t(gh1.j, composer, boxedHash);
					rh5.r(composer);
					rh5.t(gh1.g, composer, columnMaterialized);
					// Pager takes iz1(1f, true) plus full width.
					Modifier weighted = new iz1(1f, true);
					n41 fillWidth = es3.a;
					rh5.c(pagerState, weighted.c(fillWidth), null, null, null, null, false, null, null, null,
						vk5.A(-1285742390, new bt2(items, onFirstAction), composer), composer, 100663296);
					// Bar below the pager receives the items, pager state, second action,
					// selection and toggle.
					wy3.a(fillWidth, null, 0L, 0L, 8f, null,
						vk5.A(-1203737884, new ct2(items, pagerState, onSecondAction, selected, onToggle), composer),
						composer, 12779526, 94);
					ez.a(es3.b(cs4.j(base, ((p80) composer.j(colorsKey)).n, shape).c(fillWidth), contentPadding.c()), composer, 0);
					// Closes the column opened at 510.
					composer.p(true);
				} else {
					composer.Q();
				}
				return unit;
			}
			default: {
				LatLngBounds bounds = (LatLngBounds) arg1;
				h30 cameraState = (h30) arg2;
				cn2 mapState = (cn2) arg3;
				LatLng latLng = (LatLng) arg4;
				WeatherReading markerSource = (WeatherReading) arg5;
				List markers = (List) arg6;
				iz constraints = (iz) a;
				UiComposer composer = (UiComposer) b;
				int changed = (Integer) c;
				// Throws NullPointerException on null constraints; constraints.b is the packed
				// size split into width and height below.
				constraints.getClass();
				long size = constraints.b;
				if ((changed & 6) == 0) changed |= composer.f(constraints) ? 4 : 2;
				if (composer.N(changed & 1, (changed & 0x13) != 18)) {
					int maxWidth = bf0.h(size);
					int maxHeight = bf0.g(size);
					// Re-run the camera effect whenever the state, bounds or available size change
					boolean invalid = composer.h(cameraState) | composer.h(bounds) | composer.d(maxWidth) | composer.d(maxHeight);
					Object cachedEffect = composer.K();
					if (invalid || cachedEffect == empty) {
						// mw3 receives the camera state, bounds and size; xh5.f is given bounds as
						// its key.
						cachedEffect = new mw3(cameraState, bounds, maxWidth, maxHeight, null);
						composer.f0(cachedEffect);
					}
					xh5.f((Function2<Object, Object, Object>) cachedEffect, composer, bounds);
					n41 fillMax = es3.c;
					// fe2 and ld2 are built anew on every pass with fixed arguments, 618 and 505.
					fe2 properties = new fe2(618, false);
					ld2 uiSettings = new ld2(505, false);
					Object cachedLoaded = composer.K();
					if (cachedLoaded == empty) {
						// Built once, capturing only mapState, and passed to m75.b as a Function1.
						cachedLoaded = new e6(mapState, (byte) 8);
						composer.f0(cachedLoaded);
					}
					// The marker content receives the position, weather reading, marker list and
					// mapState.
					m75.b(fillMax, false, cameraState, null, uiSettings, properties, null, (Function1<Object, Object>) cachedLoaded,
						null, null, null, null, null, null,
						vk5.A(1400027168, new jw(latLng, markerSource, markers, mapState), composer),
						composer, 4102, 817889286, 391862);
				} else {
					// Reached when composer.N returns false, so no map is emitted.
					composer.Q();
				}
				return unit;
			}
		}
	}
	/**
	 * Set once in the constructor; selects the branch on every invoke.
	 */
	public final byte kind;
	/**
	 * arg1 through arg6 have no fixed type; each branch casts them differently.
	 */
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;
	public final Object arg5;
	public final Object arg6;
}
