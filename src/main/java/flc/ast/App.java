package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Initialises utilcodex, whose own initialiser is not merged in from its manifest.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
