// Stand-in for the messenger framework's RecyclerListView: a RecyclerView that reports taps on
// the rows its SelectionAdapter enables.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract static class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public abstract boolean isEnabled(RecyclerView.ViewHolder holder);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public RecyclerListView(Context context) {
        super(context);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Each attach replaces any click listener the row's own view set, and disabled
                // rows lose clickability, whereas the framework's list detects taps with a touch
                // listener and leaves the rows' listeners alone.
                ViewHolder holder = getChildViewHolder(view);
                if (isEnabledRow(holder)) {
                    view.setOnClickListener(v -> {
                        ViewHolder clicked = getChildViewHolder(v);
                        int position = clicked.getAdapterPosition();
                        if (onItemClickListener != null && position != NO_POSITION && isEnabledRow(clicked)) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    });
                } else {
                    view.setOnClickListener(null);
                    view.setClickable(false);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    private boolean isEnabledRow(ViewHolder holder) {
        Adapter<?> adapter = getAdapter();
        return adapter instanceof SelectionAdapter && ((SelectionAdapter) adapter).isEnabled(holder);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Colours the glow shown when the list is pulled past its ends. */
    public void setGlowColor(int color) {
        setEdgeEffectFactory(new EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
                edgeEffect.setColor(color);
                return edgeEffect;
            }
        });
    }
}
