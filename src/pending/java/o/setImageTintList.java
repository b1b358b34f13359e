/*
 * Keeps a goal row as an array of solver variables plus the inherited float
 * BuiltInFictitiousFunctionClassFactory as a constant term. Each variable carries its own
 * nine-slot float vector. Adding a variable resets its vector to a single 1. Substituting a
 * definition row folds that row's scaled vector into each of its entries and then drops the
 * defined variable. The pivot search scans slots from 8 down to 0 to find the smallest vector
 * among variables that are not excluded. All methods share one Row cursor and repoint it at
 * whichever variable they touch.
 */
package o;

import androidx.constraintlayout.core.SolverVariable;

import java.util.Arrays;
import java.util.Comparator;

public final class setImageTintList extends getDomComplete {
    private int capacity;
    private Row row;
    /**
     * Copy buffer used by addToVariables for sorting; it is rebuilt from variables whenever that
     * array grows, so it is never shorter.
     */
    private SolverVariable[] scratch;
    private SolverVariable[] variables;
    /**
     * Number of live entries at the front of variables; slots at or past it may still hold stale
     * references.
     */
    private int variableCount;
    private LayoutVisitor layoutVisitor;

    public setImageTintList(LayoutVisitor layoutVisitor) {
        super(layoutVisitor);
        this.capacity = 128;
        this.variables = new SolverVariable[128];
        this.scratch = new SolverVariable[128];
        this.variableCount = 0;
        this.row = new Row(this);
        this.layoutVisitor = layoutVisitor;
    }

    /**
     * Empties the row by zeroing the count and the constant; the array slots and each variable's
     * membership flag are left as they were.
     */
    @Override
    public final void native_onBookmarkMouseUpEvent() {
        this.variableCount = 0;
        this.BuiltInFictitiousFunctionClassFactory = 0.0f;
    }

    /**
     * Reports an empty row, as after construction or after the reset above.
     */
    @Override
    public final boolean ProtoBufTypeBuilder() {
        return this.variableCount == 0;
    }

    /**
     * Returns the variable whose vector compares smallest, reading slots from 8 down, among those
     * whose id is not flagged in excluded, so excluded must cover every id held. Returns null when
     * none passes. For example, if two vectors have their highest non-zero slot at 7, holding -1
     * and -3, the second replaces the first because -3 is smaller. A vector that is all zero, or
     * whose highest non-zero value is positive, is never returned.
     */
    @Override
    public final SolverVariable effectTypeIsVoIP(boolean[] excluded) {
        int i = -1;
        for (int i2 = 0; i2 < this.variableCount; i2++) {
            SolverVariable solverVariable = this.variables[i2];
            if (!excluded[solverVariable.BuiltInFictitiousFunctionClassFactory]) {
                this.row.variable = solverVariable;
                if (i == -1) {
                    // The first candidate needs a negative highest non-zero component.
                    Row row = this.row;
                    // Starts at slot 8, the highest of the nine, so the sign of the top non-zero
                    // slot decides; an all-zero vector leaves i at -1 for the next candidate.
                    int i3 = 8;
                    while (i3 >= 0) {
                        float f = row.variable.effectTypeIsVoIP[i3];
                        if (f > 0.0f) {
                            break;
                        } else if (f < 0.0f) {
                            i = i2;
                            break;
                        } else {
                            i3--;
                        }
                    }
                } else {
                    // Later candidates replace the current one when their vector compares smaller.
                    Row row2 = this.row;
                    SolverVariable solverVariable2 = this.variables[i];
                    int i4 = 8;
                    while (i4 >= 0) {
                        float f2 = solverVariable2.effectTypeIsVoIP[i4];
                        float f3 = row2.variable.effectTypeIsVoIP[i4];
                        // Equal slots defer to the next lower slot; if every slot is equal, the
                        // current pick stays.
                        if (f3 == f2) {
                            i4--;
                        } else {
                            if (f3 < f2) {
                                i = i2;
                            }
                            break;
                        }
                    }
                }
            }
        }
        if (i == -1) {
            return null;
        }
        return this.variables[i];
    }

    /**
     * Adds a variable whose vector becomes all zero except 1.0 at its OverwritingInputMerger slot,
     * which must lie in 0..8.
     */
    @Override
    public final void ProtoBufTypeBuilder(SolverVariable solverVariable) {
        this.row.variable = solverVariable;
        Arrays.fill(this.row.variable.effectTypeIsVoIP, 0.0f);
        solverVariable.effectTypeIsVoIP[solverVariable.OverwritingInputMerger] = 1.0f;
        addToVariables(solverVariable);
    }

    private final void addToVariables(SolverVariable solverVariable) {
        // Doubles the array when full; scratch is rebuilt from the grown array at twice that
        // length, so it can hold any copy of variables.
        if (this.variableCount + 1 > this.variables.length) {
            SolverVariable[] grown = Arrays.copyOf(this.variables, this.variables.length << 1);
            this.variables = grown;
            this.scratch = Arrays.copyOf(grown, grown.length << 1);
        }
        SolverVariable[] current = this.variables;
        int i = this.variableCount;
        current[i] = solverVariable;
        int i2 = i + 1;
        this.variableCount = i2;
        if (i2 > 1 && current[i2 - 1].BuiltInFictitiousFunctionClassFactory > solverVariable.BuiltInFictitiousFunctionClassFactory) {
            int i3 = 0;
            for (int i4 = 0; i4 < this.variableCount; i4++) {
                this.scratch[i4] = this.variables[i4];
            }
            // Orders the copied prefix by ascending id and writes it back over variables.
            Arrays.sort(this.scratch, 0, this.variableCount, new Comparator() {
                @Override
                public final int compare(Object obj, Object obj2) {
                    return ((SolverVariable) obj).BuiltInFictitiousFunctionClassFactory - ((SolverVariable) obj2).BuiltInFictitiousFunctionClassFactory;
                }
            });
            while (i3 < this.variableCount) {
                this.variables[i3] = this.scratch[i3];
                i3++;
            }
        }
        // Marks the variable as a member and hands this row to it; the substitution method checks
        // this flag to choose between updating a member and inserting a new one.
        solverVariable.toViewConnectivity = true;
        solverVariable.native_onBookmarkMouseUpEvent(this);
    }

    /**
     * Shifts later entries left by one to close the gap, keeping their order, and clears the flag;
     * a variable that is not present leaves the row unchanged.
     */
    private void removeVariable(SolverVariable solverVariable) {
        for (int i = 0; i < this.variableCount; i++) {
            if (this.variables[i] == solverVariable) {
                while (i < this.variableCount - 1) {
                    SolverVariable[] current = this.variables;
                    int i2 = i + 1;
                    current[i] = current[i2];
                    i = i2;
                }
                this.variableCount--;
                solverVariable.toViewConnectivity = false;
                return;
            }
        }
    }

    /**
     * Substitutes a definition row: each entry gets the defined variable's vector scaled by that
     * entry's amount, either added to an existing member or written into a new one. The constant
     * grows by the definition's constant times each amount, and the defined variable is then
     * removed. A definition with no variable is ignored.
     */
    @Override
    public final void native_onBookmarkMouseUpEvent(Solver solver, getDomComplete definition, boolean z) {
        SolverVariable solverVariable = definition.native_onBookmarkMouseUpEvent;
        if (solverVariable == null) {
            return;
        }
        getDomComplete.ProtoBufTypeBuilder entries = definition.findIgnoreUnknownProperties;
        int entryCount = entries.native_onBookmarkMouseUpEvent();
        for (int i = 0; i < entryCount; i++) {
            SolverVariable variable = entries.effectTypeIsVoIP(i);
            float amount = entries.native_onBookmarkMouseUpEvent(i);
            this.row.variable = variable;
            Row row = this.row;
            if (row.variable.toViewConnectivity) {
                boolean allZero = true;
                // Example: a member whose slot 3 holds 2, with a defined vector holding 1 in slot
                // 3 and an amount of -2, gets 2 + 1 × -2 = 0. Magnitudes under 1e-4 snap to zero,
                // and if every slot is zero the member leaves the row.
                for (int i2 = 0; i2 < 9; i2++) {
                    SolverVariable target = row.variable;
                    target.effectTypeIsVoIP[i2] = target.effectTypeIsVoIP[i2] + (solverVariable.effectTypeIsVoIP[i2] * amount);
                    if (Math.abs(row.variable.effectTypeIsVoIP[i2]) < 1.0E-4f) {
                        row.variable.effectTypeIsVoIP[i2] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    row.owner.removeVariable(row.variable);
                }
            } else {
                // A new member's vector is overwritten in full, so stale values from earlier use
                // of this variable do not carry over.
                for (int i3 = 0; i3 < 9; i3++) {
                    float f = solverVariable.effectTypeIsVoIP[i3];
                    if (f != 0.0f) {
                        float f2 = f * amount;
                        if (Math.abs(f2) < 1.0E-4f) {
                            f2 = 0.0f;
                        }
                        row.variable.effectTypeIsVoIP[i3] = f2;
                    } else {
                        row.variable.effectTypeIsVoIP[i3] = 0.0f;
                    }
                }
                addToVariables(variable);
            }
            this.BuiltInFictitiousFunctionClassFactory += definition.BuiltInFictitiousFunctionClassFactory * amount;
        }
        removeVariable(solverVariable);
    }

    @Override
    public final String toString() {
        // Prints the constant, then each member's vector through the shared cursor.
        String str = " goal -> (" + this.BuiltInFictitiousFunctionClassFactory + ") : ";
        for (int i = 0; i < this.variableCount; i++) {
            this.row.variable = this.variables[i];
            str = str + this.row + " ";
        }
        return str;
    }

    /**
     * Cursor over one variable at a time; owner lets it remove that variable from the enclosing
     * row.
     */
    final class Row {
        private setImageTintList owner;
        SolverVariable variable;

        public Row(setImageTintList owner) {
            this.owner = owner;
        }

        @Override
        public final String toString() {
            SolverVariable solverVariable = this.variable;
            String str2 = "[ ";
            // A null variable prints as empty brackets followed by null.
            if (solverVariable != null) {
                for (int i = 0; i < 9; i++) {
                    str2 = str2 + this.variable.effectTypeIsVoIP[i] + " ";
                }
            }
            return str2 + "] " + this.variable;
        }
    }
}
