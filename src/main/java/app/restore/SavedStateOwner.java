/*
 * A lifecycle owner that also exposes the saved-state registry that is restored and saved for it.
 */
package app.restore;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
   SavedStateRegistry getSavedStateRegistry();
}
