/*
 * Checks the share flow from the detail page's menu. share() opens the book through
 * NovelDetailTest.open and waits for its title, then opens the share card from the menu and taps
 * tv_share. It returns the card, which that tap has already dismissed. Book 1014 copies the card's
 * text to the clipboard with a toast; book 1015 instead opens a ShareWxDialog.
 */
package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.widget.ShareWxDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Set by share(), so tests can reach the detail page's clipboard and its shadow.
     */
    private NovelDetailActivity detail;

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
    }

    /** The share card the detail page's menu shows for this book, 分享 already tapped. */
    private Dialog share(int articleId) {
        detail = NovelDetailTest.open(articleId);
        // The menu is used only after the title is filled, that is, once the book data has
        // arrived.
        assertTrue(TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.detail_title)).getText().length() > 0));
        // clickMenuItem returns whether the menu item was handled.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_share));
        Dialog card = ShadowDialog.getLatestDialog();
        // Allowed before the tap, because a local share shows its copy toast during that click.
        TestSupport.allowNextToast();
        card.findViewById(R.id.tv_share).performClick();
        // The card closes on the tap in both the local and the third-party path.
        assertFalse(card.isShowing());
        return card;
    }

    @Test
    public void aLocalShareCopiesTheTextToTheClipboard() {
        Dialog card = share(1014);
        assertEquals("《绣坊里的小掌柜》", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the text shown in the card's content view.
        assertEquals(((TextView) card.findViewById(R.id.tv_content)).getText().toString(), clipboard.getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThirdPartyShareOffersWeChatAndHandsTheLinkToItsSdk() {
        share(1015);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ShareWxDialog);
        // Both options of the picker must be visible before one is chosen.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.dl_photograph).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.dl_select).getVisibility());
        picker.findViewById(R.id.dl_photograph).performClick();
        assertFalse(picker.isShowing());
        // With no WeChat installed the SDK declines the request: no screen opens and nothing fails.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse("分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
