// Stand-in for Groupie (com.xwray.groupie), which no registry serves: row click callback.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
