/*
 * Fixes the position and size of a widget whose dimension behaviour on an axis is 4, using only
 * the container's size and the widget's margins. It adds matching constant equations to the
 * solver. An axis is skipped when the container's behaviour on it is 2.
 */
package widgets;

import solver.LinearSystem;

public class Optimizer {

    public static boolean[] flags = new boolean[3];

    public static void resolveDimensions(ConstraintWidgetContainer container,
                                  LinearSystem system, ConstraintWidget widget) {
        // Both resolution markers start at -1 and become 2 only on an axis fixed here.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (container.dimensionBehavior[0] != 2) {
            boolean doResolution = (widget.dimensionBehavior[0] == 4);
            if (doResolution) {
                int left = widget.left.margin;
                // For example, a container width of 400 with left margin 16 and right margin 24
                // gives posX 16 and width 360.
                int right = container.getWidth() - widget.right.margin;
                widget.left.solverVariable = system.createObjectVariable(widget.left);
                widget.right.solverVariable = system.createObjectVariable(widget.right);
                system.addEqualityConstant(widget.left.solverVariable, left);
                system.addEqualityConstant(widget.right.solverVariable, right);
                widget.horizontalResolution = 2;
                widget.posX = left;
                widget.width = right - left;
                // Only the stored width is raised to minWidth; the edge equations keep the
                // margin-based values.
                if (widget.width < widget.minWidth) {
                    widget.width = widget.minWidth;
                }
            }
        }
        if (container.dimensionBehavior[1] != 2) {
            boolean doResolution = (widget.dimensionBehavior[1] == 4);
            if (doResolution) {
                int top = widget.top.margin;
                int bottom = container.getHeight() - widget.bottom.margin;
                widget.top.solverVariable = system.createObjectVariable(widget.top);
                widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
                system.addEqualityConstant(widget.top.solverVariable, top);
                system.addEqualityConstant(widget.bottom.solverVariable, bottom);
                // The baseline is pinned at top + baselineDistance when that distance is positive
                // or visibility is 8.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                    system.addEqualityConstant(widget.baseline.solverVariable, top + widget.baselineDistance);
                }
                widget.verticalResolution = 2;
                widget.posY = top;
                widget.height = bottom - top;
                if (widget.height < widget.minHeight) {
                    widget.height = widget.minHeight;
                }
            }
        }
    }

    /**
     * True only when every bit of flag is set in flags. For example, 0b110 with flag 0b100 is true
     * and 0b101 with 0b010 is false; flag 0 always gives true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

}
