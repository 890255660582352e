/*
 * Binds SoccerSchedule match items into item_heavy rows with a day header, both teams' logos and
 * names, a title line, the score or a bell, a live-video label and a report marker. The day header
 * appears only on the first row and on rows whose ten-character date prefix differs from the
 * previous item's, so the list reads as groups by day. Each of these views is set or reset on
 * every bind, because rows are recycled. Tapping a row opens the schedule's url in BaseWebActivity
 * from the fragment's activity.
 */
package app.list.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.SoccerSchedule;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.utils.DateUtils;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ViewUtils;

/**
 * 赛程
 */
public class ScheduleAdapter extends HeaderFooterAdapter<SoccerSchedule> {
    private Fragment fragment;

    public ScheduleAdapter(Fragment fragment) {
        super(R.layout.item_heavy);
        this.fragment = fragment;
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final int position, final SoccerSchedule schedule) {
        // The url is read at tap time; an empty or null url makes the tap do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(schedule.url)) {
                Intent intent = new Intent(fragment.getActivity(), BaseWebActivity.class);
                intent.putExtra(IntentKeys.Web.URL, schedule.url);
                fragment.getActivity().startActivity(intent);
            }
        });
        TextView day = (TextView) holder.getView(R.id.tv_time);
        // The first ten characters serve as the day key; a null date or one shorter than ten
        // characters hides the header.
        if (schedule.date != null && schedule.date.length() >= 10) {
            String d = schedule.date.substring(0, 10);
            // The first row has no predecessor, so it always shows its header.
            if (position <= 0) {
                day.setText(d + "\t星期" + DateUtils.format(schedule.date, "yyyy-MM-dd HH:mm"));
                day.setVisibility(View.VISIBLE);
            } else {
                // the day header is shown only when the date differs from the previous item
                SoccerSchedule pre = items.get(position - 1);
                // Example: if this date and the previous one share their first ten characters, the
                // header is hidden; a previous date that is null or shorter than ten characters
                // counts as a different day.
                if (pre.date != null && pre.date.length() >= 10 && pre.date.substring(0, 10).equals(d)) {
                    day.setVisibility(View.GONE);
                } else {
                    day.setText(d + "\t星期" + DateUtils.format(schedule.date, "yyyy-MM-dd HH:mm"));
                    day.setVisibility(View.VISIBLE);
                }
            }
        } else {
            day.setVisibility(View.GONE);
        }
        if (schedule.homeTeam != null) {
            ImageView ivLeft = (ImageView) holder.getView(R.id.iv_left);
            ImageLoader.load(fragment.getContext(), schedule.homeTeam.logo, ivLeft, R.mipmap.iv_holder, R.mipmap.iv_holder);
            holder.setText(R.id.tv_left_name, schedule.homeTeam.shortName);
        } else {
            // A missing team shows the placeholder and no name, not the recycled row's team.
            ImageLoader.load(fragment.getContext(), null, (ImageView) holder.getView(R.id.iv_left), R.mipmap.iv_holder, R.mipmap.iv_holder);
            holder.setText(R.id.tv_left_name, "");
        }
        if (schedule.awayTeam != null) {
            ImageView ivRight = (ImageView) holder.getView(R.id.iv_right);
            ImageLoader.load(fragment.getContext(), schedule.awayTeam.logo, ivRight, R.mipmap.iv_holder, R.mipmap.iv_holder);
            holder.setText(R.id.tv_right_name, schedule.awayTeam.shortName);
        } else {
            ImageLoader.load(fragment.getContext(), null, (ImageView) holder.getView(R.id.iv_right), R.mipmap.iv_holder, R.mipmap.iv_holder);
            holder.setText(R.id.tv_right_name, "");
        }
        // Example: competition short name A, period B and a date laid out as yyyy-MM-dd HH:mm give
        // "A\tB\t" followed by the HH:mm part; a missing piece is skipped along with its tab.
        StringBuffer title = new StringBuffer();
        if (schedule.competition != null && schedule.competition.shortName != null) {
            title.append(schedule.competition.shortName);
            title.append("\t");
        }
        if (schedule.period != null) {
            title.append(schedule.period);
            title.append("\t");
        }
        // Characters 11 to 15 are taken only when the date has at least 16 characters.
        if (schedule.date != null && schedule.date.length() >= 16) {
            title.append(schedule.date.substring(11, 16));
        }
        holder.setText(R.id.tv_title, title.toString());
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvPeriod = (TextView) holder.getView(R.id.tv_period);
        // Score text, period line and bell are reset on every bind, so a recycled row does not keep
        // another match's values.
        tvScore.setText("");
        tvPeriod.setVisibility(View.GONE);
        ImageView ivBell = (ImageView) holder.getView(R.id.iv_bell);
        ivBell.setVisibility(View.INVISIBLE);
        TextView tvVideo = (TextView) holder.getView(R.id.tv_video);
        if ("score".equals(schedule.display)) {
            if ("Soccer".equals(schedule.scheduleType)) {
                // Example: a score of "[2,1]" loses its brackets, splits into "2" and "1" and
                // shows as "2\t-\t1"; fewer than two parts leave the score empty.
                String score = schedule.score.replace("[", "");
                score = score.replace("]", "");
                String[] score1 = score.split(",");
                if (score1.length >= 2) {
                    tvScore.setText(score1[0] + "\t-\t" + score1[1]);
                }
                tvPeriod.setVisibility(View.GONE);
            } else if ("Basketball".equals(schedule.scheduleType)) {
                StringBuffer score = new StringBuffer();
                // Example: ascore "[98,25]" and bscore "[90,20]" show "98\t-\t90", using only the
                // first element of each side, and the period line shows roundName.
                String leftScore = schedule.ascore.replace("[", "");
                leftScore = leftScore.replace("]", "");
                String rightScore = schedule.bscore.replace("[", "");
                rightScore = rightScore.replace("]", "");
                String[] left = leftScore.split(",");
                if (left.length > 0) {
                    score.append(left[0]);
                }
                score.append("\t-\t");
                String[] right = rightScore.split(",");
                if (right.length > 0) {
                    score.append(right[0]);
                }
                tvScore.setText(score.toString());
                tvPeriod.setVisibility(View.VISIBLE);
                tvPeriod.setText(schedule.roundName);
            }
        } else if ("time".equals(schedule.display)) {
            // A "time" display shows only the bell; any other display value leaves the score empty
            // and the bell hidden.
            ivBell.setVisibility(View.VISIBLE);
        }
        // "has" gives a selected red background and "wait" an unselected gray one, each with fixed
        // text; any other value clears the background and shows statusDesc.
        if ("has".equals(schedule.videoDisplay)) {
            tvVideo.setSelected(true);
            ViewUtils.setBackground(tvVideo, R.mipmap.tv_red);
            tvVideo.setText("视频直播");
        } else if ("wait".equals(schedule.videoDisplay)) {
            tvVideo.setSelected(false);
            ViewUtils.setBackground(tvVideo, R.mipmap.tv_gray);
            tvVideo.setText("等待直播");
        } else {
            tvVideo.setSelected(false);
            ViewUtils.clearBackground(tvVideo);
            tvVideo.setText(schedule.statusDesc);
        }
        // The report marker shows only for the exact value "1" and is removed from the layout
        // otherwise.
        if ("1".equals(schedule.isReport)) {
            holder.getView(R.id.tv_qingbao).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_qingbao).setVisibility(View.GONE);
        }
    }
}
