// Stand-in for Groupie's view-binding module (com.xwray.groupie.viewbinding), which no registry serves.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

/** A row holder that keeps the row's view binding. */
public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {

    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
