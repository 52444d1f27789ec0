// Stand-in for androidx.core.view.ViewCompat's UnhandledKeyEventManager state (kept in a view tag).
package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** Stand-in for androidx.core.view.ViewCompat's UnhandledKeyEventManager state (kept in a view tag). */
public final class KeyEventTagState {
    public static final ArrayList<WeakReference<View>> registeredViews = new ArrayList<>();
    public WeakHashMap<View, Boolean> trackedViews;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<KeyEvent> lastEvent;
}
