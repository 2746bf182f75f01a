/*
 * Turns NavConfig into the navigation graph behind the main screen's tabs. Each destination
 * becomes a fragment destination whose id equals the menu item id that AppBottomBar gives the same
 * page, so a bar item and its page share one id. Each className must name a Fragment that the
 * FragmentNavigator can create.
 */
package app.yunka.support

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator

import com.jalredex.yunka.fragment.WebTabFragment

/**
 * Builds the navigation graph from NavConfig.
 */
class NavGraphSetup {

    companion object {

        /**
         * Sets on controller a graph of NavConfig's destinations, each a fragment page with its pageUrl as the
         * argument WebTabFragment.ARG_PAGE_URL. The graph starts at the configured tab's page, or at the
         * destination marked asStarter when that tab is disabled. The pages go into containerId of activity
         * through the host's own FragmentNavigator.
         */
        fun buildGraph(controller: NavController, activity: FragmentActivity, containerId: Int) {
            val provider = controller.navigatorProvider
            val fragmentNavigator = provider.getNavigator(FragmentNavigator::class.java)
            val navGraph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
            val bottomBar = NavConfig.bottomBar
            // selectTab must be a valid index into tabs, or this line throws before any
            // destination is built.
            val selectTab = bottomBar.tabs[bottomBar.selectTab]
            for (value in NavConfig.destinations.values) {
                val destination = fragmentNavigator.createDestination()
                destination.id = value.id
                destination.className = value.className
                // The default value becomes the fragment's argument when the destination opens,
                // which is how WebTabFragment gets pageUrl from requireArguments().
                destination.addArgument(WebTabFragment.ARG_PAGE_URL, NavArgument.Builder()
                        .setType(NavType.StringType).setDefaultValue(value.pageUrl).build())
                navGraph.addDestination(destination)
                // With selectTab 1 and tabs[1] enabled with pageUrl "home", the destination whose
                // pageUrl is "home" starts; with tabs[1] disabled, one with asStarter true starts
                // instead. If several match, the last one in the HashMap's unordered iteration
                // wins.
                val starter = if (selectTab.isEnable) value.pageUrl == selectTab.pageUrl else value.isAsStarter
                if (starter) {
                    navGraph.startDestination = value.id
                }
            }
            controller.graph = navGraph
        }
    }
}
