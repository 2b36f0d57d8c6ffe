/*
 * Renders one of two screens as a three-argument callback that takes a padding scope, a composer
 * and a change bitmask. kind chooses the branch: 0 draws a list screen with an overlay, a loading
 * indicator and an optional ad banner. Any other value draws a settings column of unit pickers,
 * location, indoor adjustment and premium rows. Both branches follow the same order: check whether
 * the padding changed, ask the composer whether the body must run, open layout nodes, build each
 * callback once and keep it in the composer's slots, then close every group that was opened.
 */
package unnamed;

import dallelia.thermometer.R;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModel;

public final class SettingsScreenLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Only the two constructors set this, to 0 or to 1. invoke treats every value other than 0 as
     * the settings screen.
     */
    public final byte kind;
    public final ViewModel viewModel;
    /**
     * These loosely typed fields hold different objects for each kind. invoke casts them back per
     * branch, so storing the wrong type only fails with a ClassCastException when invoke runs.
     */
    public final Object dependency;
    public final Object secondary;
    public final boolean flag;
    public final uv3 flagState;
    public final uv3 premiumState;
    public final Object extra;

    /**
     * Builds kind 0. dependency and secondary hold the two qx2 indices, flagState's Boolean is
     * passed first to jr1.c, extra is the dismiss callback, and premiumState is handed to the
     * overlay's content lambda.
     */
    public SettingsScreenLambda(ue2 screenModel, boolean showFlag, qx2 firstIndex, qx2 secondIndex, uv3 visibleState, Function0<Object> onDismiss, uv3 contentState) {
        this.kind = 0;
        this.viewModel = screenModel;
        this.flag = showFlag;
        this.dependency = firstIndex;
        this.secondary = secondIndex;
        this.flagState = visibleState;
        this.extra = onDismiss;
        this.premiumState = contentState;
    }

    /**
     * Builds kind 1. dependency is the map launcher, secondary the indoor sensor, and the three
     * uv3 fields hold the option-visible, premium-active and premium-label states.
     */
    public SettingsScreenLambda(SettingsViewModel settingsViewModel, db2 mapLauncher, SensorState sensor, boolean showActivityItem, cn2 optionVisible, cn2 premiumActive, cn2 premiumLabel) {
        this.kind = 1;
        this.viewModel = settingsViewModel;
        this.dependency = mapLauncher;
        this.secondary = sensor;
        this.flag = showActivityItem;
        this.flagState = optionVisible;
        this.premiumState = premiumActive;
        this.extra = premiumLabel;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        hj2 modifier = hj2.a;
        mq1 nodeFactory = ty1.S;
        // empty is the marker that ld.K() returns for a slot never stored. Each cached callback
        // below is built and stored with ld.f0 only when its slot holds this marker or when a key
        // object reported by ld.h has changed. Otherwise the stored object is reused.
        gb6 empty = yc0.a;
        Object extra = this.extra;
        uv3 flagState = this.flagState;
        Object secondary = this.secondary;
        Object dependency = this.dependency;
        ViewModel viewModel = this.viewModel;

        switch (kind) {
            case 0:
                {
                    ue2 screenModel = (ue2) viewModel;
                    tx2 items = screenModel.n;
                    qx2 firstIndex = (qx2) dependency;
                    qx2 secondIndex = (qx2) secondary;
                    Function0<Object> onDismiss = (Function0<Object>) extra;
                    uv2 padding = (uv2) scope;
                    UiComposer ld = (UiComposer) composer;
                    // Bits 1 and 2 (mask 6) of changed carry padding's status. When both are zero
                    // the status is unknown, so the composer is asked: ld.f returning true sets 4,
                    // otherwise 2 is set.
                    int flags = (Integer) changed;
                    // getClass() throws NullPointerException on a null padding before anything is
                    // drawn.
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= ld.f(padding) ? 4 : 2;
                    }
                    // The body runs only when ld.N allows it. With flags 18 (padding unchanged as
                    // 2, plus 16, bit 1 clear) the second argument is false, which lets ld.N skip
                    // the body. A skipped body calls ld.Q() instead of drawing.
                    if (ld.N(flags & 1, (flags & 0x13) != 18)) {
                        bw0 colorsLocal = r80.a;
                        long background = ((p80) ld.j(colorsLocal)).n;
                        mi1 shape = xy.d;
                        // The outer column gets the theme colour n with shape xy.d, then
                        // padding.d() as its only non-zero inset, and is chained with es3.c on the
                        // next line.
                        Modifier paddedModifier = m75.H(cs4.j(modifier, background, shape), 0.0F, padding.d(), 0.0F, 0.0F, 13);
                        n41 fillMaxSize = es3.c;
                        Modifier columnModifier = paddedModifier.c(fillMaxSize);
                        mn arrangement = fp4.c;
                        cx alignment = gy0.n;
                        a90 columnPolicy = y80.a(arrangement, alignment, ld, 0);
                        int keyHash = Long.hashCode(ld.T);
                        nz2 locals = ld.l();
                        Modifier materialized = re6.s(ld, columnModifier);
                        sc0.ap.getClass();
                        // Every node repeats this sequence: ld.Y(), then ld.k(nodeFactory) when
                        // ld.S is true or ld.i0() otherwise, then the policy, locals, key hash and
                        // modifier setters in that order. Each node opened this way is closed
                        // later by ld.p(true), and the counts must match.
                        ld.Y();
                        if (ld.S) {
                            ld.k(nodeFactory);
                        } else {
                            ld.i0();
                        }
                        ac0 setPolicy = gh1.i;
                        rh5.t(setPolicy, ld, columnPolicy);
                        ac0 setLocals = gh1.h;
                        rh5.t(setLocals, ld, locals);
                        Integer keyHashBoxed = keyHash;
                        ac0 setKeyHash = gh1.j;
                        rh5.t(setKeyHash, ld, keyHashBoxed);
                        rh5.r(ld);
                        ac0 setModifier = gh1.g;
                        rh5.t(setModifier, ld, materialized);
                        // The box holds the kl1.g content, the jr1 overlay, the inner column and
                        // the loading indicator. It is closed by the ld.p(true) that follows the
                        // indicator group.
                        Modifier boxModifier = b90.a();
                        mg2 boxPolicy = ez.c(gy0.b, false);
                        int boxKeyHash = Long.hashCode(ld.T);
                        nz2 boxLocals = ld.l();
                        Modifier boxMaterialized = re6.s(ld, boxModifier);
                        ld.Y();
                        if (ld.S) {
                            ld.k(nodeFactory);
                        } else {
                            ld.i0();
                        }
                        rh5.t(setPolicy, ld, boxPolicy);
                        rh5.t(setLocals, ld, boxLocals);
                        nx4.n(boxKeyHash, ld, setKeyHash, ld);
                        rh5.t(setModifier, ld, boxMaterialized);
                        gy0 boxScope = gy0.r;
                        // Both indices are read as ints at this point, so kl1.g receives the
                        // values current for this call.
                        int first = firstIndex.h();
                        int second = secondIndex.h();
                        kl1.g(this.flag, screenModel, first, second, ld, 64);
                        Modifier alignedModifier = boxScope.n(modifier, gy0.i);
                        // The overlay's content is a lambda kept under key 218051667 that captures
                        // the model, the dismiss callback, secondIndex and premiumState.
                        jr1.c((Boolean) flagState.getValue(), alignedModifier, x01.b(), x01.e(), null,
                                vk5.A(218051667, new a02(screenModel, onDismiss, secondIndex, this.premiumState, (byte) 3), ld), ld, 1600518, 16);
                        a90 innerPolicy = y80.a(arrangement, alignment, ld, 0);
                        int innerKeyHash = Long.hashCode(ld.T);
                        nz2 innerLocals = ld.l();
                        Modifier innerMaterialized = re6.s(ld, fillMaxSize);
                        ld.Y();
                        if (ld.S) {
                            ld.k(nodeFactory);
                        } else {
                            ld.i0();
                        }
                        rh5.t(setPolicy, ld, innerPolicy);
                        rh5.t(setLocals, ld, innerLocals);
                        nx4.n(innerKeyHash, ld, setKeyHash, ld);
                        rh5.t(setModifier, ld, innerMaterialized);
                        // This callback is stored once with no key check, so it stays bound to the
                        // firstIndex passed on the first call even if a later call passes another.
                        Object selectCallback = ld.K();
                        if (selectCallback == empty) {
                            selectCallback = new d20(firstIndex, (byte) 1);
                            ld.f0(selectCallback);
                        }
                        kl1.j(screenModel, (Function1<Object, Object>) selectCallback, ld, 56);
                        boolean modelFlag = (Boolean) screenModel.l.getValue();
                        List currentItems = (List) items.getValue();
                        // pd2 is rebuilt whenever ld.h reports that screenModel changed, so the
                        // list callback targets the current model.
                        boolean modelChanged = ld.h(screenModel);
                        Object itemCallback = ld.K();
                        if (modelChanged || itemCallback == empty) {
                            itemCallback = new pd2(screenModel, (byte) 0);
                            ld.f0(itemCallback);
                        }
                        kl1.l(modelFlag, currentItems, (Function1<Object, Object>) itemCallback, ld, 0);
                        // Closes the inner column. The ld.p(true) after the indicator group closes
                        // the box.
                        ld.p(true);
                        // The indicator appears only while screenModel.m is true and the list is
                        // empty. With m true and three items nothing is drawn. It is aligned
                        // inside the box with gy0.f.
                        if ((Boolean) screenModel.m.getValue() && ((List) items.getValue()).isEmpty()) {
                            // Each branch opens a group with its own key through ld.V and closes
                            // it with ld.p(false), including branches that draw nothing. The keys
                            // must stay distinct and the pairs balanced.
                            ld.V(-1867985693);
                            mn0.d(boxScope.n(es3.f(modifier, 40.0F, 10.0F), gy0.f), j80.d, ld, 48);
                            ld.p(false);
                        } else {
                            ld.V(-1867720457);
                            ld.p(false);
                        }
                        ld.p(true);
                        // The banner for AdUnitIds.listScreen is added after the box closes, as
                        // the next child of the outer column, only when screenModel.o is true.
                        if (screenModel.o) {
                            ld.V(1021111026);
                            xy.a(null, AdUnitIds.listScreen, null, false, null, ld, 384, 57);
                            ld.p(false);
                        } else {
                            ld.V(1021263825);
                            ld.p(false);
                        }
                        // A final spacer takes the theme colour and shape, is chained with es3.a
                        // and sized from padding.c(). The ld.p(true) after it closes the outer
                        // column.
                        ez.a(es3.b(cs4.j(modifier, ((p80) ld.j(colorsLocal)).n, shape).c(es3.a), padding.c()), ld, 0);
                        ld.p(true);
                    } else {
                        // Unit is returned whether the body ran or ld.Q() was called.
                        ld.Q();
                    }
                    return unit;
                }

            default:
                {
                    // Constructor 1 fills these fields with the view model, the map launcher, the
                    // sensor and three cn2 states, and this branch reads them back in that shape.
                    SettingsViewModel settings = (SettingsViewModel) viewModel;
                    db2 mapLauncher = (db2) dependency;
                    SensorState sensor = (SensorState) secondary;
                    uv3 optionVisible = (cn2) flagState;
                    uv3 premiumActive = (cn2) this.premiumState;
                    uv3 premiumLabel = (cn2) extra;
                    uv2 padding = (uv2) scope;
                    UiComposer ld = (UiComposer) composer;
                    int flags = (Integer) changed;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= ld.f(padding) ? 4 : 2;
                    }
                    if (ld.N(flags & 1, (flags & 0x13) != 18)) {
                        // The column is sized by es3.c, inset by padding through m75.C, and
                        // chained with mn0.C(ld).
                        Modifier columnModifier = mn0.J(m75.C(es3.c, padding), mn0.C(ld));
                        a90 columnPolicy = y80.a(fp4.c, gy0.n, ld, 0);
                        int keyHash = Long.hashCode(ld.T);
                        nz2 locals = ld.l();
                        Modifier materialized = re6.s(ld, columnModifier);
                        sc0.ap.getClass();
                        ld.Y();
                        if (ld.S) {
                            ld.k(nodeFactory);
                        } else {
                            ld.i0();
                        }
                        // Same node sequence as the list screen, with the gh1 setters passed
                        // directly.
                        rh5.t(gh1.i, ld, columnPolicy);
                        rh5.t(gh1.h, ld, locals);
                        Integer keyHashBoxed = keyHash;
                        rh5.t(gh1.j, ld, keyHashBoxed);
                        rh5.r(ld);
                        rh5.t(gh1.g, ld, materialized);

                        // xy.N turns a string resource id into text using ld, and each row's title
                        // and labels are built this way.
                        String temperatureTitle = xy.N(R.string.temperature_units, ld);
                        List temperatureOptions = jq4.T(new String[]{"\u00b0C", "\u00b0F"});
                        // Worked example: isCelsius() true gives celsius 1, and 1 ^ 1 is index 0,
                        // marking °C. false gives index 1, marking °F. The option order in
                        // temperatureOptions must match this mapping.
                        int celsius = settings.isCelsius() ? 1 : 0;
                        tx2 locationState = settings.location;
                        int temperatureIndex = celsius ^ 1;
                        // A new SettingChange of kind 9 is built on the first call or when ld.h
                        // reports a different view model. Otherwise the stored one is reused.
                        boolean temperatureChanged = ld.h(settings);
                        Object onTemperature = ld.K();
                        if (temperatureChanged || onTemperature == empty) {
                            onTemperature = new SettingChange(settings, (byte) 9);
                            ld.f0(onTemperature);
                        }
                        // Each jq4.c row takes a title, its option labels, the selected index and
                        // the change callback. The final int is 48 for this row and 0 for the
                        // later rows.
                        jq4.c(temperatureTitle, temperatureOptions, temperatureIndex, null, (Function1<Object, Object>) onTemperature, ld, 48);

                        String pressureTitle = xy.N(R.string.pressure_units, ld);
                        ld.V(1168500122);
                        EnumEntries pressureUnits = PressureUnit.ENTRIES;
                        // Labels are built in two passes inside the group keyed 1168500122. First
                        // each unit's string resource id (field a) is collected, then each id is
                        // resolved to text. For three entries, both lists get three items in
                        // ENTRIES order.
                        ArrayList pressureLabelIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pressureUnits, 10));
                        for (PressureUnit pressureUnit : (Iterable<PressureUnit>) pressureUnits) {
                            pressureLabelIds.add(Integer.valueOf(pressureUnit.a));
                        }
                        ArrayList pressureLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pressureLabelIds, 10));
                        int pressureCount = pressureLabelIds.size();
                        int pressurePosition = 0;
                        while (pressurePosition < pressureCount) {
                            Object labelId = pressureLabelIds.get(pressurePosition);
                            pressurePosition++;
                            pressureLabels.add(xy.N(((Number) labelId).intValue(), ld));
                        }
                        ld.p(false);
                        // The selected row is the ordinal, so PressureUnit.ENTRIES must list units in ordinal
                        // order or the wrong label is marked.
                        int pressureIndex = ((PressureUnit) settings.pressureUnit.getValue()).ordinal();
                        boolean pressureChanged = ld.h(settings);
                        Object onPressure = ld.K();
                        if (pressureChanged || onPressure == empty) {
                            onPressure = new SettingChange(settings, (byte) 2);
                            ld.f0(onPressure);
                        }
                        jq4.c(pressureTitle, pressureLabels, pressureIndex, null, (Function1<Object, Object>) onPressure, ld, 0);

                        String pressureTypeTitle = xy.N(R.string.pressure_type, ld);
                        ld.V(1168515034);
                        // The pressure type row has exactly two fixed options, so its index can
                        // only be 0 or 1.
                        Iterable pressureTypeIds = (Iterable) jq4.T(new Integer[]{R.string.pressure_sea_level,
                                R.string.pressure_actual});
                        ArrayList pressureTypeLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pressureTypeIds, 10));
                        for (Number labelId : (Iterable<Number>) pressureTypeIds) {
                            pressureTypeLabels.add(xy.N(labelId.intValue(), ld));
                        }
                        ld.p(false);
                        // Sea level is row 0: seaLevelPressure true gives 0, false gives 1.
                        int pressureTypeIndex = !(Boolean) settings.seaLevelPressure.getValue() ? 1 : 0;
                        boolean pressureTypeChanged = ld.h(settings);
                        Object onPressureType = ld.K();
                        if (pressureTypeChanged || onPressureType == empty) {
                            onPressureType = new SettingChange(settings, (byte) 3);
                            ld.f0(onPressureType);
                        }
                        jq4.c(pressureTypeTitle, pressureTypeLabels, pressureTypeIndex, null, (Function1<Object, Object>) onPressureType, ld, 0);

                        String windTitle = xy.N(R.string.wind_speed_units, ld);
                        ld.V(1168529754);
                        EnumEntries windUnits = WindSpeedUnit.ENTRIES;
                        ArrayList windLabelIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(windUnits, 10));
                        for (WindSpeedUnit windUnit : (Iterable<WindSpeedUnit>) windUnits) {
                            windLabelIds.add(Integer.valueOf(windUnit.a));
                        }
                        ArrayList windLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(windLabelIds, 10));
                        int windCount = windLabelIds.size();
                        int windPosition = 0;
                        while (windPosition < windCount) {
                            Object labelId = windLabelIds.get(windPosition);
                            windPosition++;
                            windLabels.add(xy.N(((Number) labelId).intValue(), ld));
                        }
                        ld.p(false);
                        // As with pressure, WindSpeedUnit.ENTRIES must be in ordinal order.
                        int windIndex = ((WindSpeedUnit) settings.windSpeedUnit.getValue()).ordinal();
                        boolean windChanged = ld.h(settings);
                        Object onWind = ld.K();
                        if (windChanged || onWind == empty) {
                            onWind = new SettingChange(settings, (byte) 4);
                            ld.f0(onWind);
                        }
                        jq4.c(windTitle, windLabels, windIndex, null, (Function1<Object, Object>) onWind, ld, 0);

                        String precisionTitle = xy.N(R.string.outdoor_temperature_precision, ld);
                        List precisionOptions = jq4.T(new String[]{xy.N(R.string.default_precision, ld) + " (25\u00b0)",
                                xy.N(R.string.more_precise, ld) + " (25.1\u00b0)"});
                        // showDecimals true selects row 1, the label ending "(25.1°)". false
                        // selects row 0, ending "(25°)".
                        int precisionIndex = ((Boolean) settings.showDecimals.getValue()).booleanValue() ? 1 : 0;
                        boolean precisionChanged = ld.h(settings);
                        Object onPrecision = ld.K();
                        if (precisionChanged || onPrecision == empty) {
                            onPrecision = new SettingChange(settings, (byte) 5);
                            ld.f0(onPrecision);
                        }
                        jq4.c(precisionTitle, precisionOptions, precisionIndex, null, (Function1<Object, Object>) onPrecision, ld, 0);

                        // The location dialog flag starts as a false state and is stored once with
                        // no key, so the same state object is kept across later calls.
                        Object dialogState = ld.K();
                        if (dialogState == empty) {
                            dialogState = gt4.x(Boolean.FALSE);
                            ld.f0(dialogState);
                        }
                        cn2 showLocationDialog = (cn2) dialogState;
                        String locationTitle = xy.N(R.string.location_for_outdoor_weather, ld);
                        String locationName;
                        // With no saved location the row shows the current_location text.
                        // Otherwise it shows the saved name, and getClass() throws
                        // NullPointerException if that name is null.
                        if ((SavedLocation) locationState.getValue() == null) {
                            ld.V(1865670769);
                            locationName = xy.N(R.string.current_location, ld);
                            ld.p(false);
                        } else {
                            ld.V(1865756794);
                            ld.p(false);
                            SavedLocation location = (SavedLocation) locationState.getValue();
                            if (location != null) {
                                locationName = location.name;
                            } else {
                                locationName = null;
                            }
                            locationName.getClass();
                        }
                        Object openDialog = ld.K();
                        if (openDialog == empty) {
                            // b6 kind 20 receives the dialog flag and becomes the row's click
                            // callback. cm0.c below is composed only while the flag reads true.
                            openDialog = new b6(showLocationDialog, (byte) 20);
                            ld.f0(openDialog);
                        }
                        jq4.d(locationTitle, locationName, (Function0<Object>) openDialog, ld, 384);
                        if ((Boolean) showLocationDialog.getValue()) {
                            ld.V(1865995308);
                            // The close callback b6 kind 21 depends only on the flag, so it is
                            // stored once. The n33 kind 1 callback below is rebuilt whenever
                            // settings changes.
                            Object closeDialog = ld.K();
                            if (closeDialog == empty) {
                                closeDialog = new b6(showLocationDialog, (byte) 21);
                                ld.f0(closeDialog);
                            }
                            Function0<Object> onCloseDialog = (Function0<Object>) closeDialog;
                            boolean settingsChanged = ld.h(settings);
                            Object currentLocation = ld.K();
                            if (settingsChanged || currentLocation == empty) {
                                currentLocation = new n33(settings, (byte) 1);
                                ld.f0(currentLocation);
                            }
                            Function0<Object> onCurrentLocation = (Function0<Object>) currentLocation;
                            // The pick callback depends on mapLauncher, not settings, so only a
                            // change there rebuilds it.
                            boolean locationModelChanged = ld.h(mapLauncher);
                            Object pickLocation = ld.K();
                            if (locationModelChanged || pickLocation == empty) {
                                pickLocation = new MapPickerAction(mapLauncher);
                                ld.f0(pickLocation);
                            }
                            // cm0.c receives settings, the close, current-location and pick
                            // callbacks, and null in the fifth position.
                            cm0.c(settings, onCloseDialog, onCurrentLocation, (Function0<Object>) pickLocation, null, ld, 56, 16);
                            ld.p(false);
                        } else {
                            ld.V(1866508482);
                            ld.p(false);
                        }

                        boolean firstItemChanged = ld.h(settings);
                        Object onFirstItem = ld.K();
                        if (firstItemChanged || onFirstItem == empty) {
                            onFirstItem = new n33(settings, (byte) 2);
                            ld.f0(onFirstItem);
                        }
                        // The first item's modifier wraps n33 kind 2 through do5.l. Its content is
                        // an o33 kind 1 lambda kept under key 778495203.
                        Modifier firstItemModifier = do5.l(modifier, false, null, (Function0<Object>) onFirstItem, 15);
                        ty.c(kr1.a, firstItemModifier, null, vk5.A(778495203, new o33(settings, (byte) 1), ld), null, ld, 196614, 476);
                        // The whole adjust block, including its dialog flag, exists only when
                        // settings.isShowIndoor() is true.
                        if (settings.isShowIndoor()) {
                            ld.V(1867111804);
                            Object adjustState = ld.K();
                            if (adjustState == empty) {
                                adjustState = gt4.x(Boolean.FALSE);
                                ld.f0(adjustState);
                            }
                            cn2 showAdjustDialog = (cn2) adjustState;
                            // The adjust item appears only when sensor.current().adjustable holds;
                            // the dialog below depends only on its own flag.
                            if (sensor.current().adjustable) {
                                ld.V(1867217235);
                                ComposableLambda adjustItem = kr1.b;
                                Object openAdjust = ld.K();
                                if (openAdjust == empty) {
                                    openAdjust = new b6(showAdjustDialog, (byte) 24);
                                    ld.f0(openAdjust);
                                }
                                // The adjust item's click callback is b6 kind 24, built on the
                                // flag, and it is stored once.
                                ty.c(adjustItem, do5.l(modifier, false, null, (Function0<Object>) openAdjust, 15), null, null, null, ld, 6, 508);
                                ld.p(false);
                            } else {
                                ld.V(1867569922);
                                ld.p(false);
                            }
                            if ((Boolean) showAdjustDialog.getValue()) {
                                ld.V(1867649530);
                                boolean celsiusSelected = settings.isCelsius();
                                // With no reading, displayedValue stays null and is passed
                                // to rh5.a as is.
                                Number reading = sensor.current().temperature;
                                Double displayedValue;
                                if (reading != null) {
                                    // roundingTemperature is computed from the raw reading and
                                    // AppContext.batteryTemperature(). For example, a
                                    // roomTemperature result of 21.4 with offset 0.5 gives a
                                    // displayedValue of 21.9.
                                    double rawValue = reading.doubleValue();
                                    Double baseValue = AppContext.batteryTemperature();
                                    double offset = settings.temperatureAdjustment.h();
                                    int digits = settings.adjustmentFormulaVersion.h();
                                    double[] roundingTable = TemperatureMath.margins;
                                    // The third argument is 2 when |offset| is below 0.1 and
                                    // settings.adjustmentFormulaVersion.h() otherwise. For example, offset 0.05 passes 2
                                    // and offset -0.3 passes m. The offset is added after
                                    // TemperatureMath.roomTemperature.
                                    displayedValue = TemperatureMath.roomTemperature(rawValue, baseValue, !(Math.abs(offset) >= 0.1) ? 2 : digits) + offset;
                                } else {
                                    displayedValue = null;
                                }
                                // b6 kind 25 is stored once, like the other flag-only callbacks.
                                Object closeAdjust = ld.K();
                                if (closeAdjust == empty) {
                                    closeAdjust = new b6(showAdjustDialog, (byte) 25);
                                    ld.f0(closeAdjust);
                                }
                                Function0<Object> onCloseAdjust = (Function0<Object>) closeAdjust;
                                boolean resetChanged = ld.h(settings);
                                Object resetAdjust = ld.K();
                                if (resetChanged || resetAdjust == empty) {
                                    resetAdjust = new n33(settings, (byte) 3);
                                    ld.f0(resetAdjust);
                                }
                                Function0<Object> onResetAdjust = (Function0<Object>) resetAdjust;
                                // Non-short-circuit | runs both h calls on every pass; with || the
                                // sensor check would be skipped whenever settings changed.
                                boolean saveChanged = ld.h(settings) | ld.h(sensor);
                                Object saveAdjust = ld.K();
                                if (saveChanged || saveAdjust == empty) {
                                    // w kind 29 captures both settings and sensor, so a change
                                    // reported for either one rebuilds it.
                                    saveAdjust = new w(settings, sensor, (byte) 29);
                                    ld.f0(saveAdjust);
                                }
                                // rh5.a gets the unit flag, the possibly null value, and the
                                // close, reset and save callbacks.
                                rh5.a(celsiusSelected, displayedValue, onCloseAdjust, onResetAdjust, (Function1<Object, Object>) saveAdjust, ld, 384);
                                ld.p(false);
                            } else {
                                ld.V(1868610530);
                                ld.p(false);
                            }
                            // Closes the indoor group opened with key 1867111804, after both of
                            // its inner groups have closed.
                            ld.p(false);
                        } else {
                            ld.V(1868624418);
                            ld.p(false);
                        }

                        boolean secondItemChanged = ld.h(settings);
                        Object onSecondItem = ld.K();
                        if (secondItemChanged || onSecondItem == empty) {
                            onSecondItem = new n33(settings, (byte) 0);
                            ld.f0(onSecondItem);
                        }
                        Modifier secondItemModifier = do5.l(modifier, false, null, (Function0<Object>) onSecondItem, 15);
                        // The second item mirrors the first: n33 kind 0 as its click callback and
                        // o33 kind 0 as its content under key 222213530.
                        ty.c(kr1.c, secondItemModifier, null, vk5.A(222213530, new o33(settings, (byte) 0), ld), null, ld, 196614, 476);
                        // The thermometer image row needs both showsThermometer() and
                        // isShowIndoor(). If either is false, only an empty group is recorded.
                        if (settings.showsThermometer() && settings.isShowIndoor()) {
                            ld.V(1869238435);
                            String imageTitle = xy.N(R.string.thermometer_image_shows, ld);
                            List imageOptions = jq4.T(new String[]{xy.N(R.string.indoor_temperature, ld),
                                    xy.N(R.string.outdoor_temperature, ld)});
                            // indoorThermometer true selects row 0 (indoor_temperature). false
                            // selects row 1 (outdoor_temperature).
                            int imageIndex = !(Boolean) settings.indoorThermometer.getValue() ? 1 : 0;
                            boolean imageChanged = ld.h(settings);
                            Object onImage = ld.K();
                            if (imageChanged || onImage == empty) {
                                onImage = new SettingChange(settings, (byte) 1);
                                ld.f0(onImage);
                            }
                            jq4.c(imageTitle, imageOptions, imageIndex, null, (Function1<Object, Object>) onImage, ld, 0);
                            ld.p(false);
                        } else {
                            ld.V(1869791010);
                            ld.p(false);
                        }
                        // flag comes from constructor 1's fourth argument. The Activity is read
                        // from ld.j(l62.a) and cast, and hz2 kind 3 is rebuilt when either the
                        // activity or settings changes.
                        if (this.flag) {
                            ld.V(1869851646);
                            Activity activity = (Activity) ld.j(l62.a);
                            ComposableLambda activityItem = kr1.d;
                            boolean activityChanged = ld.h(activity) | ld.h(settings);
                            Object onActivityItem = ld.K();
                            if (activityChanged || onActivityItem == empty) {
                                onActivityItem = new hz2(activity, settings, (byte) 3);
                                ld.f0(onActivityItem);
                            }
                            ty.c(activityItem, do5.l(modifier, false, null, (Function0<Object>) onActivityItem, 15), null, null, null, ld, 6, 508);
                            ld.p(false);
                        } else {
                            ld.V(1870286018);
                            ld.p(false);
                        }
                        if ((Boolean) optionVisible.getValue()) {
                            ld.V(1870330007);
                            // This row is drawn only while optionVisible reads true. Its hz2
                            // callback is rebuilt when settings or the Context read from
                            // ld.j(id.b) changes.
                            Context context = (Context) ld.j(id.b);
                            ComposableLambda contextItem = kr1.e;
                            boolean contextChanged = ld.h(settings) | ld.h(context);
                            Object onContextItem = ld.K();
                            if (contextChanged || onContextItem == empty) {
                                onContextItem = new hz2(settings, context);
                                ld.f0(onContextItem);
                            }
                            ty.c(contextItem, do5.l(modifier, false, null, (Function0<Object>) onContextItem, 15), null, null, null, ld, 6, 508);
                            ld.p(false);
                        } else {
                            ld.V(1870709602);
                            ld.p(false);
                        }
                        if ((Boolean) premiumActive.getValue()) {
                            ld.V(1870752599);
                            // The text joins premium_version_active, ": " and premiumLabel's value
                            // cast to String. By Java string concatenation, a null label appears
                            // as "null". The style comes from r54.a with typography field h and
                            // colour o.
                            x44.b(xy.N(R.string.premium_version_active, ld) + ": " + (String) premiumLabel.getValue(),
                                    m75.E(modifier, 15.0F, 20.0F), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    r54.a(((kb4) ld.j(mb4.a)).h, ((p80) ld.j(r80.a)).o, 0L, null, null, 0L, 0L, null,
                                    16777214), ld, 48, 0, 131068);
                            ld.p(false);
                        } else {
                            ld.V(1871193698);
                            ld.p(false);
                        }
                        // Closes the settings column opened at the top of this branch.
                        ld.p(true);
                    } else {
                        ld.Q();
                    }
                    return unit;
                }
        }
    }
}
