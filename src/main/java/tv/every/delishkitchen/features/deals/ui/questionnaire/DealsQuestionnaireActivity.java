/*
 * Runs a questionnaire screen that shows one fragment in the binding's container and swaps in
 * campaign questionnaires as campaigns are selected. onCreate inflates the layout. It picks
 * CampaignQuestionnaireFragment when the view model reports a campaign id and
 * DefaultQuestionnaireFragment otherwise, and commits that choice only on a fresh start. It then
 * takes over back presses and observes the view model's campaign selection, where each emission
 * pushes a new campaign fragment onto the back stack. The view model is created lazily from this
 * activity's ViewModelStore.
 */
package tv.every.delishkitchen.features.deals.ui.questionnaire;


import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.lifecycle.viewmodel.CreationExtras;

import util.FlowObserverKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dealsbinding.QuestionnaireBinding;

public final class DealsQuestionnaireActivity extends QuestionnaireBaseActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onCreate and read again by the selection handler, which depends on onCreate
     * having run first.
     */
    private QuestionnaireBinding binding;
    /**
     * Resolved on the first getValue, so the view model is not created until getViewModel is first
     * called in onCreate.
     */
    private final Lazy viewModel$delegate;

    public DealsQuestionnaireActivity() {
        super();
        final DealsQuestionnaireActivity $this$viewModel = this;
        final Function0 extrasProducer = null;
        // Storing the view model in the activity's own ViewModelStore means every getViewModel
        // call gets the same instance, and that instance survives configuration changes.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QuestionnaireViewModel.class), new Function0<ViewModelStore>() {

            @Override
            public final ViewModelStore invoke() {
                return $this$viewModel.getViewModelStore();
            }
        }, new Function0<ViewModelProvider.Factory>() {

            @Override
            public final ViewModelProvider.Factory invoke() {
                return $this$viewModel.getDefaultViewModelProviderFactory();
            }
        }, new Function0<CreationExtras>() {

            @Override
            public final CreationExtras invoke() {
                Function0 function0 = extrasProducer;
                CreationExtras extras = null;
                if (function0 != null) {
                    extras = (CreationExtras) function0.invoke();
                }
                return extras != null ? extras : $this$viewModel.getDefaultViewModelCreationExtras();
            }
        });
    }

    private final QuestionnaireViewModel getViewModel() {
        return (QuestionnaireViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        QuestionnaireBinding inflate = QuestionnaireBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        QuestionnaireBinding questionnaireBinding = this.binding;
        if (questionnaireBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            questionnaireBinding = null;
        }
        int container = questionnaireBinding.container.getId();
        Long campaignId = getViewModel().getCampaignId();
        // A non-null id selects the campaign fragment, so id 42 gives newInstance(42). A null id
        // leaves questionnaireFragment null, and the default fragment is used.
        Fragment questionnaireFragment = campaignId != null ? CampaignQuestionnaireFragment.companion.newInstance(campaignId.longValue()) : null;
        Fragment fragment;
        if (questionnaireFragment != null) {
            fragment = questionnaireFragment;
        } else {
            fragment = DefaultQuestionnaireFragment.companion.newInstance();
        }
        // On recreation the FragmentManager restores the fragment already in the container, so
        // committing only when bundle is null avoids replacing it with a fresh instance.
        if (bundle == null) {
            transaction.replace(container, fragment);
            transaction.commit();
        }
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            // This enabled callback consumes the press, so the default back action never runs, and
            // popping or finishing must be done explicitly.
            public void handleOnBackPressed() {
                handleBackPress(this);
            }

            private final void handleBackPress(OnBackPressedCallback $this$addCallback) {
                // If there is at least one entry, such as a fragment pushed by a selection, back
                // returns to the previous fragment. If there are none, back closes the activity.
                if (DealsQuestionnaireActivity.this.getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                    DealsQuestionnaireActivity.this.getSupportFragmentManager().popBackStack();
                } else {
                    DealsQuestionnaireActivity.this.finish();
                }
            }
        };
        dispatcher.addCallback(callback);
        setupEmpty();
        observeCampaignSelection();
    }

    private final void observeCampaignSelection() {
        FlowObserverKt.observe(getViewModel().getCampaignSelection(), this, new Function1<Long, Unit>() {

            @Override
            public Unit invoke(Long l) {
                // Unboxes the emitted Long, so a null emission would throw NullPointerException
                // here.
                invoke(l.longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long it) {
                FragmentManager fragmentManager = DealsQuestionnaireActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                DealsQuestionnaireActivity dealsQuestionnaireActivity = DealsQuestionnaireActivity.this;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                QuestionnaireBinding questionnaireBinding = dealsQuestionnaireActivity.binding;
                if (questionnaireBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    questionnaireBinding = null;
                }
                // Each selection replaces whatever the container holds with a campaign fragment
                // for the emitted id.
                transaction.replace(questionnaireBinding.container.getId(), CampaignQuestionnaireFragment.companion.newInstance(it));
                // Adding the transaction to the back stack lets a back press undo this selection
                // and restore the earlier fragment.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }

    private final void setupEmpty() {
    }

    public static final
    class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the intent that starts this activity. The campaign id is stored under
         * key_extra_campaign_id only when it is non-null, so a null id leaves the extra absent.
         */
        public final Intent createIntent(Context context, Long campaignId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, DealsQuestionnaireActivity.class);
            if (campaignId != null) {
                intent.putExtra("key_extra_campaign_id", campaignId.longValue());
            }
            return intent;
        }
    }
}
