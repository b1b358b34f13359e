/*
 * Work request whose builder sets the work spec's input merger to WorkManager's
 * OverwritingInputMerger, then builds the request from the builder's id, work spec and tags.
 */
package o;

final class OverwritingWorkRequest extends WorkRequestBase {
  OverwritingWorkRequest(Builder builder) {
    super(builder.id, builder.workSpec, builder.tags);
  }

  public static final class Builder extends WorkRequestBase.Builder {
    public Builder(Class workerClass) {
      super(workerClass);
      workSpec.inputMergerClassName = androidx.work.OverwritingInputMerger.class.getName();
    }

    @Override
    final WorkRequestBase buildInternal() {
      boolean flagValue = buildFlag;
      return new OverwritingWorkRequest(this);
    }

    @Override
    final WorkRequestBase.Builder getThis() {
      return this;
    }
  }
}
