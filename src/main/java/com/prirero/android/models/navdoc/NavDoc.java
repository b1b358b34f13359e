package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.annotation.JsonTypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.impl.TypeIdResolverBase;
import com.prirero.android.NavDirectionsType;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.models.DataSource;
import com.prirero.android.models.NavEvent;
import com.prirero.android.models.ToolbarItem;
import com.prirero.android.models.actions.NavigationBarAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A server-described screen. Its "navtype" picks the subclass it is read into and, through
 * {@link NavDirectionsType}, the screen that shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.CUSTOM, include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "navtype", visible = true, defaultImpl = NavDoc.class)
@JsonTypeIdResolver(NavDoc.NavTypeResolver.class)
public class NavDoc implements Serializable {
    private static final long serialVersionUID = 5412772016270470811L;

    @JsonProperty("_id")
    protected String id;

    @JsonProperty("navtype")
    protected String navtype;

    protected String title;

    @JsonProperty("i18n")
    protected Map<String, Object> i18n;

    @JsonProperty("fullscreen")
    protected boolean fullscreen;

    @JsonProperty("no_cache")
    protected boolean noCache;

    @JsonProperty("analytic_params")
    protected Map<String, Object> analyticParams;

    @JsonProperty("fp_type")
    protected String fpType;

    @JsonProperty("data_source")
    protected DataSource dataSource;

    /** Where a list pages its rows from (its "path"), when the server pages them. */
    @JsonProperty("remote_ds")
    protected Map<String, Object> remoteDs;

    /** What a paged list offers: its "filters" (fetched from their "path") and whether it has "search". */
    @JsonProperty("remote_ds_filters")
    protected Map<String, Object> remoteDsFilters;

    /** The values the opener hands the screen (a conversation's "conversation_id" and "participants"). */
    @JsonProperty("ds_context")
    protected Map<String, Object> dsContext = new HashMap<>();

    /** The events a row of the doc runs when tapped. */
    @JsonProperty("on")
    protected ArrayList<NavEvent> navEventSpecs = new ArrayList<>();

    @JsonProperty("lifecycle_app_scripts")
    protected LifecycleAppScripts lifecycleAppScripts = new LifecycleAppScripts();

    @JsonProperty("nav_bar_actions")
    protected List<NavigationBarAction> navigationBarActions = new ArrayList<>();

    @JsonProperty("toolbar")
    protected List<ToolbarItem> toolbar = new ArrayList<>();

    @JsonProperty("bottom_nav_index")
    protected int bottomNavIndex;

    private transient com.prirero.android.models.ds.SourceLoader baseSourceLoader;

    public String getId() {
        return id;
    }

    public String getNavtype() {
        return navtype;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A title given per language is read in the device's language, else in the first one given.
     */
    @JsonProperty("title")
    public void setTitle(Object title) {
        if (title instanceof Map) {
            Map<?, ?> byLanguage = (Map<?, ?>) title;
            Object local = byLanguage.get(Locale.getDefault().getLanguage());
            if (local == null && !byLanguage.isEmpty()) {
                local = byLanguage.values().iterator().next();
            }
            this.title = local == null ? null : local.toString();
        } else {
            this.title = title == null ? null : title.toString();
        }
    }

    public Map<String, Object> getI18n() {
        return i18n;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public Map<String, Object> getAnalyticParams() {
        return analyticParams;
    }

    public String getFpType() {
        return fpType;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public Map<String, Object> getRemoteDs() {
        return remoteDs;
    }

    public Map<String, Object> getRemoteDsFilters() {
        return remoteDsFilters;
    }

    public Map<String, Object> getDsContext() {
        return dsContext;
    }

    public ArrayList<NavEvent> getNavEventSpecs() {
        return navEventSpecs;
    }

    public LifecycleAppScripts getLifecycleAppScripts() {
        return lifecycleAppScripts;
    }

    public List<NavigationBarAction> getNavigationBarActions() {
        return navigationBarActions;
    }

    public List<ToolbarItem> getToolbar() {
        return toolbar;
    }

    /** The tab of the bottom bar this doc is shown in. */
    public int getBottomNavIndex() {
        return bottomNavIndex;
    }

    /** The app scripts run as the screen loads, appears and disappears. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LifecycleAppScripts implements Serializable {
        @JsonProperty("on_load")
        protected AppScriptInfo onLoad;

        @JsonProperty("on_appear")
        protected AppScriptInfo onAppear;

        @JsonProperty("on_disappear")
        protected AppScriptInfo onDisappear;

        public AppScriptInfo getOnLoad() {
            return onLoad;
        }

        public AppScriptInfo getOnAppear() {
            return onAppear;
        }

        public AppScriptInfo getOnDisappear() {
            return onDisappear;
        }
    }

    /** How the doc's rows render; a doc without rows has none given. */
    public RenderInfo getRenderInfo() {
        return new RenderInfo();
    }

    /** The doc's Mustache template of that name ("title", "img", ...); null when it has none. */
    public String getMustacheTemplate(String name) {
        Map<String, Object> templates = getRenderInfo() == null ? null : getMustacheTemplates();
        Object template = templates == null ? null : templates.get(name);
        return template == null ? null : template.toString();
    }

    /** Loads the doc's rows from its data source (one loader, so a reload reaches its flow); null without one. */
    @com.fasterxml.jackson.annotation.JsonIgnore
    public com.prirero.android.models.ds.SourceLoader getSourceLoader() {
        if (baseSourceLoader == null && getDataSource() != null) {
            baseSourceLoader = com.prirero.android.models.ds.SourceLoader.forDataSource(getDataSource(), id);
        }
        return baseSourceLoader;
    }

    public Map<String, Object> getMustacheTemplates() {
        return getRenderInfo().getMustacheTemplates();
    }

    public NavDirectionsType getNavDirectionsType() {
        return NavDirectionsType.create(id, navtype);
    }

    /** The class a doc of the given directions type is read into. */
    static Class<? extends NavDoc> docClass(NavDirectionsType type) {
        switch (type) {
            case BLOCKS_LIST:
            case HOME_FEED:
                return BlocksListNavDoc.class;
            case ENUM:
            case SPOTMAN_MENU:
                return EnumNavDoc.class;
            case LIST:
            case PAGINATED_LIST:
                return DecoratedNavDoc.class;
            case BOTTOM_NAVIGATION:
                return BottomNavDoc.class;
            case AGENDA:
                return AgendaNavDoc.class;
            case SESSIONS:
                return SessionsNavDoc.class;
            case MEDIA:
                return MediaNavDoc.class;
            case SCANNER:
                return ScannerNavDoc.class;
            case WEB_VIEW:
            case LIVE_STREAM:
                return WebViewNavDoc.class;
            case DOCUMENT:
                return DocumentNavDoc.class;
            case NOTES:
                return NoteNavDoc.class;
            case MEETING:
                return MeetingNavDoc.class;
            case CONVERSATIONS:
            case CONVERSATION_DETAILS:
            case NEW_MESSAGE:
                return MessageNavDoc.class;
            default:
                return NavDoc.class;
        }
    }

    /**
     * Reads the navtype into the doc's class. When the caller asks for a class the navtype does not
     * name (or there is no navtype), the caller's class is used.
     */
    public static class NavTypeResolver extends TypeIdResolverBase {
        private JavaType requested;

        @Override
        public void init(JavaType baseType) {
            requested = baseType;
        }

        @Override
        public String idFromValue(Object value) {
            return ((NavDoc) value).navtype;
        }

        @Override
        public String idFromValueAndType(Object value, Class<?> suggestedType) {
            return value == null ? null : idFromValue(value);
        }

        @Override
        public JavaType typeFromId(DatabindContext context, String id) {
            Class<? extends NavDoc> docClass = docClass(NavDirectionsType.create(null, id));
            if (requested.getRawClass().isAssignableFrom(docClass)) {
                return context.constructSpecializedType(requested, docClass);
            }
            return requested;
        }

        @Override
        public JsonTypeInfo.Id getMechanism() {
            return JsonTypeInfo.Id.CUSTOM;
        }
    }
}
