/*
 * Inflates the search tab layout through DataBindingUtil and checks that its binding exposes the
 * list. It then binds a category row by hand and checks the row's title text.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.search.CategoryDto;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchTopBindingTest {

    /** The app module's own mapper binds the search tab's layout and its category rows, which show the category's name. */
    @Test
    public void searchTopAndCategoryRowsBind() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        TopSearchBinding top = DataBindingUtil.inflate(inflater, R.layout.fragment_top_search_keyword, null, false);
        assertNotNull(top.recyclerView);

        // The row is inflated as plain views and then bound with the generated bind method, a
        // second route besides DataBindingUtil.inflate above.
        SearchCategoryItemBinding row = SearchCategoryItemBinding.bind(inflater.inflate(R.layout.layout_search_category_item, null, false));
        row.setCategory(new Gson().fromJson("{\"name\":\"Rice bowls\"}", CategoryDto.class));
        // Forces the pending binding, so the name is in the text view before it is read.
        row.executePendingBindings();

        assertEquals("Rice bowls", row.titleText.getText().toString());
    }
}
