package com.alvevo.korean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvevo.korean.databinding.ActivityCourseDetailBindingImpl;
import com.alvevo.korean.databinding.ActivityDeclareBindingImpl;
import com.alvevo.korean.databinding.ActivityFeedBackBindingImpl;
import com.alvevo.korean.databinding.ActivityFeedbackListBindingImpl;
import com.alvevo.korean.databinding.ActivityHyBindingImpl;
import com.alvevo.korean.databinding.ActivityMainBindingImpl;
import com.alvevo.korean.databinding.ActivityMemberBindingImpl;
import com.alvevo.korean.databinding.ActivityNewsBindingImpl;
import com.alvevo.korean.databinding.ActivitySettingBindingImpl;
import com.alvevo.korean.databinding.ActivityWebviewBindingImpl;
import com.alvevo.korean.databinding.FragmentHjBindingImpl;
import com.alvevo.korean.databinding.FragmentHomeBindingImpl;
import com.alvevo.korean.databinding.FragmentRcBindingImpl;
import com.alvevo.korean.databinding.FragmentSkillBindingImpl;

import java.util.HashMap;

/**
 * The app's binding mapper (normally generated): from a bound layout's id and its root view to the
 * binding Impl, and from a root tag ("layout/<name>_0") back to the layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids of the bound layouts, numbered from 1 because SparseIntArray.get answers 0 for
     * an unknown key, so 0 means "not a layout of this mapper".
     */
    private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 1;
    private static final int LAYOUT_ACTIVITYDECLARE = 2;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 3;
    private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 4;
    private static final int LAYOUT_ACTIVITYHY = 5;
    private static final int LAYOUT_ACTIVITYMAIN = 6;
    private static final int LAYOUT_ACTIVITYMEMBER = 7;
    private static final int LAYOUT_ACTIVITYNEWS = 8;
    private static final int LAYOUT_ACTIVITYSETTING = 9;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 10;
    private static final int LAYOUT_FRAGMENTHJ = 11;
    private static final int LAYOUT_FRAGMENTHOME = 12;
    private static final int LAYOUT_FRAGMENTRC = 13;
    private static final int LAYOUT_FRAGMENTSKILL = 14;

    /**
     * Maps an R.layout id to its internal id; the capacity matches the fourteen entries. A new
     * bound layout needs a put here, a constant above, a case in getDataBinder and a tag in
     * InnerLayoutIdLookup.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_declare, LAYOUT_ACTIVITYDECLARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hy, LAYOUT_ACTIVITYHY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hj, LAYOUT_FRAGMENTHJ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rc, LAYOUT_FRAGMENTRC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill, LAYOUT_FRAGMENTSKILL);
    }

    /**
     * Builds the binding for a view inflated from layoutId. It throws when the view has no tag or
     * the tag of another layout; layouts outside the table give null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An R.layout id not in the table yields 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root of a bound layout carries the tag "layout/<name>_0"; a missing tag means
            // the view is not such a root.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case checks that the tag names the same layout as layoutId, so binding a view
            // with another layout's binding class throws instead of finding the wrong views.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCOURSEDETAIL: {
                    if ("layout/activity_course_detail_0".equals(tag)) {
                        return new ActivityCourseDetailBindingImpl(component, view);
                    }
                    // The message keeps the received tag, so the mismatched layout shows in the
                    // crash.
                    throw new IllegalArgumentException(
                            "The tag for activity_course_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDECLARE: {
                    if ("layout/activity_declare_0".equals(tag)) {
                        return new ActivityDeclareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_declare is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feed_back_0".equals(tag)) {
                        return new ActivityFeedBackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_feed_back is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACKLIST: {
                    if ("layout/activity_feedback_list_0".equals(tag)) {
                        return new ActivityFeedbackListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_feedback_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHY: {
                    if ("layout/activity_hy_0".equals(tag)) {
                        return new ActivityHyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_hy is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMEMBER: {
                    if ("layout/activity_member_0".equals(tag)) {
                        return new ActivityMemberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_member is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYNEWS: {
                    if ("layout/activity_news_0".equals(tag)) {
                        return new ActivityNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_news is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_setting is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_webview is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHJ: {
                    if ("layout/fragment_hj_0".equals(tag)) {
                        return new FragmentHjBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for fragment_hj is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRC: {
                    if ("layout/fragment_rc_0".equals(tag)) {
                        return new FragmentRcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for fragment_rc is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSKILL: {
                    if ("layout/fragment_skill_0".equals(tag)) {
                        return new FragmentSkillBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for fragment_skill is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not know the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout has a merge root, so none binds several views.
        return null;
    }

    /**
     * Reverse of the table: the layout id for a root tag. Unknown or null tags give 0, which is
     * never a valid resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts declare no variables, so there are no BR ids to name.
        return null;
    }

    /**
     * Holder class: by Java's class-initialisation rules its map is built on the first getLayoutId
     * call, not when the mapper loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(14);

        static {
            // Keys must match the tags checked in getDataBinder; a tag missing here gives layout
            // id 0.
            sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
            sKeys.put("layout/activity_declare_0", R.layout.activity_declare);
            sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
            sKeys.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
            sKeys.put("layout/activity_hy_0", R.layout.activity_hy);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_member_0", R.layout.activity_member);
            sKeys.put("layout/activity_news_0", R.layout.activity_news);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/fragment_hj_0", R.layout.fragment_hj);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_rc_0", R.layout.fragment_rc);
            sKeys.put("layout/fragment_skill_0", R.layout.fragment_skill);
        }
    }
}
