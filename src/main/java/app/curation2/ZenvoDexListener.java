/*
 * Single-method callback invoked when a ZenvoDexDto item is clicked.
 */
package app.curation2;

import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;

public interface ZenvoDexListener {

    void onZenvoDexClick(ZenvoDexDto zenvoDex);
}
