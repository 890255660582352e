/*
 * Binds SoccerSchedule items into recycler rows showing two team logos and short names, the
 * competition name and tag, and either a score or the date in the time field. Which side each team
 * goes on depends on scheduleType. For "Soccer" the home team goes left and the away team right,
 * and for any other type the two are swapped. Each row tap is handed to an
 * ArticleScheduleClickListener built from this adapter, the holder and the item.
 */
package app.list.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.SoccerSchedule;
import com.melnozo.utils.ImageLoader;

import java.util.List;

public class ArticleScheduleAdapter extends BaseRecyclerAdapter<SoccerSchedule> {
    /**
     * Activity passed to ImageLoader for every logo load.
     */
    private BaseActivity context;

    public ArticleScheduleAdapter(BaseActivity context, List<SoccerSchedule> items) {
        super(R.layout.item_article_detail_schedule);
        // The caller's list object itself becomes the adapter's items; no new list is made.
        this.items = items;
        this.context = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, SoccerSchedule item) {
        holder.itemView.setOnClickListener(new ArticleScheduleClickListener(this, holder, item));
        if (item.homeTeam != null) {
            if ("Soccer".equals(item.scheduleType)) {//足球
                ImageLoader.load(context, item.homeTeam.logo, ((ImageView) holder.getView(R.id.iv_left)), R.mipmap.iv_holder, R.mipmap.iv_holder);
                holder.setText(R.id.tv_left_name, item.homeTeam.shortName);
            } else {//篮球，主、客队伍反
                ImageLoader.load(context, item.homeTeam.logo, ((ImageView) holder.getView(R.id.iv_right)), R.mipmap.iv_holder, R.mipmap.iv_holder);
                holder.setText(R.id.tv_right_name, item.homeTeam.shortName);
            }
        }
        if (item.awayTeam != null) {
            if ("Soccer".equals(item.scheduleType)) {
                ImageLoader.load(context, item.awayTeam.logo, ((ImageView) holder.getView(R.id.iv_right)), R.mipmap.iv_holder, R.mipmap.iv_holder);
                holder.setText(R.id.tv_right_name, item.awayTeam.shortName);
            } else {
                ImageLoader.load(context, item.awayTeam.logo, ((ImageView) holder.getView(R.id.iv_left)), R.mipmap.iv_holder, R.mipmap.iv_holder);
                holder.setText(R.id.tv_left_name, item.awayTeam.shortName);
            }
        }
        // The competition name, the tag and the time field are only updated when competition is
        // present.
        if (item.competition != null) {
            holder.setText(R.id.tv_game_name, item.competition.name);
            holder.setText(R.id.tv_tag, item.competition.shortName);
            //时间兼比分
            TextView tvTime = holder.getView(R.id.tv_time);
            if ("score".equals(item.display)) {
                if ("Soccer".equals(item.scheduleType)) {
                    if (!TextUtils.isEmpty(item.score)) {
                        // Brackets are stripped and the text is split on commas, so "[2,1]"
                        // becomes "2 ：1". Fewer than two parts leaves the field unchanged.
                        String[] scores = item.score.replace("[", "").replace("]", "").split(",");
                        if (scores.length >= 2) {
                            tvTime.setText(scores[0] + " \uff1a" + scores[1]);
                        }
                    }
                } else if ("Basketball".equals(item.scheduleType)) {
                    // Only the first number of each list is shown, bscore before ascore. For
                    // example "[98,25]" and "[101,30]" give "98 ：101".
                    StringBuffer scores = new StringBuffer();
                    String[] bscore = item.bscore.replace("[", "").replace("]", "").split(",");
                    if (bscore.length >= 1) {
                        scores.append(bscore[0]);
                    }
                    scores.append(" \uff1a");
                    String[] ascore = item.ascore.replace("[", "").replace("]", "").split(",");
                    if (ascore.length >= 1) {
                        scores.append(ascore[0]);
                    }
                    tvTime.setText(scores.toString());
                }
            } else {
                // Any display value other than "score" shows the date string instead.
                tvTime.setText(item.date);
            }
        }
    }
}
