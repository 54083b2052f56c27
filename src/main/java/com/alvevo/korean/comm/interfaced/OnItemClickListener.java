package com.alvevo.korean.comm.interfaced;

/**
 * Row click callback shared by the program's list adapters.
 */
public interface OnItemClickListener {
    /**
     * position is the index of the clicked row in the adapter.
     */
    void onItemClick(int position);
}
