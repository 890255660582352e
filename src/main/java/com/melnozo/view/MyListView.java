/*
 * A ListView whose height grows to fit every row, so it does not scroll itself.
 */
package com.melnozo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public MyListView(Context context) {
		super(context);

	}

	public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/*
      设置不滚动
     */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with this large bound makes ListView measure the heights of all rows; shifting
		// right by 2 keeps the size within the bits MeasureSpec leaves beside the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
