/*
 * Loads the navigation config that NavGraphSetup and AppBottomBar share. Each property parses its
 * asset with Gson on first access and returns that same object afterwards. If reading or parsing
 * throws, the error reaches the caller and the next access tries again.
 */
package app.yunka.support

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalredex.yunka.model.BottomBar
import com.jalredex.yunka.model.Destination
import com.xiangzi.libcommon.AppGlobals

/**
 * The navigation config: the destinations (keyed by pageUrl) and the bottom bar, each read once from
 * src/main/assets.
 */
class NavConfig {

    companion object {

        val destinations: HashMap<String, Destination> by lazy {
            Gson().fromJson(readAsset("destination.json"), object : TypeToken<HashMap<String, Destination>>() {}.type)
        }

        val bottomBar: BottomBar by lazy {
            Gson().fromJson(readAsset("main_tabs_config.json"), BottomBar::class.java)
        }

        private fun readAsset(name: String): String =
            AppGlobals.getApplication().assets.open(name).bufferedReader().use { it.readText() }
    }
}
