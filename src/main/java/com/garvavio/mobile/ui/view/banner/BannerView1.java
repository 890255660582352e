/*
 * An auto-rotating banner of rounded images: a ViewPager shows the images of a Banner list, a
 * title line shows the current banner's title, and a page indicator follows the page. With two or
 * more banners the adapter reports Integer.MAX_VALUE pages, and each pager position is taken
 * modulo pageCount, so the rotation has no end. A Runnable posted on this view moves one page per
 * interval ms; touches, attach/detach and visibility stop and restart it. A short tap reports the
 * banner's list index to OnBannerClickListener, and setBanners must supply a non-empty list before
 * anything shows or moves.
 */
package com.garvavio.mobile.ui.view.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Banner;
import com.garvavio.mobile.utils.DensityUtils;
import com.cbman.roundimageview.RoundImageView;
import com.melnozo.utils.ImageLoader;
import com.rd.PageIndicatorView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerView1 extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * This is the banner count that every pager position is reduced by, so it must be above zero
     * while an adapter is installed.
     */
    private int pageCount;
    /**
     * It is package-visible so that Banner1IndicatorListener can set the selected dot.
     */
    PageIndicatorView indicator;
    private ViewPager pager;
    private TextView titleView;
    public OnBannerClickListener bannerClickListener;
    private Activity activity;
    private Fragment fragment;
    /**
     * Four page views are built once in initView and reused by position % 4.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * It stays null if the reflective swap fails.
     */
    private BannerScroller scroller = null;
    /**
     * removeCallbacks matches by instance, so this single task is created once in initView and
     * reused for every post.
     */
    private AutoScrollTask autoScrollTask;
    /**
     * The down time and x are compared on ACTION_UP to decide whether the touch was a tap.
     */
    private long touchDownTime;
    private int touchDownX;
    private int interval =3500;//轮播间隔时间

    public BannerView1(Context context) {
        super(context);
        initView();
    }

    public BannerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BannerView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The new interval applies from the next scheduling; a step that is already posted keeps its
     * delay.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Each view is center-cropped, parent-wide and 167 dp high, with corners rounded to 5 dp and
     * no border.
     */
    private ImageView createImageView() {
        RoundImageView iv = new RoundImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setRadius(DensityUtils.dpToPx(5));
        iv.setBorderWidth(0);
        iv.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);
        ViewGroup.LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params.height=DensityUtils.dpToPx(167);
        iv.setLayoutParams(params);
        return iv;
    }

    /**
     * Writes a new BannerScroller into ViewPager's declared field "mScroller" through reflection. On any
     * exception the error is only printed and scroller stays null, so setScrollerDuration does
     * nothing.
     */
    private void setViewPagerScroller(ViewPager viewPager) {
        try {
            Field scrollerField = null;
            //拿到viewpager的类
            Class<?> viewPagerClass = ViewPager.class;

            scrollerField = viewPagerClass.getDeclaredField("mScroller");

            //让这个字段可访问
            scrollerField.setAccessible(true);

            scroller = new BannerScroller(getContext());

            //替换ViewPager内部的Scroller
            scrollerField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置滚动的持续时间
     */
    public void setScrollerDuration(int duration) {
        // The duration affects every later page change, swiped or automatic, since BannerScroller
        // overrides the requested duration.
        if (scroller != null) {
            scroller.setDuration(duration);
        }
    }
    /**
     * 停止播放
     */
    public void stopAutoScroll() {
        // Removing the callbacks cancels any pending step; only startAutoScroll posts it again.
        if (autoScrollTask != null) removeCallbacks(autoScrollTask);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //若未设置图片资源，广告不出现在界面上,因此无需移动广告图片
        if (pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
            // This runs only after setBanners has installed a non-empty list.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Touching pauses rotation so the page cannot change under the finger.
                    stopAutoScroll();
                    touchDownX = (int) ev.getX();
                    touchDownTime = System.currentTimeMillis();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // Rotation resumes with a full interval.
                    startAutoScroll();
                    break;

                case MotionEvent.ACTION_UP:
                    startAutoScroll();
                    // 开始与结束的时差
                    long timeOffset = System.currentTimeMillis() - touchDownTime;
                    // 开始与结束的位移
                    float posOffset = Math.abs(touchDownX - ev.getX());
                    // 时差小于500ms，且位移小于30像素，则处理为点击，执行onBannerClick
                    if (timeOffset < 500 && posOffset < 30 && null != bannerClickListener
                            && pager.getAdapter() != null) {
                        //调用广告的点击事件
                        if (null != bannerClickListener && pageCount > 0) {
                            // Example: with 4 banners and current item 9, banner 1 is reported.
                            bannerClickListener.onBannerClick(pager.getCurrentItem() % pageCount);
                        }
                    }
                    break;
            }
        }

        // The event always continues to the children, so the page image's own
        // Banner1ItemClickListener can fire on the same tap.
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A step is posted only if the adapter has more than one page.
        startAutoScroll();
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }
    public void setFragment(Fragment fragment){
        this.fragment = fragment;
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending step is dropped so the detached view does not keep rotating.
        stopAutoScroll();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Android also calls this when an ancestor's visibility changes.
        if (visibility == View.VISIBLE) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }
    public void startAutoScroll() {
        // Every caller routes through scheduleNext, which cancels first, so at most one step is
        // ever queued.
        scheduleNext(interval);
    }
    /**
     * Each constructor calls this. It wires this view for titles and Banner1IndicatorListener for
     * dots, and it creates autoScrollTask before attach can schedule it.
     */
    public void initView() {
        inflate(getContext(), R.layout.banner_layout, this);
        pager = findViewById(R.id.view_pager);
        titleView = findViewById(R.id.tv_title);
        indicator = findViewById(R.id.pageIndicatorView);
        // The scroller is replaced before any scroll so that its duration applies from the start.
        setViewPagerScroller(pager);
        pager.addOnPageChangeListener(this);
        autoScrollTask = new AutoScrollTask(this);
        imageViews.clear();
        // 预先建立4个图片View，通过广告数据向View加载图片
        // 在条目切换时，直接获取缓存量的View，来减少内存分配
        for (int i = 0; i < 4; i++) {
            ImageView iv = createImageView();
            imageViews.add(iv);
        }
        pager.addOnPageChangeListener(new Banner1IndicatorListener(this));
    }
    /**
     *  Handler + Runnable机制实现轮播，确保在异常条件下不会造成内存泄漏
     */
    private static class AutoScrollTask implements Runnable {

        private final WeakReference<BannerView1> bannerRef;

        private AutoScrollTask(BannerView1 banner) {
            bannerRef = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            BannerView1 banner = bannerRef.get();
            // A null here means the view was collected; the task then stops without reposting.
            if (null != banner) {
                // The task advances one page and reposts itself, so the rotation repeats every
                // interval ms.
                banner.scrollToNext(true);
                banner.startAutoScroll();
            }
        }
    }
    /**
     * The adapter depends on the enclosing pageCount and imageViews; pageCount must equal
     * banners.size().
     */
    class BannerPagerAdapter extends PagerAdapter{
        public BannerPagerAdapter(List<? extends Banner> banners){
            this.banners = banners;
        }
        /** 广告数据，当前所需的广告数据将由Adapter持有 */
        List<? extends Banner> banners;
        /**
         * The argument is a list index, not a pager position.
         */
        public String getTitle(int i){
            return banners.get(i).getTitle();
        }
        @Override
        public int getCount() {
            if (banners == null)
                return 0;
            // Zero or one banner gives that many pages, so a single banner neither swipes nor
            // rotates.
            if (banners.size() <= 1) {
                return banners.size();
            }
            // Two or more banners give a practically endless page range, folded back by position %
            // pageCount.
            return Integer.MAX_VALUE;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 填充可见广告实体Item
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: with 5 banners, position 12 gives banner 2 and pool view 0, since 12 % 4 is
            // 0.
            int real = position % pageCount;
            ImageView imageView = imageViews.get(position % imageViews.size());
            ViewParent p = imageView.getParent();
            // The pooled view may still be attached under another position; it is detached first
            // because addView rejects a view that has a parent.
            if (null != p) {
                ((ViewGroup) p).removeView(imageView);
            }
            float radius = 5.0f;
            DensityUtils.dpToPx(radius);
            ImageLoader.load(getContext(), banners.get(real).getImgUrl(), imageView, R.mipmap.iv_holder, R.mipmap.iv_holder);
            // The listener carries the list index, not the pager position.
            imageView.setOnClickListener(new Banner1ItemClickListener(this, real));

            container.addView(imageView);
            return imageView;
        }

        /**
         * 摧毁并不可见的广告实体Item
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed only from the container and stays pooled for reuse.
            container.removeView((View) object);
        }
    }
    /**
     * Shows the title for the given page. It needs a BannerPagerAdapter installed and pageCount
     * above zero.
     */
    @Override
    public void onPageSelected(int position) {
        // Example: with 3 banners, position 8 shows the title of banner 2.
        int realPosition = position % pageCount;
        titleView.setText(((BannerPagerAdapter) pager.getAdapter()).getTitle(realPosition));
    }
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    public void setOnBannerClickListener(OnBannerClickListener bannerClickListener){
        this.bannerClickListener = bannerClickListener;
    }
    /**
     * 安排一次滚动动作
     *
     * @param delayMillis 动作的延迟毫秒数
     */
    private void scheduleNext(long delayMillis) {
        stopAutoScroll();
        if (pager.getAdapter() != null) {
            int count = pager.getAdapter().getCount();
            // Fewer than two pages means nothing is posted and rotation ends.
            if (count > 1) {
                postDelayed(autoScrollTask, delayMillis);
            }
        }
    }
    /**
     * Null or empty removes the adapter, turning off touches and auto-scroll. pageCount is set
     * before the adapter because instantiateItem and onPageSelected divide by it.
     */
    public void setBanners(List<? extends Banner> banners){
        // The old loop stops before the new adapter goes in.
        stopAutoScroll();
        pageCount = banners == null ? 0 : banners.size();
        if (pageCount > 0) {
            pager.setAdapter(new BannerPagerAdapter(banners));
            // The indicator counts real banners, not the adapter's Integer.MAX_VALUE.
            indicator.setCount(banners.size());
            indicator.setSelection(0);
            // The first title shows at once, without waiting for a page change.
            onPageSelected(pager.getCurrentItem());
            // Any background is cleared once images are available.
            setBackgroundResource(0);
            startAutoScroll();
        } else {
            pager.setAdapter(null);
        }
    }
    private void scrollToNext(boolean smoothScroll) {
        if (null != pager.getAdapter()) {
            //获取页面总数
            int count = pager.getAdapter().getCount();
            if (count > 1) {
                //获取当前位置
                int next = pager.getCurrentItem() + 1;
                // The wrap to page 0 applies only at count, which is Integer.MAX_VALUE whenever
                // rotation is active.
                if (next == count) {
                    next = 0;
                }
                pager.setCurrentItem(next, smoothScroll);
            }
        }
    }
}
