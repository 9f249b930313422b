/*
 * Robolectric checks of the spirit detail screen. Each test opens it with an "id" extra and waits
 * until the header title is filled, because the data loads on background threads. The tests then
 * read field texts, which optional sections are hidden, the evolution chain cards, the header
 * alpha driven by scrolling, and what each share panel item sends. The helpers open, view, text,
 * assertShown and openedId serve every test. Expected values are those of the spirits with ids 1
 * to 7 that the screen loads.
 */
package com.evvenix.pkm.ui.activity;

import static com.evvenix.pkm.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.evvenix.pkm.R;
import com.evvenix.pkm.Screens;
import com.evvenix.share.interfaces.ShareEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PokedexInfoActivityTest {

    /**
     * Replaced on each open call, so a test that opens two ids checks the second screen through
     * the same helpers.
     */
    private PokedexInfoActivity activity;

    private void open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PokedexInfoActivity.class).putExtra("id", id);
        activity = Robolectric.buildActivity(PokedexInfoActivity.class, intent).setup().get();
        // A non-empty header title marks the end of loading; waitFor fails with "timed out" if it
        // never fills.
        Screens.waitFor(() -> text(R.id.headerTitle).length() > 0);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void assertShown(boolean shown, int... ids) {
        for (int id : ids) {
            // The resource entry name is the assertion message, so a failure names the view;
            // hidden means GONE, never INVISIBLE.
            assertEquals(activity.getResources().getResourceEntryName(id),
                    shown ? View.VISIBLE : View.GONE, view(id).getVisibility());
        }
    }

    private String openedId() {
        // Consumes the queued start, so each call sees only what was started since the last call;
        // null means nothing was opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("id");
    }

    @Test
    public void detailShowsTheSpirit() {
        open("1");
        assertEquals("004 焰尾狐", text(R.id.headerTitle));
        assertEquals("火", text(R.id.item_department1));
        assertEquals("普通", text(R.id.headerInfo_rarity));
        assertEquals("6.5kg", text(R.id.headerInfoKG));
        assertEquals("0.6m", text(R.id.headerInfo_hight));
        assertEquals("20 %", text(R.id.info_CaptureValue));
        assertEquals("10 %", text(R.id.info_EscapeRateValue));
        assertEquals("980", text(R.id.info_MaxCPValue));
        assertEquals("116", text(R.id.info_attack_value_Text));
        int maxWith = (int) activity.getResources().getDimension(R.dimen.info_data_statistics_view_with);
        // The attack bar scales against a maximum of 300: value 116 fills 116/300 of the full
        // width, so a 300px dimension gives (int)(116 / 300.0 * 300) = 116.
        assertEquals((int) (116 / 300.0 * maxWith), view(R.id.info_attack_value_View).getLayoutParams().width);
        assertEquals("草", text(R.id.item_RestraintDepartment1));
        assertShown(false, R.id.item_RestraintDepartment2);
        assertEquals("水", text(R.id.item_BeRestraintedDepartment1));
        assertEquals("岩", text(R.id.item_BeRestraintedDepartment2));
        assertEquals("25", text(R.id.info_candyNum));
        assertEquals("2Km", text(R.id.info_hatchNum));
        RecyclerView fast = (RecyclerView) view(R.id.infoKillRecyclerView);
        RecyclerView charge = (RecyclerView) view(R.id.infoStorageRecyclerView);
        // Two fast and two charged moves; only the first row's texts are read.
        assertEquals(2, fast.getAdapter().getItemCount());
        assertEquals(2, charge.getAdapter().getItemCount());
        assertEquals("火花", Screens.texts(fast, R.id.itemKillName).get(0));
        assertEquals("1.0/s", Screens.texts(fast, R.id.itemCooling).get(0));
        assertEquals("3", Screens.texts(charge, R.id.itemCharge).get(0));
        ImageView image = (ImageView) view(R.id.headerInfo_img);
        // The header image arrives after the texts, so it gets its own wait.
        Screens.waitFor(() -> image.getDrawable() != null);
        tap(view(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gifImageLoadsThroughGlide() {
        open("7");
        ImageView image = (ImageView) view(R.id.headerInfo_img);
        // For id 7 the header image must end up as Glide's GifDrawable, so the animated image is
        // decoded as a GIF.
        Screens.waitFor(() -> image.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void emptySectionsHide() {
        open("6");
        // Id 6 has none of the optional sections, so every one of these views must be GONE.
        assertShown(false, R.id.info_restraintLayout, R.id.info_evolutionViewL2, R.id.info_evolutionViewBG,
                R.id.infoCandyLayout, R.id.info_hatchLayout, R.id.info_killText, R.id.info_killLayout,
                R.id.infoStorageText, R.id.infoStorageRayout, R.id.info_kill_layout, R.id.kill_view,
                R.id.itemHscrollView, R.id.item_EvolutionLayout, R.id.item_EvolutionLayoutTow,
                R.id.info_evolutionText, R.id.info_evolutionView);

        // Reopening with id 7 checks that only absent parts hide: the egg distance, evolution
        // title, moves and type relations show, while the candy row and chain views stay hidden.
        open("7");
        assertShown(false, R.id.infoCandyLayout, R.id.itemHscrollView, R.id.item_EvolutionLayout);
        assertShown(true, R.id.info_hatchLayout, R.id.info_evolutionText, R.id.info_kill_layout,
                R.id.info_restraintLayout);
        // The hatch distance is the value followed by "Km", here 10.
        assertEquals("10Km", text(R.id.info_hatchNum));
    }

    @Test
    public void chainOfThreeHasOneCardEachAndOpensTheOthers() {
        open("2");
        assertShown(true, R.id.itemHscrollView);
        assertShown(false, R.id.item_EvolutionLayoutTow);
        ViewGroup chain = (ViewGroup) view(R.id.item_EvolutionLayout);
        // A three-stage chain inflates one card per stage into item_EvolutionLayout. Only the
        // middle card, the spirit being shown, has spiritSelet visible, and only the last card
        // hides spiritPointLayout.
        assertEquals(3, chain.getChildCount());
        for (int i = 0; i < 3; i++) {
            View card = chain.getChildAt(i);
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, card.findViewById(R.id.spiritSelet).getVisibility());
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, card.findViewById(R.id.spiritPointLayout).getVisibility());
        }
        assertEquals("100", ((TextView) chain.getChildAt(1).findViewById(R.id.spirit_num)).getText().toString());
        tap(chain.getChildAt(1).findViewById(R.id.spirit_img));
        // Tapping the card of the spirit already shown opens nothing; tapping another stage opens
        // it by id.
        assertNull(openedId());
        tap(chain.getChildAt(2).findViewById(R.id.spirit_img));
        assertEquals("3", openedId());
    }

    @Test
    public void twoStageChainHighlightsBeforeOpeningTheFirst() {
        open("5");
        // A two-stage chain uses the fixed pair of slots instead of the scrolling chain; with id 5
        // the second slot is the selected one.
        assertShown(true, R.id.item_EvolutionLayoutTow, R.id.spiritSeletTow);
        assertShown(false, R.id.itemHscrollView, R.id.spiritSelet);
        assertEquals("泡泡鱼", text(R.id.spirit_name));
        assertEquals("浪鳍鲨", text(R.id.spirit_nameTow));
        tap(view(R.id.spirit_imgTow));
        assertNull(openedId());
        // The first tap on the unselected slot only moves the highlight, and a second tap on it
        // opens that stage, here id 4.
        tap(view(R.id.spirit_img));
        assertShown(true, R.id.spiritSelet);
        assertShown(false, R.id.spiritSeletTow);
        assertNull(openedId());
        tap(view(R.id.spirit_img));
        assertEquals("4", openedId());

        // From id 4 the first slot is already selected, so a single tap on the second opens id 5
        // at once.
        open("4");
        tap(view(R.id.spirit_imgTow));
        assertEquals("5", openedId());
    }

    @Test
    public void headerFadesInAsThePageScrolls() {
        open("1");
        View header = view(R.id.info_header_Rlayout);
        // With no scroll the header background is fully transparent.
        assertEquals(0, header.getBackground().getAlpha());
        // At mdpi the header fades in over 185px: 93 * 255 / 185 = 128.
        view(R.id.pokedex_info_scrollview).scrollTo(0, 93);
        assertEquals(128, header.getBackground().getAlpha());
        // Past the fade distance the alpha stays clamped at 255.
        view(R.id.pokedex_info_scrollview).scrollTo(0, 400);
        assertEquals(255, header.getBackground().getAlpha());
        // A negative offset clamps to 0 rather than giving a negative alpha.
        activity.updateActionBarBg(-3);
        assertEquals(0, header.getBackground().getAlpha());
    }

    @Test
    public void shareCopiesTheLinkOrSendsTextAndScreenshot() {
        open("1");
        tap(view(R.id.info_share));
        // The share panel is an AlertDialog whose item positions follow the ordinals of
        // ShareEnum.PlatformType.
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());

        shadowOf(panel).clickOnItem(ShareEnum.PlatformType.COPY_LINK.ordinal());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.about_share_url),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(panel).clickOnItem(ShareEnum.PlatformType.MORE.ordinal());
        // The started intent is a chooser; the ACTION_SEND intent itself sits in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("【004】焰尾狐 by掌游宝 " + activity.getString(R.string.about_share_url),
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The screenshot goes out as a content Uri under the app's FileProvider authority.
        assertEquals("com.evvenix.pkm.fileprovider", image.getAuthority());

        shadowOf(panel).clickOnItem(ShareEnum.PlatformType.WX_FRIEND.ordinal());
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // WX_FRIEND sends only the image, with no text.
        assertFalse(send.hasExtra(Intent.EXTRA_TEXT));
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }
}
