/*
 * Holds a solver variable's id, state flags, a nine-slot values array that GoalRow uses as
 * per-strength coefficients, and a growable list of the rows that reference it. Rows register
 * through addReference. resolve and applyTo push a change to every registered row and then empty
 * the list, and reset returns the object to its unassigned state with id -1.
 */
package solver;

import java.util.Arrays;

public class Variable implements Comparable {
    public static int nextId = 1;
    public int id = -1;
    public int pivotIndex = -1;
    public int kind;
    public int type = 0;
    public boolean inRow;
    /**
     * Starts at 16 slots and doubles when full; only the first referenceCount entries are live.
     */
    public ArrayRow[] references;
    public int usageCount;
    public float[] values = new float[9];
    public boolean active = false;
    public float constant;
    public float[] scratch = new float[9];
    public int referenceCount = 0;

    public Variable(int kind) {
        this.references = new ArrayRow[16];
        this.usageCount = 0;
        this.kind = kind;
    }

    /**
     * Duplicates are matched by identity and ignored, so each row appears at most once.
     */
    public final void addReference(ArrayRow row) {
        for (int index = 0; index < this.referenceCount; ++index) {
            if (this.references[index] == row) {
                return;
            }
        }

        if (this.referenceCount >= this.references.length) {
            this.references = Arrays.copyOf(this.references, this.references.length * 2);
        }

        this.references[this.referenceCount] = row;
        this.referenceCount += 1;
    }

    public final void removeReference(ArrayRow row) {
        for (int index = 0; index < this.referenceCount; ++index) {
            if (this.references[index] == row) {
                int current = index;

                while (current < this.referenceCount - 1) {
                    this.references[current] = this.references[current + 1];
                    ++current;
                }

                --this.referenceCount;
                return;
            }
        }

    }

    @Override
    public int compareTo(Object other) {
        Variable variable = (Variable) other;
        return this.id - variable.id;
    }

    public void reset() {
        // References are nulled as well as counted out so the rows are no longer held; scratch is
        // not cleared.
        this.kind = 5;
        this.type = 0;
        this.id = -1;
        this.pivotIndex = -1;
        this.constant = 0.0f;
        this.active = false;

        for (int index = 0; index < this.referenceCount; ++index) {
            this.references[index] = null;
        }

        this.referenceCount = 0;
        this.usageCount = 0;
        this.inRow = false;
        Arrays.fill(this.values, 0.0f);
    }

    public void resolve(LinearSystem system, float value) {
        this.constant = value;
        this.active = true;
        // The count is read once before any row is notified, and the list is emptied only after
        // every row has been told.
        int count = this.referenceCount;
        this.pivotIndex = -1;

        for (int index = 0; index < count; ++index) {
            this.references[index].updateFromResolvedVariable(system, this, false);
        }

        this.referenceCount = 0;
    }

    public final void applyTo(LinearSystem system, ArrayRow row) {
        int count = this.referenceCount;
        for (int index = 0; index < count; ++index) {
            this.references[index].updateFromRow(system, row, false);
        }

        this.referenceCount = 0;
    }

    @Override
    public String toString() {
        String text = "";
        text = text + this.id;
        return text;
    }
}
