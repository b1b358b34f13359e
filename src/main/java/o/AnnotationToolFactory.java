/*
 * Declares an interface that combines several capability interfaces, with a nested Builder whose
 * build returns it. The two static methods return a builder for an annotation tool; one converts
 * an annotation type to a tool first and then delegates to the other.
 */
package o;

import android.content.Context;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public interface AnnotationToolFactory extends Styled, Lifecycle, Identifiable, Colorable, Measurable, Bindable, Sessioned {

    public interface Builder extends Styled.Setter<Builder>,
        Lifecycle.Setter<Builder>,
        ConfigurationBuilder<Builder>,
        Colorable.Setter<Builder>,
        DefaultsBuilder<Builder>,
        PropertiesBuilder<Builder>,
        Sessioned.Setter<Builder> {

        @Override
        AnnotationToolFactory build();

    }

    static Builder create(Context context, AnnotationType annotationType) {
        // The type is converted with AnnotationTool.effectTypeIsVoIP, so both entry points end in
        // createForTool.
        return createForTool(context, AnnotationTool.effectTypeIsVoIP(annotationType));
    }

    static Builder createForTool(Context context, AnnotationTool annotationTool) {
        return new com.pspdfkit.internal.le(context, annotationTool);
    }

}
