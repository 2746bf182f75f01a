/*
 * Connects this module's layouts to their generated data binding classes for the data binding
 * library. getDataBinder turns a layout resource id into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding.
 * getLayoutId goes the other way, from a tag string back to a resource id through
 * InnerLayoutIdLookup. convertBrIdToString names binding variable ids through InnerBrLookup, and
 * collectDependencies returns the mappers of two libraries.
 */
package com.jalredex.yunka;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalredex.yunka.databinding.ActivityFeedBackBindingImpl;
import com.jalredex.yunka.databinding.ActivityFeedBackDetailBindingImpl;
import com.jalredex.yunka.databinding.ActivityFeedBackPublishBindingImpl;
import com.jalredex.yunka.databinding.FragmentArticleContentBindingImpl;
import com.jalredex.yunka.databinding.FragmentShoutuBindingImpl;
import com.jalredex.yunka.databinding.FragmentZhuanfaBindingImpl;
import com.jalredex.yunka.databinding.ItemArticleSmallLayoutBindingImpl;
import com.jalredex.yunka.databinding.ItemFeedBackInfoReplyKefuLayoutBindingImpl;
import com.jalredex.yunka.databinding.ItemFeedBackInfoReplyUserLayoutBindingImpl;
import com.jalredex.yunka.databinding.ItemFeedBackLayoutBindingImpl;
import com.jalredex.yunka.databinding.ItemZhanweiLayoutBindingImpl;
import com.jalredex.yunka.databinding.LayoutBaseToolBarViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can only mean "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYFEEDBACK = 1;
    private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 2;
    private static final int LAYOUT_ACTIVITYFEEDBACKPUBLISH = 3;
    private static final int LAYOUT_FRAGMENTARTICLECONTENT = 4;
    private static final int LAYOUT_FRAGMENTSHOUTU = 5;
    private static final int LAYOUT_FRAGMENTZHUANFA = 6;
    private static final int LAYOUT_ITEMARTICLESMALLLAYOUT = 7;
    private static final int LAYOUT_ITEMFEEDBACKINFOREPLYKEFULAYOUT = 8;
    private static final int LAYOUT_ITEMFEEDBACKINFOREPLYUSERLAYOUT = 9;
    private static final int LAYOUT_ITEMFEEDBACKLAYOUT = 10;
    private static final int LAYOUT_ITEMZHANWEILAYOUT = 11;
    private static final int LAYOUT_LAYOUTBASETOOLBARVIEW = 12;

    /**
     * Maps each of the twelve layout resource ids to its local case number; it is filled once in
     * the static block below and only read after that.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(12);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.activity_feed_back_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.activity_feed_back_publish, LAYOUT_ACTIVITYFEEDBACKPUBLISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.fragment_article_content, LAYOUT_FRAGMENTARTICLECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.fragment_shoutu, LAYOUT_FRAGMENTSHOUTU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.fragment_zhuanfa, LAYOUT_FRAGMENTZHUANFA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.item_article_small_layout, LAYOUT_ITEMARTICLESMALLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.item_feed_back_info_reply_kefu_layout, LAYOUT_ITEMFEEDBACKINFOREPLYKEFULAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.item_feed_back_info_reply_user_layout, LAYOUT_ITEMFEEDBACKINFOREPLYUSERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.item_feed_back_layout, LAYOUT_ITEMFEEDBACKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.item_zhanwei_layout, LAYOUT_ITEMZHANWEILAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalredex.yunka.R.layout.layout_base_tool_bar_view, LAYOUT_LAYOUTBASETOOLBARVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_shoutu gives 5 and reaches the LAYOUT_FRAGMENTSHOUTU
        // case, while a layout id from any other module gives 0 and falls through to the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The layout's root view carries a tag of the form "layout/<layout name>_0", which
            // each case below compares against.
            final Object tag = view.getTag();
            if (tag == null) {
                // A matched layout whose root view has no tag is treated as an error, not as "no
                // binding".
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYFEEDBACK: {
                    // The tag must be exactly this string; any other tag, such as one naming a
                    // different layout, throws IllegalArgumentException with the tag it received.
                    if ("layout/activity_feed_back_0".equals(tag)) {
                        return new ActivityFeedBackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACKDETAIL: {
                    if ("layout/activity_feed_back_detail_0".equals(tag)) {
                        return new ActivityFeedBackDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_back_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACKPUBLISH: {
                    if ("layout/activity_feed_back_publish_0".equals(tag)) {
                        return new ActivityFeedBackPublishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_back_publish is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTARTICLECONTENT: {
                    if ("layout/fragment_article_content_0".equals(tag)) {
                        return new FragmentArticleContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_article_content is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSHOUTU: {
                    if ("layout/fragment_shoutu_0".equals(tag)) {
                        return new FragmentShoutuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shoutu is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTZHUANFA: {
                    if ("layout/fragment_zhuanfa_0".equals(tag)) {
                        return new FragmentZhuanfaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_zhuanfa is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMARTICLESMALLLAYOUT: {
                    if ("layout/item_article_small_layout_0".equals(tag)) {
                        return new ItemArticleSmallLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_small_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDBACKINFOREPLYKEFULAYOUT: {
                    if ("layout/item_feed_back_info_reply_kefu_layout_0".equals(tag)) {
                        return new ItemFeedBackInfoReplyKefuLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed_back_info_reply_kefu_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDBACKINFOREPLYUSERLAYOUT: {
                    if ("layout/item_feed_back_info_reply_user_layout_0".equals(tag)) {
                        return new ItemFeedBackInfoReplyUserLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed_back_info_reply_user_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDBACKLAYOUT: {
                    if ("layout/item_feed_back_layout_0".equals(tag)) {
                        return new ItemFeedBackLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed_back_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMZHANWEILAYOUT: {
                    if ("layout/item_zhanwei_layout_0".equals(tag)) {
                        return new ItemZhanweiLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_zhanwei_layout is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTBASETOOLBARVIEW: {
                    if ("layout/layout_base_tool_bar_view_0".equals(tag)) {
                        return new LayoutBaseToolBarViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_base_tool_bar_view is invalid. Received: " + tag);
                }
            }
        }
        // Only reached for ids with no entry in the lookup; each mapped case either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for a layout id this module maps.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Inverse of the tag check in getDataBinder: "layout/fragment_zhuanfa_0" gives
     * R.layout.fragment_zhuanfa.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag and a tag missing from the map both give 0.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only after the null check, so an unknown tag cannot throw here.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry; for example 8 gives "articleModel"
        // and 12 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers of the two libraries this module depends on: the library's own base
        // adapters and com.chad.library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names for binding variable ids 0 to 10, with id 0 reserved for "_all"; the map is filled
     * once when the class loads.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(12);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "kf_reply_date");
            sKeys.put(2, "feed_back_user_reply_data");
            sKeys.put(3, "kf_reply_data");
            sKeys.put(4, "titleText");
            sKeys.put(5, "feedback_desc");
            sKeys.put(6, "feedback_status");
            sKeys.put(7, "feedback_date");
            sKeys.put(8, "articleModel");
            sKeys.put(9, "feed_back_user_reply_date");
            sKeys.put(10, "feedbackBean");
        }
    }

    /**
     * Holds the same twelve tag strings that getDataBinder compares against, each paired with its
     * resource id. Adding a layout therefore needs a new constant, a put in
     * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and an entry here, all kept in step.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);
        static {
            sKeys.put("layout/activity_feed_back_0", com.jalredex.yunka.R.layout.activity_feed_back);
            sKeys.put("layout/activity_feed_back_detail_0", com.jalredex.yunka.R.layout.activity_feed_back_detail);
            sKeys.put("layout/activity_feed_back_publish_0", com.jalredex.yunka.R.layout.activity_feed_back_publish);
            sKeys.put("layout/fragment_article_content_0", com.jalredex.yunka.R.layout.fragment_article_content);
            sKeys.put("layout/fragment_shoutu_0", com.jalredex.yunka.R.layout.fragment_shoutu);
            sKeys.put("layout/fragment_zhuanfa_0", com.jalredex.yunka.R.layout.fragment_zhuanfa);
            sKeys.put("layout/item_article_small_layout_0", com.jalredex.yunka.R.layout.item_article_small_layout);
            sKeys.put("layout/item_feed_back_info_reply_kefu_layout_0", com.jalredex.yunka.R.layout.item_feed_back_info_reply_kefu_layout);
            sKeys.put("layout/item_feed_back_info_reply_user_layout_0", com.jalredex.yunka.R.layout.item_feed_back_info_reply_user_layout);
            sKeys.put("layout/item_feed_back_layout_0", com.jalredex.yunka.R.layout.item_feed_back_layout);
            sKeys.put("layout/item_zhanwei_layout_0", com.jalredex.yunka.R.layout.item_zhanwei_layout);
            sKeys.put("layout/layout_base_tool_bar_view_0", com.jalredex.yunka.R.layout.layout_base_tool_bar_view);
        }
    }
}
