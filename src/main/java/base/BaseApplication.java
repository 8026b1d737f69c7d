package base;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * The setup every build of the app shares: it starts Firebase before the app's own setup.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
