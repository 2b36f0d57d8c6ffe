/*
 * Bundles a title, description, unit, three timestamps, an active flag, a tag and three jh5
 * values, and writes them to a Parcel as numbered fields, with CREATOR set to an x85 instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends q2 {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new x85((byte) 7);

    public String title;
    public String description;
    public ta6 unit;
    public long recordedAt;
    public boolean active;
    public String tag;
    public final jh5 primaryValue;
    public long updatedAt;
    public jh5 secondaryValue;
    public final long createdAt;
    public final jh5 extraValue;

    public ParcelableEntry(String title, String description, ta6 unit, long recordedAt, boolean active,
                      String tag, jh5 primaryValue, long updatedAt, jh5 secondaryValue, long createdAt,
                      jh5 extraValue) {
        this.title = title;
        this.description = description;
        this.unit = unit;
        this.recordedAt = recordedAt;
        this.active = active;
        this.tag = tag;
        this.primaryValue = primaryValue;
        this.updatedAt = updatedAt;
        this.secondaryValue = secondaryValue;
        this.createdAt = createdAt;
        this.extraValue = extraValue;
    }

    public ParcelableEntry(ParcelableEntry other) {
        // xe2.u runs on the source before any field is read; the fields are then assigned by
        // reference, so the copy shares the same ta6 and jh5 objects as the source.
        xe2.u(other);
        title = other.title;
        description = other.description;
        unit = other.unit;
        recordedAt = other.recordedAt;
        active = other.active;
        tag = other.tag;
        primaryValue = other.primaryValue;
        updatedAt = other.updatedAt;
        secondaryValue = other.secondaryValue;
        createdAt = other.createdAt;
        extraValue = other.extraValue;
    }

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// gt4.S opens the block and returns a start position that gt4.U takes at the end, and
		// fields use numbers 2 through 12. For primitives, gt4.R writes the field number with its
		// byte width before the raw value: 8 for a long, and 4 for the int that carries active as
		// 1 or 0.
		int start = gt4.S(parcel, 20293);
		gt4.M(parcel, 2, this.title);
		gt4.M(parcel, 3, this.description);
		gt4.L(parcel, 4, this.unit, flags);
		long recordedAt = this.recordedAt;
		gt4.R(parcel, 5, 8);
		parcel.writeLong(recordedAt);
		int active = this.active ? 1 : 0;
		gt4.R(parcel, 6, 4);
		parcel.writeInt(active);
		gt4.M(parcel, 7, this.tag);
		gt4.L(parcel, 8, this.primaryValue, flags);
		long updatedAt = this.updatedAt;
		gt4.R(parcel, 9, 8);
		parcel.writeLong(updatedAt);
		gt4.L(parcel, 10, this.secondaryValue, flags);
		long createdAt = this.createdAt;
		gt4.R(parcel, 11, 8);
		parcel.writeLong(createdAt);
		gt4.L(parcel, 12, this.extraValue, flags);
		gt4.U(parcel, start);
	}
}
