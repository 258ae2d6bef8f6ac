/* Stand-in for the maker's framework (stark.*), which is not served: asset folder listing. */
package stark.common.basic.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AssetUtil {
    private AssetUtil() {
    }

    /** The files of an asset folder, as "folder/name", in name order. */
    public static List<String> getFilePaths(Context context, String folder) {
        List<String> paths = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    paths.add(folder + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }
}
