package listeners

import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/** Kind 4: logs that the AppLovin SDK has finished initialising. */
class SdkInitListener(private val kind: Int) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        Log.i("AppLovin", "SDK initialized")
    }
}
