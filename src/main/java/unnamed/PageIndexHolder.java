/*
 * Publishes a window of page indices around the current page through an observable state that uses
 * structural equality.
 */
package unnamed;

public final class PageIndexHolder implements ValueHolder {
    public final ObservableState pageState;
    public int page;

    public PageIndexHolder(int initialPage) {
        // Rounds the page down to a block of 30, then spans from 100 before to 130 after, with the
        // start clamped at 0. For example, page 75 gives base 60 and a span of 0 to 190, and page
        // 250 gives 140 to 370.
        int base = (initialPage / 30) * 30;
        int start = Math.max(base - 100, 0);
        int end = base + 130;
        IntSpan initialRange = RangeUtils.rangeOf(start, end);

        EqualityPolicy policy = EqualityPolicy.structural;
        ObservableState state = new ObservableState(initialRange, policy);
        this.pageState = state;

        this.page = initialPage;
    }

    @Override
    public final Object getValue() {
        return ((IntSpan) this.pageState.getValue());
    }

    public final void setPage(int newPage) {
        // A repeated page writes nothing. Pages in the same block of 30 produce equal spans.
        if (newPage != this.page) {
            this.page = newPage;

            int base = (newPage / 30) * 30;
            int start = Math.max(base - 100, 0);
            int end = base + 130;
            IntSpan newRange = RangeUtils.rangeOf(start, end);

            this.pageState.setValue(newRange);
        }
    }
}
