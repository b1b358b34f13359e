/*
 * Sorts constraint widgets into WidgetCluster groups per orientation, where orientation 0 uses
 * horizontalGroup and any other value uses verticalGroup. assignRun puts a widget into a group: it
 * reuses the group named by the widget's stored id, merging the passed-in group into it, or it
 * makes a new group. It then records the group id on the widget and calls effectTypeIsVoIP on
 * fields reached from the widget with the same list and group. findById looks a group up by id,
 * and isDimensionUnresolved tests widget dimension behaviours against their container's.
 */
package app;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class WidgetGroupUtils {
    // True when either widget dimension is fixed, wrap-content, or match-parent inside a container that does not wrap its content.
    public static boolean isDimensionUnresolved(ConstraintWidget.DimensionBehaviour containerHorizontal, ConstraintWidget.DimensionBehaviour containerVertical, ConstraintWidget.DimensionBehaviour widgetHorizontal, ConstraintWidget.DimensionBehaviour widgetVertical) {
        boolean horizontalValid = widgetHorizontal == ConstraintWidget.DimensionBehaviour.FIXED || widgetHorizontal == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || (widgetHorizontal == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && containerHorizontal != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        boolean verticalValid = widgetVertical == ConstraintWidget.DimensionBehaviour.FIXED || widgetVertical == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || (widgetVertical == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && containerVertical != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        int horizontal = horizontalValid ? 1 : 0;
        // The two flags reduce to horizontalValid || verticalValid; for example, a MATCH_PARENT
        // width in a WRAP_CONTENT container gives horizontal 0, but a FIXED height makes
        // verticalOnly 1, so the result is true.
        int verticalOnly = 1 ^ (horizontalValid ? 1 : 0);
        if (!horizontalValid) {
            verticalOnly &= (verticalValid ? 1 : 0);
        }
        if (verticalOnly != 0 || horizontal != 0) {
            return true;
        }
        return false;
    }

    public static WidgetCluster findById(ArrayList<WidgetCluster> groups, int id) {
        // Linear scan that returns the first group whose id matches, or null when none does,
        // including for an empty list.
        int size = groups.size();
        int index = 0;
        while (index < size) {
            WidgetCluster group = groups.get(index);
            if (id != group.id) {
                index++;
            } else {
                return group;
            }
        }
        return null;
    }

    public static WidgetCluster assignRun(ConstraintWidget constraintWidget, int orientation, ArrayList<WidgetCluster> groups, WidgetCluster group) {
        int groupId;
        if (orientation == 0) {
            groupId = constraintWidget.horizontalGroup;
        } else {
            groupId = constraintWidget.verticalGroup;
        }
        // A widget whose stored id already equals the passed group's id has already been assigned
        // to it, so the group is returned at once and the walk ends when propagation comes back to
        // that widget.
        if (groupId == -1 || (group != null && groupId == group.id)) {
            if (groupId != -1) {
                return group;
            }
        } else {
            // When the widget names another existing group, the passed group is merged into that
            // one and removed from the list, so both collapse into the group the widget already
            // had; if no group has that id, the passed group is kept.
            int index = 0;
            while (true) {
                if (index >= groups.size()) {
                    break;
                }
                WidgetCluster existing = groups.get(index);
                if (existing.id == groupId) {
                    if (group != null) {
                        group.mergeInto(orientation, existing);
                        groups.remove(group);
                    }
                    group = existing;
                    break;
                } else {
                    index++;
                }
            }
        }
        if (group == null) {
            // With no group yet, a WidgetHelper may report a group id to reuse; otherwise a new
            // WidgetCluster is created, and either way the result is appended to groups.
            if (constraintWidget instanceof WidgetHelper) {
                int helperGroupId = ((WidgetHelper) constraintWidget).findGroupId(orientation);
                if (helperGroupId != -1) {
                    int index = 0;
                    while (true) {
                        if (index >= groups.size()) {
                            break;
                        }
                        WidgetCluster existing = groups.get(index);
                        if (existing.id == helperGroupId) {
                            group = existing;
                            break;
                        }
                        index++;
                    }
                }
            }
            if (group == null) {
                group = new WidgetCluster(orientation);
            }
            groups.add(group);
        }
        // The contains check keeps a widget from being added twice and from repeating the
        // propagation below.
        if (!group.widgets.contains(constraintWidget)) {
            group.widgets.add(constraintWidget);
            if (constraintWidget instanceof OrientedWidget) {
                OrientedWidget orientedWidget = (OrientedWidget) constraintWidget;
                orientedWidget.anchor.effectTypeIsVoIP(orientedWidget.orientation == 0 ? 1 : 0, groups, group);
            }
            // Only the id field for the current orientation is written, and each call below
            // receives the same orientation, list and group.
            if (orientation == 0) {
                constraintWidget.horizontalGroup = group.id;
                constraintWidget.CoroutineContextElementDefaultImpls.effectTypeIsVoIP(orientation, groups, group);
                constraintWidget.SpotManMenuComposeFragmentKtSpotManItemRow211.effectTypeIsVoIP(orientation, groups, group);
            } else {
                constraintWidget.verticalGroup = group.id;
                constraintWidget.O.effectTypeIsVoIP(orientation, groups, group);
                constraintWidget.accessconstructMessage.effectTypeIsVoIP(orientation, groups, group);
                constraintWidget.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2.effectTypeIsVoIP(orientation, groups, group);
            }
            constraintWidget.setCurrentDocument.effectTypeIsVoIP(orientation, groups, group);
        }
        return group;
    }
}
