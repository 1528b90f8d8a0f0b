/*
 * Single-method callback invoked when a CurationDto item is clicked.
 */
package app.curation2;

import tv.every.delishkitchen.core.model.curation.CurationDto;

public interface CurationListener {

    void onCurationClick(CurationDto curation);
}
