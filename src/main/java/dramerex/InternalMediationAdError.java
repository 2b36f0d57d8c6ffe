/*
 * Value wrapper around a wg2 that passes 13 to its i11 superclass. Its equality, hash code and
 * string form depend only on the wrapped value.
 */
package dramerex;

import unnamed.wg2;

public final class InternalMediationAdError
        extends i11 {
    public final wg2 mediationAdError;

    public InternalMediationAdError(wg2 mediationAdError) {
        super(13);
        this.mediationAdError = mediationAdError;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if ((object instanceof InternalMediationAdError)) {
                InternalMediationAdError other = (InternalMediationAdError)object;
                // Two instances are equal when their wrapped values are equal. A null wrapped
                // value makes equals and hashCode throw NullPointerException.
                return this.mediationAdError.equals(other.mediationAdError);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.mediationAdError.hashCode();
    }

    @Override
    public final String toString() {
        return "InternalMediationAdError(mediationAdError=" + this.mediationAdError + ")";
    }
}
