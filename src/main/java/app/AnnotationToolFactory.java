/*
 * Combines several configuration interfaces into one type and supplies static factories that
 * return its Builder. Both create overloads end in the same constructor of
 * com.pspdfkit.internal.rm, so an AnnotationType caller follows the AnnotationTool path once
 * converted.
 */
package app;

import android.content.Context;

import o.ButtonToolbarBinding;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public interface AnnotationToolFactory extends MuteForcedInfo, StateConstraint, AnnotationToolConfiguration, AnnotationPropertiesConfiguration, ButtonToolbarBinding, AnnotationDisplayConfiguration {
    public static Builder create(Context context, AnnotationType annotationType) {
        // Converts the type to an AnnotationTool through AnnotationTool.effectTypeIsVoIP, then
        // reuses the tool overload.
        return create(context, AnnotationTool.effectTypeIsVoIP(annotationType));
    }

    public static Builder create(Context context, AnnotationTool annotationTool) {
        return new com.pspdfkit.internal.rm(context, annotationTool);
    }

    public interface Builder extends MuteForcedInfo.Builder<Builder>, StateConstraint.Builder<Builder>, DynamiteModuleVersionPolicy<Builder>, AnnotationPropertiesBuilder<Builder>, AnnotationPropertiesConfiguration.Builder<Builder>, ConfigurationBuilder<Builder> {
        /**
         * The override narrows build so the combined builder yields an AnnotationToolFactory.
         */
        @Override
        AnnotationToolFactory build();
    }
}
