/*
 * Keeps a solver goal row as a growable list of variables whose nine-slot values arrays hold the
 * per-strength coefficients, so the coefficients live in the variables rather than in the row.
 * initFromVariable seeds one variable, updateFromRow substitutes a pivot's defining row into the
 * goal, and pickPivot scans the list for a pivot. insertSorted sets inRow and registers the row in
 * the variable's references, while removeVariable only clears inRow. cursor is scratch state that
 * several methods overwrite.
 */
package solver;

import java.util.Arrays;
import java.util.Comparator;

public class GoalRow extends ArrayRow {
    /**
     * Live entries occupy indexes 0..size-1; removeVariable shifts without nulling, so slots past
     * size may hold stale references.
     */
    public Variable[] variables = new Variable[128];
    public Variable[] sortBuffer = new Variable[128];
    public int size = 0;
    /**
     * Shared scratch pointer: pickPivot, initFromVariable, updateFromRow and toString each
     * overwrite its variable, so it means nothing between calls.
     */
    public GoalRow.RowCursor cursor;

    public GoalRow(CrashConfig config) {
        super(config);
        this.cursor = new GoalRow.RowCursor(this);
    }

    // Returns the non-excluded variable with the smallest strength vector among those
    // whose highest non-zero strength is negative, or null if there is none.
    @Override
    public Variable pickPivot(LinearSystem system, boolean[] excluded) {
        int pivot = -1;
        int index = 0;
        loop0: while (true) {
            if (index < this.size) {
                Variable candidate = this.variables[index];
                // excluded is indexed by variable id, so it must be longer than the largest id in
                // the row.
                if (excluded[candidate.id]) {
                    ++index;
                    continue;
                }

                this.cursor.variable = candidate;
                // Until a pivot is found, a candidate qualifies when its highest-index non-zero
                // slot is negative; an all-zero candidate is skipped.
                if (pivot == -1) {
                    int strength = 8;
                    while (true) {
                        boolean isNegative;
                        if (strength >= 0) {
                            float value = this.cursor.variable.values[strength];
                            if (value > 0.0f) {
                                isNegative = false;
                            } else {
                                if (!(value < 0.0f)) {
                                    --strength;
                                    continue;
                                }

                                isNegative = true;
                            }
                        } else {
                            isNegative = false;
                        }

                        if (isNegative) {
                            pivot = index;
                            break;
                        }

                        ++index;
                        continue loop0;
                    }

                } else {
                    // Later candidates are compared slot by slot from 8 down, the first unequal
                    // slot deciding and a full tie keeping the earlier entry. Example: pivot
                    // values[0]=-1, candidate values[1]=-0.5 with higher slots zero; slot 1 gives
                    // -0.5 < 0, so the candidate replaces the pivot. A candidate that wins this
                    // way also has a negative highest non-zero slot.
                    Variable current = this.variables[pivot];
                    int strength = 8;
                    while (true) {
                        boolean isSmaller;
                        if (strength >= 0) {
                            float currentValue = current.values[strength];
                            float value = this.cursor.variable.values[strength];
                            if (value == currentValue) {
                                --strength;
                                continue;
                            }

                            isSmaller = value < currentValue;
                        } else {
                            isSmaller = false;
                        }

                        if (isSmaller) {
                            pivot = index;
                            break;
                        }

                        ++index;
                        continue loop0;
                    }
                }

                ++index;
                continue;
            } else {
                break;
            }
        }

        // Null when every entry is excluded, all-zero or led by a positive slot.
        if (pivot == -1) {
            return null;
        } else {
            return this.variables[pivot];
        }
    }

    @Override
    public void initFromVariable(Variable variable) {
        this.cursor.variable = variable;
        Arrays.fill(variable.values, 0.0f);
        // variable.type must be 0-8: that slot becomes 1 and all others 0.
        variable.values[variable.type] = 1.0f;
        this.insertSorted(variable);
    }

    @Override
    public void clear() {
        // Only the count and constant are reset; the dropped variables keep inRow set and keep
        // their values.
        this.size = 0;
        this.constantValue = 0.0f;
    }

    @Override
    public boolean isEmpty() {
        boolean empty = this.size == 0;
        return empty;
    }

    // Replaces the row's variable by the row's entries, scaled by their amounts.
    @Override
    public void updateFromRow(LinearSystem system, ArrayRow row, boolean propagate) {
        Variable pivot = row.variable;

        // A row with no variable has nothing to substitute, so the goal stays unchanged.
        if (pivot == null) {
            return;
        }

        ArrayRow.VariableList list = row.entries;
        int count = list.getCurrentSize();

        for (int index = 0; index < count; ++index) {
            Variable entry = list.getVariable(index);
            float amount = list.getVariableValue(index);
            this.cursor.variable = entry;

            boolean addToRow = true;
            // An entry already in the goal adds pivot.values times amount to each slot, results
            // under 1e-4 in magnitude snap to zero, and an entry whose nine slots all end at zero
            // leaves the row. Example: slot 2 = 1.5, pivot slot 2 = 3, amount -0.5 gives 0.
            if (entry.inRow) {
                boolean allZero = true;
                for (int strength = 0; strength < 9; ++strength) {
                    this.cursor.variable.values[strength] += pivot.values[strength] * amount;
                    if (Math.abs(this.cursor.variable.values[strength]) < 1.0E-4f) {
                        this.cursor.variable.values[strength] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }

                if (allZero) {
                    this.removeVariable(this.cursor.variable);
                }

                addToRow = false;
            } else {
                // A new entry has its values overwritten by the pivot's scaled values, with the
                // same 1e-4 snap, and is then inserted.
                for (int strength = 0; strength < 9; ++strength) {
                    float value = pivot.values[strength];

                    if (value == 0.0f) {
                        this.cursor.variable.values[strength] = 0.0f;
                    } else {
                        value *= amount;
                        if (Math.abs(value) < 1.0E-4f) {
                            value = 0.0f;
                        }

                        this.cursor.variable.values[strength] = value;
                    }
                }
            }

            if (addToRow) {
                this.insertSorted(entry);
            }

            // The constant gains row.constantValue * amount once per entry, inside the loop.
            this.constantValue += row.constantValue * amount;
        }

        // The pivot leaves the goal only after its row's entries are in.
        this.removeVariable(pivot);
    }

    public final void insertSorted(Variable variable) {
        // sortBuffer is sized from the already doubled variables array, so it stays at least as
        // long.
        if (this.size + 1 > this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.sortBuffer = Arrays.copyOf(this.variables, this.variables.length * 2);
        }

        this.variables[this.size] = variable;
        this.size += 1;
        if (this.size > 1 && this.variables[this.size - 1].id > variable.id) {
            int index;
            for (index = 0; index < this.size; ++index) {
                this.sortBuffer[index] = this.variables[index];
            }

            Arrays.sort(this.sortBuffer, 0, this.size, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    Variable left = (Variable) first;
                    Variable right = (Variable) second;
                    return left.id - right.id;
                }
            });

            for (index = 0; index < this.size; ++index) {
                this.variables[index] = this.sortBuffer[index];
            }
        }

        // addReference ignores a row it already lists; the variables array is not checked for
        // duplicates, which updateFromRow avoids by testing inRow.
        variable.inRow = true;
        variable.addReference(this);
    }

    public final void removeVariable(Variable variable) {
        // Identity search with a left shift of the tail; a variable not in the list is ignored,
        // and its reference to this row stays.
        for (int index = 0; index < this.size; ++index) {
            if (this.variables[index] == variable) {
                for (; index < this.size - 1; ++index) {
                    this.variables[index] = this.variables[index + 1];
                }

                --this.size;
                variable.inRow = false;
                return;
            }
        }

    }

    @Override
    public String toString() {
        String result = "" + " goal -> (" + this.constantValue + ") : ";

        for (int index = 0; index < this.size; ++index) {
            Variable variable = this.variables[index];
            this.cursor.variable = variable;
            result = result + this.cursor + " ";
        }

        return result;
    }

    public class RowCursor {
        public Variable variable;

        /**
         * The row argument is not stored.
         */
        public RowCursor(GoalRow row) {}

        @Override
        public String toString() {
            String result = "[ ";
            // A null variable prints an empty bracket pair followed by null.
            if (this.variable != null) {
                for (int index = 0; index < 9; ++index) {
                    result += this.variable.values[index] + " ";
                }
            }

            result += "] ";
            result += this.variable;
            return result;
        }
    }
}
