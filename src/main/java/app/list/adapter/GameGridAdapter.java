/*
 * Lays out a three-column grid of HotGame and Country cards split into sections by String titles,
 * which get their own view type and layout. For each card, its section's index range is found by
 * scanning to the nearest titles. The card's column, and whether it sits in the first or last row,
 * then choose its margins.
 */
package app.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Country;
import com.garvavio.mobile.bean.HotGame;
import com.melnozo.utils.ScreenUtils;

import java.util.List;

/**
 * 九宫格游戏列表
 */
public class GameGridAdapter extends HeaderFooterAdapter<Object> {
    /** 小间距 */
    int gapSmall = ScreenUtils.dpToPx(5);
    /** 大间距 */
    int gapLarge = ScreenUtils.dpToPx(10);
    /** 左右边距 */
    int edgeMargin = ScreenUtils.dpToPx(15);
    /** 内间距 */
    int innerMargin = ScreenUtils.dpToPx(7);

    /**
     * 类型：0 足球，1 篮球
     */
    int type;


    /**
     * The list mixes title Strings with cards and goes to the base adapter as is.
     */
    public GameGridAdapter(int type, List<Object> data) {
        super(R.layout.item_data_game, data);
        this.type = type;
    }

    /**
     * 计算某个位置后的子项在Section内的结束索引
     */
    private int findSectionEnd(int position) {
        // Walks forward to the next title and returns the index before it, or the last index when
        // no title follows.
        int sectionIndex = position;
        int m = items.size();
        for (int i = sectionIndex; i < m; i++) {
            if (items.get(i) instanceof String) {
                return i - 1;
            }
        }
        return m - 1;
    }

    /**
     * 计算某个位置前的子项在Section内的开始索引
     */
    private int findSectionStart(int position) {
        // Walks backward to the previous title and returns the index after it, or 0 when none
        // precedes; a start of -1 skips the loop.
        int sectionIndex = position;
        for (int i = sectionIndex; i >= 0; i--) {
            if (items.get(i) instanceof String) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, Object item) {
        // Titles only get their text; the margin logic below is for cards alone.
        if (item instanceof String) {
            holder.setText(R.id.tv_title, (String) item);
            return;
        }

        // At index 0 the backward scan gets -1 and returns 0; at the last index the forward scan
        // returns that index.
        int sectionStart = findSectionStart(position - 1);
        int sectionEnd = findSectionEnd(position + 1);


        // 结合 position 计算当前卡片所在的列、行
        int size = sectionEnd - sectionStart + 1;
        // Example: items [title, g1..g5, title, g6]; for g4 at index 4 the section is 1..5, size
        // 5, offset 3, so column 0 and not top.
        int columnIndex = (position - sectionStart) % 3;
        boolean isTop = (position - sectionStart) < 3;

        int leftSize = size % 3;
        if (leftSize == 0) leftSize = 3;
        // leftSize is the card count of the last row: size 5 gives 2, so offsets 3 and 4 are
        // bottom; size 6 gives 3.
        boolean isBottom = size - (position - sectionStart) <= leftSize;


        applyMargins(holder.itemView, columnIndex, isTop, isBottom);

        if (item instanceof HotGame) {
            TextView nameTextView = (TextView) holder.getView(R.id.tv);
            HotGame data = (HotGame) item;
            nameTextView.setText(data.ShortName);
            holder.itemView.setOnClickListener(new HotGameClickListener(this, data));
        } else if (item instanceof Country) {
            TextView nameTextView = (TextView) holder.getView(R.id.tv);
            Country data = (Country) item;
            nameTextView.setText(data.Name);
            holder.itemView.setOnClickListener(new CountryClickListener(this, data));
        }

    }

    @Override
    protected boolean isHeaderOrFooter(int position) {
        // Besides the base's headers and footers, title strings also count as such.
        if (super.isHeaderOrFooter(position)) {
            return true;
        }
        return items.get(position) instanceof String;
    }

    @Override
    public int getItemViewType(int position) {
        // 1000 marks title rows, and onCreateViewHolder checks for the same number.
        if (items.get(position) instanceof String) {
            return 1000;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            return RecyclerViewHolder.create(parent, R.layout.item_data_game_title);
        }

        return super.onCreateViewHolder(parent, viewType);

    }


    private void applyMargins(View itemView, int columnIndex, boolean isTop, boolean isBottom) {
        // The cast needs the item to sit in a RecyclerView. Every margin is set on each bind
        // because recycled views keep their last card's values.
        ViewGroup.MarginLayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        // 上下：前 3 个顶有间距，后 3 个底有间距，其余无间距
        if (isTop) {
            p.topMargin = gapLarge;
        } else {
            p.topMargin = gapSmall;
        }
        if (isBottom) {
            p.bottomMargin = gapLarge;
        } else {
            p.bottomMargin = 0;
        }

        // 左右：根据列位置设置
        if (columnIndex == 0) {
            p.leftMargin = edgeMargin;
            p.rightMargin = 0;
        } else if (columnIndex == 1) {
            p.leftMargin = p.rightMargin = innerMargin;
        } else {
            p.leftMargin = 0;
            p.rightMargin = edgeMargin;
        }
    }


}
