/*
 * A zero-thickness layout guide inside a constraint container. It owns a single anchor: left for
 * orientation 1, top for orientation 0, and every anchor slot points at it. addConstraints ties
 * that anchor to the container's matching edges by a begin offset, an end offset or a percentage,
 * or pins it to an offset set through setAnchorOffset. applyResolved then reads the solved value
 * back as the guide's position and stretches it across the parent.
 */
package widgets;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

public class Guideline extends ConstraintWidget {

    /**
     * -1 marks a mode as unset. addConstraints checks begin, then end, then percent, so begin wins
     * when several are set.
     */
    public float percent = -1f;
    public int begin = -1;
    public int end = -1;
    /**
     * Set by setAnchorOffset and cleared once addConstraints has used the resolved offset. It is
     * reported for both axes.
     */
    public boolean dirty;
    public int orientation = 0;
    /**
     * Starts as top to match the default orientation 0; setOrientation swaps it.
     */
    public ConstraintAnchor anchor = top;

    /**
     * Replaces the inherited anchor list with the one anchor and fills every listAnchors slot with
     * it, so any slot lookup yields that anchor.
     */
    public Guideline() {
        anchors.clear();
        anchors.add(anchor);
        ConstraintAnchor[] tempListAnchors = listAnchors;
        for (int i = 0; i < tempListAnchors.length; i++) {
            tempListAnchors[i] = anchor;
        }
    }

    @Override
    public boolean isDirtyHorizontal() {
        return dirty;
    }

    @Override
    public boolean isDirtyVertical() {
        return dirty;
    }

    @Override
    public void applyResolved(LinearSystem system, boolean z) {
        // Nothing is placed without a parent, since the guide's length is taken from the parent.
        if (parent == null) return;
        int x = system.getObjectVariableValue(anchor);
        // Orientation 1 puts the solved value on x, with full parent height and zero width.
        // Orientation 0 puts it on y, with full parent width and zero height.
        if (orientation == 1) {
            posX = x;
            posY = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            posX = 0;
            posY = x;
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }

    /**
     * Marks the anchor as resolved at offset i. The next addConstraints then pins the anchor to
     * this constant instead of building the begin, end or percent equation.
     */
    public void setAnchorOffset(int i) {
        anchor.resolvedOffset = i;
        anchor.resolved = true;
        dirty = true;
    }

    public void setOrientation(int i) {
        // Passing the current orientation returns early, so the anchor lists are rebuilt only on a
        // real change.
        if (orientation == i) return;
        orientation = i;
        anchors.clear();
        if (orientation == 1) {
            anchor = left;
        } else {
            anchor = top;
        }
        anchors.add(anchor);
        ConstraintAnchor[] tempListAnchors = listAnchors;
        for (int j = 0; j < tempListAnchors.length; j++) {
            tempListAnchors[j] = anchor;
        }
    }

    @Override
    public void addConstraints(LinearSystem system, boolean z) {
        // The cast requires the parent, when present, to be a ConstraintWidgetContainer; a null
        // parent adds no constraints.
        ConstraintWidget container = (ConstraintWidgetContainer) parent;
        if (container == null) return;

        ConstraintAnchor left = container.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        ConstraintAnchor right = container.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        // Starts from the container's left and right edges and horizontal behaviour, which
        // orientation 0 replaces with top, bottom and vertical behaviour. When that behaviour is
        // 2, extra inequalities keep the anchor at or before the far edge, and for end also at or
        // after the near edge.
        boolean wrapSparseConstraint = (parent != null && parent.dimensionBehavior[0] == 2);
        if (orientation == 0) {
            left = container.getAnchor(ConstraintAnchor.AnchorType.TOP);
            right = container.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
            wrapSparseConstraint = (parent != null && parent.dimensionBehavior[1] == 2);
        }
        // The placement equation is built unless an offset from setAnchorOffset is still pending.
        if (!dirty || !anchor.resolved) {
            if (begin != -1) {
                SolverVariable variable = system.createObjectVariable(anchor);
                SolverVariable solverVariable = system.createObjectVariable(left);
                // anchor = near edge + begin. For example, begin 24 with the container's near edge
                // at 0 puts the guide at 24.
                system.addEquality(variable, solverVariable, begin, 8);
                if (wrapSparseConstraint) {
                    SolverVariable solverVariable2 = system.createObjectVariable(right);
                    system.addGreaterThan(solverVariable2, variable, 0, 5);
                }
            } else if (end != -1) {
                SolverVariable variable = system.createObjectVariable(anchor);
                SolverVariable variable2 = system.createObjectVariable(right);
                // anchor = far edge - end. For example, end 16 with a far edge at 400 gives 384.
                system.addEquality(variable, variable2, -end, 8);
                if (wrapSparseConstraint) {
                    system.addGreaterThan(variable, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(variable2, variable, 0, 5);
                }
            } else if (percent != -1.0f) {
                SolverVariable variable = system.createObjectVariable(anchor);
                SolverVariable variable2 = system.createObjectVariable(right);
                float percent = this.percent;

                // The row weights the anchor by -1 and the far edge by percent; taken as zero, it
                // reads anchor = percent × far edge. For example, 0.25 with 400 gives 100.
                ArrayRow row = system.createRow();
                row.variables.put(variable, -1f);
                row.variables.put(variable2, percent);
                system.addConstraint(row);
            }
        } else {
            // Pinned branch: the anchor equals the resolved offset, and only the wrap-behaviour
            // inequalities are kept. Percent placement adds nothing here.
            SolverVariable variable = system.createObjectVariable(anchor);
            system.addEqualityConstant(variable, anchor.getResolvedOffset());
            if (begin != -1) {
                if (wrapSparseConstraint) {
                    SolverVariable solverVariable2 = system.createObjectVariable(right);
                    system.addGreaterThan(solverVariable2, variable, 0, 5);
                }
            } else if (end != -1) {
                if (wrapSparseConstraint) {
                    SolverVariable variable2 = system.createObjectVariable(right);
                    system.addGreaterThan(variable, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(variable2, variable, 0, 5);
                }
            }
            // Once dirty is cleared, later passes build from begin, end or percent again unless
            // setAnchorOffset is called.
            dirty = false;
        }
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.AnchorType anchorType) {
        // ordinals 1 and 3 belong to orientation 1, ordinals 2 and 4 to orientation 0
        switch (anchorType.ordinal()) {
            // The anchor is returned only for types on its own axis; any other type yields null.
            case 1:
            case 3:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case 2:
            case 4:
                if (orientation == 0) {
                    return anchor;
                }
                break;
        }
        return null;
    }

    @Override
    public boolean isGuideline() {
        return true;
    }
}
