/*
 * Binds SoccerSchedule items into match cards, setting the width, title, score or kick-off time,
 * status label and both teams. Each bind resets every view it may have set earlier, because
 * holders are recycled and a card would otherwise keep a previous match's score, time or logo.
 * Clicks go to SoccerScheduleClickListener, which starts activities through the fragment kept
 * here.
 */
package app.list.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.SoccerSchedule;
import com.melnozo.utils.DateUtils;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.JsonUtils;
import com.melnozo.utils.ScreenUtils;

import java.util.List;

/**
 * Binds soccer schedule cards at a fixed width so that two cards and three 10dp gaps fill the
 * screen width.
 */
public class SoccerScheduleAdapter extends BaseRecyclerAdapter<SoccerSchedule> {
    /**
     * Package-private so SoccerScheduleClickListener can start activities from it. It is also the
     * context source for image loads.
     */
    Fragment fragment;
    private int spacing;
    private int itemWidth;

    public SoccerScheduleAdapter(Fragment fragment, List<SoccerSchedule> items) {
        super(R.layout.item_soccer_schedule);
        // The caller's list is kept by reference, so changes the caller makes to it appear on the
        // next bind.
        this.items = items;
        this.fragment = fragment;
        // The width is measured once here, so cards keep it even if the screen width later
        // changes, until a new adapter is built.
        this.spacing = ScreenUtils.dpToPx(10);
        // The three gaps are left, middle and right. For example, a 1080px screen at 3x density
        // gives dpToPx(10) = 30, then 1080 - 90 = 990, and 990 / 2 = 495px per card. Integer
        // division drops any odd pixel.
        int width = ScreenUtils.getScreenWidth() - spacing * 3;
        this.itemWidth = width / 2;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, SoccerSchedule item) {
        // A new listener is made on each bind and captures this item, so a recycled holder's click
        // always follows the row it now shows.
        holder.itemView.setOnClickListener(new SoccerScheduleClickListener(this, item));
        //设置宽度
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        // Both branches set the margin because holders are recycled. The last card ends flush, and
        // every other card keeps a 1dp gap.
        if (position == (getItemCount() - 1)) {
            layoutParams.rightMargin = 0;
        } else {
            // This gap is dpToPx(1), for example 3px at 3x density, not the 10dp spacing used in
            // the width sum.
            layoutParams.rightMargin = ScreenUtils.dpToPx(1);
        }
        holder.itemView.setLayoutParams(layoutParams);

        TextView tvTitle = holder.getView(R.id.tv_title);
        if (item.competition != null) {
            // The period is appended with no separator. A null period leaves only the short name.
            tvTitle.setText(item.competition.shortName + (item.period == null ? "" : item.period));
        } else {
            tvTitle.setText("");
        }
        TextView tvNotices = holder.getView(R.id.tv_notices);
        TextView tvSee = holder.getView(R.id.tv_see);
        TextView tvTopNum = holder.getView(R.id.tv_top_num);//home score
        TextView tvBottomNum = holder.getView(R.id.tv_bottom_num);
        TextView tvTime = holder.getView(R.id.tv_time);
        //比分显示
        if ("score".equals(item.display)) {
            // The score is a JSON array string. Entry 0 goes to the top row (home) and entry 1 to
            // the bottom row. A missing entry clears its row so a recycled card shows no old
            // score.
            List<String> scores = null;
            if (!TextUtils.isEmpty(item.score)) {
                scores = JsonUtils.parseArray(item.score, String.class);
            }
            if (scores != null && scores.size() > 0) {
                // For a score string of ["2","1"], tvTopNum shows 2 and tvBottomNum shows 1.
                tvTopNum.setText(scores.get(0));
            } else {
                tvTopNum.setText("");
            }
            if (scores != null && scores.size() > 1) {
                tvBottomNum.setText(scores.get(1));
            } else {
                tvBottomNum.setText("");
            }
            // A score card never shows a time, so the time row is cleared here.
            tvTime.setText("");
        } else {
            tvTopNum.setText("");
            tvBottomNum.setText("");
        }
        // Only these three states set the notice text: grey for finished and not started, red for
        // in progress.
        switch (item.status2) {
            // Any other status2 value matches no case, so tv_notices keeps whatever text and
            // colour it had before. Switching on a null string throws NullPointerException.
            case "end":
                tvNotices.setText("完场");
                tvNotices.setTextColor(0xFF979797);
                break;
            case "wait":
                tvNotices.setText("未开始");
                tvNotices.setTextColor(0xFF979797);
                break;
            case "processing":
                tvNotices.setText("进行中");
                tvNotices.setTextColor(0xFFF65C68);
                break;
        }
        //显示时间
        if ("time".equals(item.display) && !TextUtils.isEmpty(item.date)) {
            // The date is expected as "yyyy-MM-dd HH:mm". For today's matches it shows "今天" plus
            // the hour, and if that reformat comes back empty it falls back to "MM-dd HH:mm".
            // Other days show the raw date.
            if (item.date.contains(DateUtils.formatNow("yyyy-MM-dd"))) {
                // An empty result from reformat is treated as a failed reformat.
                String hour = DateUtils.reformat(item.date, "yyyy-MM-dd HH:mm", "HH:mm");
                if (TextUtils.isEmpty(hour)) {
                    tvTime.setText(DateUtils.reformat(item.date, "yyyy-MM-dd HH:mm", "MM-dd HH:mm"));
                } else {
                    // For a date ending in 19:30, tv_time shows 今天 on one line and 19:30 on the
                    // next.
                    tvTime.setText("今天\n" + hour);
                }
            } else {
                tvTime.setText(item.date);
            }
            // Time display clears both score rows and hides tv_see. Every other display shows
            // tv_see.
            tvTopNum.setText("");
            tvBottomNum.setText("");
            tvSee.setVisibility(View.GONE);
        } else {
            tvTime.setText("");
            tvSee.setVisibility(View.VISIBLE);
        }
        // Team name and logo are set when the team is present and cleared when it is missing.
        if (item.homeTeam != null) {
            holder.setText(R.id.tv_top, item.homeTeam.name);
            // Logos load through the fragment's context, which getContext returns as null once the
            // fragment is detached.
            ImageLoader.load(fragment.getContext(), item.homeTeam.logo, holder.getView(R.id.iv_top));
        } else {
            holder.setText(R.id.tv_top, "");
            ImageLoader.load(fragment.getContext(), null, holder.getView(R.id.iv_top));
        }
        if (item.awayTeam != null) {
            holder.setText(R.id.tv_bottom, item.awayTeam.name);
            ImageLoader.load(fragment.getContext(), item.awayTeam.logo, holder.getView(R.id.iv_bottom));
        } else {
            holder.setText(R.id.tv_bottom, "");
            ImageLoader.load(fragment.getContext(), null, holder.getView(R.id.iv_bottom));
        }
    }
}
