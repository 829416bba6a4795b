/*
 * Unlike the library's RecyclerView, which creates and binds holders only for visible positions
 * and reuses them, this stub rebuilds a holder and view for every position at once on each
 * adapter, layout manager or data change.
 */
package tds.androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the list widget's RecyclerView: a plain list with no recycling. Each time the
 * adapter is set or its data changes, it makes and binds a holder for every position and lays
 * the item views out in the lines of its GridLayoutManager, scrolling along its orientation.
 */
public class RecyclerView extends FrameLayout {
    private Adapter adapter;
    private GridLayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, unlike the library's RecyclerView, which accepts null to
        // clear the list.
        adapter.recyclerView = this;
        populate();
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        boolean horizontal = layoutManager.orientation == GridLayoutManager.HORIZONTAL;
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        LinearLayout lines = new LinearLayout(getContext());
        lines.setOrientation(layoutManager.orientation);
        LinearLayout line = null;
        int usedSpans = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            int spanSize = layoutManager.getSpanSize(position);
            if (line == null || usedSpans + spanSize > layoutManager.spanCount) {
                line = new LinearLayout(getContext());
                line.setOrientation(horizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                line.setWeightSum(layoutManager.spanCount);
                lines.addView(line, horizontal ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                usedSpans = 0;
            }
            // An item fills its spans across the line and keeps its own size along it.
            ViewGroup.LayoutParams itemLP = holder.itemView.getLayoutParams();
            int along = itemLP == null ? LayoutParams.WRAP_CONTENT : (horizontal ? itemLP.width : itemLP.height);
            line.addView(holder.itemView, horizontal ? new LinearLayout.LayoutParams(along, 0, spanSize)
                    : new LinearLayout.LayoutParams(0, along, spanSize));
            usedSpans += spanSize;
        }
        scroller.addView(lines, horizontal ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // The stub rebuilds every view at once, where the library only schedules a layout
                // pass.
                recyclerView.populate();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
