/*
 * Tests the generated data binding mapper for the app's layouts. It checks that each tagged layout
 * yields its own binding class over the inflated root, that wrong or missing tags are refused, and
 * that tag strings and BR ids map back to layout ids and names. It inflates real layouts with no
 * parent and calls the mapper directly. It also checks the mapper's two library dependencies and
 * their order.
 */
package com.jalredex.yunka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The data binding mapper over the app's own layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Inflating with no parent makes the root the layout's own top view, which carries its binding
     * tag.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(TestSupport.app()).inflate(layoutId, null);
    }

    @Test
    public void eachLayoutGetsItsOwnBinding() {
        // Each row pairs a layout id with the binding class the mapper must create for it.
        Object[][] layouts = {
                {R.layout.activity_feed_back, ActivityFeedBackBindingImpl.class},
                {R.layout.activity_feed_back_detail, ActivityFeedBackDetailBindingImpl.class},
                {R.layout.activity_feed_back_publish, ActivityFeedBackPublishBindingImpl.class},
                {R.layout.fragment_article_content, FragmentArticleContentBindingImpl.class},
                {R.layout.fragment_shoutu, FragmentShoutuBindingImpl.class},
                {R.layout.fragment_zhuanfa, FragmentZhuanfaBindingImpl.class},
                {R.layout.item_article_small_layout, ItemArticleSmallLayoutBindingImpl.class},
                {R.layout.item_feed_back_info_reply_kefu_layout, ItemFeedBackInfoReplyKefuLayoutBindingImpl.class},
                {R.layout.item_feed_back_info_reply_user_layout, ItemFeedBackInfoReplyUserLayoutBindingImpl.class},
                {R.layout.item_feed_back_layout, ItemFeedBackLayoutBindingImpl.class},
                {R.layout.item_zhanwei_layout, ItemZhanweiLayoutBindingImpl.class},
                {R.layout.layout_base_tool_bar_view, LayoutBaseToolBarViewBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            int layoutId = (Integer) layout[0];
            View root = inflate(layoutId);
            // A null binding component is accepted, and the binding is made over the given root.
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            assertSame(layout[1], binding.getClass());
            assertSame(root, binding.getRoot());
            // The root's tag, in the form layout/<name>_0, maps back to the same layout id.
            assertEquals(layoutId, mapper.getLayoutId((String) root.getTag()));
        }
    }

    @Test
    public void aWrongOrMissingTagIsRefusedAndAnUnknownLayoutGivesNull() {
        View shoutu = inflate(R.layout.fragment_shoutu);
        // A root tagged for one layout but asked for another throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, shoutu, R.layout.fragment_zhuanfa));
        View untagged = new View(TestSupport.app());
        // A view with no tag throws as well, whether it is passed alone or in an array.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.fragment_zhuanfa));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[]{untagged}, R.layout.fragment_zhuanfa));
        // The array form returns null for these layouts even when the tag is right.
        assertNull(mapper.getDataBinder(null, new View[]{shoutu}, R.layout.fragment_shoutu));
        // activity_main has no binding in this mapper, so it gives null rather than an error, even
        // when untagged.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.activity_main));
    }

    @Test
    public void tagsAndBrIdsMapBack() {
        // An unknown tag and a null tag both map to 0, meaning no layout.
        assertEquals(0, mapper.getLayoutId("layout/activity_main_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 0 is the "_all" name and 10 is feedbackBean. Ids past the table, such as 11, give
        // null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("feedbackBean", mapper.convertBrIdToString(10));
        assertNull(mapper.convertBrIdToString(11));
    }

    @Test
    public void dependenciesAreTheTwoLibraryMappers() {
        // Order matters: the androidx base adapters mapper comes first, then the adapter
        // library's.
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        assertEquals(2, dependencies.size());
        assertTrue(dependencies.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        assertTrue(dependencies.get(1) instanceof com.chad.library.DataBinderMapperImpl);
    }
}
