/*
 * Empty marker type, implemented by LoadMoreView, MyRecyclerView and RecyclerList.
 */
package com.melnozo.view.recyclerview;

public interface Loadable {
}
