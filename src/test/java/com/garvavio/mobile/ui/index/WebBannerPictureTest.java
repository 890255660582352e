package com.garvavio.mobile.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.resources2.ViewIds;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.bean.Advertise;
import com.garvavio.mobile.bean.Indexs;
import com.garvavio.mobile.bean.Navigation;
import com.garvavio.mobile.ui.activity.ArticleActivity;
import com.garvavio.mobile.ui.activity.PicPreviewActivity;
import com.garvavio.mobile.ui.activity.WebActivity;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.ui.fragment.PicPreviewFragment;
import com.garvavio.mobile.ui.fragment.index.ComprehensiveFragment;
import com.garvavio.mobile.ui.fragment.index.IndexItemFragment;
import com.garvavio.mobile.ui.fragment.index.NBAFragment;
import com.garvavio.mobile.ui.fragment.index.VideoItemFragment;
import com.garvavio.mobile.ui.fragment.index.WebFragment;
import com.garvavio.mobile.ui.view.banner.BannerView;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.widget.CustomTitlebar;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.rd.PageIndicatorView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.drawable.SketchGifDrawable;
import pager.adapters.IndexPagerAdapter;

public class WebBannerPictureTest extends ServerTestBase {

    static Navigation nav(String name, String key, String url) {
        Navigation n = new Navigation();
        n.name = name;
        n.key = key;
        n.url = url;
        return n;
    }

    static Advertise ad(String title, String type, String id) {
        Advertise a = new Advertise();
        a.title = title;
        a.target_type = type;
        a.target_id = id;
        a.imgUrl = server.baseUrl() + "img/" + id + ".png";
        return a;
    }

    static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void baseWebActivityLoadsTheUrlItsStartersPassUnderTheAppTitle() {
        String url = server.baseUrl() + "page/nba/schedule";
        Intent intent = new Intent().putExtra(IntentKeys.Web.URL, url);
        ActivityController<BaseWebActivity> controller = Robolectric.buildActivity(BaseWebActivity.class, intent).setup();
        BaseWebActivity web = controller.get();
        CustomTitlebar bar = web.findViewById(ViewIds.tool_bar);
        assertEquals("示例体育", bar.getTitleView().getText().toString());
        ViewGroup root = web.findViewById(R.id.ll_web_root);
        assertEquals(url, lastUrl((WebView) root.getChildAt(root.getChildCount() - 1)));
        controller.pause().stop().destroy();
    }

    @Test
    public void webTabAndWebActivityShowTheirPage() {
        Indexs indexs = new Indexs();
        indexs.navigation = new ArrayList<>(Arrays.asList(nav("页面", "index", server.baseUrl() + "page/tab"),
                nav("推荐", "index", ""), nav("视频", "video", ""), nav("综合", "others", ""), nav("NBA", "nba", "")));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexPagerAdapter pages = new IndexPagerAdapter(host.getSupportFragmentManager(), indexs);
        Class<?>[] kinds = {WebFragment.class, IndexItemFragment.class, VideoItemFragment.class, ComprehensiveFragment.class, NBAFragment.class};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], pages.getItem(i).getClass());
        }
        Fragment tab = pages.getItem(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(server.baseUrl() + "page/tab", lastUrl(tab.getView().findViewById(R.id.web_view)));

        Intent intent = new Intent().putExtra("url", server.baseUrl() + "page/web");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(server.baseUrl() + "page/web", lastUrl(page.findViewById(R.id.web_view)));
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
    }

    @Test
    public void bannerPagesScrollByThemselvesAndOnlyArticleBannersOpen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = new BannerView(host);
        host.setContentView(banner);
        banner.setBanners(Arrays.asList(ad("头条", "Article", "7"), ad("外链", "Url", "8"), ad("专题", "Article", "9")));
        ViewPager pager = banner.findViewById(R.id.view_pager);
        TextView title = banner.findViewById(R.id.tv_title);
        assertEquals(3, ((PageIndicatorView) banner.findViewById(R.id.pageIndicatorView)).getCount());
        assertEquals("头条", title.getText().toString());
        java.lang.reflect.Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertEquals("BannerScroller", scroller.get(pager).getClass().getSimpleName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("外链", title.getText().toString());
        pager.getChildAt(1).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("id"));
    }

    static SketchImageView picture(PicPreviewActivity preview, String url) {
        return preview.getSupportFragmentManager().getFragments().stream().filter(f -> url.equals(((PicPreviewFragment) f).imageUrl))
                .findFirst().get().getView().findViewById(R.id.gif);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturePreviewSwipesSavesJpegOrGifOnLongPressAndClosesOnTap() {
        String base = server.baseUrl() + "img/";
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        PicPreviewActivity.start(context, 1, new ArrayList<>(Arrays.asList(base + "p1.png", base + "p2.png", base + "p3.gif")));
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        ViewPager pager = preview.findViewById(R.id.ViewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, ((PageIndicatorView) preview.findViewById(R.id.pageIndicatorView)).getCount());
        Application app = preview.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SketchImageView png = picture(preview, base + "p2.png");
        waitUntil(() -> png.getDrawable() instanceof BitmapDrawable);
        png.performLongClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        File[] jpeg = new File(IntentKeys.Paths.PICTURE_DIR).listFiles((d, n) -> n.endsWith(".jpeg"));
        assertEquals(1, jpeg.length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(jpeg[0].getAbsolutePath()));

        pager.setCurrentItem(2, false);
        SketchImageView gif = picture(preview, base + "p3.gif");
        waitUntil(() -> gif.getDrawable() instanceof SketchGifDrawable);
        // Robolectric runs no service by itself: FileDownloader's service is bound in-process
        Service service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service.getClass()), service.onBind(new Intent()));
        gif.performLongClick();
        File dir = new File(IntentKeys.Paths.PICTURE_DIR);
        // its callbacks reach the main thread as messages 10 ms late, so the clock moves on while waiting
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ShadowToast.shownToastCount() == 2;
        });
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(dir.listFiles((d, n) -> n.endsWith(".gif"))[0].getAbsolutePath()));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());

        gif.performClick();
        assertTrue(preview.isFinishing());
    }
}
