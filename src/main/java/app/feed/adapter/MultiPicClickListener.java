package app.feed.adapter;

import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.ui.activity.PicPreviewActivity;

import java.util.ArrayList;

/**
 * Each tile gets its own listener holding that tile's index i. The preview then opens on the
 * tapped picture within the full list.
 */
class MultiPicClickListener implements android.view.View.OnClickListener {
                        final RecyclerViewHolder holder;
                        final int i;
                        final ArrayList pitlist;

                        MultiPicClickListener(final RecyclerViewHolder holder, final int i, final ArrayList pitlist) {
                            this.holder = holder;
                            this.i = i;
                            this.pitlist = pitlist;
                        }

                        @Override
                        public void onClick(View v) {
                            //大图预览
                            PicPreviewActivity.start(holder.itemView.getContext(), i, pitlist);

                        }
                    }
