/*
 * Attaches a tap listener in the payload-aware bind, then calls super, which forwards to the plain
 * bind that subclasses implement.
 */
package lib.pure.base.list.adapter.binder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A MultiType item binder whose item views report taps to one listener.
 */
public abstract class ClickableItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    public OnItemClickListener<T, VH> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T, VH> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        // The listener field and the position are both read when the tap happens, so setting the
        // listener after binding still works and the position comes from getPosition at that
        // moment.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, item, getPosition(holder));
            }
        });
        super.onBindViewHolder(holder, item, payloads);
    }

    public interface OnItemClickListener<T, VH> {
        void onItemClick(VH holder, T item, int position);
    }
}
