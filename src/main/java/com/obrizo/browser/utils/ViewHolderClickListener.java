/*
 * Callback contract for clicks and close actions on a RecyclerView item, receiving its holder,
 * model and position.
 */
package com.obrizo.browser.utils;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderClickListener<T, VH extends RecyclerView.ViewHolder> {

    void onItemClicked(VH holder, T viewModel, int position);

    void onItemClosed(VH holder, T viewModel, int position);
}
