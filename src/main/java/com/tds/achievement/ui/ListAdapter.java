/*
 * Feeds a RecyclerView from a list of ListItemWrapper entries and picks each row view from the
 * entry's itemType: 1 header, 2 achievement item, 3 not-reached view, 4 placeholder. setData
 * replaces the whole list, stores the status pair that each detail dialog later receives, and
 * refreshes every row. Tapping an achievement row opens a DetailDialog for that row's bean, with
 * only one dialog open at a time. The isLandscape flag fixed at construction is passed to every
 * row view.
 */
package com.tds.achievement.ui;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.tds.achievement.TapAchievementBean;
import com.tds.common.utils.NavigationBarUtil;

import java.util.ArrayList;
import java.util.List;

import tds.androidx.recyclerview.widget.RecyclerView;

class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The last dialog opened. It is kept so that taps while it is still showing are ignored.
     */
    private DetailDialog dialog;

    private List<ListItemWrapper> beanList = new ArrayList<>();
    private boolean isLandscape;
    /**
     * Handed unchanged to every DetailDialog opened from a row.
     */
    private Pair<String, String> status;

    public ListAdapter(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    public void setData(List<ListItemWrapper> list, Pair<String, String> status) {
        this.status = status;
        // Clear then addAll copies the entries into the adapter's own list, so later structural
        // changes to the caller's list don't reach it.
        beanList.clear();
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 3 and 4 share ListEmptyViewHolder. Any other type value returns null.
        switch (viewType) {
            case 1:
                return new ListHeadViewHolder(new ListHeadView(parent.getContext(), isLandscape));
            case 2:
                return new ListItemViewHolder(new ListItemView(parent.getContext(), isLandscape));
            case 3:
                return new ListEmptyViewHolder(new ListNotReachView(parent.getContext(), isLandscape));
            case 4:
                return new ListEmptyViewHolder(new ListPlaceHolderView(parent.getContext(), isLandscape));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 3 rows get no binding step and keep the view as created.
        switch (getItemViewType(position)) {
            case 1:
                ((ListHeadViewHolder) holder).setData(beanList.get(position));
                break;
            case 2:
                // The bean is captured for the click listener. The listener is replaced on each
                // bind, so a recycled row opens the achievement it currently shows.
                TapAchievementBean source = beanList.get(position).achievement;
                ((ListItemViewHolder) holder).setAchievementBean(source, beanList.get(position).itemPosition);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores the tap while the previous dialog is still on screen.
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                        // Casts the row's context to Activity, so the list must be hosted with an
                        // Activity context.
                        dialog = new DetailDialog((Activity) holder.itemView.getContext(), source, status);
                        // The NavigationBarUtil calls bracket show(): one before it, two after it
                        // in this order. Keep that order when changing how the dialog opens.
                        NavigationBarUtil.focusNotAle(dialog.getWindow());
                        dialog.show();
                        NavigationBarUtil.hideNavigationBar(dialog.getWindow());
                        NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
                    }
                });
                break;
            case 4:
                ((ListEmptyViewHolder) holder).setData(beanList.get(position).itemPosition);
                break;

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list report type 0.
        if (beanList == null || position >= beanList.size()) {
            return 0;
        }
        return beanList.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    static class ListHeadViewHolder extends RecyclerView.ViewHolder {


        public ListHeadViewHolder(View itemView) {
            super(itemView);
        }

        public void setData(ListItemWrapper bean) {
            ((ListHeadView) itemView).updateText(bean.reachNum, bean.allNum, bean.hasReachedRecord);
        }
    }

    static class ListItemViewHolder extends RecyclerView.ViewHolder {

        public ListItemViewHolder(View view) {
            super(view);
        }

        public void setAchievementBean(TapAchievementBean source, int positionType) {
            ((ListItemView) itemView).setSourceBean(source, positionType);
        }
    }

    static class ListEmptyViewHolder extends RecyclerView.ViewHolder {

        public ListEmptyViewHolder(View view) {
            super(view);
        }

        public void setData(int itemPosition) {
            // Only placeholder views take the position; not-reached views ignore it.
            if (itemView instanceof ListPlaceHolderView) {
                ((ListPlaceHolderView) itemView).setPosition(itemPosition);
            }

        }
    }
}
