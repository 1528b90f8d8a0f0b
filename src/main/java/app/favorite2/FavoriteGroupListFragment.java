/*
 * Shows the user's favorite groups in a swipe-to-refresh list and turns view-model events into
 * dialogs, snackbars, drags and navigation. The view model, router and tracker are resolved lazily
 * through the provider lambdas on first use. onCreateView must run before anything reads binding.
 * onViewCreated then wires the list, registers one observer per view-model LiveData against the
 * view lifecycle, and starts loading last. Create and rename dialogs report typed text through
 * onTextChanged2 into searchText, which the confirm handlers pass to the view model and
 * onDialogDismissed clears.
 */
package app.favorite2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import favoritegroupsbinding.FragmentFavoriteGroupsBinding;
import tv.every.delishkitchen.R;

import app.recipe2.TextInputDialogFragment;

import util.once.SingleUseHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import navigation.AppRouter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public final class FavoriteGroupListFragment extends Fragment implements TextInputDialogFragment.DialogListener {
   /**
    * Single shared factory; newInstance builds a fragment with no arguments.
    */
   public static final Companion Companion = new Companion(null);
   /**
    * Null until onCreateView assigns it. Every read goes through a null check that throws
    * UninitializedPropertyAccessException naming binding.
    */
   private FragmentFavoriteGroupsBinding binding;
   private final Lazy navigator$delegate;
   private final Lazy tracker$delegate;
   private final Lazy viewModel$delegate;
   /**
    * Created in onViewCreated and null before then, which is why the list observer checks it
    * before submitting.
    */
   private FavoriteGroupsAdapter adapter;
   /**
    * Obtained from the view model rather than built here. It is used both to attach drag handling
    * to the list and to start drags when swipe events arrive.
    */
   private ItemTouchHelper itemTouchHelper;
   /**
    * Holds the latest text reported by the input dialog. It starts empty and is reset to empty on
    * each dismissal, so a confirm with no reported text passes an empty string.
    */
   private String searchText = "";

   public FavoriteGroupListFragment() {
      // Because the activity owns the view-model store, the view model outlives this fragment's
      // view and is scoped to the activity.
      ActivityProvider ownerProducer = new ActivityProvider(this);
      // Unsynchronized lazy. Every shown read happens in lifecycle callbacks, LiveData observers
      // or UI click listeners, all on the main thread.
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, ownerProducer, null, null));
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      // The router and tracker are fetched from the Koin scope of this fragment on first access,
      // with no qualifier or parameters, under a synchronized lazy.
      this.navigator$delegate = LazyKt.lazy(mode, new NavigatorProvider(this, null, null));
      this.tracker$delegate = LazyKt.lazy(mode, new TrackerProvider(this, null, null));
   }

   /**
    * Called from the error-event observer to report a failed load.
    */
   public static final void onLoadFailed(FavoriteGroupListFragment this$0) {
      this$0.showLoadFailedSnackbar();
   }

   /**
    * Called from the deleted-event observer, so a snackbar appears after each completed delete.
    */
   public static final void onEmptyResult(FavoriteGroupListFragment this$0) {
      this$0.showEmptyResultSnackbar();
   }

   /**
    * Each getter forces its lazy on first call. The first getViewModel call creates or fetches the
    * activity-scoped view model.
    */
   private final AnalyticsTracker getTracker() {
      return (AnalyticsTracker)this.tracker$delegate.getValue();
   }

   private final AppRouter getNavigator() {
      return (AppRouter)this.navigator$delegate.getValue();
   }

   private final FavoriteGroupViewModel getViewModel() {
      return (FavoriteGroupViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Only code 409 produces a short snackbar with the error's own message. Any other code is
    * dropped here without any feedback.
    */
   private final void showFavoriteGroupError(CreateGroupError error) {
      if (error.getCode() == 409) {
         ViewDataBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         Snackbar.make(currentBinding.getRoot(), error.getMessage(), Snackbar.LENGTH_SHORT).show();
      }

   }

   /**
    * Applies the same 409-only rule as showFavoriteGroupError, here for rename failures.
    */
   private final void showRequestError(FavoriteGroupsUpdateGroupError errorEvent) {
      if (errorEvent.getCode() == 409) {
         ViewDataBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         Snackbar.make(currentBinding.getRoot(), errorEvent.getMessage(), Snackbar.LENGTH_SHORT).show();
      }

   }

   /**
    * Swipe-refresh handler. It shows the loading view and reloads; the groups observer hides the
    * view and stops the spinner once a non-null list arrives.
    */
   private static final void onRefresh(FavoriteGroupListFragment this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      FragmentFavoriteGroupsBinding currentBinding = this$0.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.loadingView.setVisibility(View.VISIBLE);
      this$0.getViewModel().loadGroups();
   }

   private final void showEditGroupDialog(FavoriteGroupDto favoriteGroupDto) {
      // The confirm handler renames using searchText, not the prefilled name. The name sent is
      // therefore whatever the dialog last reported through onTextChanged2, or an empty string if
      // it reported nothing.
      DialogInterface.OnClickListener positiveListener = (dialog, which) -> onEditGroupConfirmed(this, favoriteGroupDto, dialog, which);
      // When there is no fragment manager, no dialog is shown and nothing is renamed.
      FragmentManager fragmentManager = this.getFragmentManager();
      if (fragmentManager != null) {
         TextInputDialogFragment dialogFragment = new TextInputDialogFragment();
         int titleRes = R.string.edit_group_title;
         int positiveRes = R.string.edit_group_button;
         int negativeRes = R.string.dismiss;
         DialogInterface.OnClickListener negativeListener = (dialog, which) -> onEditGroupCancelled(dialog, which);
         String name = favoriteGroupDto.getName();
         int hintRes = R.string.group_name_hint;
         // The maximum name length comes from an integer resource that the create dialog also
         // uses.
         int maxLength = this.getResources().getInteger(R.integer.max_length);
         // Passes this fragment as the TextInputDialogFragment.DialogListener. It also passes the
         // group's current name in the slot where the create dialog passes null.
         dialogFragment.show(fragmentManager, this, titleRes, null, true, name, hintRes, maxLength, positiveRes, positiveListener, negativeRes, negativeListener);
      }

   }

   /**
    * Runs when the positive button is pressed. It hands the original group and the current dialog
    * text to the view model.
    */
   private static final void onEditGroupConfirmed(FavoriteGroupListFragment this$0, FavoriteGroupDto $favoriteGroupDto, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($favoriteGroupDto, "$favoriteGroupDto");
      this$0.getViewModel().renameGroup($favoriteGroupDto, this$0.searchText);
   }

   /**
    * Cancel needs no action here.
    */
   private static final void onEditGroupCancelled(DialogInterface dialog, int which) {
   }

   /**
    * Builds and shows the confirmation at once. The cancel button has no listener, so it only
    * dismisses, and callers do not keep the returned dialog.
    */
   private final AlertDialog createDeleteDialog(Context context, FavoriteGroupDto favoriteGroupDto) {
      return new MaterialAlertDialogBuilder(context)
         .setMessage(R.string.delete_group_title)
         .setNegativeButton(R.string.cancel, null)
         .setPositiveButton(R.string.delete_group_button, (dialog, which) -> onDeleteGroupConfirmed(this, favoriteGroupDto, dialog, which))
         .show();
   }

   /**
    * Delete goes straight to the view model. Its deleted event later triggers the snackbar and the
    * deleteFinished call.
    */
   private static final void onDeleteGroupConfirmed(FavoriteGroupListFragment this$0, FavoriteGroupDto $favoriteGroupDto, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($favoriteGroupDto, "$favoriteGroupDto");
      this$0.getViewModel().deleteGroup($favoriteGroupDto);
   }

   /**
    * Uses the same input dialog as the edit flow, with create-specific strings and no initial
    * text.
    */
   private final void showCreateGroupDialog() {
      DialogInterface.OnClickListener positiveListener = (dialog, which) -> onCreateGroupConfirmed(this, dialog, which);
      FragmentManager fragmentManager = this.getFragmentManager();
      if (fragmentManager != null) {
         TextInputDialogFragment dialogFragment = new TextInputDialogFragment();
         int titleRes = R.string.create_group_title;
         int positiveRes = R.string.create_group_button;
         int negativeRes = R.string.dismiss;
         DialogInterface.OnClickListener negativeListener = (dialog, which) -> onCreateGroupCancelled(dialog, which);
         int hintRes = R.string.group_name_hint;
         int maxLength = this.getResources().getInteger(R.integer.max_length);
         dialogFragment.show(fragmentManager, this, titleRes, null, true, null, hintRes, maxLength, positiveRes, positiveListener, negativeRes, negativeListener);
      }

   }

   /**
    * createGroup receives searchText, which is an empty string if the dialog reported no text
    * before confirm.
    */
   private static final void onCreateGroupConfirmed(FavoriteGroupListFragment this$0, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.getViewModel().createGroup(this$0.searchText);
   }

   private static final void onCreateGroupCancelled(DialogInterface dialog, int which) {
   }

   /**
    * Shows a long snackbar over the root view with the load-failed text.
    */
   private final void showLoadFailedSnackbar() {
      ViewDataBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      Snackbar.make(currentBinding.getRoot(), this.getResources().getString(R.string.load_failed_message), Snackbar.LENGTH_LONG).show();
   }

   /**
    * Shows a long snackbar with the empty-result text. It is reached only from the deleted-event
    * observer.
    */
   private final void showEmptyResultSnackbar() {
      ViewDataBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      Snackbar.make(currentBinding.getRoot(), this.getResources().getString(R.string.empty_result_message), Snackbar.LENGTH_LONG).show();
   }

   /**
    * Static bridges used by the anonymous observers. They return the raw fields, so binding,
    * adapter and itemTouchHelper may be null and callers check them.
    */
   public static final FragmentFavoriteGroupsBinding getBindingOf(FavoriteGroupListFragment $this) {
      return $this.binding;
   }

   public static final FavoriteGroupsAdapter getAdapterOf(FavoriteGroupListFragment $this) {
      return $this.adapter;
   }

   public static final ItemTouchHelper getItemTouchHelperOf(FavoriteGroupListFragment $this) {
      return $this.itemTouchHelper;
   }

   public static final AppRouter getNavigatorOf(FavoriteGroupListFragment $this) {
      return $this.getNavigator();
   }

   public static final FavoriteGroupViewModel getViewModelOf(FavoriteGroupListFragment $this) {
      return $this.getViewModel();
   }

   public static final void onFavoriteGroupError(FavoriteGroupListFragment $this, CreateGroupError errorEvent) {
      $this.showFavoriteGroupError(errorEvent);
   }

   public static final void onRequestErrorEvent(FavoriteGroupListFragment $this, FavoriteGroupsUpdateGroupError errorEvent) {
      $this.showRequestError(errorEvent);
   }

   public static final void onEditGroupRequested(FavoriteGroupListFragment $this, FavoriteGroupDto favoriteGroupDto) {
      $this.showEditGroupDialog(favoriteGroupDto);
   }

   /**
    * Returns the shown dialog, which the delete-event observer ignores.
    */
   public static final AlertDialog showDeleteGroupDialog(FavoriteGroupListFragment $this, Context context, FavoriteGroupDto favoriteGroupDto) {
      return $this.createDeleteDialog(context, favoriteGroupDto);
   }

   public static final void onCreateGroupRequested(FavoriteGroupListFragment $this) {
      $this.showCreateGroupDialog();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment returns the root and the framework adds it to
      // container itself.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_groups, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…groups, container, false)");
      FragmentFavoriteGroupsBinding inflatedBinding = (FragmentFavoriteGroupsBinding)inflated;
      this.binding = inflatedBinding;
      if (inflatedBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflatedBinding = null;
      }

      return inflatedBinding.getRoot();
   }

   /**
    * Listener callback from the input dialog. It keeps only the latest text, overwriting earlier
    * values.
    */
   @Override
   public void onTextChanged2(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.searchText = text;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, including the first, which comes after onViewCreated has already
      // called loadGroups. It then logs a screen view with no extra data.
      this.getViewModel().refreshIfIdle();
      this.getTracker().trackScreenView(AppScreen.FAVORITE_GROUP_LIST, null);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Without a context, no list setup, observers or initial load happen, and the view stays as
      // inflated.
      Context context = this.getContext();
      if (context == null) {
         return;
      }

      FragmentFavoriteGroupsBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.swipeRefreshLayout.setColorSchemeResources(R.color.primary);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      // Pull-to-refresh is routed through onRefresh.
      currentBinding.swipeRefreshLayout.setOnRefreshListener(() -> onRefresh(this));
      // The helper comes from the view model. It is attached to the list below and then added as
      // an item decoration.
      ItemTouchHelper touchHelper = this.getViewModel().getItemTouchHelper();
      this.itemTouchHelper = touchHelper;
      if (touchHelper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
         touchHelper = null;
      }

      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      // Attaching enables the helper's touch handling on this list. Swipe events later call
      // startDrag on this same instance.
      touchHelper.attachToRecyclerView(currentBinding.recyclerView);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      RecyclerView recyclerView = currentBinding.recyclerView;
      ItemTouchHelper decoration = this.itemTouchHelper;
      if (decoration == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
         decoration = null;
      }

      recyclerView.addItemDecoration(decoration);
      // The divider decoration is added only when the drawable resolves; a null drawable means no
      // dividers.
      Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider);
      if (divider != null) {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         currentBinding.recyclerView.addItemDecoration(new GroupDividerDecoration(divider));
      }

      // The adapter receives the view model and a callback that runs with the previous and current
      // lists after each update. The final argument is passed as true.
      this.adapter = new FavoriteGroupsAdapter(context, this.getViewModel(), new FavoriteUpdateListener() {
         @Override
         public void onUpdate(List previousList, List currentList) {
            Intrinsics.checkNotNullParameter(previousList, "previousList");
            Intrinsics.checkNotNullParameter(currentList, "currentList");
            // When the lists differ by equals, decorations are invalidated so dividers are redrawn
            // for the new positions. Equal lists skip this work.
            if (!Intrinsics.areEqual(previousList, currentList)) {
               FragmentFavoriteGroupsBinding listBinding = FavoriteGroupListFragment.getBindingOf(FavoriteGroupListFragment.this);
               if (listBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  listBinding = null;
               }

               listBinding.recyclerView.invalidateItemDecorations();
            }

         }
      }, true);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.recyclerView.setAdapter(this.adapter);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
      // Every observer below uses the view lifecycle owner. It is therefore removed when the view
      // is destroyed, and a recreated view registers fresh observers without duplicates.
      LiveData liveData = this.getViewModel().getGroups();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            // A null list leaves the loading view and refresh spinner untouched. A non-null list
            // is submitted to the adapter, and then both indicators are cleared.
            List list = (List)value;
            if (list != null) {
               ListAdapter listAdapter = FavoriteGroupListFragment.getAdapterOf(FavoriteGroupListFragment.this);
               if (listAdapter != null) {
                  listAdapter.submitList(list);
               }

               FragmentFavoriteGroupsBinding listBinding = FavoriteGroupListFragment.getBindingOf(FavoriteGroupListFragment.this);
               if (listBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  listBinding = null;
               }

               listBinding.loadingView.setVisibility(View.GONE);
               listBinding = FavoriteGroupListFragment.getBindingOf(FavoriteGroupListFragment.this);
               if (listBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  listBinding = null;
               }

               listBinding.swipeRefreshLayout.setRefreshing(false);
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getEditModeEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            // Edit-mode values toggle the adapter's header, and null values are ignored.
            Boolean enableEditMode = (Boolean)value;
            if (enableEditMode != null) {
               FavoriteGroupsAdapter groupsAdapter = FavoriteGroupListFragment.getAdapterOf(FavoriteGroupListFragment.this);
               if (groupsAdapter != null) {
                  groupsAdapter.setHeaderVisible(enableEditMode);
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getSelectGroupEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            // Each event observer unwraps a SingleUseHolder with takeOnce and acts only when that
            // yields a non-null value.
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               FavoriteGroupDto favoriteGroupDto = (FavoriteGroupDto)holder.takeOnce();
               if (favoriteGroupDto != null) {
                  // Navigates through the router with the group's id and name, using the context
                  // captured in onViewCreated.
                  FavoriteGroupListFragment.getNavigatorOf(FavoriteGroupListFragment.this).openRecipeComment(context, favoriteGroupDto.getGroupId(), favoriteGroupDto.getName());
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getSwipeEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               // A swipe event carries a row's view holder, which is handed to the shared helper
               // to start a drag.
               RecyclerView.ViewHolder itemHolder = (RecyclerView.ViewHolder)holder.takeOnce();
               if (itemHolder != null) {
                  ItemTouchHelper helper = FavoriteGroupListFragment.getItemTouchHelperOf(FavoriteGroupListFragment.this);
                  if (helper == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                     helper = null;
                  }

                  helper.startDrag(itemHolder);
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getCloseEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               // The close event carries Unit, and any non-null value opens the create-group
               // dialog.
               if ((Unit)holder.takeOnce() != null) {
                  FavoriteGroupListFragment.onCreateGroupRequested(FavoriteGroupListFragment.this);
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getDeleteGroupEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               FavoriteGroupDto favoriteGroupDto = (FavoriteGroupDto)holder.takeOnce();
               if (favoriteGroupDto != null) {
                  // Asks for confirmation before the view model is told to delete.
                  FavoriteGroupListFragment.showDeleteGroupDialog(FavoriteGroupListFragment.this, context, favoriteGroupDto);
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getEditGroupEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               FavoriteGroupDto favoriteGroupDto = (FavoriteGroupDto)holder.takeOnce();
               if (favoriteGroupDto != null) {
                  // Opens the rename dialog prefilled with the group's name.
                  FavoriteGroupListFragment.onEditGroupRequested(FavoriteGroupListFragment.this, favoriteGroupDto);
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getDeletedEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               // The pair holds a Number id, read as long, and a String. For example, a pair of 12
               // and "Dinner" shows the empty-result snackbar and then calls deleteFinished(12L,
               // "Dinner").
               Pair pair = (Pair)holder.takeOnce();
               if (pair != null) {
                  FavoriteGroupListFragment fragment = FavoriteGroupListFragment.this;
                  FavoriteGroupListFragment.onEmptyResult(fragment);
                  FavoriteGroupListFragment.getViewModelOf(fragment).deleteFinished(((Number)pair.getFirst()).longValue(), (String)pair.getSecond());
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getRenameGroupEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               Pair pair = (Pair)holder.takeOnce();
               if (pair != null) {
                  // Rename completion passes the same long-and-string pair shape to
                  // renameFinished, with no snackbar.
                  FavoriteGroupListFragment.getViewModelOf(FavoriteGroupListFragment.this).renameFinished(((Number)pair.getFirst()).longValue(), (String)pair.getSecond());
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getErrorEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               if ((Unit)holder.takeOnce() != null) {
                  // Load errors show a long snackbar.
                  FavoriteGroupListFragment.onLoadFailed(FavoriteGroupListFragment.this);
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getCreateErrorEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               CreateGroupError errorEvent = (CreateGroupError)holder.takeOnce();
               if (errorEvent != null) {
                  // Create errors pass through the 409-only filter in showFavoriteGroupError.
                  FavoriteGroupListFragment.onFavoriteGroupError(FavoriteGroupListFragment.this, errorEvent);
               }
            }

            return Unit.INSTANCE;
         }
      }));
      liveData = this.getViewModel().getRenameErrorEvent();
      owner = this.getViewLifecycleOwner();
      liveData.observe(owner, new FunctionObserver(new Function1() {
         @Override
         public Object invoke(Object value) {
            SingleUseHolder holder = (SingleUseHolder)value;
            if (holder != null) {
               FavoriteGroupsUpdateGroupError errorEvent = (FavoriteGroupsUpdateGroupError)holder.takeOnce();
               if (errorEvent != null) {
                  // Rename errors pass through the same 409-only filter in showRequestError.
                  FavoriteGroupListFragment.onRequestErrorEvent(FavoriteGroupListFragment.this, errorEvent);
               }
            }

            return Unit.INSTANCE;
         }
      }));
      // Loads once per view creation, after every observer is registered, so results and error
      // events have a handler. onResume's refreshIfIdle follows.
      this.getViewModel().loadGroups();
   }

   @Override
   public void onDialogDismissed() {
      // Clearing here stops text from one dialog leaking into the next create or rename.
      this.searchText = "";
   }

   public static final class Companion {
      /**
       * Delegates to the private constructor; the marker argument is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final FavoriteGroupListFragment newInstance() {
         return new FavoriteGroupListFragment();
      }

      private Companion() {
      }
   }
}
