/*
 * Checks that H5Activity.open, called from a plain host activity, starts a screen whose WebView
 * loads exactly the given address with JavaScript and DOM storage turned on.
 */
package com.valrovel.cn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.valrovel.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5Test {

    @Test
    public void opensTheGivenPageWithScriptsOn() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://api1.novel-api.example/h5/agreement.html";
        H5Activity.open(from, url);
        // The intent that open handed to the host is replayed to build the H5 screen, so the test
        // covers both how open packs the address into the intent and how the screen reads it back.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        WebView webView = h5.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
    }
}
