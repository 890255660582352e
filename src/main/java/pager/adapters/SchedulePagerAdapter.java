/*
 * Shows one match card per SoccerSchedule in a pager. Each card holds the team short names, the
 * competition name, team logos with a placeholder, and a centre text chosen by the item's display
 * mode. A click on a card opens the match url through a ScheduleClickListener, which reads this
 * adapter's list by position. The inflated view is itself the page key, so isViewFromObject
 * compares identity and destroyItem removes that view.
 */
package pager.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.SoccerSchedule;
import com.melnozo.utils.ImageLoader;

import java.util.List;

public class SchedulePagerAdapter extends PagerAdapter {

    /**
     * Package-private so that ScheduleClickListener can read entries by position when a card is
     * clicked.
     */
    List<SoccerSchedule> schedules;

    public SchedulePagerAdapter(List<SoccerSchedule> list) {
        schedules = list;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return schedules == null ? 0 : schedules.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        //获取界面
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_schedule, null, false);
        view.setOnClickListener(new ScheduleClickListener(this, container, position));
        //初始化控件
        ImageView ivLeft = view.findViewById(R.id.iv_letf);
        ImageView ivRight = view.findViewById(R.id.iv_right);
        TextView tvLeftName = view.findViewById(R.id.tv_left);
        TextView tvRightName = view.findViewById(R.id.tv_right);
        TextView tvMatch = view.findViewById(R.id.tv_title);
        TextView tvTime = view.findViewById(R.id.tv_time);
        SoccerSchedule item = schedules.get(position);

        // homeTeam, awayTeam and competition are dereferenced without checks, so each must be
        // non-null.
        tvLeftName.setText(item.homeTeam.shortName);
        tvRightName.setText(item.awayTeam.shortName);
        tvMatch.setText(item.competition.shortName);

        String dis = item.display;
        // A display of "time" shows the date text, "score" shows a formatted score, and any other
        // value, null included, clears the field.
        if ("time".equals(dis)) {
            tvTime.setText(item.date);
        } else if ("score".equals(dis)) {
            // Only Soccer and Basketball schedules have a score format, and other types get an
            // empty field. A basketball match missing either score leaves the field as it was
            // inflated.
            if ("Soccer".equals(item.scheduleType)) {
                String score = item.score;
                if (!TextUtils.isEmpty(score)) {
                    // The soccer score arrives bracketed, so "[2,1]" becomes "2 : 1".
                    score = score.replace("[", "")
                            .replace("]", "")
                            .replace(",", " : ");
                    tvTime.setText(score);
                } else {
                    tvTime.setText("");
                }
            } else if ("Basketball".equals(item.scheduleType)) {
                //大比分
                if (!TextUtils.isEmpty(item.ascore)
                        && !TextUtils.isEmpty(item.bscore)) {

                    // For basketball only the first number of each side is shown: ascore
                    // "[3,25,30]" and bscore "[1,20,28]" give "3 ：1".
                    StringBuffer sb = new StringBuffer();
                    String left = item.ascore
                            .replace("[", "")
                            .replace("]", "");
                    String right = item.bscore
                            .replace("[", "")
                            .replace("]", "");
                    String[] leftSplit = left.split(",");
                    // split drops trailing empty strings, so a value such as "," yields an empty
                    // array, and the length check avoids indexing it.
                    if (leftSplit.length > 0) {
                        sb.append(leftSplit[0]);
                    }
                    sb.append(" ：");
                    String[] rightSplit = right.split(",");
                    if (rightSplit.length > 0) {
                        sb.append(rightSplit[0]);
                    }
                    tvTime.setText(sb.toString());
                }
            } else {
                tvTime.setText("");
            }
        } else {
            tvTime.setText("");
        }
        // The same placeholder resource is passed for both trailing arguments of each logo load.
        ImageLoader.load(container.getContext(), item.homeTeam.logo, ivLeft, R.mipmap.iv_holder,R.mipmap.iv_holder);
        ImageLoader.load(container.getContext(), item.awayTeam.logo, ivRight,R.mipmap.iv_holder,R.mipmap.iv_holder);
        // The page must be attached before it is returned, because destroyItem later removes this
        // same view from the container.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

}
