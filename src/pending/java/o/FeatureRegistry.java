/*
 * Collects the features whose static isSupported check passes, creating a fresh instance of each.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class FeatureRegistry {
   /**
    * Returns a new mutable list in this fixed order on every call. The checks run anew each time,
    * so the list reflects conditions at call time and is empty if no check passes.
    */
   static List<CoreFeature> createFeatures() {
      List features = new ArrayList();
      if (FramerateRangeFeature.isSupported()) {
         features.add(new FramerateRangeFeature());
      }

      if (ColorSaverFeature.isSupported()) {
         features.add(new ColorSaverFeature());
      }

      if (AccessibilityNodeProvider.isSupported()) {
         features.add(new AccessibilityNodeProvider());
      }

      if (DeserializeFeature.isSupported()) {
         features.add(new DeserializeFeature());
      }

      if (CharIndexFeature.isSupported()) {
         features.add(new CharIndexFeature());
      }

      if (CaseFieldFeature.isSupported()) {
         features.add(new CaseFieldFeature());
      }

      if (EmptySubscriberFeature.isSupported()) {
         features.add(new EmptySubscriberFeature());
      }

      if (GroupJoinFeature.isSupported()) {
         features.add(new GroupJoinFeature());
      }

      if (RequestPayload.isSupported()) {
         features.add(new RequestPayload());
      }

      if (HeartBeatFeature.isSupported()) {
         features.add(new HeartBeatFeature());
      }

      if (SearchingFeature.isSupported()) {
         features.add(new SearchingFeature());
      }

      if (StickyHeaderFeature.isSupported()) {
         features.add(new StickyHeaderFeature());
      }

      return features;
   }
}
