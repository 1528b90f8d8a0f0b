package app.quavonix;

/**
 * One shared instance. Each invoke returns a new QuavoNixAdapter.
 */
final class ReportAdapterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public static final ReportAdapterFactory INSTANCE;

  ReportAdapterFactory() {
    super(0);
  }

  public final QuavoNixAdapter invoke() {
    return new QuavoNixAdapter();
  }

  static {
    ReportAdapterFactory instance = new ReportAdapterFactory();
    INSTANCE = instance;
  }
}
