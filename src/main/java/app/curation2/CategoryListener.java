/*
 * Callback contract for reporting a CategoryDto as selected or shown, or all categories as
 * cleared.
 */
package app.curation2;

import tv.every.delishkitchen.core.model.search.CategoryDto;

public interface CategoryListener {

    void onCategorySelect(CategoryDto category);

    void onCategoryShow(CategoryDto category);

    void onClearCategories();
}
