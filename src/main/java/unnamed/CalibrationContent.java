/*
 * Draws a calibration screen as a column: a text loaded from a resource, then one row holding a
 * unit label at alpha 0, a whole-number picker, a bold dot, a tenths picker and the visible unit
 * label. The caller supplies the selection states and the start index of each picker. invoke runs
 * each time the composer calls this function. It opens two nodes, first the column and then the
 * row, and closes them in reverse order at the end. When the composer reports nothing to render,
 * it skips the whole group.
 */
package unnamed;

import dallelia.thermometer.R;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CalibrationContent implements Function2<Object, Object, Object>
{
	/**
	 * Start index for the tenths picker, which always lists 0 to 9.
	 */
	public final int tenthsIndex;
	public final boolean useCelsius;
	public final IntSpan digitRange;
	public final int wholeIndex;
	public final SelectionState tenthsState;
	public final SelectionState wholeState;

	/**
	 * Only stores the arguments. All drawing happens in invoke.
	 */
	public CalibrationContent(final IntSpan digitRange, final SelectionState wholeState, final int wholeIndex, final SelectionState tenthsState, final int tenthsIndex, final boolean useCelsius) {
		this.digitRange = digitRange;
		this.wholeState = wholeState;
		this.wholeIndex = wholeIndex;
		this.tenthsState = tenthsState;
		this.tenthsIndex = tenthsIndex;
		this.useCelsius = useCelsius;
	}

	/**
	 * The two arguments are the composer and a change bitmask. Rendering is asked for with bit 0
	 * of the mask and a flag that says the low two bits differ from 2. For example, a mask of 2
	 * gives (0, false), and a mask of 3 gives (1, true).
	 */
	@Override
	public final Object invoke(final Object o, final Object o2) {
		final UiComposer composer = (UiComposer)o;
		final int changed = (Integer)o2;
		if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
			final ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnArrangement, Alignments.horizontal, composer, 0);
			// The composer's long key hash is folded to an int so it can be stored as the node's
			// key.
			final int hashCode = Long.hashCode(composer.keyHash);
			final LocalMap locals = composer.currentLocals();
			final EmptyModifier empty = EmptyModifier.INSTANCE;
			final UiModifier modifier = ModifierMaterializer.materialize(composer, empty);
			composer.beginNode();
			final NodeConstructor factory = LayoutNodes.FACTORY;
			// A node is created when the composer is inserting new content. Otherwise the existing
			// node at this position is reused.
			if (composer.inserting) {
				composer.createNode(factory);
			}
			else {
				composer.reuseNode();
			}
			final NodeSetter setMeasurePolicy = NodeSetters.measurePolicy;
			// Each property is written to the node only when its value has changed. The measure
			// policy, locals, key and modifier are set in this order, and the row below repeats
			// it.
			PickerUpdates.updateIfChanged(setMeasurePolicy, composer, columnPolicy);
			final NodeSetter setLocals = NodeSetters.localMap;
			PickerUpdates.updateIfChanged(setLocals, composer, locals);
			final Integer keyHash = hashCode;
			final NodeSetter setKeyHash = NodeSetters.keyHash;
			PickerUpdates.updateIfChanged(setKeyHash, composer, keyHash);
			PickerUpdates.applyDefaultEffect(composer);
			final NodeSetter setModifier = NodeSetters.modifier;
			PickerUpdates.updateIfChanged(setModifier, composer, modifier);
			Texts.text(StringResources.load(R.string.calibration_text, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
			// The 10.0f goes to the top edge of the row's padding. The trailing 13 is passed
			// through with the four edge values.
			final UiModifier rowPadding = Paddings.paddingEach(UiModifierBase.NONE, 0.0f, 10.0f, 0.0f, 0.0f, 13);
			final VerticalAlignment rowAlignment = Alignments.vertical;
			final RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.rowArrangement, rowAlignment, composer, 54);
			final int rowHashCode = Long.hashCode(composer.keyHash);
			final LocalMap rowLocals = composer.currentLocals();
			final UiModifier rowModifier = ModifierMaterializer.materialize(composer, rowPadding);
			composer.beginNode();
			if (composer.inserting) {
				composer.createNode(factory);
			}
			else {
				composer.reuseNode();
			}
			PickerUpdates.updateIfChanged(setMeasurePolicy, composer, rowPolicy);
			PickerUpdates.updateIfChanged(setLocals, composer, rowLocals);
			NodeKeys.update(rowHashCode, composer, setKeyHash, composer);
			PickerUpdates.updateIfChanged(setModifier, composer, rowModifier);
			final TextStyleSpec unitStyle = new TextStyleSpec(0L, TextUnits.sp(20), null, 0L, 0, 0L, 16777213);
			// This °C label has alpha 0 and 10.0f of padding on its right edge. The same padding
			// and style are used however the useCelsius flag is set.
			Texts.text("°C", DrawModifiers.alpha(Paddings.paddingEach(empty, 0.0f, 0.0f, 10.0f, 0.0f, 11), 0.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, unitStyle, composer, 54, 12582912, 131068);

			final UiModifier wholeModifier = UiModifierBase.width(empty, 60.0f);
			final IntStepRange digitRange = this.digitRange;
			// Each value in digitRange becomes its decimal string. For example, a span from 30 to
			// 42 with step 1 gives "30" through "42". The list's starting capacity comes from the
			// range, with 10 as the fallback.
			final ArrayList<String> list = new ArrayList<String>(CollectionsKt2.sizeOrDefault(digitRange, 10));
			final IntStepIterator iterator = (IntStepIterator)digitRange.iterator();
			while (iterator.hasMore) {
				list.add(String.valueOf(iterator.nextInt()));
			}
			final UiModifier wholePadding = Paddings.paddingAll(empty, 12.0f);
			final TextStyleSpec wholeStyle = new TextStyleSpec(0L, TextUnits.sp(18), null, 0L, 0, 0L, 16777213);
			// wholeState and wholeIndex drive the whole-number picker.
			PickerUpdates.numberPicker(wholeModifier, list, this.wholeState, this.wholeIndex, 0, wholePadding, wholeStyle, 0L, composer, 1769478);

			final TextStyleSpec r3 = new TextStyleSpec(0L, TextUnits.sp(20), FontWeights.strong, 0L, 0, 0L, 16777209);
			final UiModifier d2 = Paddings.paddingAxes(empty, 8.0f, 0.0f, 2);

			Texts.text(".", d2, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r3, composer, 54, 12582912, 131068);

			final UiModifier es4 = UiModifierBase.width(empty, 60.0f);
			// The tenths choices are fixed at 0 to 9 with step 1, giving the ten labels "0" to
			// "9".
			final IntStepRange q = new IntSpan(0, 9, 1);
			final ArrayList<String> list2 = new ArrayList<String>(CollectionsKt2.sizeOrDefault(q, 10));
			final IntStepIterator iterator2 = (IntStepIterator)q.iterator();
			while (iterator2.hasMore) {
				list2.add(String.valueOf(iterator2.nextInt()));
			}
			final UiModifier fractionPadding = Paddings.paddingAll(empty, 12.0f);
			final TextStyleSpec r4 = new TextStyleSpec(0L, TextUnits.sp(18), null, 0L, 0, 0L, 16777213);
			// tenthsState and tenthsIndex drive the tenths picker.
			PickerUpdates.numberPicker(es4, list2, this.tenthsState, this.tenthsIndex, 0, fractionPadding, r4, 0L, composer, 1769478);

			// The visible unit follows useCelsius, so false gives "°F".
			final String s4 = this.useCelsius ? "°C" : "°F";
			final TextStyleSpec r5 = new TextStyleSpec(0L, TextUnits.sp(20), null, 0L, 0, 0L, 16777213);
			final UiModifier h = Paddings.paddingEach(empty, 10.0f, 0.0f, 0.0f, 0.0f, 14);
			Texts.text(s4, h, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r5, composer, 48, 12582912, 131068);
			// The first call closes the row and the second closes the column, matching the two
			// beginNode calls in reverse order.
			composer.endNode(true);
			composer.endNode(true);
		}
		else {
			composer.skipGroup();
		}
		return Unit.INSTANCE;
	}
}
