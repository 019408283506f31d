/*
 * Binds a list of items to RecyclerView rows by handing both the layout choice and the binding to
 * an IAdapterViewItem that the subclass returns for each position. getItemViewType reports that
 * item's layout resource id, so onCreateViewHolder can inflate the view type directly as a layout.
 * onBindViewHolder asks for the item at the same position again to fill the row with that
 * position's data.
 */
package com.valvivio.video.adapter.base_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list; each position's IAdapterViewItem gives its layout and binds it. */
public abstract class CommonBaseRvAdapter<T> extends RecyclerView.Adapter<CommonBaseRvAdapter.ViewHolder> {
    private final Context context;
    /**
     * The adapter keeps its own copy: setList copies the caller's elements in, so later changes to
     * the caller's list do not show until setList is called again.
     */
    private final List<T> list = new ArrayList<>();

    public CommonBaseRvAdapter(Context context) {
        this.context = context;
    }

    public abstract IAdapterViewItem<T> getAdapterItem(int position);

    public void setList(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getAdapterItem(position).getLayoutRes();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id here, taken from getLayoutRes. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        getAdapterItem(position).onBindView(holder.itemView, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
