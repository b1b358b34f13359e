/*
 * Computes a long extent for a group of widget runs along one position for the constraint layout
 * solver. resolveOffset first checks that the group's run matches the position. It then takes
 * start and end nodes from the first or last run in layoutFlags and tests whether the run's own
 * nodes link to them. From those links it measures with maxPosition, which walks dependencies
 * forward from the run's scheduleImpl node, and minPosition, which walks backward from its
 * native_onBookmarkMouseUpEvent node.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public final class RunGroup {
    /**
     * Shared by all instances and never reset here; each construction increments it once.
     */
    public static int count = 0;
    private int index = 0;
    public boolean resolved = false;
    private WidgetRun run = null;
    WidgetRun head = null;
    ArrayList<WidgetRun> runs = new ArrayList<>();
    /**
     * The field initializer runs before the constructor body increments count, so the first group
     * gets id 0, the next 1, and so on.
     */
    private int id = count;
    private int orientation;

    public RunGroup(WidgetRun run2, int orientation2) {
        count++;
        this.run = run2;
        this.head = run2;
        this.orientation = orientation2;
    }

    // Furthest position reached by following the node's dependencies forward.
    private long maxPosition(DependencyNode node, long position) {
        WidgetRun run2 = node.setIconSize;
        // A guideline run ends the walk, and the incoming position counts as is.
        if (run2 instanceof GuidelineRun) {
            return position;
        }
        long maxPosition = position;
        int size = node.ProtoBufTypeBuilder.size();
        for (int i = 0; i < size; i++) {
            Dependency dep = (Dependency) node.ProtoBufTypeBuilder.get(i);
            if (dep instanceof DependencyNode) {
                DependencyNode n = (DependencyNode) dep;
                // Nodes belonging to the same run are skipped, so each recursive step enters
                // another run and adds that node's own native_onBookmarkMouseUpEvent offset.
                if (n.setIconSize != run2) {
                    maxPosition = Math.max(maxPosition, maxPosition(n, ((long) n.native_onBookmarkMouseUpEvent) + position));
                }
            }
        }
        // At the run's scheduleImpl node, the walk jumps across the run by effectTypeIsVoIP:
        // position 10 and size 50 give left = 60, and with an opposite-node offset of 8 the last
        // candidate is 52.
        if (node == run2.scheduleImpl) {
            long left = position + run2.effectTypeIsVoIP();
            return Math.max(Math.max(maxPosition, maxPosition(run2.native_onBookmarkMouseUpEvent, left)), left - ((long) run2.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent));
        }
        return maxPosition;
    }

    // Smallest position reached by following the node's dependencies backward.
    private long minPosition(DependencyNode node, long position) {
        WidgetRun run2 = node.setIconSize;
        if (run2 instanceof GuidelineRun) {
            return position;
        }
        long minPosition = position;
        int size = node.ProtoBufTypeBuilder.size();
        for (int i = 0; i < size; i++) {
            Dependency dep = (Dependency) node.ProtoBufTypeBuilder.get(i);
            if (dep instanceof DependencyNode) {
                DependencyNode n = (DependencyNode) dep;
                if (n.setIconSize != run2) {
                    minPosition = Math.min(minPosition, minPosition(n, ((long) n.native_onBookmarkMouseUpEvent) + position));
                }
            }
        }
        // This mirrors the forward jump: position 0 and size 50 give right = -50.
        if (node == run2.native_onBookmarkMouseUpEvent) {
            long right = position - run2.effectTypeIsVoIP();
            return Math.min(Math.min(minPosition, minPosition(run2.scheduleImpl, right)), right - ((long) run2.scheduleImpl.native_onBookmarkMouseUpEvent));
        }
        return minPosition;
    }

    /**
     * Returns 0 when the run does not match position; otherwise it combines the run's dimension,
     * its two node offsets and the reach of the dependency walks.
     */
    public final long resolveOffset(LayoutFlags layoutFlags, int position) {
        DependencyNode endNode;
        DependencyNode startNode;
        WidgetRun widgetRun = this.run;
        // An IndexedRun must carry this index, while another run needs to be a HorizontalRun for
        // position 0 and a VerticalRun for any other position.
        if (widgetRun instanceof IndexedRun) {
            if (((IndexedRun) widgetRun).index != position) {
                return 0L;
            }
        } else if (position == 0) {
            if (!(widgetRun instanceof HorizontalRun)) {
                return 0L;
            }
        } else if (!(widgetRun instanceof VerticalRun)) {
            return 0L;
        }
        // Position 0 takes both nodes from layoutFlags.firstRun, and any other position takes them
        // from lastRun.
        if (position == 0) {
            startNode = layoutFlags.firstRun.scheduleImpl;
        } else {
            startNode = layoutFlags.lastRun.scheduleImpl;
        }
        if (position == 0) {
            endNode = layoutFlags.firstRun.native_onBookmarkMouseUpEvent;
        } else {
            endNode = layoutFlags.lastRun.native_onBookmarkMouseUpEvent;
        }
        boolean hasStart = this.run.scheduleImpl.toViewConnectivity.contains(startNode);
        boolean hasEnd = this.run.native_onBookmarkMouseUpEvent.toViewConnectivity.contains(endNode);
        long dimension = this.run.effectTypeIsVoIP();
        if (hasStart && hasEnd) {
            long maxPosition = maxPosition(this.run.scheduleImpl, 0);
            long minPosition = minPosition(this.run.native_onBookmarkMouseUpEvent, 0);
            // For example, a forward reach of 80 and a dimension of 50 leave a start pad of 30
            // before the offset check below.
            long startPad = maxPosition - dimension;
            if (startPad >= ((long) (-this.run.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent))) {
                startPad += (long) this.run.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent;
            }
            long endPad = -minPosition;
            long endPad2 = endPad - dimension;
            long endPad3 = endPad2 - ((long) this.run.scheduleImpl.native_onBookmarkMouseUpEvent);
            if (endPad3 >= ((long) this.run.scheduleImpl.native_onBookmarkMouseUpEvent)) {
                endPad3 -= (long) this.run.scheduleImpl.native_onBookmarkMouseUpEvent;
            }
            ConstraintWidget widget = this.run.updateHead;
            float bias = -1.0f;
            // Any other position keeps -1, which makes progress 0 and rounds both pads to 0.
            if (position == 0) {
                bias = widget.MetadataSource;
            } else if (position == 1) {
                bias = widget.M;
            }
            // Spread the total gap over both sides according to the bias.
            float progress = bias > 0.0f ? (long) ((((float) endPad3) / bias) + (((float) startPad) / (1.0f - bias))) : 0L;
            // Adding 0.5 before the cast rounds non-negative values to the nearest whole: 80 × 0.5
            // gives 40 for each pad.
            startPad = (long) ((progress * (1.0f - bias)) + 0.5f);
            endPad3 = (long) ((progress * bias) + 0.5f);
            long dimension2 = startPad + dimension + endPad3;
            return (dimension2 + ((long) this.run.scheduleImpl.native_onBookmarkMouseUpEvent)) - ((long) this.run.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent);
        } else if (hasStart) {
            // Linked at the start only: the larger of the forward reach and the dimension plus the
            // start node's offset.
            return Math.max(maxPosition(this.run.scheduleImpl, (long) this.run.scheduleImpl.native_onBookmarkMouseUpEvent), dimension + ((long) this.run.scheduleImpl.native_onBookmarkMouseUpEvent));
        } else {
            if (hasEnd) {
                // Linked at the end only: the backward walk is negated so it can be compared with
                // the dimension less the end node's offset.
                return Math.max(-minPosition(this.run.native_onBookmarkMouseUpEvent, (long) this.run.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent), ((long) (-this.run.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent)) + dimension);
            }
            // Linked to neither node: the result is the dimension plus the start offset minus the
            // end offset, with no walk at all.
            long dimension3 = this.run.effectTypeIsVoIP() + ((long) this.run.scheduleImpl.native_onBookmarkMouseUpEvent);
            return dimension3 - ((long) this.run.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent);
        }
    }
}
