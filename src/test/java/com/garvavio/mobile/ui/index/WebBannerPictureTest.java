/*
 * Robolectric tests for the app's web screens, index tabs, ad banner and picture preview, all run
 * against the test server that ServerTestBase provides. The small builders nav and ad fill in only
 * the bean fields that the adapter and the banner read. lastUrl reads back the URL a WebView was
 * told to load, because Robolectric's WebView records load calls rather than fetching anything.
 * The banner and picture tests move the main looper's clock by hand, or poll it through waitUntil,
 * so that posted auto-scrolls, image loads and download callbacks actually run before the asserts.
 */
package com.garvavio.mobile.ui.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.resources2.ViewIds;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.bean.*;
import com.garvavio.mobile.ui.activity.*;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.ui.fragment.PicPreviewFragment;
import com.garvavio.mobile.ui.fragment.index.*;
import com.garvavio.mobile.ui.view.banner.BannerView;
import com.garvavio.mobile.utils.IntentKeys;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.melnozo.widget.CustomTitlebar;
import com.rd.PageIndicatorView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;
import java.util.*;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.drawable.SketchGifDrawable;
import pager.adapters.IndexPagerAdapter;

public class WebBannerPictureTest extends ServerTestBase {

    /**
     * The adapter chooses the fragment type for a tab from these two fields, so the tab test
     * varies only the key and whether the url is empty.
     */
    static Navigation nav(String key, String url) {
        Navigation n = new Navigation();
        n.key = key;
        n.url = url;
        return n;
    }

    static Advertise ad(String title, String type, String id) {
        Advertise a = new Advertise();
        a.title = title;
        a.target_type = type;
        a.target_id = id;
        return a;
    }

    /**
     * The shadow keeps the last URL passed to a load call, which shows what the screen asked for
     * even though no page is fetched.
     */
    static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void baseWebActivityLoadsTheUrlItsStartersPassUnderTheAppTitle() {
        String url = server.baseUrl() + "page/nba/schedule";
        // setup() takes the activity through create, start and resume, so the WebView exists and
        // its load has been issued by the time it is read.
        ActivityController<BaseWebActivity> controller = Robolectric.buildActivity(BaseWebActivity.class, new Intent().putExtra(IntentKeys.Web.URL, url)).setup();
        BaseWebActivity web = controller.get();
        assertEquals("示例体育", ((CustomTitlebar) web.findViewById(ViewIds.tool_bar)).getTitleView().getText().toString());
        // The WebView is taken as the last child of ll_web_root rather than found by id, so this
        // test depends on the activity adding it after every other child.
        ViewGroup root = web.findViewById(R.id.ll_web_root);
        assertEquals(url, lastUrl((WebView) root.getChildAt(root.getChildCount() - 1)));
        // Running the rest of the lifecycle makes the activity's pause, stop and destroy code
        // execute inside this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aTabWithAUrlIsAWebPageOtherTabsFollowTheKeyAndWebActivityShowsItsUrl() {
        Indexs indexs = new Indexs();
        // The first two tabs share the key "index" and differ only in their url, so the expected
        // WebFragment at position 0 against IndexItemFragment at position 1 shows that a non-empty
        // url outranks the key.
        indexs.navigation = Arrays.asList(nav("index", server.baseUrl() + "page/tab"), nav("index", ""), nav("video", ""), nav("others", ""), nav("nba", ""));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexPagerAdapter pages = new IndexPagerAdapter(host.getSupportFragmentManager(), indexs);
        Class<?>[] kinds = {WebFragment.class, IndexItemFragment.class, VideoItemFragment.class, ComprehensiveFragment.class, NBAFragment.class};
        // The kinds array lines up position by position with the navigation list above.
        for (int i = 0; i < kinds.length; i++) assertEquals(kinds[i], pages.getItem(i).getClass());
        Fragment tab = pages.getItem(0);
        // commitNow attaches the fragment synchronously, so onCreateView has run and getView() is
        // non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(server.baseUrl() + "page/tab", lastUrl(tab.getView().findViewById(R.id.web_view)));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", server.baseUrl() + "page/web")).setup().get();
        assertEquals(server.baseUrl() + "page/web", lastUrl(page.findViewById(R.id.web_view)));
        // A WebActivity started with no url extra finishes itself during setup.
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
    }

    @Test
    public void bannerPagesScrollByThemselvesAndOnlyArticleBannersOpen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = new BannerView(host);
        host.setContentView(banner);
        // Positions 0 and 2 carry target_type Article and position 1 carries Url, so the clicks
        // below can tell the two kinds apart.
        banner.setBanners(Arrays.asList(ad("头条", "Article", "7"), ad("外链", "Url", "8"), ad("专题", "Article", "9")));
        ViewPager pager = banner.findViewById(R.id.view_pager);
        TextView title = banner.findViewById(R.id.tv_title);
        assertEquals(3, ((PageIndicatorView) banner.findViewById(R.id.pageIndicatorView)).getCount());
        assertEquals("头条", title.getText().toString());
        // ViewPager keeps its scroller in the private field mScroller; reading it reflectively
        // checks that the banner swapped in its own BannerScroller.
        java.lang.reflect.Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertEquals("BannerScroller", scroller.get(pager).getClass().getSimpleName());

        // 3.6 s of fake time gives exactly one automatic advance, moving the pager from page 0 to
        // page 1, and the title follows the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("外链", title.getText().toString());
        // The test relies on the pager's child order matching page order: child 1 is the Url ad
        // and starts nothing, while child 0 is an Article ad and starts an activity carrying its
        // target_id as the extra "id".
        pager.getChildAt(1).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        pager.getChildAt(0).performClick();
        assertEquals("7", shadowOf(host).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Casts every fragment in the manager to PicPreviewFragment, picks the one whose imageUrl
     * matches, and returns its view with id gif; findFirst().get() throws if no page shows that
     * URL.
     */
    static SketchImageView picture(PicPreviewActivity preview, String url) {
        return preview.getSupportFragmentManager().getFragments().stream().filter(f -> url.equals(((PicPreviewFragment) f).imageUrl))
                .findFirst().get().getView().findViewById(R.id.gif);
    }

    /**
     * Requires PICTURE_DIR to exist, because listFiles returns null otherwise, and requires
     * exactly one file with the given ending, so a second matching file in that folder fails the
     * count.
     */
    static String saved(String ending) {
        File[] files = new File(IntentKeys.Paths.PICTURE_DIR).listFiles((d, n) -> n.endsWith(ending));
        assertEquals(1, files.length);
        return files[0].getAbsolutePath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturePreviewSwipesSavesJpegOrGifOnLongPressAndClosesOnTap() {
        String base = server.baseUrl() + "img/";
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 selects the second URL, which is why the pager is expected on item 1 showing
        // p2.png.
        PicPreviewActivity.start(context, 1, new ArrayList<>(Arrays.asList(base + "p1.png", base + "p2.png", base + "p3.gif")));
        // The preview is built from the exact intent that start() queued on the context, so it
        // reads the index and list that were passed in.
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        ViewPager pager = preview.findViewById(R.id.ViewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, ((PageIndicatorView) preview.findViewById(R.id.pageIndicatorView)).getCount());
        SketchImageView png = picture(preview, base + "p2.png");
        // Saving works on the image that has already loaded, so the long press waits until the PNG
        // has arrived and decoded.
        waitUntil(() -> png.getDrawable() instanceof BitmapDrawable);
        png.performLongClick();
        // With no storage permission granted, the long press asks for it; feeding a denial back
        // must produce the refusal toast and no file.
        ShadowActivity.PermissionsRequest ask = shadowOf(preview).getLastRequestedPermission();
        preview.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请同意存储权限", ShadowToast.getTextOfLatestToast());

        Application app = preview.getApplication();
        // Once the permission is granted on the application, the second long press saves at once;
        // the PNG source is written with a .jpeg ending and its path is handed to the media
        // scanner.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        png.performLongClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved(".jpeg")));

        // Passing false switches page without animation, so the GIF fragment is current straight
        // away.
        pager.setCurrentItem(2, false);
        SketchImageView gif = picture(preview, base + "p3.gif");
        waitUntil(() -> gif.getDrawable() instanceof SketchGifDrawable);
        // Robolectric runs no service by itself: FileDownloader's service is bound in-process
        Service service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        // Every bindService call for this component now receives the service's own binder, so the
        // GIF download goes through FileDownloader's real service code.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service.getClass()), service.onBind(new Intent()));
        // The earlier PNG save left a toast with the same text, so the wait below counts toasts
        // and stops only when a new one appears.
        int toasts = ShadowToast.shownToastCount();
        gif.performLongClick();
        waitUntil(() -> { // its callbacks reach the main thread 10 ms late, so the clock moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ShadowToast.shownToastCount() > toasts;
        });
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved(".gif")));

        // A single tap on the picture closes the preview.
        gif.performClick();
        assertTrue(preview.isFinishing());
    }
}
