package app.feed.adapter;

import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.ui.activity.PicPreviewActivity;

import java.util.ArrayList;

/**
 * Each tile gets its own listener holding that tile's index. The preview then opens on the
 * tapped picture within the full list.
 */
class MultiPicClickListener implements android.view.View.OnClickListener {
                        final RecyclerViewHolder holder;
                        final int index;
                        final ArrayList picList;

                        MultiPicClickListener(final RecyclerViewHolder holder, final int index, final ArrayList picList) {
                            this.holder = holder;
                            this.index = index;
                            this.picList = picList;
                        }

                        @Override
                        public void onClick(View v) {
                            //大图预览
                            PicPreviewActivity.start(holder.itemView.getContext(), index, picList);

                        }
                    }
