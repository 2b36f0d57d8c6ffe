/*
 * Holds a value of any type that a p94 converter maps to and from an mj vector, along with
 * observable running and value states. runAnimation and snapTo both run their blocks under the
 * same on2 mutex, so a snap and an animation never overlap. stop calls d() on the animatable's
 * vector, sets its play time to Long.MIN_VALUE and clears isRunning. The constructor picks
 * per-component bounds from pp1 constants according to the vector's concrete type, and
 * coerceToBounds rewrites a target only when a component lies outside them.
 */
package unnamed;

import kotlin.Unit;

public final class AnimatedValueHolder {
    public final p94 converter;
    public final Object initialValue;
    public final hj animatable;
    public final tx2 isRunning;
    public final tx2 valueState;
    public final on2 mutex;
    public final mj lowerBound;
    public final mj upperBound;
    public final mj initialLowerBound;
    public final mj initialUpperBound;

    /**
     * Bit 4 of index decides the reset value: an index of 4 or 6 passes null on, while 0 or 1
     * keeps initialValueForReset.
     */
    public AnimatedValueHolder(Object initialValue, p94 converter, Object initialValueForReset, int index) {
        this(initialValue, converter, (index & 4) != 0 ? null : initialValueForReset);
    }

    public AnimatedValueHolder(Object initialValue, p94 converter, Object initialValueForReset) {
        this.converter = converter;
        this.initialValue = initialValueForReset;
        this.animatable = new hj(converter, initialValue, null, 60);
        this.isRunning = gt4.x(Boolean.FALSE);
        this.valueState = gt4.x(initialValue);
        this.mutex = new on2();
        new wu3(initialValueForReset);
        mj vector = this.animatable.c;
        boolean isSingleValue = vector instanceof ij;
        // ij, jj and kj vectors each get their own pp1 lower constant, and any other mj type falls
        // back to pp1.j; the upper bound below is chosen in the same order.
        mj lower = isSingleValue ? pp1.g : vector instanceof jj ? pp1.h : vector instanceof kj ? pp1.i : pp1.j;
        this.lowerBound = lower;
        mj upper = isSingleValue ? pp1.c : vector instanceof jj ? pp1.d : vector instanceof kj ? pp1.e : pp1.f;
        this.upperBound = upper;
        // The initial bounds start out as the very same objects as the current bounds.
        this.initialLowerBound = lower;
        this.initialUpperBound = upper;
    }

    public static Object runAnimation(AnimatedValueHolder animatedValueHolder, Object value, gj animationSpec, az3 continuation) {
        Object convertedVector = animatedValueHolder.converter.b.invoke(animatedValueHolder.animatable.c);
        Object currentValue = animatedValueHolder.getValue();
        p94 converter = animatedValueHolder.converter;
        // The animation starts from the current value, and its starting vector is the animatable's
        // vector converted to a value and back again.
        r04 anim = new r04(animationSpec, converter, currentValue, value, (mj)converter.a.invoke(convertedVector));
        // After stop this reads Long.MIN_VALUE.
        long playTime = animatedValueHolder.animatable.d;
        return on2.a(animatedValueHolder.mutex, new bi(animatedValueHolder, convertedVector, anim, playTime, null), continuation);
    }

    public final Object coerceToBounds(Object target) {
        mj lower = this.lowerBound;
        mj truncateLower = this.initialLowerBound;
        // Clamping is skipped only when both bound pairs match under kr1.n.
        boolean unchanged = kr1.n(truncateLower, lower) ? kr1.n(this.initialUpperBound, this.upperBound) : false;
        boolean dirty = false;
        if (!unchanged) {
            p94 converter = this.converter;
            mj vector = (mj)converter.a.invoke(target);
            int n = vector.b();
            for (int i = 0; i < n; ++i) {
                // Example: with bounds 0 to 3, a component of 5 is out of range, so it is
                // rewritten with z86.m(5, 0, 3) and the target is rebuilt. Components already in
                // range are left alone.
                if (vector.a(i) < truncateLower.a(i) || vector.a(i) > this.initialUpperBound.a(i)) {
                    vector.e(i, z86.m(vector.a(i), truncateLower.a(i), this.initialUpperBound.a(i)));
                    dirty = true;
                }
            }
            if (dirty) {
                return converter.b.invoke(vector);
            }
        }
        // When nothing changed, the caller gets back the same target object.
        return target;
    }

    public final void stop() {
        hj animatable = this.animatable;
        animatable.c.d();
        animatable.d = Long.MIN_VALUE;
        this.isRunning.setValue(Boolean.FALSE);
    }

    public final Object getValue() {
        return this.animatable.b.getValue();
    }

    public final Object snapTo(ng0 continuation, Object value) {
        ci block = new ci(this, value, null, (byte)0);
        Object result = on2.a(this.mutex, block, continuation);
        // The suspension marker is passed through. Once the block completes, Unit.INSTANCE is returned
        // instead of its result.
        if (result == yh0.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
