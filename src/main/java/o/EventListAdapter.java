/*
 * Backs a RecyclerView list of events and invitations that is grouped into category sections, each
 * with a header row. setRows first rebuilds the shared static category and section-header maps,
 * then sorts the rows with EventRowComparator, which reads those same maps, and then inserts a
 * header before the first row of each category. allRows keeps the full list, while visibleRows
 * holds what the view shows. setFilterType and setSearchQuery recompute a visibility flag for each
 * row and apply it by inserting or removing single rows in sorted position. Most internal calls go
 * through dispatch, which picks a static helper from the sum of its first two ints.
 */
package o;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.fasterxml.jackson.databind.ObjectMapper;
import androidx.recyclerview.widget.RecyclerView;
import com.prirero.android.domain.data.model.PrireRoEvent;
import com.prirero.android.eventlist.EventListViewModel;
import com.prirero.android.eventlist.data.EventRowInfo;
import com.prirero.android.eventlist.view.EventListFilterLayout;
import com.prirero.android.models.Invitation;
import com.prirero.android.models.InvitationResponse;
import com.prirero.android.utils.ObjectMapperFactory;

import androidx.core.util.Pair;
import app.ImageLoader;
import common.Logger;
import common.MainApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventRowHolder> {
    /**
     * Chars that decodeString maps through a helper before it uses them as a lookup table; only
     * initCipher assigns this field.
     */
    private static char[] cipherTable;
    /**
     * Key that decodeString passes through a helper; the helper's result is subtracted from every
     * char picked out of the table.
     */
    private static int cipherKey;
    private static boolean useCharInput;
    /**
     * With useByteInput set, decodeString reads its indices from the byte array and returns before
     * it ever checks useCharInput.
     */
    private static boolean useByteInput;
    /**
     * Step table read by decodeName: each byte after the first is the previous byte minus the next
     * entry of this table.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * decodeCount and decodeTick are stepped inside decodeString's loops and are never read into
     * the decoded characters.
     */
    private static int decodeCount;
    private static int decodeTick;
    // Branch counters: flowCounter stays even and flowState stays odd, so the guarded branches are never taken.
    private static int flowCounter;
    private static int flowState;
    /**
     * Application singleton, captured once when the class loads; the constructor uses its context
     * to open the default SharedPreferences.
     */
    private static MainApplication application;
    /**
     * Shared by all adapter instances: maps a category id to its Category. refreshCategories
     * rebuilds it, and the comparator and the row category lookups read it.
     */
    private static LinkedHashMap<String, InvitationResponse.Category> categories;
    /**
     * Maps a category id to the pair of its Category and its header row; the SELECTED category
     * never gets an entry here.
     */
    private static LinkedHashMap<String, Pair<InvitationResponse.Category, EventRowInfo>> sectionHeaders;
    /**
     * Current search text; null or empty means computeVisibility applies no text filtering.
     */
    private String searchQuery;
    /**
     * Current time filter; null shows every non-header row, plus only those headers that have
     * rows.
     */
    private EventListFilterLayout.FilterType filterType;
    /**
     * Rows the RecyclerView currently shows, kept in comparator order; the positions passed to the
     * bind and notify calls index this list.
     */
    private java.util.List<EventRowInfo> visibleRows = new ArrayList<>();
    /**
     * Every row from the last setRows call, headers included; filtering picks rows from this list
     * and never changes it.
     */
    private java.util.List<EventRowInfo> allRows = new ArrayList<>();
    private RowListener rowListener;
    /**
     * Read once in the constructor from preferences; when true, each event row shows its username.
     */
    private boolean showUsername;

    static {
        nameSeed = 104;
        decodeCount = 0;
        decodeTick = 1;
        flowCounter = 0;
        flowState = 1;
        // initCipher has to run before any decodeString call, and the constructor's decodeString
        // call depends on it having run here.
        initCipher();
        // Fetched at class load, so the Application singleton must exist before this class is
        // first used.
        application = MainApplication.getInstance();
        categories = new LinkedHashMap<>();
        sectionHeaders = new LinkedHashMap<>();
        int next = flowCounter + 25;
        flowState = next % 128;
        int parity = next % 2;
    }

    // Selects one of the static helpers from a combination of the first two ints.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // both is first & second and either is first | second. Since both + either equals first +
        // second and the two terms that depend on third cancel, the weighted sum reduces to first
        // + second for any third. Example: 1808399590 + (-1808399589) = 1, which selects
        // createHolder.
        int both = ~(~first | ~second);
        int either = first | second;
        int selector = first * -755 + second * -755 + both * 1512 + (~(either | third) | both) * -756 + (either | ~third) * 756;
        // Sum 1 builds a view holder, 2 removes a row, 3 returns the categories and 4 refreshes
        // them; 0, and any other sum, falls through to createHeaderRow.
        return selector != 1
                ? selector != 2
                ? selector != 3 ? selector != 4 ? createHeaderRow(args) : refreshCategories(args)
                : getCategories(args) : removeRowInternal(args)
                : createHolder(args);
    }

    /**
     * Selector 3 target: returns the shared categories map itself rather than a copy, so callers
     * see later refreshes.
     */
    private static Object getCategories(Object[] args) {
        int zero = 2 % 2;
        int flowCounter = EventListAdapter.flowCounter;
        int next = flowCounter + 105;
        flowState = next % 128;
        int parity = next % 2;
        LinkedHashMap<String, InvitationResponse.Category> map = categories;
        int later = flowCounter + 105;
        flowState = later % 128;
        int laterParity = later % 2;
        return map;
    }

    /**
     * Returns the shared sectionHeaders map directly; EventRowComparator calls this on every
     * comparison.
     */
    static LinkedHashMap getSectionHeaders() {
        int zero = 2 % 2;
        int next = flowCounter + 11;
        int state = flowState = next % 128;
        int parity = next % 2;
        LinkedHashMap<String, Pair<InvitationResponse.Category, EventRowInfo>> map = sectionHeaders;
        int later = state + 93;
        flowCounter = later % 128;
        int laterParity = later % 2;
        return map;
    }

    @Override
    public void onBindViewHolder(EventRowHolder holder, int position) {
        int zero = 2 % 2;
        int next = flowCounter + 75;
        flowState = next % 128;
        int parity = next % 2;
        // All binding work happens in bindRow, where position indexes visibleRows.
        bindRow(holder, position);
        int later = flowCounter + 49;
        flowState = later % 128;
        if (later % 2 == 0) {
            int fault = 64 / 0;
        }
    }

    @Override
    public EventRowHolder onCreateViewHolder(ViewGroup group, int viewType) {
        int zero = 2 % 2;
        int next = flowState + 73;
        flowCounter = next % 128;
        int parity = next % 2;
        // The two ints sum to 1, so dispatch routes to createHolder with the parent group and the
        // view type.
        EventRowHolder holder = (EventRowHolder) dispatch(new Object[]{group,
                Integer.valueOf(viewType)}, 1808399590, -1808399589, viewType);
        int later = flowCounter + 23;
        flowState = later % 128;
        if (later % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return holder;
    }

    public EventListAdapter(RowListener rowListener) {
        this.rowListener = rowListener;
        // Opens the default SharedPreferences for the application context; the lookup key is the
        // string decodeString writes into result[0], interned before use.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
        byte[] bytes = {};
        // Offset handed to decodeString, whose byte path adds it to each byte it reads.
        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
        Object[] result = new Object[1];
        decodeString(null, bytes, offset, null, result);
        // A missing key yields false, which hides usernames.
        showUsername = preferences.getBoolean(((String) result[0]).intern(), false);
        // The sum is 4, so this runs refreshCategories with a null list; until setRows passes
        // server categories, the shared maps hold only the six fixed time categories.
        dispatch(new Object[]{null}, 652633346, -652633342, (int) System.currentTimeMillis());
    }

    // Rebuilds the category map and the section header rows from the given categories plus the fixed time sections.
    private static Object refreshCategories(Object[] args) {
        java.util.List list = (java.util.List) args[0];
        int zero = 2 % 2;
        // A null argument starts from an empty list. Otherwise the six fixed entries are appended
        // to the caller's own list, so that list grows by six on every call.
        if (list == null) {
            list = new ArrayList<>();
        }
        // SELECTED gets order -1, and the other fixed sections get 1000 to 1003 and 9999, which
        // fixes their positions relative to each other once sorted.
        list.add(createCategory(EventListViewModel.EventTimeStatus.SELECTED, -1));
        list.add(createCategory(EventListViewModel.EventTimeStatus.TESTING, 1000));
        list.add(createCategory(EventListViewModel.EventTimeStatus.CURRENT, 1001));
        list.add(createCategory(EventListViewModel.EventTimeStatus.UPCOMING, 1002));
        list.add(createCategory(EventListViewModel.EventTimeStatus.PAST, 1003));
        list.add(createCategory(EventListViewModel.EventTimeStatus.UNKNOWN, 9999));
        // Uses Category's natural ordering, so the elements must be Comparable; the sorted order
        // decides the insertion order of both LinkedHashMaps.
        Collections.sort(list);
        // Both maps are static, so clearing them affects every adapter instance.
        categories.clear();
        sectionHeaders.clear();
        Iterator iterator = list.iterator();
        int next = flowState + 3;
        flowCounter = next % 128;
        int parity = next % 2;
        while (iterator.hasNext()) {
            int step = flowState + 91;
            flowCounter = step % 128;
            InvitationResponse.Category category;
            if (step % 2 != 0) {
                category = (InvitationResponse.Category) iterator.next();
                categories.put(category.id, category);
                boolean selected = category.id.toUpperCase().equals(EventListViewModel.EventTimeStatus.SELECTED.name());
                int fault = 24 / 0;
                if (selected) {
                    continue;
                }
            } else {
                category = (InvitationResponse.Category) iterator.next();
                categories.put(category.id, category);
                // The id is upper-cased before comparing with the enum name, so the lower-cased id
                // from createCategory matches. That category stays in categories but gets no
                // header row.
                if (category.id.toUpperCase().equals(EventListViewModel.EventTimeStatus.SELECTED.name())) {
                    continue;
                }
            }
            // A duplicate id overwrites the earlier entry in both maps; the header row comes from
            // dispatch sum 0, which is createHeaderRow.
            sectionHeaders.put(category.id,
                    new Pair<>(category,
                    (EventRowInfo) dispatch(new Object[]{category}, -1912194066, 1912194066,
                    (int) System.currentTimeMillis())));
        }
        return null;
    }

    private static Object createHolder(Object[] args) {
        ViewGroup group = (ViewGroup) args[0];
        int viewType = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int next = flowState + 85;
        flowCounter = next % 128;
        // Both sides of the condition test viewType == 2: type 2 inflates the event row layout,
        // and any other value inflates the section layout.
        if (next % 2 != 0 ? viewType == 2 : viewType == 2) {
            View view = LayoutInflater.from(group.getContext())
                    .inflate(com.prirero.android.R.layout.row_event, group, false);
            EventRowHolder holder = new EventRowHolder(view);
            int later = flowState + 5;
            flowCounter = later % 128;
            if (later % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return holder;
        }
        // Section headers arrive here as type 1 from getItemViewType.
        View view = LayoutInflater.from(group.getContext())
                .inflate(com.prirero.android.R.layout.row_event_section, group, false);
        return new EventRowHolder(view);
    }

    private void bindRow(EventRowHolder holder, int position) {
        int zero = 2 % 2;
        int next = flowCounter + 45;
        EventListAdapter.flowState = next % 128;
        if (next % 2 != 0) {
            EventRowInfo info = visibleRows.get(position);
            holder.title.setText(info.title);
            // Header rows are bound with their title only, so their holders never set dates,
            // location, icon, overlay or click listeners.
            if (info.getType() == EventRowInfo.Type.HEADER) {
                int step = EventListAdapter.flowState + 45;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Joda short date style, in the default zone unless the row carries its own time zone.
            DateTimeFormatter formatter = DateTimeFormat.shortDate();
            String dates;
            resolveDates: {
                // Dates show only when both start and end differ from the shared instance returned
                // by getUNKNOWN_DATE_TIME; the comparison is by reference, not by value.
                if (info.startTime != PrireRoEvent.getUNKNOWN_DATE_TIME()) {
                    int step = EventListAdapter.flowState + 19;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        DateTime time = info.endTime;
                        DateTime unknownDateTime = PrireRoEvent.getUNKNOWN_DATE_TIME();
                        int fault = 83 / 0;
                        if (time == unknownDateTime) {
                            dates = "";
                            break resolveDates;
                        }
                    } else if (info.endTime == PrireRoEvent.getUNKNOWN_DATE_TIME()) {
                        dates = "";
                        break resolveDates;
                    }
                    // A null time zone leaves the formatter in its default zone.
                    if (info.timeZone != null) {
                        int zoneStep = flowCounter + 73;
                        EventListAdapter.flowState = zoneStep % 128;
                        if (zoneStep % 2 == 0) {
                            formatter = formatter.withZone(info.timeZone);
                            int fault = 30 / 0;
                        } else {
                            formatter = formatter.withZone(info.timeZone);
                        }
                    }
                    // Example: a start and an end on two different days print as those two short
                    // dates joined by " - ", both in the row's zone.
                    dates = new java.lang.StringBuilder().append(formatter.print(info.startTime)).append(" - ")
                            .append(formatter.print(info.endTime)).toString();
                } else {
                    dates = "";
                }
            }
            holder.dates.setText(dates);
            String city;
            resolveCity: {
                try {
                    // Venue lookup order: the event's description map first, then the invitation's
                    // venue, else empty text.
                    if (info.event == null) {
                        if (info.invitation != null) {
                            // The invitation venue is cast to LinkedHashMap; any other type makes
                            // the cast throw, and the catch below turns that into empty text.
                            city = (String) ((LinkedHashMap) info.invitation.venue).get("city");
                            break resolveCity;
                        }
                        city = "";
                        break resolveCity;
                    }
                    city = (String) ((LinkedHashMap) info.event.getEventDescription().get("venue"))
                            .get("city");
                } catch (Exception e) {
                    Logger.log("Couldn't get venue location");
                    city = "";
                    break resolveCity;
                }
                int step = flowCounter + 115;
                EventListAdapter.flowState = step % 128;
                int parity = step % 2;
            }
            holder.location.setText(city);
            // 0 and 8 are View.VISIBLE and View.GONE, so the overlay shows only for invitation
            // rows.
            holder.notInstalledOverlay.setVisibility(info.invitation != null ? 0 : 8);
            loadEventIcon(holder, info);
            // New listeners are set on every bind because recycled holders move between positions;
            // each listener captures the current position and row.
            holder.itemView.setOnClickListener(new RowClickListener(this, position, info));
            holder.itemView.setOnLongClickListener(new RowLongClickListener(this, position, info));
            // Visibility is set on both paths so that a recycled holder doesn't keep the previous
            // row's username state.
            if (showUsername) {
                holder.username.setVisibility(0);
                String username = info.username;
                holder.username.setText(username);
                return;
            }
            holder.username.setVisibility(8);
            return;
        }
        EventRowInfo info = visibleRows.get(position);
        holder.title.setText(info.title);
        EventRowInfo.Type type = info.getType();
        EventRowInfo.Type header = EventRowInfo.Type.HEADER;
        throw null;
    }

    // Decodes a string from the cipher table, reading the indices from bytes, chars or ints.
    private static void decodeString(char[] chars, byte[] bytes, int offset, int[] ints, Object[] result) {
        try {
            int zero = 2 % 2;
            // The cursor holds the length and position shared with the reflective step helper,
            // which receives it as both of its arguments.
            CipherCursor cursor = new CipherCursor();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // With a table present, each char is mapped through a helper method. The Method is
                // looked up once and cached in ObjectReader.MetadataSource under a fixed int key,
                // so later calls skip the reflection.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ObjectReader.MetadataSource.get(-1593067447);
                            if (method == null) {
                                int nameLength = 4 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class helperClass = (Class) ObjectReader.findIgnoreUnknownProperties(nameLength,
                                        (char) (2245 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        TextUtils.lastIndexOf("", '0') + 1290);
                                byte first = (byte) 3;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ObjectReader.MetadataSource.put(-1593067447, method);
                            }
                            charValue = (Character) ((java.lang.reflect.Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    // From here on the mapped copy is used; the static cipherTable keeps its
                    // original chars.
                    table = mapped;
                }
                // The key also passes through a cached helper, and its result is subtracted from
                // each table char picked below.
                int key = EventListAdapter.cipherKey;
                int keyValue;
                try {
                    Object[] callArgs = {key};
                    Object method = ObjectReader.MetadataSource.get(-1764872144);
                    if (method == null) {
                        Class helperClass = (Class) ObjectReader.findIgnoreUnknownProperties((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 4, (char) (KeyEvent.getDeadChar(0, 0) + 21970),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1269);
                        byte first = (byte) 2;
                        byte second = (byte) (first - 3);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        ObjectReader.MetadataSource.put(-1764872144, method);
                    }
                    keyValue = (Integer) ((java.lang.reflect.Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the helper, so the cause is rethrown
                    // when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Input is read from its end backwards: output position p uses input element
                // length - 1 - p.
                if (useByteInput) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        int step = decodeTick + 45;
                        decodeCount = step % 128;
                        int parity = step % 2;
                        // The byte path adds offset to each signed byte before indexing the table;
                        // the char and int paths subtract it instead.
                        decoded[cursor.position] = (char) (table[bytes[cursor.length - 1
                                - cursor.position] + offset] - keyValue);
                        // The loop never advances cursor.position itself; it ends only if the
                        // helper invoked with the cursor moves that position forward.
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = ObjectReader.MetadataSource.get(1553759927);
                            if (method == null) {
                                int nameLength = TextUtils.indexOf("", '0', 0) + 10;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class helperClass = (Class) ObjectReader.findIgnoreUnknownProperties(nameLength,
                                        (char) (-1
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                        211 - View.resolveSize(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ObjectReader.MetadataSource.put(1553759927, method);
                            }
                            ((java.lang.reflect.Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    String text = new String(decoded);
                    int finish = decodeCount + 25;
                    decodeTick = finish % 128;
                    if (finish % 2 == 0) {
                        int fault = 21 / 0;
                        result[0] = text;
                        return;
                    }
                    result[0] = text;
                    return;
                }
                // Reached only when useByteInput is false; it mirrors the byte path but subtracts
                // offset from each char.
                if (useCharInput) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        int step = decodeTick + 63;
                        decodeCount = step % 128;
                        int parity = step % 2;
                        decoded[cursor.position] = (char) (table[chars[cursor.length - 1
                                - cursor.position] - offset] - keyValue);
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = ObjectReader.MetadataSource.get(1553759927);
                            if (method == null) {
                                Class helperClass = (Class) ObjectReader.findIgnoreUnknownProperties(9
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        211 - ExpandableListView.getPackedPositionGroup(0L));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ObjectReader.MetadataSource.put(1553759927, method);
                            }
                            ((java.lang.reflect.Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Int path, used when neither flag is set; it advances the position itself rather
                // than through the helper.
                int index = 0;
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                while (true) {
                    cursor.position = index;
                    if (cursor.position >= cursor.length) {
                        break;
                    }
                    decoded[cursor.position] = (char) (table[ints[cursor.length - 1
                            - cursor.position] - offset] - keyValue);
                    index = cursor.position + 1;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reached only by a break out of decode, and every such break sets failure first.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards a row tap to rowListener with the clicked view and row. This path assumes
     * rowListener is non-null, while applyVisibility checks it.
     */
    final void handleRowClick(EventRowInfo info, View view) {
        int zero = 2 % 2;
        int next = flowCounter + 53;
        flowState = next % 128;
        if (next % 2 == 0) {
            rowListener.onRowClick(view, info);
            throw null;
        }
        rowListener.onRowClick(view, info);
        int later = flowCounter + 33;
        flowState = later % 128;
        if (later % 2 == 0) {
            int fault = 66 / 0;
        }
    }

    /**
     * Forwards a long press to rowListener; the returned flag follows the parity of the branch
     * counter, not anything the listener reports.
     */
    final boolean handleRowLongClick(EventRowInfo info, View view) {
        int zero = 2 % 2;
        int next = flowState + 45;
        flowCounter = next % 128;
        boolean handled;
        if (next % 2 != 0) {
            rowListener.onRowLongClick(view, info);
            handled = true;
        } else {
            rowListener.onRowLongClick(view, info);
            handled = false;
        }
        int later = flowCounter + 125;
        flowState = later % 128;
        if (later % 2 == 0) {
            throw null;
        }
        return handled;
    }

    @Override
    public int getItemCount() {
        int zero = 2 % 2;
        int next = flowCounter + 115;
        flowState = next % 128;
        if (next % 2 == 0) {
            visibleRows.size();
            throw null;
        }
        // Counts visibleRows, so filtered-out rows are outside the adapter's position range.
        int size = visibleRows.size();
        int later = flowCounter + 81;
        flowState = later % 128;
        if (later % 2 == 0) {
            throw null;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Default 2 marks an event or invitation row, and headers return 1; createHolder inflates
        // a layout by these values.
        int viewType = 2;
        int zero = 2 % 2;
        if (visibleRows.get(position).getType() == EventRowInfo.Type.HEADER) {
            int next = flowCounter + 23;
            flowState = next % 128;
            int parity = next % 2;
            viewType = 1;
        } else {
            int next = flowCounter + 55;
            flowState = next % 128;
            int parity = next % 2;
        }
        return viewType;
    }

    public final void setRows(java.util.List<EventRowInfo> rows,
            java.util.List<InvitationResponse.Category> categoryList) {
        int zero = 2 % 2;
        // Categories must be refreshed first: sum 4 runs refreshCategories, and both the
        // comparator and the header insertion below read the shared maps it rebuilds.
        dispatch(new Object[]{categoryList}, 652633346, -652633342, (int) System.currentTimeMillis());
        // Sorts the caller's list in place.
        Collections.sort(rows, new EventRowComparator());
        // Removes a SELECTED row only when it sorted to the front.
        removeSelectedHeader(rows);
        allRows.clear();
        // addSectionHeaders inserts into the caller's list too, and allRows then copies the
        // result.
        allRows.addAll(addSectionHeaders(rows));
        visibleRows.clear();
        // visibleRows starts as every row; a filter or search set earlier takes effect again only
        // when setFilterType or setSearchQuery runs.
        visibleRows.addAll(allRows);
        // A full refresh here, unlike filtering, which notifies the view per item.
        notifyDataSetChanged();
        int next = flowCounter + 5;
        flowState = next % 128;
        int parity = next % 2;
    }

    private static void removeSelectedHeader(java.util.List<EventRowInfo> rows) {
        int zero = 2 % 2;
        int next = flowCounter + 125;
        flowState = next % 128;
        if (next % 2 == 0) {
            rows.isEmpty();
            throw null;
        }
        // Only the first row is checked: an empty list is left alone, and a SELECTED row in any
        // other position stays.
        if (!rows.isEmpty() && rows.get(0).timeStatus() == EventListViewModel.EventTimeStatus.SELECTED) {
            rows.remove(0);
            int step = flowCounter + 67;
            flowState = step % 128;
            int parity = step % 2;
        }
        int later = flowCounter + 85;
        flowState = later % 128;
        if (later % 2 == 0) {
            throw null;
        }
    }

    /**
     * Selector 2 target: the args hold the adapter and the row to remove.
     */
    private static Object removeRowInternal(Object[] args) {
        EventListAdapter adapter = (EventListAdapter) args[0];
        EventRowInfo info = (EventRowInfo) args[1];
        int zero = 2 % 2;
        int next = flowState + 101;
        flowCounter = next % 128;
        int parity = next % 2;
        // A row not in allRows is ignored. Otherwise it leaves both lists, and deleteRow notifies
        // the view only if the row was visible.
        int index = adapter.allRows.indexOf(info);
        if (index < 0) {
            int step = flowState + 61;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return null;
        }
        adapter.allRows.remove(index);
        adapter.deleteRow(info);
        return null;
    }

    private static void loadEventIcon(EventRowHolder holder, EventRowInfo info) {
        int zero = 2 % 2;
        int next = flowState + 15;
        flowCounter = next % 128;
        int parity = next % 2;
        String nodeUrl;
        // Event rows take the node URL and eid from the event, and other rows from the invitation,
        // which then has to be non-null.
        if (info.event != null) {
            int step = flowCounter + 7;
            flowState = step % 128;
            if (step % 2 == 0) {
                info.event.getNodeUrl();
                ((Object) null).hashCode();
                throw null;
            }
            nodeUrl = info.event.getNodeUrl();
        } else {
            nodeUrl = info.invitation.nodeUrl;
        }
        String eid;
        if (info.event != null) {
            int step = flowCounter + 81;
            flowState = step % 128;
            if (step % 2 == 0) {
                info.event.getEid();
                ((Object) null).hashCode();
                throw null;
            }
            eid = info.event.getEid();
        } else {
            eid = info.invitation.eid;
        }
        // With no node URL the icon view is left as it is. Example: node URL "node" and eid "42"
        // request "node/api/v1/42/event-icon".
        if (nodeUrl != null) {
            String apiUrl = new java.lang.StringBuilder().append(nodeUrl).append("/api/v1/").toString();
            ImageLoader.loadEventPlaceholder(new java.lang.StringBuilder().append(apiUrl).append("").append(eid)
                    .append("/event-icon").toString(), holder.icon);
        }
    }

    public static EventRowInfo fromEvent(PrireRoEvent event) {
        int zero = 2 % 2;
        // A null event maps to a null row.
        if (event == null) {
            int next = flowState + 77;
            flowCounter = next % 128;
            int parity = next % 2;
            return null;
        }
        EventRowInfo info = new EventRowInfo(EventRowInfo.Type.EVENT, event.getEid(),
                event.getPid());
        info.event = event;
        // Without a "title" key in the description, the eid serves as the title; otherwise the
        // translation service resolves the title from the description map.
        if (!event.getEventDescription().containsKey("title")) {
            info.title = event.getEid();
        } else {
            int next = flowState + 3;
            flowCounter = next % 128;
            int parity = next % 2;
            info.title = AppDeps.getTranslations().translate("title",
                    event.getEventDescription());
            int later = flowState + 67;
            flowCounter = later % 128;
            int laterParity = later % 2;
        }
        info.imgUrl = event.getImgUrl();
        info.startTime = event.getStartDateTime();
        info.endTime = event.getEndDateTime();
        info.timeZone = event.getTimeZone();
        info.locked = event.isEventLocked();
        info.groupKey = event.getCategoryId();
        // The stage string is turned into a StageStatus by fromString.
        info.stageStatus = EventRowInfo.StageStatus.fromString(event.getStage());
        return info;
    }

    public static EventRowInfo fromInvitation(Invitation invitation) {
        int zero = 2 % 2;
        EventRowInfo info = new EventRowInfo(EventRowInfo.Type.INVITATION, invitation.eid,
                invitation.pid);
        // Jackson converts the whole invitation to a Map so the translation service can read its
        // title or subtitle. A null title gives empty text, and a null subtitle keeps the empty
        // default.
        ObjectMapper mapper = ObjectMapperFactory.getObjectMapper();
        info.invitation = invitation;
        Object title = invitation.title;
        String subtitle = "";
        String titleText;
        if (title != null) {
            int next = flowState + 103;
            flowCounter = next % 128;
            int parity = next % 2;
            titleText = AppDeps.getTranslations().translate("title",
                    mapper.convertValue(invitation, Map.class));
        } else {
            int next = flowCounter + 11;
            flowState = next % 128;
            int parity = next % 2;
            titleText = "";
        }
        info.title = titleText;
        if (invitation.subtitle != null) {
            subtitle = AppDeps.getTranslations().translate("subtitle",
                    mapper.convertValue(invitation, Map.class));
            int next = flowState + 29;
            flowCounter = next % 128;
            int parity = next % 2;
        }
        info.subtitle = subtitle;
        // Dates arrive in seconds, so 90 becomes 90000 ms since the epoch; a null startDate or
        // endDate makes longValue throw.
        info.startTime = new DateTime(TimeUnit.SECONDS.toMillis(invitation.startDate.longValue()));
        info.endTime = new DateTime(TimeUnit.SECONDS.toMillis(invitation.endDate.longValue()));
        if (invitation.timezone != null) {
            // Joda's forID throws IllegalArgumentException for an unrecognised zone id; a null
            // timezone leaves timeZone unset.
            info.timeZone = DateTimeZone.forID(invitation.timezone);
        }
        info.groupKey = invitation.categoryId;
        info.stageStatus = EventRowInfo.StageStatus.fromString(invitation.stage);
        return info;
    }

    private static InvitationResponse.Category createCategory(EventListViewModel.EventTimeStatus status, int order) {
        int zero = 2 % 2;
        InvitationResponse.Category category = new InvitationResponse.Category();
        // The id is the lower-cased enum name, which refreshCategories later upper-cases again to
        // find SELECTED.
        category.id = status.name().toLowerCase();
        category.order = order;
        int ordinal = status.ordinal();
        String section;
        // Translation key suffix by ordinal: 4 is past_events, 3 future_events, 2 ongoing_events,
        // 1 testing_event, and any other ordinal unknown.
        switch (ordinal) {
            case 4:
                {
                    section = "past_events";
                    int step = flowState + 45;
                    EventListAdapter.flowCounter = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 3:
                section = "future_events";
                break;
            default:
                {
                    int flowCounter = EventListAdapter.flowCounter;
                    int step = flowCounter + 91;
                    flowState = step % 128;
                    int parity = step % 2;
                    switch (ordinal) {
                        case 2:
                            section = "ongoing_events";
                            break;
                        case 1:
                            section = "testing_event";
                            break;
                        default:
                            {
                                flowCounter += 65;
                                flowState = flowCounter % 128;
                                int innerParity = flowCounter % 2;
                                section = "unknown";
                                break;
                            }
                    }
                    break;
                }
        }
        // Example: ordinal 3 looks up "eventslist.sections.future_events".
        category.name = AppDeps.getTranslations().translate("eventslist.sections.".concat(section));
        int step = EventListAdapter.flowCounter + 121;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return category;
    }

    /**
     * Selector 0 target: the header row takes its id, order and group key from the category, and
     * its title from the category's name.
     */
    private static Object createHeaderRow(Object[] args) {
        InvitationResponse.Category category = (InvitationResponse.Category) args[0];
        int zero = 2 % 2;
        EventRowInfo info = new EventRowInfo(category.id);
        info.title = category.getName();
        info.order = category.order;
        info.groupKey = category.id;
        int next = flowState + 21;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 60 / 0;
        }
        return info;
    }

    public final void setSearchQuery(String searchQuery) {
        int zero = 2 % 2;
        int next = flowState + 105;
        flowCounter = next % 128;
        int parity = next % 2;
        this.searchQuery = searchQuery;
        // Recomputes visibility over allRows and applies it as single-row inserts and removals.
        applyVisibility(computeVisibility());
        int later = flowCounter + 79;
        flowState = later % 128;
        if (later % 2 == 0) {
            int fault = 13 / 0;
        }
    }

    public final void setFilterType(EventListFilterLayout.FilterType filterType) {
        int zero = 2 % 2;
        int next = flowState + 65;
        flowCounter = next % 128;
        int parity = next % 2;
        this.filterType = filterType;
        // Same path as setSearchQuery, so the time filter and the search text always combine.
        applyVisibility(computeVisibility());
        int later = flowState + 93;
        flowCounter = later % 128;
        if (later % 2 != 0) {
            int fault = 5 / 0;
        }
    }

    // Combines the time filter with the search query into a visibility flag per row.
    private Map<EventRowInfo, Boolean> computeVisibility() {
        int zero = 2 % 2;
        int next = flowCounter + 75;
        flowState = next % 128;
        if (next % 2 != 0) {
            // Starts from the time filter's map and lists the rows it left visible; only those
            // rows are tested against the search text.
            Map<EventRowInfo, Boolean> map = filterByStatus();
            Boolean visible = Boolean.TRUE;
            java.util.List<EventRowInfo> list = collectVisible(map);
            // Null or empty search text keeps the time filter's result unchanged.
            if (TextUtils.isEmpty(searchQuery)) {
                Iterator<EventRowInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    int step = flowState + 81;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    map.put(iterator.next(), visible);
                }
            } else {
                Iterator<EventRowInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    int step = flowCounter + 13;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        EventRowInfo.Type type = iterator.next().getType();
                        EventRowInfo.Type header = EventRowInfo.Type.HEADER;
                        throw null;
                    }
                    EventRowInfo info = iterator.next();
                    // Headers keep the value the time filter gave them; search text never hides
                    // them.
                    if (info.getType() != EventRowInfo.Type.HEADER) {
                        String title = info.title;
                        String subtitle = "";
                        String titleText;
                        if (title != null) {
                            titleText = info.title;
                            int titleStep = flowState + 107;
                            flowCounter = titleStep % 128;
                            int titleParity = titleStep % 2;
                        } else {
                            titleText = "";
                        }
                        if (info.subtitle != null) {
                            int subtitleStep = flowState + 1;
                            flowCounter = subtitleStep % 128;
                            int subtitleParity = subtitleStep % 2;
                            subtitle = info.subtitle;
                        }
                        // Case-insensitive substring match on title or subtitle, with a null title
                        // or subtitle counting as empty. Example: query "conf" keeps a row titled
                        // "Annual Conference".
                        if (!titleText.toLowerCase().contains(searchQuery.toLowerCase())
                                && !subtitle.toLowerCase().contains(searchQuery.toLowerCase())) {
                            map.put(info, Boolean.FALSE);
                            continue;
                        }
                        map.put(info, visible);
                    }
                }
            }
            return map;
        }
        Map<EventRowInfo, Boolean> map = filterByStatus();
        Boolean visible = Boolean.TRUE;
        collectVisible(map);
        TextUtils.isEmpty(searchQuery);
        ((Object) null).hashCode();
        throw null;
    }

    private void insertRow(EventRowInfo info) {
        int zero = 2 % 2;
        // A row that is already visible stays where it is, so applying the same map twice has no
        // further effect.
        if (visibleRows.contains(info)) {
            int next = flowState + 105;
            flowCounter = next % 128;
            int parity = next % 2;
            return;
        }
        new EventRowComparator();
        // Places the row before the first visible row that sorts after it, or at the end. Example:
        // a row of order 1002 inserted among rows of order 1001, 1001, 1003 lands at index 2.
        int index = visibleRows.size();
        for (int i = 0; i < visibleRows.size(); i++) {
            int step = flowCounter + 123;
            flowState = step % 128;
            if (step % 2 == 0) {
                EventRowComparator.compareRows(info, visibleRows.get(i));
                ((Object) null).hashCode();
                throw null;
            }
            if (EventRowComparator.compareRows(info, visibleRows.get(i))
                    < 0) {
                index = i;
                break;
            }
        }
        visibleRows.add(index, info);
        // Per-item notification lets the view animate the change.
        notifyItemInserted(index);
    }

    private void deleteRow(EventRowInfo info) {
        int zero = 2 % 2;
        int next = flowCounter + 37;
        flowState = next % 128;
        int parity = next % 2;
        int index = visibleRows.indexOf(info);
        // Rows that aren't visible are ignored, so hiding a row that is already hidden does
        // nothing.
        if (index < 0) {
            return;
        }
        visibleRows.remove(index);
        notifyItemRemoved(index);
        int later = flowCounter + 13;
        flowState = later % 128;
        if (later % 2 == 0) {
            throw null;
        }
    }

    private static EventListViewModel.EventTimeStatus toTimeStatus(EventListFilterLayout.FilterType type) {
        int zero = 2 % 2;
        int next = flowState + 61;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null filter type gives null, which filterByStatus treats as no time filter.
        if (type == null) {
            return null;
        }
        int ordinal = type.ordinal();
        // Filter ordinal 4 maps to PAST, 3 to UPCOMING, 2 to CURRENT and 1 to TESTING; any other
        // ordinal gives null.
        switch (ordinal) {
            case 4:
                return EventListViewModel.EventTimeStatus.PAST;
            default:
                {
                    int step = flowState + 53;
                    int stepState = step % 128;
                    flowCounter = stepState;
                    int parity = step % 2;
                    switch (ordinal) {
                        case 3:
                            return EventListViewModel.EventTimeStatus.UPCOMING;
                        case 2:
                            return EventListViewModel.EventTimeStatus.CURRENT;
                        default:
                            {
                                stepState += 81;
                                int innerState = stepState % 128;
                                flowState = innerState;
                                int innerParity = stepState % 2;
                                switch (ordinal) {
                                    case 1:
                                        return EventListViewModel.EventTimeStatus.TESTING;
                                    default:
                                        innerState += 29;
                                        flowCounter = innerState % 128;
                                        if (innerState % 2 != 0) {
                                            throw null;
                                        }
                                        return null;
                                }
                            }
                    }
                }
        }
    }

    private Map<EventRowInfo, Boolean> filterByStatus() {
        int zero = 2 % 2;
        Map<EventRowInfo, Boolean> map = new HashMap<>();
        EventListViewModel.EventTimeStatus status = toTimeStatus(filterType);
        Boolean visible = Boolean.TRUE;
        // Without a time status every row starts visible; the header entries are then overwritten
        // so that only headers with at least one row stay visible.
        if (status == null) {
            Iterator<EventRowInfo> iterator = allRows.iterator();
            while (iterator.hasNext()) {
                int next = flowState + 37;
                flowCounter = next % 128;
                int parity = next % 2;
                map.put(iterator.next(), visible);
            }
            map.putAll(headerVisibility(allRows));
        } else {
            for (EventRowInfo info : allRows) {
                // With a status, only non-header rows of that status are visible, and every
                // header, whatever its status, is marked hidden.
                if (info.timeStatus() == status) {
                    int next = flowState + 121;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    if (info.getType() != EventRowInfo.Type.HEADER) {
                        int step = flowCounter + 7;
                        flowState = step % 128;
                        if (step % 2 == 0) {
                            map.put(info, visible);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        map.put(info, visible);
                        continue;
                    }
                }
                map.put(info, Boolean.FALSE);
            }
        }
        return map;
    }

    private void applyVisibility(Map<EventRowInfo, Boolean> map) {
        int zero = 2 % 2;
        // HashMap iteration order is arbitrary, but insertRow finds each row's place by
        // comparison, so the final order of visibleRows doesn't depend on it.
        Iterator<Map.Entry<EventRowInfo, Boolean>> iterator = map.entrySet().iterator();
        while (!!iterator.hasNext()) {
            Map.Entry<EventRowInfo, Boolean> entry = iterator.next();
            if (entry.getValue().booleanValue()) {
                int next = flowState + 67;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    insertRow(entry.getKey());
                    throw null;
                }
                insertRow(entry.getKey());
                continue;
            }
            deleteRow(entry.getKey());
        }
        RowListener rowListener = this.rowListener;
        // The listener is told once, after all the changes; a null listener is skipped.
        if (rowListener != null) {
            int next = flowState + 47;
            flowCounter = next % 128;
            int parity = next % 2;
            rowListener.onRowsChanged();
        }
    }

    private static java.util.List<EventRowInfo> collectVisible(Map<EventRowInfo, Boolean> map) {
        int zero = 2 % 2;
        int flowState = EventListAdapter.flowState;
        int next = flowState + 109;
        flowCounter = next % 128;
        int parity = next % 2;
        // A null map gives null; otherwise the result holds the keys marked true, in the map's
        // iteration order.
        if (map == null) {
            flowState += 35;
            flowCounter = flowState % 128;
            int nullParity = flowState % 2;
            return null;
        }
        java.util.List<EventRowInfo> list = new ArrayList<>();
        Iterator<Map.Entry<EventRowInfo, Boolean>> iterator = map.entrySet().iterator();
        while (!!iterator.hasNext()) {
            int step = EventListAdapter.flowState + 79;
            flowCounter = step % 128;
            int stepParity = step % 2;
            Map.Entry<EventRowInfo, Boolean> entry = iterator.next();
            if (entry.getValue().booleanValue()) {
                list.add(entry.getKey());
                int added = EventListAdapter.flowState + 93;
                flowCounter = added % 128;
                if (added % 2 != 0) {
                    int one = 4 / 4;
                }
            }
        }
        return list;
    }

    // Inserts each category's header row in front of the first row that belongs to that category.
    private java.util.List<EventRowInfo> addSectionHeaders(java.util.List<EventRowInfo> rows) {
        // Locks this adapter while it snapshots the shared header pairs and edits rows.
        synchronized (this) {
            // Works on a copy of the header pairs, so headers can be dropped once placed without
            // touching the shared map; the loop ends early once no headers are left.
            java.util.List headers = new ArrayList<>(sectionHeaders.values());
            Iterator iterator = headers.iterator();
            for (int i = 0; i < rows.size() && !headers.isEmpty(); i++) {
                EventRowInfo info = rows.get(i);
                // Only non-header rows trigger a scan. Headers already present in rows are
                // discarded, and the first header of the same category is inserted before the row.
                if (info.getType() != EventRowInfo.Type.HEADER) {
                    while (iterator.hasNext()) {
                        EventRowInfo header = (EventRowInfo) ((Pair) iterator.next()).second;
                        if (rows.contains(header)) {
                            iterator.remove();
                            continue;
                        }
                        // Categories are compared by reference, so both rows have to resolve to
                        // the same Category object from the shared maps.
                        if (info.category(categories, sectionHeaders)
                                == header.category(categories,
                                sectionHeaders)) {
                            rows.add(i, header);
                            // The header now sits at i and the current row at i + 1; this step
                            // makes the loop continue after that row. Example: [A upcoming, B
                            // upcoming, C past] becomes [upcoming header, A, B, past header, C].
                            i++;
                            iterator.remove();
                            break;
                        }
                    }
                    // A fresh iterator is needed because the previous one stopped mid-list or ran
                    // out, and each row must scan every remaining header.
                    iterator = headers.iterator();
                }
            }
        }
        return rows;
    }

    // A header is visible when at least one non-header row falls into its category.
    private static Map<EventRowInfo, Boolean> headerVisibility(java.util.List<EventRowInfo> rows) {
        int zero = 2 % 2;
        Map<EventRowInfo, Boolean> map = new HashMap<>();
        Iterator<Pair<InvitationResponse.Category, EventRowInfo>> iterator = sectionHeaders.values().iterator();
        while (iterator.hasNext()) {
            int next = flowCounter + 37;
            flowState = next % 128;
            int parity = next % 2;
            Pair pair = iterator.next();
            Iterator<EventRowInfo> rowIterator = rows.iterator();
            while (true) {
                boolean hasRows;
                if (rowIterator.hasNext()) {
                    EventRowInfo info = rowIterator.next();
                    // Header rows are skipped, and a row counts only when it resolves to the same
                    // Category object as the header.
                    if (info.getType() == EventRowInfo.Type.HEADER
                            || info.category(categories,
                            sectionHeaders) != ((EventRowInfo) pair.second)
                            .category(categories, sectionHeaders)) {
                        continue;
                    }
                    hasRows = true;
                } else {
                    hasRows = false;
                }
                // The scan stops at the first matching row; a category with no rows maps its
                // header to false.
                map.put((EventRowInfo) pair.second, hasRows);
                break;
            }
        }
        int later = flowCounter + 95;
        flowState = later % 128;
        if (later % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return map;
    }

    /**
     * Sets the static inputs decodeString reads; both input flags are true, so decodeString takes
     * the byte path.
     */
    static void initCipher() {
        cipherKey = 703410842;
        useCharInput = true;
        useByteInput = true;
        cipherTable = new char[]{};
    }

    /**
     * Public entry point for removal: sum 2 routes to removeRowInternal with this adapter and the
     * row.
     */
    public final void removeRow(EventRowInfo info) {
        dispatch(new Object[]{this, info}, 739080015, -739080013, System.identityHashCode(this));
    }

    /**
     * Sum 1 routes to createHolder.
     */
    private static EventRowHolder newHolder(ViewGroup group, int viewType) {
        return (EventRowHolder) dispatch(new Object[]{group, Integer.valueOf(viewType)}, 1808399590,
                -1808399589, viewType);
    }

    /**
     * Sum 0 routes to createHeaderRow for the given category.
     */
    private static EventRowInfo headerRowFor(InvitationResponse.Category category) {
        return (EventRowInfo) dispatch(new Object[]{category}, -1912194066, 1912194066,
                (int) System.currentTimeMillis());
    }

    /**
     * Sum 4 routes to refreshCategories with the given list.
     */
    private static void updateCategories(java.util.List<InvitationResponse.Category> list) {
        dispatch(new Object[]{list}, 652633346, -652633342, (int) System.currentTimeMillis());
    }

    /**
     * Sum 3 routes to getCategories, which returns the shared categories map.
     */
    static LinkedHashMap getCategoryMap() {
        return (LinkedHashMap) dispatch(new Object[0], 1930059167, -1930059164,
                (int) System.currentTimeMillis());
    }

    /**
     * Writes 1 - 2 * size bytes into a string: the first byte is start + 102, and each following
     * byte is the previous one minus the next nameTable entry, read from index offset + 5 onward.
     */
    private static void decodeName(byte start, short offset, byte size, Object[] result) {
        byte[] table = nameTable;
        int value = start + 102;
        int index = offset + 4;
        int length = 1 - size * 2;
        byte[] out = new byte[length];
        int position;
        if (table == null) {
            value = length + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            out[position] = (byte) value;
            index++;
            if (nextPosition == length) {
                // The String constructor with hibyte 0 maps each byte to the char with the same
                // low eight bits.
                result[0] = new String(out, 0);
                return;
            }
            value += -table[index];
            position = nextPosition;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave callers without a throws
     * clause; nothing is ever returned, so callers can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callbacks to the hosting screen: row taps, long presses, and a notice after each filter
     * pass.
     */
    public interface RowListener {
        void onRowClick(View view, EventRowInfo info);

        void onRowLongClick(View view, EventRowInfo info);

        void onRowsChanged();
    }

    public static final class EventRowComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            // Raw Comparator, so items that aren't EventRowInfo make the cast throw
            // ClassCastException.
            return compareRows((EventRowInfo) first, (EventRowInfo) second);
        }

        // Orders by category order; within a category the header comes first, then rows by title.
        public static int compareRows(EventRowInfo info, EventRowInfo other) {
            int result = 0;
            // Category order decides first. Each row resolves its category from the shared maps,
            // fetched through dispatch sum 3 and getSectionHeaders, so refreshCategories must
            // already have run for the current rows.
            if (info.category((LinkedHashMap) EventListAdapter.dispatch(new Object[0], 1930059167,
                    -1930059164, (int) System.currentTimeMillis()), EventListAdapter.getSectionHeaders()).order
                    == other.category((LinkedHashMap) EventListAdapter.dispatch(new Object[0],
                    1930059167, -1930059164, (int) System.currentTimeMillis()), EventListAdapter.getSectionHeaders()).order) {
                // Within one category, a header sorts before any row; rows then sort by title with
                // String.compareTo, which is case-sensitive.
                if (info.getType() == EventRowInfo.Type.HEADER) {
                    return -1;
                }
                if (other.getType() == EventRowInfo.Type.HEADER) {
                    return 1;
                }
                return info.title.compareTo(other.title);
            }
            int order = info.category((LinkedHashMap) EventListAdapter.dispatch(new Object[0],
                    1930059167, -1930059164, (int) System.currentTimeMillis()), EventListAdapter.getSectionHeaders()).order;
            int otherOrder = other.category((LinkedHashMap) EventListAdapter.dispatch(new Object[0],
                    1930059167, -1930059164, (int) System.currentTimeMillis()), EventListAdapter.getSectionHeaders()).order;
            // Example: orders 1001 and 1003 give -1, so the order-1001 row sorts first.
            if (order < otherOrder) {
                result = -1;
            } else if (order != otherOrder) {
                result = 1;
            }
            return result;
        }
    }

    /**
     * Holds the views of one row layout, found by id; bindRow uses only title on header rows, so
     * ids absent from the section layout leave fields that header binding never reads.
     */
    public static final class EventRowHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public View notInstalledOverlay;
        public android.widget.TextView title;
        public android.widget.TextView dates;
        public android.widget.TextView location;
        public android.widget.TextView username;

        public EventRowHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(com.prirero.wipo.R.id.eventIcon);
            notInstalledOverlay = view.findViewById(com.prirero.wipo.R.id.notInstalledOverlay);
            title = (android.widget.TextView) view.findViewById(com.prirero.wipo.R.id.title);
            dates = (android.widget.TextView) view.findViewById(com.prirero.wipo.R.id.eventDates);
            location = (android.widget.TextView) view.findViewById(com.prirero.wipo.R.id.eventLocation);
            username = (android.widget.TextView) view.findViewById(com.prirero.wipo.R.id.eventUsername);
        }
    }
}
