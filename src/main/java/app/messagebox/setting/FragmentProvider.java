package app.messagebox.setting;

import androidx.fragment.app.Fragment;

import og.o_2;

/**
 * Supplies this fragment itself as the view model store owner.
 */
public final class FragmentProvider extends o_2 implements ng.a_2 {
    final Fragment $ownerProducer;

    public FragmentProvider(Fragment $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.$ownerProducer;
    }
}
