/*
 * Shows one tab's web page inside the main screen, taking its path from the argument that
 * NavGraphSetup sets to the destination's pageUrl. The WebView comes from
 * WebViewActivity.createWebView. Two events reload it: one naming this fragment's class, and one
 * naming its host activity's class.
 */
package com.jalredex.yunka.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.jalredex.yunka.activity.WebViewActivity;
import com.jalredex.yunka.model.event.EventRefreshBottomBar;
import com.jalredex.yunka.model.event.EventRefreshWeb;
import com.jalredex.yunka.net.AndroidJsUtils;
import com.jalredex.yunka.net.AppUrl;
import com.xiangzi.libcommon.utils.JkEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A tab page: the web page at AppUrl.getHOST() + its destination's pageUrl, with the bridge for a tab page.
 * It listens for refreshes while its view exists.
 */
public class WebTabFragment extends Fragment {

    public static final String ARG_PAGE_URL = "pageUrl";

    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = WebViewActivity.createWebView(requireContext(), new AndroidJsUtils(getContext(), getActivity(), true));
        // HOST and pageUrl are joined as they stand, with no separator added; requireArguments()
        // throws if the fragment was created without arguments.
        webView.loadUrl(AppUrl.getHOST() + requireArguments().getString(ARG_PAGE_URL));
        // Registration follows the view's life, so a fragment whose view is destroyed and rebuilt
        // registers again along with its fresh WebView.
        JkEventBus.get().registerEvent(this);
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JkEventBus.get().unRegisterEvent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBottomBar(EventRefreshBottomBar event) {
        // Every instance of this class that currently has a view reloads when the event names the
        // class.
        if (getClass().getName().equals(event.getClazzName())) {
            webView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWeb(EventRefreshWeb event) {
        if (requireActivity().getClass().getName().equals(event.getClazzName())) {
            webView.reload();
        }
    }
}
