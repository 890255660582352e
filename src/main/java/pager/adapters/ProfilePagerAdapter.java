/*
 * Pages through a list that may mix Player and Team objects, inflating one page_player layout per
 * position. Each page's text fields and head image are filled from whichever type the item is.
 * Players get a PlayerClickListener and teams a TeamClickListener, each opening the item's Url in
 * a web screen. The inflated view itself is the page key returned by instantiateItem, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package pager.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Player;
import com.garvavio.mobile.bean.Team;
import com.melnozo.utils.ImageLoader;

import java.util.List;

public class ProfilePagerAdapter extends PagerAdapter {

    /**
     * A raw List type, so Team objects can sit beside Player objects even though the constructor's
     * parameter is typed List<Player>.
     */
    private List items;

    public ProfilePagerAdapter(List<Player> player) {
        this.items = player;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent and without attaching; the view is added to the container only
        // after it is filled, at the end of the method.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.page_player, null, false);

        if (items.get(position) instanceof Player) {
            Player p = (Player) items.get(position);
            ImageLoader.load(container.getContext(), p.Logo, (ImageView) view.findViewById(R.id.iv_head));
            ((TextView) view.findViewById(R.id.tv_name)).setText(p.Name);
            ((TextView) view.findViewById(R.id.tv_en)).setText(p.EnName);
            ((TextView) view.findViewById(R.id.tv_team)).setText("效力球队：" + p.Club);
            ((TextView) view.findViewById(R.id.tv_pos)).setText("场上位置：" + p.Position);
            String shirtNo = p.ShirtNo;
            // A null value becomes an empty string, so the label shows nothing after its prefix
            // instead of "null"; an empty value is left as it is.
            if (shirtNo == null || "".equals(shirtNo)) {
                shirtNo = "";
            }
            ((TextView) view.findViewById(R.id.tv_jersey)).setText("球衣号码：" + shirtNo);
            ((TextView) view.findViewById(R.id.tv_birthday)).setText("出生日期：" + p.Birthday);
            view.setOnClickListener(new PlayerClickListener(this, container, p));
        } else if (items.get(position) instanceof Team) {
            // Teams reuse the player layout: the team and position fields show the city and the
            // coach, the jersey field is cleared, and the birthday field shows the home arena.
            Team t = (Team) items.get(position);
            ImageLoader.load(container.getContext(), t.Logo, (ImageView) view.findViewById(R.id.iv_head));
            ((TextView) view.findViewById(R.id.tv_name)).setText(t.Name);
            ((TextView) view.findViewById(R.id.tv_en)).setText(t.EnName);
            ((TextView) view.findViewById(R.id.tv_team)).setText("城市：" + t.City);
            String coachName = t.CoachName;
            if (coachName == null || "".equals(coachName)) {
                coachName = "";
            }
            ((TextView) view.findViewById(R.id.tv_pos)).setText("主教练：" + coachName);
            ((TextView) view.findViewById(R.id.tv_jersey)).setText("");
            String arenaName = t.ArenaName;
            if (arenaName == null || "".equals(arenaName)) {
                arenaName = "";
            }
            ((TextView) view.findViewById(R.id.tv_birthday)).setText("主场：" + arenaName);
            view.setOnClickListener(new TeamClickListener(this, container, t));
        }

        // An item of neither type still gets a page added, as an unfilled layout with no click
        // handler.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
