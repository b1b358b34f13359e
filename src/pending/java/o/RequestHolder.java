/*
 * Mutable holder of settings and collaborators for a request: a presenter map keyed by class, a
 * message builder, filters, descriptors, an item list and more, all as public fields. Only the two
 * descriptor setters return this for chaining; every other field is assigned directly.
 */
package o;

import com.bumptech.glide.Glide;

import java.util.Map;

public final class RequestHolder {
    public final Map<Class<?>, TypedPresenter<?, ?>> presenterMap = new CompactMap<>();
    public OrientationOption orientation;
    public final Messages.Builder messageConstructor = new Messages.Builder();
    public boolean enabled;
    public NavigationSupport.ViewGetter navViewGetter;
    public IconSize iconSize;
    public PressFilter pressFilter;
    public FeedComment feedComment;
    public AnnotationSupport.Filter annotationFilter;
    public DocumentHandle currentDocument;
    public FloorSetting floorHolder;
    public java.util.List<ItemEntry<Object>> items;
    public TaskDescriptor stackTraceDescriptor;
    public TaskDescriptor viewConnectivityDescriptor;
    /**
     * Defaults that hold until a caller assigns the fields: level starts at 4 and enabled at
     * false.
     */
    public int level = 4;
    /**
     * The default tag factory returns a new RequestDefaults on every call rather than a shared
     * instance.
     */
    public Glide.effectTypeIsVoIP tagFactory = new Glide.effectTypeIsVoIP() {
        @Override
        public final RequestDefaults effectTypeIsVoIP() {
            return new RequestDefaults();
        }
    };
    public TaskDescriptor descriptor;

    /**
     * Returns this so calls chain, for example
     * holder.setStackTraceDescriptor(a).setViewConnectivityDescriptor(b).
     */
    public final RequestHolder setStackTraceDescriptor(TaskDescriptor stackTraceDescriptor) {
        this.stackTraceDescriptor = stackTraceDescriptor;
        return this;
    }

    public final RequestHolder setViewConnectivityDescriptor(TaskDescriptor viewConnectivityDescriptor) {
        this.viewConnectivityDescriptor = viewConnectivityDescriptor;
        return this;
    }

    /**
     * Three empty nested marker classes with no members besides constructors; FeatureMarker
     * restricts construction to the package and SettingMarker to this class.
     */
    public static final class FeatureMarker {
        FeatureMarker() {
        }
    }

    public static final class OptionMarker {
    }

    public static final class SettingMarker {
        private SettingMarker() {
        }
    }
}
