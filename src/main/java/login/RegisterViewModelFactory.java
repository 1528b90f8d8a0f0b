package login;

import app.repository.UserRepository;

import ki.a_2;

import og.c0_2;
import og.o_2;

final class RegisterViewModelFactory extends o_2 implements ng.p_2 {

    public static final RegisterViewModelFactory INSTANCE = new RegisterViewModelFactory();

    RegisterViewModelFactory() {
        super(2);
    }

    /**
     * Builds EmailSignupViewModel with a UserRepository resolved from the same scope. The second
     * argument is ignored.
     */
    public final EmailSignupViewModel create(a_2 $this$viewModel, hi.a_2 it) {
        return new EmailSignupViewModel((UserRepository) $this$viewModel.f(c0_2.b(UserRepository.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.create((a_2) p1, (hi.a_2) p2);
    }
}
