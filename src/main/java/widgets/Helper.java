/*
 * A widget that holds child widgets. reset empties the child list before the base reset. Config
 * updates apply to the helper itself and then to each child. resolveHelpers walks down through
 * nested helpers.
 */
package widgets;

import java.util.ArrayList;

import solver.CrashConfig;

public class Helper extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public void updateFromConfig(CrashConfig config) {
        super.updateFromConfig(config);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.updateFromConfig(config);
        }
    }

    public void resolveHelpers() {
        if (children == null) return;
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // Only Helper children are descended into; other children are skipped.
            if (widget instanceof Helper) {
                ((Helper) widget).resolveHelpers();
            }
        }
    }
}
