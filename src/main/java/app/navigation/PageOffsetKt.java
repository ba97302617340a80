package app.navigation;

public final class PageOffsetKt {

    // Offset of the first item on a 1-based page of 300 items
    public static final int pageOffset(int page) {
        // Page 1 gives 0 and page 3 gives 600. Page 0 or below gives a negative offset.
        return (page - 1) * 300;
    }
}
