/*
 * Visitor-style callback with one accept overload per value type; the overload that runs is picked
 * at compile time from the argument's static type, so any concrete implementation must supply
 * every overload listed here.
 */
package o;

public interface MultiTypeConsumer {
   void accept(RelativeSizeSpan value);

   void accept(StringValue value);

   void accept(getSubfilter value);

   void accept(FlowableGroupJoinGroupJoinSubscription value);

   void accept(HybridEncrypt value);

   void accept(closeWithTask value);

   void accept(PipelineException value);

   void accept(PlainItem value);

   void accept(asFactorylambda_8 value);

   void accept(showAccountLoginFragment value);

   void accept(ChildCancelledException value);

   void accept(Externalizable value);

   void accept(setUpceMinConsistentLines value);

   void accept(MediaUtilsVideoCodecType value);

   void accept(getNotRegistered_0d7_KjU value);

   void accept(parseAll value);

   void accept(hasCrashDataForCurrentSession value);

   void accept(ItemWithName value);

   void accept(didFinishLoadingAsset value);

   void accept(executeAppScriptFlow value);

   void accept(getLabelActionView value);

   void accept(getRelativePath value);

   void accept(needsRefresh value);
}
