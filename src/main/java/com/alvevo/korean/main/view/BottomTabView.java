package com.alvevo.korean.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Bottom tab bar of the main screen: one TabItemView per page of a ViewPager. Tapping a tab turns
 * the pager to its page; turning the pager selects its tab.
 */
public class BottomTabView extends LinearLayout {

    /**
     * Set only by setUpWithViewPager, which must run before any tab is tapped, since the tab click
     * listeners use this field.
     */
    private ViewPager viewPager;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows the given tabs in order.
     */
    public void setTabItemViews(List<TabItemView> items) {
        for (int i = 0; i < items.size(); i++) {
            // A final copy per pass, so each click listener keeps its own tab index.
            final int position = i;
            TabItemView item = items.get(i);
            // Switches without the scroll animation; the pager's onPageSelected then marks the tab
            // as selected.
            item.setOnClickListener(v -> viewPager.setCurrentItem(position, false));
            // Width 0 with weight 1 gives every tab an equal share of the bar, e.g. four tabs get
            // a quarter each.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setUpWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Each call adds one more listener, so calling this again for the same pager selects tabs
        // twice per page change.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the tab of the page already showing, for which onPageSelected does not fire.
        select(pager.getCurrentItem());
    }

    /**
     * Matches by child index, so child i must be the tab of page i; a position with no child
     * leaves every tab unselected.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * One tab: an icon over a title, each in its normal or selected form.
     */
    public static class TabItemView extends LinearLayout {
        private final ImageView icon;
        private final TextView title;
        private final int colorNormal;
        private final int colorSelected;
        private final int iconNormal;
        private final int iconSelected;

        /**
         * @param colorNormal   colour resource of the title when not selected
         * @param colorSelected colour resource of the title when selected
         * @param iconNormal    drawable/mipmap resource of the icon when not selected
         * @param iconSelected  drawable/mipmap resource of the icon when selected
         */
        public TabItemView(Context context, String title, int colorNormal, int colorSelected,
                           int iconNormal, int iconSelected) {
            super(context);
            this.colorNormal = colorNormal;
            this.colorSelected = colorSelected;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // 5dp in pixels, truncated by the cast: at density 3 this is 15px.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            setPadding(0, pad, 0, pad);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            icon = new ImageView(context);
            addView(icon, new LayoutParams(size, size));
            this.title = new TextView(context);
            this.title.setText(title);
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(this.title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Sets the first icon and title colour; icon and title are assigned above because the
            // override reads them.
            setSelected(false);
        }

        @Override
        public void setSelected(boolean selected) {
            // The super call keeps View's selected state, so state-based drawables follow too.
            super.setSelected(selected);
            icon.setImageResource(selected ? iconSelected : iconNormal);
            title.setTextColor(ContextCompat.getColor(getContext(), selected ? colorSelected : colorNormal));
        }
    }
}
