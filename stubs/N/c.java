/* Stand-in: the wheel view's list adapter, named in mangled form by the first commit; no registry serves it. */
package N;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

/** Shows the strings of b_3. */
public final class c implements WheelAdapter {
    public List<String> b_3 = new ArrayList<>();

    public c(int unused, boolean unusedFlag) {
    }

    @Override
    public int getItemsCount() {
        return b_3.size();
    }

    @Override
    public Object getItem(int index) {
        return b_3.get(index);
    }
}
