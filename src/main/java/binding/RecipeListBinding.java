/*
 * Abstract binding for a recipe list screen that holds a message text, a progress bar, a recycler
 * view and a swipe-refresh container as final fields. The subclass finds these views and passes
 * them to the constructor in that order, which differs from the layout's slot order.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecipeListBinding extends ViewDataBinding {
  public final TextView messageText;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected RecipeListBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.messageText = textView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
