/*
 * Stores a run of bytes between pos and limit in an array of 8192 bytes and links segments into a
 * circular doubly linked list through next and prev. pop unlinks this segment and returns its
 * successor, or null when it was alone. push inserts a segment right after this one. share returns
 * a second view of the same bytes and flags this segment as shared. writeTo moves bytes into an
 * owning sink, compacting the sink first when they would not fit.
 */
package unnamed;

public final class Segment {

    public final byte[] data;
    public int pos;
    public int limit;

    /**
     * shared marks bytes that another Segment also views. owner is true only for segments that
     * allocated their own array, and only owners accept writeTo.
     */
    public boolean shared;
    public final boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] bArr, int i, int i2, boolean z) {

        this.data = bArr;
        this.pos = i;
        this.limit = i2;
        this.shared = z;
        this.owner = false;
    }

    public final Segment pop() {

        Segment segment = this.next;
        if (segment == this) {
            segment = null;
        }
        Segment segment2 = this.prev;

        segment2.getClass();
        segment2.next = this.next;

        Segment segment3 = this.next;

        segment3.getClass();
        segment3.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment;
    }

    public final void push(Segment segment) {

        segment.getClass();



        segment.prev = this;
        segment.next = this.next;

        Segment segment2 = this.next;

        segment2.getClass();
        segment2.prev = segment;
        this.next = segment;
    }

    public final Segment share() {

        this.shared = true;
        int i = this.pos;


        return new Segment(this.data, i, this.limit, true);
    }

    public final void writeTo(Segment sink, int byteCount) {

        sink.getClass();



        byte[] bArr = sink.data;
        if (sink.owner) {
            int i2 = sink.limit;
            int i3 = i2 + byteCount;
            if (i3 > 8192) {
                if (sink.shared) {
                    hf3.h();
                    return;
                }

                // A shared sink that would overflow, or a sink whose data plus the new bytes
                // exceed 8192, goes to hf3.h and returns without copying. Otherwise the data
                // shifts to start at 0. Example: pos 3000, limit 8000 and byteCount 2000 need 7000
                // bytes, so limit becomes 5000, and after the append it is 7000.
                int i5 = i3 - sink.pos;
                if (i5 > 8192) {
                    hf3.h();
                    return;
                } else {
                    ho.H(0, sink.pos, i2, bArr, bArr);
                    int i7 = sink.limit;
                    int i8 = sink.pos;
                    sink.limit = i7 - i8;
                    sink.pos = 0;
                }
            }
            int pos = this.pos;



            int endPos = pos + byteCount;


            ho.H(sink.limit, pos, endPos, this.data, bArr);



            sink.limit += byteCount;

            // Advancing this segment's pos consumes the copied bytes, so the caller must not pass
            // a byteCount larger than limit minus pos.
            this.pos += byteCount;

            return;
        }

        co.p("only owner can write");
    }
}
