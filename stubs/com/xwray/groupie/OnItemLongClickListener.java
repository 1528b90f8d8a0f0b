// Stand-in for Groupie (com.xwray.groupie), which no registry serves: row long-click callback.
package com.xwray.groupie;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(Item item, View view);
}
