/*
 * Concrete binding for fragment_skill. `mapBindings` fills a nine-slot array using the id table:
 * slot 0 is the root `LinearLayout` and slots 1 to 8 hold the views with ids. Those views are cast
 * and passed to the parent in its parameter order. There are no variables or observable fields, so
 * the dirty flag only records whether a rebind is pending, and `executeBindings` simply clears it.
 */
package com.alvevo.korean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvevo.korean.R;

public class FragmentSkillBindingImpl extends FragmentSkillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.ljyw, 2);
        sViewsWithIds.put(R.id.zjyw, 3);
        sViewsWithIds.put(R.id.gyx, 4);
        sViewsWithIds.put(R.id.zc, 5);
        sViewsWithIds.put(R.id.other, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        // The slot numbers run 1 to 8 in table order. newsList takes the last slot, 8, which is
        // why the array needs 9 entries.
        sViewsWithIds.put(R.id.newsList, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSkillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters. For example, gyx is slot 4 but the
        // first argument, and ljyw is slot 2 but the second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that `bind` on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit that exists, then `requestRebind` schedules
                // `executeBindings`.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, since no variable fields exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that binding does here. After this, `hasPendingBindings`
            // is false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
