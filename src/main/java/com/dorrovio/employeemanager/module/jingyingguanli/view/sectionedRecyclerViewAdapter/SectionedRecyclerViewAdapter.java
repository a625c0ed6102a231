/*
 * Flattens sections into one linear RecyclerView list in which each section contributes a header
 * row, then its items, then an optional footer row. rebuild counts the rows and fills four
 * parallel arrays that map each adapter position to its section, its item index, and whether it is
 * a header or a footer. Subclasses supply the counts and the create and bind methods. The arrays
 * are rebuilt on attach, after every data-change notification through the registered observer, and
 * lazily when they are still null. Headers use view type -1, footers use -2, and items default to
 * -3; onCreateViewHolder uses the same type checks to route creation.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.view.sectionedRecyclerViewAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For each section item:
 * <pre>{@code
 * .------- inherent class which uses the above methods
 * V
 * onBindHeaderViewHolder --------------------- first section header
 * onBindItemViewHolder --------------------- first section, first item
 * onBindItemViewHolder --------------------- first section, second item
 * ...
 * onBindFooterViewHolder --------------------- first section footer
 * onBindHeaderViewHolder --------------------- second section header
 * onBindItemViewHolder --------------------- second section, first item
 * onBindItemViewHolder --------------------- second section, second item
 * ...
 * onBindFooterViewHolder --------------------- second section footer
 * }</pre>
 */
@SuppressWarnings("unchecked")
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative values keep the header and footer types apart from the non-negative item types that
     * subclasses may return.
     */
    private static final int SECTION_TYPE = -1;
    private static final int FOOTER_TYPE = -2;
    /**
     * All four arrays are indexed by adapter position and have length count after rebuild.
     */
    private int[] sectionIndexes = null;
    private int[] itemIndexes = null;
    private boolean[] isHeaderPosition = null;
    private boolean[] isFooterPosition = null;
    private int count = 0;

    /**
     * Initializes the adapter and registers a new AdapterDataObserver. This observer calls {@link SectionedRecyclerViewAdapter#rebuild()} at any change in the data.
     */
    public SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new SectionDataObserver());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rebuild();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Rebuilds the item count and the positions in internal arrays.
     */
    private void rebuild() {
        // The arrays must be sized from the new count before fillPositions writes into them, or
        // positions past the old length would overflow.
        count = countItems();
        allocateArrays(count);
        fillPositions();
    }

    /**
     * For example, a section with 3 items and a footer followed by a section with 0 items and no
     * footer gives 3+1+1 + 0+1 = 6 rows.
     */
    private int countItems() {
        int count = 0;
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            count += getSectionItemCount(section);
            count++;
            if (hasFooter(section)) {
                count++;
            }
        }
        return count;
    }

    private void fillPositions() {
        int count = 0;
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            // Tracing the same example: position 0 is the header of section 0, positions 1 to 3
            // are its items 0 to 2, position 4 is its footer, and position 5 is the header of
            // section 1.
            setPositionInfo(count++, true, false, section, 0);
            for (int item = 0; item < getSectionItemCount(section); item++) {
                setPositionInfo(count++, false, false, section, item);
            }
            if (hasFooter(section)) {
                // Header and footer rows store item index 0; the bind methods for them receive
                // only the section.
                setPositionInfo(count++, false, true,  section, 0);
            }
        }
    }

    private void allocateArrays(int count) {
        sectionIndexes = new int[count];
        itemIndexes = new int[count];
        isHeaderPosition = new boolean[count];
        isFooterPosition = new boolean[count];
    }

    private void setPositionInfo(int position, boolean isHeader, boolean isFooter, int sectionIndex, int itemIndex) {
        isHeaderPosition[position] = isHeader;
        isFooterPosition[position] = isFooter;
        sectionIndexes[position] = sectionIndex;
        itemIndexes[position] = itemIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type checks must agree with getHeaderViewType and getFooterViewType, or a header or
        // footer row would be created as an item holder.
        return isHeaderViewType(viewType) ? onCreateHeaderViewHolder(parent, viewType) :
                isFooterViewType(viewType) ? onCreateFooterViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // There is no null check here, unlike the other lookups; it relies on rebuild having run
        // on attach or in getItemViewType.
        int section = sectionIndexes[position];
        int item = itemIndexes[position];

        if (isHeader(position)) {
            onBindHeaderViewHolder((H) holder, section);
        } else if (isFooter(position)) {
            onBindFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, item);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Rebuilds lazily if the type is requested before attach or any data notification.
        if (sectionIndexes == null) {
            rebuild();
        }

        int section = sectionIndexes[position];
        int item = itemIndexes[position];

        if (isHeader(position)) {
            return getHeaderViewType(section);
        } else if (isFooter(position)) {
            return getFooterViewType(section);
        } else {
            return getItemViewTypeForItem(section, item);
        }
    }

    public boolean isHeader(int position) {
        if (isHeaderPosition == null) {
            rebuild();
        }
        // A position at or beyond getItemCount() throws ArrayIndexOutOfBoundsException.
        return isHeaderPosition[position];
    }

    public boolean isFooter(int position) {
        if (isFooterPosition == null) {
            rebuild();
        }
        return isFooterPosition[position];
    }

    protected abstract void onBindHeaderViewHolder(H holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int item);

    protected abstract void onBindFooterViewHolder(F holder, int section);

    protected abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * Called for view types that are neither header nor footer types.
     */
    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract int getSectionCount();

    protected abstract int getSectionItemCount(int section);

    protected abstract boolean hasFooter(int section);

    /**
     * Item types returned by an override should avoid -1 and -2, because onCreateViewHolder would
     * route those to header or footer creation.
     */
    protected int getItemViewTypeForItem(int section, int position) {
        return -3;
    }

    protected int getHeaderViewType(int section) {
        return SECTION_TYPE;
    }
    protected int getFooterViewType(int section) {
        return FOOTER_TYPE;
    }

    /**
     * A subclass that overrides getHeaderViewType has to override this check to match.
     */
    protected boolean isHeaderViewType(int viewType) {
        return viewType == SECTION_TYPE;
    }

    protected boolean isFooterViewType(int viewType) {
        return viewType == FOOTER_TYPE;
    }

    /**
     * Rebuilds the position tables whenever the adapter data changes.
     */
    class SectionDataObserver extends RecyclerView.AdapterDataObserver {

        /**
         * Every notification, whatever its range, triggers a full rebuild, so the cost grows with
         * the total row count.
         */
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuild();
        }
    }
}
