/*
 * Draws the premium purchase screen as a composable lambda that receives a padding scope, a
 * composer and change bits. Inside a full-size background column, it places a scrollable column
 * capped at 500 wide. That column holds a header, title, feature rows, three plan cards, a notice,
 * two links and a restore button. A surface built from PurchaseBarContent and a bottom box sized
 * to the scope's bottom padding follow. Every layout node opens with startReusableNode and closes
 * with composer.end(true) in reverse order, so any added or moved node must keep those pairs
 * balanced.
 */
package unnamed;

import dallelia.thermometer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * Holds the values the lambda reads during composition, all fixed at construction.
 */
public final class PremiumPaywallContent implements Action3 {
    /**
     * Used as the top padding above each feature icon.
     */
    public final float density;
    public final boolean showDetails;
    public final Action1 yearlyPrice;

    /**
     * Run by the restore button at the end of the scrollable column.
     */
    public final Action0 plan;
    /**
     * Wrapped in each plan card's PlanSelectAction, with mode byte 0, 1 or 2 for the yearly,
     * monthly and lifetime cards.
     */
    public final Action1 monthlyPrice;
    /**
     * Fills the bottom notice's third TextBlocks.text argument, the position the other text calls
     * leave at 0L.
     */
    public final long timeoutMillis;

    public final boolean showBanner;
    /**
     * Compared with each plan id to choose the selected card, and also handed to the purchase bar.
     */
    public final String userPlan;
    /**
     * Read as Number values, each a string resource id for one feature row.
     */
    public final List options;
    /**
     * Fills each feature row's fourth TextBlocks.text argument, the position where the title
     * passes its 24sp size.
     */
    public final long duration;
    /**
     * Looked up by plan id through PaywallParts.priceLabel, and handed to the purchase bar.
     */
    public final Map prices;

    public PremiumPaywallContent(
            long timeoutMillis,
            Action0 plan,
            List options,
            float density,
            long duration,
            String userPlan,
            Action1 monthlyPrice,
            Map prices,
            boolean showBanner,
            boolean showDetails,
            Action1 yearlyPrice
    ) {
        this.timeoutMillis = timeoutMillis;
        this.plan = plan;
        this.options = options;
        this.density = density;
        this.duration = duration;
        this.userPlan = userPlan;
        this.monthlyPrice = monthlyPrice;
        this.prices = prices;
        this.showBanner = showBanner;
        this.showDetails = showDetails;
        this.yearlyPrice = yearlyPrice;
    }

    /**
     * Either draws the whole screen or skips its group when the composer allows, and returns Unit
     * in both cases. bits carries the caller's change flags for the padding scope.
     */
    @Override
    public final Object invoke(Object boxScopeObj, Object composerObj, Object bitsObj) {
        ShapeSpec mutableMap = UiResources.rectangleShape;
        NodeUpdater setHost = NodeUpdaters.setHost;
        NodeUpdater setDensity = NodeUpdaters.setDensity;
        NodeUpdater nodeSetter = NodeUpdaters.nodeSetter;
        NodeUpdater setLayoutDirection = NodeUpdaters.setLayoutDirection;
        ContentPadding boxScope = (ContentPadding) boxScopeObj;
        UiComposer composer = (UiComposer) composerObj;
        int bits = ((Integer) bitsObj).intValue();
        HorizontalAlign surfaceTokens = Alignments.start;
        HorizontalAlign primaryTokens = Alignments.centerHorizontally;
        {
            // Throws a NullPointerException at once if the scope is null.
            boxScope.getClass();
            // When the caller left bits 1 and 2 clear, the scope's change state is computed here:
            // 4 if the composer reports it changed, 2 if not. For example, bits 0 with a changed
            // scope becomes 4.
            if ((bits & 6) == 0) {
                int flag = composer.changed(boxScope) ? 4 : 2;
                bits |= flag;
            }
            // This is false only when bits & 19 equals 18, meaning the scope is unchanged (2), bit
            // 16 is set and bit 0 is clear. For example, bits 18 gives false and lets the composer
            // skip, while bits 20 gives true.
            boolean unchanged = (bits & 19) != 18;
            if (composer.shouldExecute(bits & 1, unchanged)) {
                // The background color is read through composer.consume from the theme colors
                // local.
                long primaryColor = ((ColorPalette) composer.consume(ThemeLocals.colors)).backgroundColor;
                UiModifier root = BackgroundModifiers.background(EmptyModifier.INSTANCE, primaryColor, mutableMap);
                // Top padding comes from the scope, so content starts below whatever the scope
                // reserves at the top.
                UiModifier scrollable = PaddingModifiers.padding(root, 0.0F, boxScope.top(), 0.0F, 0.0F, 13);
                UiModifier navigation = scrollable.then(SizeModifiers.fillSize);
                EmptyModifier builder = EmptyModifier.INSTANCE;
                // The outer column stacks its children from the top and centers them horizontally.
                ColumnPolicy centerColumn = ColumnPolicies.columnPolicy(Arrangements.top, primaryTokens, composer, 48);
                // For every node in this method, the key hash, current locals and materialized
                // modifier are gathered before the node opens, then written into it right after.
                int localProviders = Long.hashCode(composer.compoundKeyHash);
                LocalMap nodeSetterLocal = composer.currentLocals();
                UiModifier selfWidth = ModifierMaterializer.materialize(composer, navigation);
                UiNodeContract.companion.getClass();
                // A new node is created while the composer is inserting; otherwise the existing
                // node is reused. The outer column is closed by the last composer.end(true).
                composer.startReusableNode();
                NodeConstructor nodeFactory = UiNodeFactory.create;
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // Writes the measure policy, locals, key hash and modifier into the node just
                // opened or reused.
                NodeUpdates.set(setLayoutDirection, composer, centerColumn);
                NodeUpdates.set(nodeSetter, composer, nodeSetterLocal);
                KeyHashUpdates.apply(localProviders, composer, setDensity, composer);
                NodeUpdates.set(setHost, composer, selfWidth);
                // The inner content takes full width up to 500, with 24 of horizontal padding, and
                // scrolls vertically using remembered scroll state.
                UiModifier w500 = SizeModifiers.widthIn(WidthModifiers.fullWidth(), 500.0F, 11);
                UiModifier paddedBox = PaddingModifiers.paddingSymmetric(w500, 24.0F, 0.0F, 2);
                UiModifier vertical = ScrollModifiers.verticalScroll(paddedBox, ScrollModifiers.rememberScroll(composer));
                ColumnPolicy surfaceProvider = ColumnPolicies.columnPolicy(Arrangements.top, surfaceTokens, composer, 0);
                int surfaceKeys = Long.hashCode(composer.compoundKeyHash);
                LocalMap surfaceSetter = composer.currentLocals();
                UiModifier newSelfWidth = ModifierMaterializer.materialize(composer, vertical);
                // Opens the inner scrollable column, which is closed by the composer.end(true)
                // just before the purchase surface.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setLayoutDirection, composer, surfaceProvider);
                NodeUpdates.set(nodeSetter, composer, surfaceSetter);
                KeyHashUpdates.apply(surfaceKeys, composer, setDensity, composer);
                NodeUpdates.set(setHost, composer, newSelfWidth);
                // Fixed spacers of 5, 20 and 20 set the gaps above the header, between header and
                // title, and below the title.
                UiModifier afterHeader = SizeModifiers.height(builder, 5.0F);
                UiHelpers.spacer(composer, afterHeader);
                AlignModifier primaryBrush = new AlignModifier(primaryTokens);
                PaywallParts.header(primaryBrush, composer, 0, 0);
                UiModifier afterIcon = SizeModifiers.height(builder, 20.0F);
                UiHelpers.spacer(composer, afterIcon);
                AlignModifier titleBrush = new AlignModifier(primaryTokens);
                // The title is the app name and the premium label joined by one space, drawn bold
                // at 24sp.
                String localizedTitle = UiResources.localizedString(R.string.app_name, composer)
                        + " "
                        + UiResources.localizedString(R.string.premium, composer);
                long align = Units.sp(24);
                FontFamilySpec fontFamily = Fonts.defaultFamily;
                FontWeightSpec heavyWeight = FontWeightSpec.bold;
                TextBlocks.text(
                        localizedTitle,
                        titleBrush,
                        0L,
                        align,
                        heavyWeight,
                        fontFamily,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597440,
                        0,
                        261932
                );
                UiModifier afterTitle = SizeModifiers.height(builder, 20.0F);
                UiHelpers.spacer(composer, afterTitle);
                // The feature list is a column with 30 of horizontal padding, and its children sit
                // 6 apart.
                AlignModifier sectionBrush1 = new AlignModifier(primaryTokens);
                UiModifier withStart = PaddingModifiers.paddingSymmetric(sectionBrush1, 30.0F, 0.0F, 2);
                SpacedArrangement onShape = new SpacedArrangement(6.0F, true, new AlignmentFunction((byte) 29));
                ColumnPolicy column = ColumnPolicies.columnPolicy(onShape, surfaceTokens, composer, 54);
                int columnKeys = Long.hashCode(composer.compoundKeyHash);
                LocalMap columnSetter = composer.currentLocals();
                UiModifier columnSelf = ModifierMaterializer.materialize(composer, withStart);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setLayoutDirection, composer, column);
                NodeUpdates.set(nodeSetter, composer, columnSetter);
                KeyHashUpdates.apply(columnKeys, composer, setDensity, composer);
                NodeUpdates.set(setHost, composer, columnSelf);
                // This replace group wraps the loop so the number of rows can change between
                // compositions. It is closed by composer.end(false) after the loop.
                composer.startReplaceGroup(-2138911325);
                // Each option becomes one row, with children 8 apart and vertically centered: a
                // check icon, then the option's localized text.
                for (Number optionObj : (List<Number>) options) {
                    int optionStringRes = optionObj.intValue();
                    SpacedArrangement optionShape = new SpacedArrangement(8.0F, true, new AlignmentFunction((byte) 29));
                    RowPolicy rowProvider = RowPolicies.rowPolicy(optionShape, Alignments.centerVertically, composer, 54);
                    int rowKeys = Long.hashCode(composer.compoundKeyHash);
                    LocalMap rowSetter = composer.currentLocals();
                    UiModifier rowSelf = ModifierMaterializer.materialize(composer, builder);
                    UiNodeContract.companion.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setLayoutDirection, composer, rowProvider);
                    NodeUpdates.set(nodeSetter, composer, rowSetter);
                    KeyHashUpdates.apply(rowKeys, composer, setDensity, composer);
                    NodeUpdates.set(setHost, composer, rowSelf);
                    UiModifier baseIcon = builder;
                    float iconSpacing = density;
                    // The icon sits below the row top by the density field and is 22 square.
                    UiModifier spacedIcon = PaddingModifiers.padding(baseIcon, 0.0F, iconSpacing, 0.0F, 0.0F, 13);
                    float iconSize = 22.0F;
                    UiModifier sizedIcon = SizeModifiers.size(spacedIcon, iconSize);
                    // The check-circle vector is built on first use and stored in
                    // IconCache.checkCircle, so later rows and compositions reuse the same object.
                    VectorIcon checkVector = IconCache.checkCircle;
                    if (checkVector == null) {
                        VectorIconBuilder vectorBuilder = new VectorIconBuilder(
                                "Filled.CheckCircle",
                                24.0F,
                                24.0F,
                                24.0F,
                                24.0F,
                                0L,
                                0,
                                false,
                                96
                        );
                        int stroke = PathDefaults.fillType;
                        SolidBrush fillBrush = new SolidBrush(ColorConstants.black);
                        VectorPathBuilder pathNodes = new VectorPathBuilder((byte) 1);
                        // The first subpath outlines the circle with one curve and three
                        // reflective curves. A second closed subpath then traces the check mark.
                        pathNodes.moveTo(12.0F, 2.0F);
                        CurveToNode q1 = new CurveToNode(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        ArrayList nodes = pathNodes.nodes;
                        nodes.add(q1);
                        RelativeReflectiveCurveNode c1 = new RelativeReflectiveCurveNode(4.48F, 10.0F, 10.0F, 10.0F);
                        nodes.add(c1);
                        RelativeReflectiveCurveNode c2 = new RelativeReflectiveCurveNode(10.0F, -4.48F, 10.0F, -10.0F);
                        nodes.add(c2);
                        pathNodes.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        pathNodes.close();
                        pathNodes.moveTo(10.0F, 17.0F);
                        pathNodes.lineToRelative(-5.0F, -5.0F);
                        pathNodes.lineToRelative(1.41F, -1.41F);
                        pathNodes.lineTo(10.0F, 14.17F);
                        pathNodes.lineToRelative(7.59F, -7.59F);
                        pathNodes.lineTo(19.0F, 8.0F);
                        pathNodes.lineToRelative(-9.0F, 9.0F);
                        pathNodes.close();
                        VectorIconBuilder.addPath(vectorBuilder, nodes, fillBrush);
                        checkVector = vectorBuilder.build();
                        IconCache.checkCircle = checkVector;
                    }
                    String checkmarkDesc = "Checkmark";
                    long checkTint = 0L;
                    int vectorFlags = 48;
                    int imageFlags = 8;
                    // Drawn with the content description Checkmark and a tint of 0L.
                    IconImage.draw(checkVector, checkmarkDesc, sizedIcon, checkTint, composer, vectorFlags, imageFlags);
                    String optionText = UiResources.localizedString(optionStringRes, composer);
                    FontFamilySpec bodyFont = Fonts.defaultFamily;
                    FontWeightSpec thinWeight = FontWeightSpec.regular;
                    TextBlocks.text(
                            optionText,
                            null,
                            0L,
                            duration,
                            thinWeight,
                            bodyFont,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            1597440,
                            0,
                            261934
                    );

                    // Closes this option's row node, so each loop pass opens and closes exactly
                    // one node.
                    composer.end(true);
                }
                composer.end(false);
                composer.end(true);
                // The plan cards follow in a column with children 15 apart.
                UiModifier afterOptions = SizeModifiers.height(builder, 24.0F);
                UiHelpers.spacer(composer, afterOptions);
                SpacedArrangement planShape = new SpacedArrangement(15.0F, true, new AlignmentFunction((byte) 29));
                ColumnPolicy plansColumn = ColumnPolicies.columnPolicy(planShape, surfaceTokens, composer, 6);
                int plansKeys = Long.hashCode(composer.compoundKeyHash);
                LocalMap plansSetter = composer.currentLocals();
                UiModifier plansSelf = ModifierMaterializer.materialize(composer, builder);
                UiNodeContract.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setLayoutDirection, composer, plansColumn);
                NodeUpdates.set(nodeSetter, composer, plansSetter);
                KeyHashUpdates.apply(plansKeys, composer, setDensity, composer);
                NodeUpdates.set(setHost, composer, plansSelf);
                // The yearly card looks up its price label under the plan id premium_y and is
                // selected when userPlan equals that id.
                String localizedY10 = PaywallParts.priceLabel(prices, R.string.per_year, "premium_y", composer, 48);
                String premiumYearlyId = "premium_y";
                boolean selectedYearly = Equality.same(userPlan, premiumYearlyId);
                Action1 existingMonthly = monthlyPrice;
                // Each card's click action is remembered, and is rebuilt only when monthlyPrice
                // changes or the slot still holds the empty marker. The three remembers read their
                // slots in a fixed order, so reordering them or making one conditional would shift
                // the others.
                boolean changedMonthly = composer.changed(existingMonthly);
                Object plansObjY = composer.rememberedValue();
                EmptyMarker autofillToken = ComposerDefaults.empty;
                if (changedMonthly || plansObjY == autofillToken) {
                    // Mode 0 marks the yearly card's action.
                    plansObjY = new PlanSelectAction(existingMonthly, (byte) 0);
                    composer.updateRememberedValue(plansObjY);
                }
                int lapCount = 4;
                PaywallParts.planCard(
                        R.string.plan_yearly,
                        localizedY10,
                        0,
                        R.string.renews_automatically_cancel_any_time,
                        selectedYearly,
                        (Action0) plansObjY,
                        composer,
                        0,
                        lapCount
                );
                // The monthly card mirrors the yearly one, using the id premium_m and action mode
                // 1.
                String localizedM = PaywallParts.priceLabel(prices, R.string.per_month, "premium_m", composer, 48);
                String premiumMonthlyId = "premium_m";
                boolean selectedMonthly = Equality.same(userPlan, premiumMonthlyId);
                boolean changedMonthly2 = composer.changed(existingMonthly);
                Object plansObjM = composer.rememberedValue();
                if (changedMonthly2 || plansObjM == autofillToken) {
                    plansObjM = new PlanSelectAction(existingMonthly, (byte) 1);
                    composer.updateRememberedValue(plansObjM);
                }
                PaywallParts.planCard(
                        R.string.plan_monthly,
                        localizedM,
                        0,
                        R.string.renews_automatically_cancel_any_time,
                        selectedMonthly,
                        (Action0) plansObjM,
                        composer,
                        0,
                        lapCount
                );
                // The lifetime card passes -1 where the other cards pass a per-period string
                // resource, and 54 instead of 48 as its last argument. It uses mode 2, shows the
                // pay-once and unlimited-access strings, and passes 0 where the other cards pass
                // 4.
                String premiumLifetimeId = "inapp_premium_2";
                String localizedLifetime = PaywallParts.priceLabel(prices, -1, premiumLifetimeId, composer, 54);
                boolean selectedLifetime = Equality.same(userPlan, premiumLifetimeId);
                boolean changedMonthly3 = composer.changed(existingMonthly);
                Object plansObjL = composer.rememberedValue();
                if (changedMonthly3 || plansObjL == autofillToken) {
                    plansObjL = new PlanSelectAction(existingMonthly, (byte) 2);
                    composer.updateRememberedValue(plansObjL);
                }
                PaywallParts.planCard(
                        R.string.plan_lifetime,
                        localizedLifetime,
                        R.string.pay_once,
                        R.string.unlimited_access_forever,
                        selectedLifetime,
                        (Action0) plansObjL,
                        composer,
                        0,
                        0
                );
                // Closes the plans column.
                composer.end(true);
                UiModifier afterPlans = SizeModifiers.height(builder, 30.0F);
                UiHelpers.spacer(composer, afterPlans);
                String bottomNotice = UiResources.localizedString(R.string.paywall_bottom_notice, composer);
                long noticeSize = Units.sp(15);
                FontFamilySpec bodyFontBottom = Fonts.defaultFamily;
                FontWeightSpec normalWeight = FontWeightSpec.regular;
                // The notice is drawn at 15sp with timeoutMillis in its third argument.
                TextBlocks.text(
                        bottomNotice,
                        null,
                        timeoutMillis,
                        noticeSize,
                        normalWeight,
                        bodyFontBottom,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597440,
                        0,
                        261930
                );
                UiModifier afterNotice = SizeModifiers.height(builder, 12.0F);
                UiHelpers.spacer(composer, afterNotice);
                AlignModifier linkBrush = new AlignModifier(primaryTokens);
                String tosLabel = UiResources.localizedString(R.string.terms_of_service, composer);
                // The terms of service and privacy policy links are each centered and open a fixed
                // address.
                PaywallParts.linkButton(
                        linkBrush,
                        tosLabel,
                        "https://www.app-vendor.example/thermometer-terms-android/",
                        composer,
                        384
                );
                AlignModifier privacyBrush = new AlignModifier(primaryTokens);
                String privacyLabel = UiResources.localizedString(R.string.privacy_policy, composer);
                PaywallParts.linkButton(
                        privacyBrush,
                        privacyLabel,
                        "https://www.app-vendor.example/thermometer-privacy-android/",
                        composer,
                        384
                );
                AlignModifier restoreBrush = new AlignModifier(primaryTokens);
                String restoreLabel = UiResources.localizedString(R.string.restore_purchases, composer);
                // The restore purchases button runs the plan field.
                PaywallParts.actionButton(restoreBrush, restoreLabel, this.plan, composer, 0);
                // Closes the inner scrollable column, so the surface and bottom box below sit
                // outside the scroll area but still inside the outer column.
                composer.end(true);
                FillModifier fillWidth = SizeModifiers.fillWidth;
                boolean banner = showBanner;
                boolean details = showDetails;
                Action1 action = yearlyPrice;
                // The purchase bar is a full-width surface. Its content lambda is registered under
                // a fixed key and built from showBanner, showDetails, prices, yearlyPrice and
                // userPlan.
                Surfaces.surface(
                        fillWidth,
                        null,
                        0L,
                        0L,
                        8.0F,
                        null,
                        ComposableLambdas.create(-990581690, new PurchaseBarContent(banner, details, prices, action, userPlan), composer),
                        composer,
                        12779526,
                        94
                );
                // The bottom filler box is as tall as the scope's bottom padding and painted with
                // the background color, so the inset area matches the screen.
                long bottomColor = ((ColorPalette) composer.consume(ThemeLocals.colors)).backgroundColor;
                BoxLayouts.box(SizeModifiers.height(BackgroundModifiers.background(builder, bottomColor, mutableMap).then(fillWidth), boxScope.bottom()), composer, 0);
                // Closes the outer column opened first in this method.
                composer.end(true);
            } else {
                // Nothing changed and the composer allows skipping, so the whole screen group is
                // skipped.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
