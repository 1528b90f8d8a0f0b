/*
 * Koin definition body that builds an EmailSignupViewModel from the scope doing the resolving.
 */
package login;

import app.repository.UserRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

final class RegisterViewModelFactory extends Lambda implements kotlin.jvm.functions.Function2 {

    public static final RegisterViewModelFactory INSTANCE = new RegisterViewModelFactory();

    RegisterViewModelFactory() {
        super(2);
    }

    public final EmailSignupViewModel create(Scope $this$viewModel, org.koin.core.parameter.ParametersHolder it) {
        // UserRepository is fetched from that same scope with no qualifier or parameters; the
        // parameter holder passed in is ignored.
        return new EmailSignupViewModel((UserRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.create((Scope) p1, (org.koin.core.parameter.ParametersHolder) p2);
    }
}
